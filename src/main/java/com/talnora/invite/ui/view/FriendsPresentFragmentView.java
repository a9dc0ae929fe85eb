/*
 * Builds the friends-gift page as a single vertical column: a notice line, a friends ListView, a
 * separator image, a gift-count label, and a centered row holding receive and send buttons. All
 * sizes are fractions of the mWidth and mHeight from the base layout. The class only lays the
 * widgets out; the getters hand them to callers, and setReceiveRewardCount fills the label text.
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

import com.talnora.invite.ui.base.BaseLinearLayout;

public class FriendsPresentFragmentView extends BaseLinearLayout {
  /**
   * This one field is reassigned before each child is added, so every addView gets its own fresh
   * instance rather than a shared one.
   */
  private LinearLayout.LayoutParams lParams;
  private TextView notice;    //消息提示
  private ListView listView;    //好友列表的ListView
  private TextView label;       //礼物数量
  private Button receive;       //領取  按鈕
  private Button send;          //贈送   按鈕

  public FriendsPresentFragmentView(Context context) {
    super(context);
    init();
  }

  /**
   * 初始化View
   */
  private void init() {
    this.setOrientation(LinearLayout.VERTICAL);
    
    notice = new TextView(mContext);
    notice.setText(findString("com_talnora_invite_friendspresent_notice_text"));
    notice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9 + textAddSize);
    notice.setTextColor(findColor("invite_fragment_text_color"));
    notice.setPadding(0, 0, 0, 0);
    lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lParams.gravity = Gravity.CENTER_HORIZONTAL;
    lParams.topMargin = (int) (mHeight * 0.02);
    this.addView(notice, lParams);

    listView = new ListView(mContext);
    listView.setDividerHeight(0);
    // The list and the separator share the same 74% width and 3% left margin, so their edges line
    // up.
    lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.74), (int) (mHeight * 0.58));
    lParams.leftMargin = (int) (mWidth * 0.03);
    lParams.topMargin = (int) (mHeight * 0.02);
    this.addView(listView, lParams);

    ImageView separationline = new ImageView(mContext);
    separationline.setBackgroundResource(findDrawable("efun_social_invitepage_shadow_separationline_bottom"));
    lParams = new LinearLayout.LayoutParams((int) (mWidth * 0.74), (int) (mHeight * 0.026));
    lParams.leftMargin = (int) (mWidth * 0.03);
    this.addView(separationline, lParams);

    label = new TextView(mContext);
    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10 + textAddSize);
    label.setTextColor(findColor("invite_fragment_text_color"));
    label.setPadding(0, 0, 0, 0);
    lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lParams.gravity = Gravity.CENTER_HORIZONTAL;
    lParams.topMargin = (int) (mHeight * 0.02);
    lParams.bottomMargin = (int) (mHeight * 0.02);
    // The label gets no text in init and stays empty until setReceiveRewardCount is called.
    this.addView(label, lParams);

    // Wraps its two buttons and is itself centered horizontally in the column.
    LinearLayout buttonLayout = new LinearLayout(mContext);
    buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
    lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lParams.gravity = Gravity.CENTER_HORIZONTAL;
    this.addView(buttonLayout, lParams);
    
    receive = new Button(mContext);
    receive.setBackgroundResource(findDrawable("efun_social_friendsgift_receive_nomal"));
    // Each button is 14.5% of mWidth by 8% of mHeight with 3.5% margins on both sides, so the row
    // is 2*(14.5+7) = 43% of mWidth wide.
    lParams = new LinearLayout.LayoutParams((int)(mWidth * 0.145), (int)(mHeight * 0.08));
    lParams.leftMargin = (int) (mWidth * 0.035);
    lParams.rightMargin = (int) (mWidth * 0.035);
    buttonLayout.addView(receive, lParams);

    send = new Button(mContext);
    send.setBackgroundResource(findDrawable("efun_social_friendsgift_present_nomal"));
    lParams = new LinearLayout.LayoutParams((int)(mWidth * 0.145), (int)(mHeight * 0.08));
    lParams.leftMargin = (int) (mWidth * 0.035);
    lParams.rightMargin = (int) (mWidth * 0.035);
    buttonLayout.addView(send, lParams);
  }

  /**
   * 設置Label礼物数量的内容
   * @param num
   */
  public void setReceiveRewardCount(String num){
    // The count sits between two localized fragments, so num "3" gives front + "3" + behind; it
    // arrives as a string and is not checked.
    label.setText(findString("com_talnora_invite_friendspresent_receive_front") + num +
        findString("com_talnora_invite_friendspresent_receive_behind"));
  }

  /**
   * 獲取ListView
   * @return ListView
   */
  public ListView getListView() {
    return listView;
  }

  /**
   * 獲取贈送 按鈕
   * @return
   */
  public Button getSendButton() {
    return send;
  }

  /**
   * 獲取領取 按鈕
   * @return
   */
  public Button getReceiveButton() {
    return receive;
  }

  /**
   * 獲取label
   * @return
   */
  public TextView getLabel() {
    return label;
  }
}
