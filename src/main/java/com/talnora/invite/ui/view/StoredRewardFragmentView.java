/*
 * Lays out the stored-reward page. From top to bottom it holds a progress row (progress bar plus
 * award button), a separator and label, a container for a list, and, hidden at first, a second
 * separator, a count label and receive/send buttons. initProgressBar turns a query result into
 * what the progress bar shows and returns a reward code when one is ready.
 * setOneKeyButtonVisibility puts the list in place and decides whether the lower block shows, and
 * setReceiveRewardCount fills the hidden label. The list view is created in init but never added
 * there, so it stays off screen until setOneKeyButtonVisibility has been called at least once.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnora.invite.task.bean.FrQueryPromotionSurveyBean;
import com.talnora.invite.task.bean.StoredGiftBean;
import com.talnora.invite.ui.base.BaseLinearLayout;
import com.talnora.invite.ui.widget.EfunProgressBar;

public class StoredRewardFragmentView extends BaseLinearLayout {

	private LinearLayout.LayoutParams lParams;

	private EfunProgressBar progressBar;
	private Button friendsStoredAward;
	private ListView listView;
	private TextView label2;
	private LinearLayout buttonLayout;
	private Button receive, send;
	private LinearLayout progressLayout;
	private LinearLayout listviewContainer;
	private ImageView separationline2;

	public StoredRewardFragmentView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);

		progressLayout = new LinearLayout(mContext);
		progressLayout.setOrientation(HORIZONTAL);
		lParams = new LinearLayout.LayoutParams(
				(int) (mWidth * 0.74), (int) (mHeight * 0.13));
		lParams.leftMargin = (int) (mWidth * 0.03);
		lParams.topMargin = (int) (mHeight * 0.03);
		addView(progressLayout, lParams);

		progressBar = new EfunProgressBar(mContext);
		lParams = new LinearLayout.LayoutParams(
				(int) (mWidth * 0.555), (int) (mHeight * 0.13));
		progressLayout.addView(progressBar, lParams);

		friendsStoredAward = new Button(mContext);
		friendsStoredAward
				.setBackgroundResource(findDrawable("efun_social_invitepage_invitationaward_nomal"));
		lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.165),
				(int) (mHeight * 0.13));
		lParams.leftMargin = (int) (mWidth * 0.02);
		progressLayout.addView(friendsStoredAward, lParams);

		ImageView separationline = new ImageView(mContext);
		separationline
				.setBackgroundResource(findDrawable("efun_social_storereward_shadow_separationline_top"));
		lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (mHeight * 0.026));
		lParams.topMargin = (int) (mHeight * 0.025);
		addView(separationline, lParams);

		TextView label = new TextView(mContext);
		label.setText(findString("com_talnora_invite_storedreward_label_text"));
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10+textAddSize);
		label.setTextColor(findColor("invite_fragment_text_color"));
		label.setPadding(0, 0, 0, 0);
		lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_HORIZONTAL;
		lParams.bottomMargin = (int) (mHeight * 0.01);
		lParams.topMargin = (int) (mHeight * 0.01);
		addView(label, lParams);

		listviewContainer = new LinearLayout(mContext);
		listviewContainer.setOrientation(VERTICAL);
		lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lParams.leftMargin = (int)(mWidth*0.03);
		addView(listviewContainer, lParams);
		
		listView = new ListView(mContext);
		listView.setDividerHeight(0);

		separationline2 = new ImageView(mContext);
		separationline2.setVisibility(GONE);
		separationline2
				.setBackgroundResource(findDrawable("efun_social_invitepage_shadow_separationline_bottom"));
		lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (mHeight * 0.026));
		lParams.topMargin = (int) (mHeight * 0.025);
		addView(separationline2, lParams);

		// label2 and buttonLayout both start GONE and only appear through
		// setOneKeyButtonVisibility(true); label2's text comes from setReceiveRewardCount.
		label2 = new TextView(mContext);
		label2.setVisibility(GONE);
		label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10+textAddSize);
		label2.setTextColor(findColor("invite_fragment_text_color"));
		label2.setPadding(0, 0, 0, 0);
		lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_HORIZONTAL;
		lParams.topMargin = (int) (mHeight * 0.01);
		lParams.bottomMargin = (int) (mHeight * 0.02);
		addView(label2, lParams);

		buttonLayout = new LinearLayout(mContext);
		buttonLayout.setVisibility(GONE);
		buttonLayout.setOrientation(HORIZONTAL);
		lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_HORIZONTAL;
		addView(buttonLayout, lParams);

		receive = new Button(mContext);
		receive.setBackgroundResource(findDrawable("efun_social_friendsgift_receive_nomal"));
		lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.145),
				(int) (mHeight * 0.08));
		lParams.leftMargin = (int) (mWidth * 0.035);
		lParams.rightMargin = (int) (mWidth * 0.035);
		buttonLayout.addView(receive, lParams);

		send = new Button(mContext);
		send.setBackgroundResource(findDrawable("efun_social_friendsgift_present_nomal"));
		lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.145),
				(int) (mHeight * 0.08));
		lParams.leftMargin = (int) (mWidth * 0.035);
		lParams.rightMargin = (int) (mWidth * 0.035);
		buttonLayout.addView(send, lParams);
	}

	public EfunProgressBar getProgressBar() {
		return progressBar;
	}

	public Button getFriendsStoredAward() {
		return friendsStoredAward;
	}

	public ListView getListView() {
		return listView;
	}

	public Button getSendButton() {
		return send;
	}

	public Button getReceiveButton() {
		return receive;
	}

	/**
	 * 初始化ProgressBar，根据后台获取的结果来显示
	 * 
	 * @param result
	 * @return 可领取奖励的rewardCode，没有则为空字符串
	 */
	public String initProgressBar(FrQueryPromotionSurveyBean result) {
		// Stays the empty string when the result code is not "1000", when the gift list is empty,
		// or when the shown reward is not yet reached. total stays 0 unless the shown reward needs
		// more than count.
		String code = "";
		int total = 0;
		if ("1000".equals(result.getCode())) {
			// The survey value is parsed as a float and truncated toward zero, so "7.9" gives 7. A
			// non-numeric value throws NumberFormatException, and so does a non-integer quantity
			// below.
			int count = (int) Float.parseFloat(result.getPromotionSurvey());
			for (int i = 0; i < result.getStoredGiftBeens().size(); i++) {
				StoredGiftBean bean = (StoredGiftBean) result.getStoredGiftBeens().get(i);
				//判断显示哪个奖励
				if ("0".equals(bean.getStatus())) {
					progressBar.setContents(bean.getRemark());
					int quantity = Integer.parseInt(bean.getQuantity());
					// Example: quantity 10 with count 7 gives total 3 and no code. Quantity 5 with
					// count 8 leaves total at 0, and since 5 <= 8 this bean's reward code is
					// returned.
					if (quantity > count) {
						total = quantity - count;
					}
					progressBar.setExplain(findString("com_talnora_invite_storedreward_progressbar_front"),
							total + "", findString("com_talnora_invite_storedreward_progressbar_behind"));
					// This runs after setExplain and overwrites the count text with max minus
					// value, clamped to 0, which equals total here.
					progressBar.setProgressValue(quantity, count);
					// 当前奖励已达成时返回其rewardCode
					if (quantity <= count) {
						code = bean.getRewardCode();
					}
					// Only the first status-"0" bean in list order is shown; any later beans are
					// ignored.
					break;
				} else if (i + 1 == result.getStoredGiftBeens().size()) {
					// 没有状态为0的奖励，显示最后一个奖励
					progressBar.setContents(bean.getRemark());
					// Reached only on the last bean, and only when no earlier bean had status "0".
					// Although "0" is written as the count, setProgressValue below replaces it
					// with quantity minus count whenever count is lower.
					int quantity = Integer.parseInt(bean.getQuantity());
					progressBar.setExplain(findString("com_talnora_invite_storedreward_progressbar_front"), "0",
							findString("com_talnora_invite_storedreward_progressbar_behind"));
					progressBar.setProgressValue(quantity, count);
					// 按钮显示
					friendsStoredAward
							.setBackgroundResource(findDrawable("efun_social_invitepage_invitationaward_select"));
					// 按钮不可点击
					friendsStoredAward.setClickable(false);
					break;
				}
			}
		}
		return code;
	}

	public void setReceiveRewardCount(String count) {
		// Joins the front text, the given count and the back text with no separator. The label
		// stays hidden until setOneKeyButtonVisibility(true).
		label2.setText(findString("com_talnora_invite_friendspresent_receive_front") + count
				+ findString("com_talnora_invite_friendspresent_receive_behind"));
	}

	//根据一键领取按钮显示或隐藏调整列表高度
	public void  setOneKeyButtonVisibility(boolean visibility) {
		if(visibility){
			// Clearing the container detaches listView before it is added again. Re-adding a view
			// that still has a parent throws IllegalStateException, so each call must clear the
			// container first.
			listviewContainer.removeAllViews();
			// With the lower block shown, the list gets 0.36 of mHeight. Without it the list gets
			// 0.5, taking the room the label and buttons would use.
			lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.74), (int) (mHeight * 0.36));
			listviewContainer.addView(listView, lParams);
			separationline2.setVisibility(VISIBLE);
			label2.setVisibility(VISIBLE);
			buttonLayout.setVisibility(VISIBLE);
		} else {
			listviewContainer.removeAllViews();
			lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.74), (int) (mHeight * 0.5));
			listviewContainer.addView(listView, lParams);
			// separationline2 is made visible in both branches, so after the first call it never
			// returns to GONE.
			separationline2.setVisibility(VISIBLE);
			label2.setVisibility(GONE);
			buttonLayout.setVisibility(GONE);
		}
		
	}
}
