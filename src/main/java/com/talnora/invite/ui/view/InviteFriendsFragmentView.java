/*
 * Builds the invite-friends page as a vertical column. From top to bottom it holds a progress row
 * with an award button, a row of three share buttons, a separator, a caption, a five-column grid
 * for friends, and a bottom bar with an invite button and a select-all checkbox. Sizes are
 * fractions of mWidth and mHeight from the base layout, and getters hand the widgets to callers.
 * initProgressBar alone reads data: it picks the first unreceived gift from a server result,
 * drives the progress bar with it, and returns that gift's reward code once enough friends are
 * invited.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.task.bean.InviteFindAllGiftsAndfriendsBean;
import com.talnora.invite.task.bean.InviteGiftBean;
import com.talnora.invite.ui.base.BaseLinearLayout;
import com.talnora.invite.ui.widget.EfunProgressBar;
import com.talnora.invite.ui.widget.FacebookShareButton;
import com.talnora.invite.ui.widget.LineShareButton;
import com.talnora.invite.ui.widget.WhatsAppShareButton;

public class InviteFriendsFragmentView extends BaseLinearLayout {
    /**
     * Both params fields are reassigned for each child, except for the share buttons, which share
     * one instance.
     */
    private LinearLayout.LayoutParams lParams;
    private RelativeLayout.LayoutParams rParams;

    private LinearLayout progressLayout;
    private EfunProgressBar progressBar;    //进度条
    private Button invitationAward;     //邀請獎勵 按鈕

    private LinearLayout shareLayout;   //分享按鈕布局
    private FacebookShareButton facebookShareButton;    //facebook
    private LineShareButton lineShareButton;    //LINE
    private WhatsAppShareButton whatsAppShareButton;    //WhatsApp

    private GridView gridView;      //陌生好友列表的GridView

    private CheckBox allSelect;     //选择框按鈕
    private Button invite;          //邀請好友 按鈕


    public InviteFriendsFragmentView(Context context) {
        super(context);
        init();
    }

    /**
     * init views
     */
    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        progressLayout = new LinearLayout(mContext);
        progressLayout.setOrientation(LinearLayout.HORIZONTAL);
        lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.74), (int) (mHeight * 0.13));
        lParams.leftMargin = (int) (mWidth * 0.03);
        lParams.topMargin = (int) (mHeight * 0.03);
        this.addView(progressLayout, lParams);

        progressBar = new EfunProgressBar(mContext);
        // The 55.5% progress bar, a 2% margin and the 16.5% award button fill the row's 74% width.
        lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.555), (int) (mHeight * 0.13));
        progressLayout.addView(progressBar, lParams);

        invitationAward = new Button(mContext);
        invitationAward.setBackgroundResource(findDrawable("efun_social_invitepage_invitationaward_nomal"));
        lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.165), (int) (mHeight * 0.13));
        lParams.leftMargin = (int) (mWidth * 0.02);
        progressLayout.addView(invitationAward, lParams);

        shareLayout = new LinearLayout(mContext);
        shareLayout.setOrientation(LinearLayout.HORIZONTAL);
        lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.74), (int) (mHeight * 0.14));
        lParams.leftMargin = (int) (mWidth * 0.03);
        lParams.topMargin = (int) (mHeight * 0.01);
        lParams.bottomMargin = (int) (mHeight * 0.01);
        this.addView(shareLayout, lParams);

        // This one WRAP_CONTENT params object is passed to all three share buttons, so they all
        // hold the same instance.
        lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        facebookShareButton = new FacebookShareButton(mContext);
        shareLayout.addView(facebookShareButton, lParams);
        lineShareButton = new LineShareButton(mContext);
        shareLayout.addView(lineShareButton, lParams);
        whatsAppShareButton = new WhatsAppShareButton(mContext);
        shareLayout.addView(whatsAppShareButton, lParams);

        // All three share buttons start hidden, and nothing in this class makes them visible.
        facebookShareButton.setVisibility(View.GONE);
        lineShareButton.setVisibility(View.GONE);
        whatsAppShareButton.setVisibility(View.GONE);

        ImageView separationline = new ImageView(mContext);
        separationline.setBackgroundResource(findDrawable("efun_social_invitepage_separationline"));
        lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (mHeight * 0.026));
        this.addView(separationline, lParams);

        TextView label = new TextView(mContext);
        label.setText(findString("com_talnora_invite_invitefriends_label_text"));
        label.setTextColor(findColor("invite_fragment_text_color"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10 + textAddSize);
        label.setPadding(0, 0, 0, 0);
        lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lParams.gravity = Gravity.CENTER_HORIZONTAL;
        lParams.bottomMargin = (int) (mHeight * 0.02);
        this.addView(label, lParams);

        gridView = new GridView(mContext);
        gridView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Five columns across 77% of mWidth, inside a box 33% of mHeight tall that scrolls when
        // more rows are needed.
        gridView.setNumColumns(5);
        lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.77), (int) (mHeight * 0.33));
        this.addView(gridView, lParams);

        RelativeLayout bottomLayout = new RelativeLayout(mContext);
        lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.74), (int) (mHeight * 0.07));
        lParams.leftMargin = (int) (mWidth * 0.02);
        lParams.topMargin = (int) (mHeight * 0.02);
        this.addView(bottomLayout, lParams);

        invite = new Button(mContext);
        invite.setBackgroundResource(findDrawable("efun_social_invitepage_verfify_nomal"));
        rParams = new RelativeLayout.LayoutParams((int) (mWidth * 0.145), (int) (mHeight * 0.07));
        rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bottomLayout.addView(invite, rParams);

        allSelect = new CheckBox(mContext);
        allSelect.setChecked(true);
        // An empty BitmapDrawable replaces the default check mark, so the checked state shows only
        // through the selector background.
        allSelect.setButtonDrawable(new BitmapDrawable());
        allSelect.setBackgroundResource(findDrawable("efun_social_invitepage_select_selector"));
        // Both sides use mHeight so the box stays square; placed at 20% of mWidth, its right edge
        // sits at 20% of mWidth plus 6% of mHeight.
        rParams = new RelativeLayout.LayoutParams((int) (mHeight * 0.06), (int) (mHeight * 0.06));
        rParams.leftMargin = (int) (mWidth * 0.2);
        rParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomLayout.addView(allSelect, rParams);

        TextView label2 = new TextView(mContext);
        label2.setText("全選");
        // Tapping the caption calls performClick on the checkbox, which toggles it and runs any
        // click listener set on it, as if the box itself were tapped.
        label2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allSelect.performClick();
            }
        });
        label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11 + textAddSize);
        label2.setTextColor(findColor("invite_fragment_text_color"));
        rParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A left margin of 23.5% puts the caption just right of the checkbox at 20%.
        rParams.leftMargin = (int) (mWidth * 0.235);
        rParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomLayout.addView(label2, rParams);

    }

    public EfunProgressBar getProgressBar() {
        return progressBar;
    }

    public Button getInvitationAward() {
        return invitationAward;
    }

    public FacebookShareButton getFacebookShareButton() {
        return facebookShareButton;
    }

    public LineShareButton getLineShareButton() {
        return lineShareButton;
    }

    public WhatsAppShareButton getWhatsAppShareButton() {
        return whatsAppShareButton;
    }

    public GridView getGridView() {
        return gridView;
    }

    public Button getInviteBotton() {
        return invite;
    }

    public CheckBox getAllSelect() {
        return allSelect;
    }

    public String initProgressBar(InviteFindAllGiftsAndfriendsBean bean) {
        String s = "";
        // Only code "1000" is handled; any other code returns an empty string and leaves the
        // progress bar and award button unchanged.
        if( "1000".equals(bean.getCode()) ){
            // Integer.parseInt throws NumberFormatException on a non-numeric value, both here and
            // for each reward count below.
            int invitedCount = Integer.parseInt(bean.getInvitedCount());
            // Gifts are scanned in list order; an empty list skips the loop and returns an empty
            // string.
            for( int i=0; i<bean.getGiftBeans().size(); i++ ){
                InviteGiftBean giftBean = (InviteGiftBean) bean.getGiftBeans().get(i);
                // The first gift marked "F" drives the bar and ends the loop, so later gifts are
                // never shown.
                if("F".equals(giftBean.getReceived())){
                    progressBar.setContents(giftBean.getRewardContent());
                    int count = Integer.parseInt(giftBean.getRewardConCount());
                    int diff = 0;
                    // The remaining count is floored at zero: needing 5 with 3 invited shows 2,
                    // while needing 3 with 5 invited shows 0.
                    if(count > invitedCount){
                        diff = count - invitedCount;
                    }
                    progressBar.setExplain(findString("com_talnora_invite_invitefriends_progressbar_front"), "" + diff, findString("com_talnora_invite_invitefriends_progressbar_behind") );
                    progressBar.setProgressValue(count, invitedCount);
                    // The reward code is returned only once the target is reached: with 3 needed
                    // and 3 invited it is returned, while with 5 needed it stays empty.
                    if(count <= invitedCount){
                        s = giftBean.getRewardCode();
                    }
                    break;
                }
                else if(i+1 == bean.getGiftBeans().size()){
                    // Reached only on the last gift when no gift is marked "F"; that last gift is
                    // shown as complete with 0 remaining.
                    progressBar.setContents(giftBean.getRewardContent());
                    int count = Integer.parseInt(giftBean.getRewardConCount());
                    progressBar.setExplain(findString("com_talnora_invite_invitefriends_progressbar_front"), "0", findString("com_talnora_invite_invitefriends_progressbar_behind") );
                    progressBar.setProgressValue(count, invitedCount);

                    //设置invitationAward按钮为不可用状态
                    invitationAward.setBackgroundResource(findDrawable("efun_social_invitepage_invitationaward_select"));
                    // Once every gift is received, the award button gets the select drawable and
                    // stops taking clicks, and the method still returns an empty string.
                    invitationAward.setClickable(false);
                    break;
                }
            }
        }
        return s;
    }
}
