/*
 * Lays out the invite screen: a centered mWidth-by-mHeight vertical panel with a title bar on top
 * and, below it, a row holding the selection bar and a framed fragment container. The container
 * carries a fixed id so fragments can be placed into it by id. Getters expose the title, the bar
 * and the container.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.invite.ui.base.BaseRelativeLayout;
import com.talnora.invite.ui.widget.SelectBar;
import com.talnora.invite.ui.widget.TitleView;

public class InviteActivityView extends BaseRelativeLayout {
  /**
   * Set on fragmentContainer and returned by getFragmentContainer_id; it must not clash with any
   * other view id in the same hierarchy.
   */
  private int FragmentContainer_id = 12345;
  LinearLayout.LayoutParams lparams;
  RelativeLayout.LayoutParams rparams;

  LinearLayout layout;  //布局
  TitleView titleView;  //title
  LinearLayout containerLayout;     //包含selectBar和FragmentContainer的布局
  SelectBar selectBar;  //選項纍
  FrameLayout fragmentContainer;    //fragment的容器

  public InviteActivityView(Context context) {
    super(context);
    init();
  }

  /**
   * 初始化View
   */
  private void init() {
    layout = new LinearLayout(mContext);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setBackgroundResource(findDrawable("efun_social_main_view_bg"));
    rparams = new RelativeLayout.LayoutParams(mWidth, mHeight);
    rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
    this.addView(layout, rparams);

    titleView = new TitleView(mContext);
    lparams = new LinearLayout.LayoutParams(mWidth, (int) (mHeight * 0.1));
    layout.addView(titleView, lparams);

    containerLayout = new LinearLayout(mContext);
    containerLayout.setOrientation(LinearLayout.HORIZONTAL);
    // The 10% title plus this 90% row fill the panel's full mHeight.
    lparams = new LinearLayout.LayoutParams(mWidth, (int) (mHeight * 0.9));
    layout.addView(containerLayout, lparams);

    selectBar = new SelectBar(mContext);
    lparams = new LinearLayout.LayoutParams((int) (mWidth * 0.195), (int) (mHeight * 0.9));
    containerLayout.addView(selectBar, lparams);

    fragmentContainer = new FrameLayout(mContext);
    fragmentContainer.setId(FragmentContainer_id);
    fragmentContainer.setBackgroundResource(findDrawable("efun_social_main_view_right"));
    // The 19.5% bar plus the 79.3% container leave 1.2% of mWidth unused. The container is 86.5%
    // tall and centered vertically within the 90% row.
    lparams = new LinearLayout.LayoutParams((int) (mWidth * 0.793), (int) (mHeight * 0.865));
    lparams.gravity = Gravity.CENTER_VERTICAL;
    containerLayout.addView(fragmentContainer, lparams);
  }

  public FrameLayout getFragmentContainer() {
    return fragmentContainer;
  }

  public int getFragmentContainer_id() {
    return FragmentContainer_id;
  }

  public TitleView getTitleView() {
    return titleView;
  }

  public SelectBar getSelectBar() {
    return selectBar;
  }
}
