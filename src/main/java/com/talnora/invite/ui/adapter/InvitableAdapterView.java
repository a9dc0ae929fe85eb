/*
 * Builds, in code, one grid cell for an invitable friend. A RelativeLayout stacks a round user
 * picture with a small selection badge pinned to its bottom-right corner, and below it a
 * horizontal row holds a small icon and the friend's name. Every size is a fraction of mWidth or
 * mHeight from BaseLinearLayout, which init() reads right after super(context) returns. Getters
 * hand the child views to InvitableFriendsAdapter, which binds data into them and toggles the
 * badge.
 */
package com.talnora.invite.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.base.BaseLinearLayout;
import com.talnora.invite.ui.widget.CircleImageView;

public class InvitableAdapterView extends BaseLinearLayout {

	/**
	 * Scratch params, reassigned for each child before it is added; each addView keeps the object
	 * it was given at that moment.
	 */
	private LinearLayout.LayoutParams lParams;
	private RelativeLayout.LayoutParams rParams;
	
	private CircleImageView userIcon;
	private ImageView selectIcon;
	private ImageView fbIcon;
	private TextView userName;
	
	public InvitableAdapterView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);

		RelativeLayout iconLayout = new RelativeLayout(mContext);
		// With mWidth 1000 the icon area is 98 by 97 pixels, and the user picture below fills it
		// exactly.
		lParams = new LinearLayout.LayoutParams((int)(mWidth*0.098), (int)(mWidth*0.097));
		addView(iconLayout,lParams);
		
		userIcon = new CircleImageView(mContext);
		rParams = new RelativeLayout.LayoutParams((int)(mWidth*0.098), (int)(mWidth*0.097));
		iconLayout.addView(userIcon,rParams);
		
		selectIcon = new ImageView(mContext);
		selectIcon.setBackgroundResource(findDrawable("efun_social_invitepage_selectbtnimage"));
		// The badge is 30 by 30 at mWidth 1000. It is added after userIcon in the same
		// RelativeLayout, so it draws over the picture's corner.
		rParams = new RelativeLayout.LayoutParams((int)(mWidth*0.03), (int)(mWidth*0.03));
		rParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		iconLayout.addView(selectIcon,rParams);
		
		LinearLayout nameLayout = new LinearLayout(mContext);
		nameLayout.setOrientation(LinearLayout.HORIZONTAL);
		lParams = new LinearLayout.LayoutParams((int)(mWidth*0.098),LinearLayout.LayoutParams.WRAP_CONTENT);
		// This bottom margin spaces the cells vertically: 15 px when mHeight is 1000.
		lParams.bottomMargin = (int)(mHeight*0.015);
		addView(nameLayout,lParams);
		
		fbIcon = new ImageView(mContext);
		fbIcon.setBackgroundResource(findDrawable("efun_social_invitepage_fbicon"));
		lParams = new LinearLayout.LayoutParams((int)(mWidth*0.03), (int)(mWidth*0.03));
		lParams.topMargin = (int)(mHeight*0.01);
		lParams.bottomMargin = (int)(mHeight*0.01);
		nameLayout.addView(fbIcon,lParams);
		
		userName = new TextView(mContext);
		userName.setTextColor(Color.parseColor("#00DDDD"));
		userName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F+textAddSize);
		// Single line with an end ellipsis keeps a long name inside its 0.068*mWidth slot (68 px
		// at mWidth 1000) instead of wrapping.
		userName.setSingleLine();
		userName.setEllipsize(TextUtils.TruncateAt.END);
		lParams = new LinearLayout.LayoutParams((int)(mWidth*0.068),LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_VERTICAL;
		lParams.leftMargin = 3;
		nameLayout.addView(userName,lParams);		
	}
	
	public ImageView getUserIcon(){return userIcon;}
	public TextView getUserName(){return userName;}
	public ImageView getFbIcon(){return fbIcon;}
	public ImageView getSelectIcon(){return selectIcon;}
	
	/**
	 * iconLayout has a fixed size, so hiding the badge with GONE leaves the cell's size unchanged.
	 */
	public void showSelectIcon(boolean isShow){
		if (isShow) {
			selectIcon.setVisibility(ImageView.VISIBLE);
		}else {
			selectIcon.setVisibility(ImageView.GONE);
		}
	}
	
}
