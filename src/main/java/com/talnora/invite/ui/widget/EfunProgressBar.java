/*
 * Draws a labelled progress bar. A gift icon sits on the left, and a right-aligned block holds a
 * scrolling caption on top, a track in the middle and a three-part explanation line (front text,
 * count, back text) at the bottom. setContents and setExplain only set text, while
 * setProgressValue rebuilds the fill and also rewrites the count text. For that reason
 * setProgressValue should run after setExplain if its count is meant to show.
 */
package com.talnora.invite.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.invite.ui.base.BaseRelativeLayout;
import com.talnora.invite.ui.base.MarqueeTextView;

public class EfunProgressBar extends BaseRelativeLayout{

	LinearLayout.LayoutParams lParams;
	RelativeLayout.LayoutParams rParams;
	
	LinearLayout progressLayout;
	
	TextView transparent;
	TextView progress;
	
	MarqueeTextView content;
	
	TextView front,count,behind;

	public EfunProgressBar(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		RelativeLayout layout = new RelativeLayout(mContext);
		rParams = new LayoutParams((int)(mWidth*0.48),(int)(mHeight*0.13));
		rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(layout,rParams);

		//设置progressBar背景
		progressLayout = new LinearLayout(mContext);
		progressLayout.setOrientation(HORIZONTAL);
		progressLayout.setGravity(Gravity.RIGHT);
		progressLayout.setBackgroundResource(findDrawable("efun_social_invitepage_invitereward_progressbar_track"));
		rParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(mHeight*0.04));
		rParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(progressLayout, rParams);
		
		
		progress = new TextView(mContext);
		progress.setBackgroundResource(findDrawable("efun_social_invitepage_invitereward_progressbar_progress"));
		
		transparent = new TextView(mContext);
		transparent.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		
		content = new MarqueeTextView(mContext);
		content.setTextColor(findColor("invite_fragment_text_color"));
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP,10+textAddSize);
		rParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(mHeight*0.04));
		rParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rParams.leftMargin = 5;
		layout.addView(content,rParams);

		//解释语布局
		LinearLayout explainLayout = new LinearLayout(mContext);
		explainLayout.setOrientation(HORIZONTAL);
		rParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(mHeight*0.05));
		rParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(explainLayout, rParams);
		
		lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lParams.leftMargin = 3;
		lParams.rightMargin = 3;
		lParams.gravity = Gravity.BOTTOM;

		//前面字样
		front = new TextView(mContext);
		front.setTextSize(TypedValue.COMPLEX_UNIT_SP,11+textAddSize);
		front.setTextColor(findColor("invite_fragment_text_color"));
		explainLayout.addView(front, lParams);
		
		//数量
		count = new TextView(mContext);
		count.setTextSize(TypedValue.COMPLEX_UNIT_SP,11+textAddSize);
		count.setTextColor(findColor("invite_fragment_count_color"));
		explainLayout.addView(count, lParams);

		//后面字样
		behind = new TextView(mContext);
		behind.setTextSize(TypedValue.COMPLEX_UNIT_SP,11+textAddSize);
		behind.setTextColor(findColor("invite_fragment_text_color"));
		explainLayout.addView(behind, lParams);
		
		//礼包图
		ImageButton giftIcon = new ImageButton(mContext);
		giftIcon.setBackgroundResource(findDrawable("efun_social_invitepage_gift_icon"));
		rParams = new LayoutParams((int)(mHeight*0.12),(int)(mHeight*0.12));
		rParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addView(giftIcon,rParams);
	}
	
	public void setProgressValue(int max,int value){
		// The remaining amount, clamped to 0 once value reaches or passes max.
		int countInt = (max > value) ? max-value : 0;
		
		// Clearing first detaches progress and transparent, which are created once and reused on
		// every call. A view added while it still has a parent throws IllegalStateException.
		progressLayout.removeAllViews();
		
		lParams = new LinearLayout.LayoutParams((int)(mWidth*0.48),(int)(mHeight*0.04));
		progressLayout.addView(progress, lParams);
		
		// The progress strip is always full track width, and the transparent view adds the
		// remaining share after it, so the row is wider than the track. With right gravity the
		// overflow pushes the strip past the left edge. Example: max 10 and value 4 give countInt
		// 6, a transparent width of 0.288*mWidth and a visible fill of 0.192*mWidth, which is 40%
		// of the track.
		lParams = new LinearLayout.LayoutParams((int)(mWidth*0.48*countInt/max),(int)(mHeight*0.04));
		progressLayout.addView(transparent, lParams);
		
		// This replaces whatever setExplain last put in the count text view.
		count.setText(countInt+"");
	}
	
	public void setExplain(String front,String count,String behind){
		this.front.setText(front);
		this.count.setText(count);
		this.behind.setText(behind);
	}
	
	public void setContents(String content){
		this.content.setText(content);
	}

	/**
	 * Reads a colour string by resource name through EfunResourceUtil. A null or empty result
	 * gives white; otherwise Color.parseColor is used, which throws IllegalArgumentException on a
	 * malformed value. The findColor calls in init resolve to this method.
	 */
	private int findColor(String resourcesName) {
		String color = EfunResourceUtil.findStringByName(mContext, resourcesName);
		return TextUtils.isEmpty(color) ? Color.WHITE : Color.parseColor(color);
	}
	
}
