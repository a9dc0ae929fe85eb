/*
 * Builds, in code, one list row for friends who play. A thin separator sits on top, then a
 * horizontal strip holds a round user picture inside a frame holder, a small icon, the name, and a
 * gift icon pushed to the right. Sizes are fractions of mWidth and mHeight from BaseLinearLayout,
 * and the picture and gift take both sides from mHeight, so they stay square. Getters expose the
 * children: PlayingFriendsAdapter and StoredFriendsAdapter both use this view and set content,
 * visibility and background from their own data.
 */
package com.talnora.invite.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.base.BaseLinearLayout;
import com.talnora.invite.ui.widget.CircleImageView;

public class PlayingFriendsAdapterView extends BaseLinearLayout {

	/**
	 * Scratch params, reassigned for each child; every addView keeps the object it was handed.
	 */
	private LinearLayout.LayoutParams lParams;
	private RelativeLayout.LayoutParams rParams;
	
	private CircleImageView userIcon;
	private ImageView fbIcon;
	private TextView userName;
	private ImageView giftIcon;
	private ImageView iconPading;
	private LinearLayout layout;
	
	public PlayingFriendsAdapterView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		
		ImageView separationline = new ImageView(mContext);
		separationline.setBackgroundResource(findDrawable("efun_social_invitepage_separationline"));
		// At mHeight 1000 the separator is 26 px tall and the strip below it 171 px, so a whole
		// row is 197 px.
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(mHeight*0.026));
		addView(separationline,lParams);
		
		// Kept as a field because PlayingFriendsAdapter swaps its background for the highlight.
		layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(mHeight*0.171));
		addView(layout,lParams);
	
		RelativeLayout usericonLayout = new RelativeLayout(mContext);
		// At mHeight 1000 the holder is 126 px square and the picture inside is 116 px, centered.
		// That leaves a 5 px ring all round where the frame overlay shows.
		lParams = new LinearLayout.LayoutParams((int)(mHeight*0.126), (int)(mHeight*0.126));
		lParams.gravity = Gravity.CENTER_VERTICAL;
		lParams.leftMargin = (int)(mWidth*0.03);
		layout.addView(usericonLayout,lParams);
		
		userIcon = new CircleImageView(mContext);
		rParams = new RelativeLayout.LayoutParams((int)(mHeight*0.116),(int)(mHeight*0.116));
		rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		usericonLayout.addView(userIcon,rParams);
		
		iconPading = new ImageView(mContext);
		iconPading.setBackgroundResource(findDrawable("efun_social_facebook_icon_padding"));
		rParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		// Hidden from the start. Only PlayingFriendsAdapter shows it, for draw status "3";
		// StoredFriendsAdapter never changes it.
		iconPading.setVisibility(View.GONE);
		usericonLayout.addView(iconPading,rParams);
		
		fbIcon = new ImageView(mContext);
		fbIcon.setBackgroundResource(findDrawable("efun_social_invitepage_fbicon"));
		lParams = new LinearLayout.LayoutParams((int)(mHeight*0.05), (int)(mHeight*0.05));
		lParams.leftMargin = (int)(mWidth*0.03);
		lParams.gravity = Gravity.CENTER_VERTICAL;
		layout.addView(fbIcon,lParams);
		
		userName = new TextView(mContext);
		userName.setTextColor(Color.parseColor("#4D6EB6"));
		userName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F+textAddSize);
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.leftMargin = (int)(mWidth*0.01);
		lParams.gravity = Gravity.CENTER_VERTICAL;
		layout.addView(userName,lParams);
		
		RelativeLayout giftLayout = new RelativeLayout(mContext);
		// MATCH_PARENT in the horizontal strip takes the width left after the picture, icon and
		// name, less 5% of mWidth on the right. ALIGN_PARENT_RIGHT therefore puts the gift at the
		// row's right edge.
		lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_VERTICAL;
		lParams.rightMargin = (int)(mWidth*0.05);
		layout.addView(giftLayout,lParams);
		
		giftIcon = new ImageView(mContext);
		// 130 px square at mHeight 1000. No drawable is set here; the adapters supply one.
		rParams = new RelativeLayout.LayoutParams((int)(mHeight*0.13), (int)(mHeight*0.13));
		rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		giftLayout.addView(giftIcon,rParams);
	}
	
	public CircleImageView getUserIcon(){return userIcon;}
	public ImageView getFbIcon(){return fbIcon;}
	public TextView getUserName(){return userName;}
	public ImageView getGiftIcon(){return giftIcon;}
	public ImageView getIconPading(){return iconPading;}
	public LinearLayout getLayout(){return layout;}
}
