/*
 * Builds the remove-binding page in code: a centred label, a separator image, then one horizontal
 * row holding a round user picture, a small fixed icon, the user name and a remove button pushed
 * to the row's right end. Every size and margin is a fraction of the inherited mWidth and mHeight,
 * so the layout scales with them. All views are built once by the constructor. Only the picture,
 * the name and the button are kept in fields and returned by getters, so outside code can fill
 * them in and respond to the button; the other views cannot be reached after init.
 */
package com.talnora.invite.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.ui.base.BaseLinearLayout;
import com.talnora.invite.ui.widget.CircleImageView;

public class RemoveBindingFragmentView extends BaseLinearLayout {
	
	/**
	 * Scratch LayoutParams reused through init. Each step assigns a new object before addView
	 * instead of editing the old one, because views already added keep the object they were given
	 * and editing it would move them too.
	 */
	private LinearLayout.LayoutParams lParams;
	private RelativeLayout.LayoutParams rParams;
	
	private CircleImageView userIcon;
	private TextView userName;

	private ImageButton removeButton;
	
	public RemoveBindingFragmentView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		
		TextView label = new TextView(mContext);
		label.setText(findString("com_talnora_invite_removebinding_label_text"));
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP,12+textAddSize);
		label.setTextColor(findColor("invite_fragment_text_color"));
		label.setPadding(0, 0, 0, 0);
		lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_HORIZONTAL;
		lParams.bottomMargin = (int) (mHeight*0.02);
		lParams.topMargin = (int) (mHeight*0.04);
		addView(label, lParams);
		
		ImageView separationline = new ImageView(mContext);
		separationline.setBackgroundResource(findDrawable("efun_social_invitepage_separationline"));
		lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int) (mHeight*0.026));
		addView(separationline,lParams);
		
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(HORIZONTAL);
		// The row height is 0.171 of mHeight, taller than the 0.116 square user picture, so the
		// centre-vertical children fit inside it with room to spare.
		lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int) (mHeight*0.171));
		addView(layout,lParams);
		
		userIcon = new CircleImageView(mContext);
		lParams = new LinearLayout.LayoutParams((int) (mHeight*0.116),(int) (mHeight*0.116));
		lParams.gravity = Gravity.CENTER_VERTICAL;
		lParams.leftMargin = (int) (mWidth*0.03);
		layout.addView(userIcon, lParams);
		
		ImageView fbIcon = new ImageView(mContext);
		fbIcon.setBackgroundResource(findDrawable("efun_social_invitepage_fbicon"));
		lParams = new LinearLayout.LayoutParams((int) (mHeight*0.05),(int) (mHeight*0.05));
		lParams.leftMargin = (int) (mWidth*0.03);
		lParams.gravity = Gravity.CENTER_VERTICAL;
		layout.addView(fbIcon, lParams);
		
		userName = new TextView(mContext);
		userName.setTextColor(Color.parseColor("#4D6EB6"));
		userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
		lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lParams.leftMargin = (int) (mWidth*0.01);
		lParams.gravity = Gravity.CENTER_VERTICAL;
		layout.addView(userName, lParams);
		
		RelativeLayout removeBtnLayout = new RelativeLayout(mContext);
		// MATCH_PARENT here takes whatever width the earlier row children leave. Aligning the
		// button to this layout's right edge therefore puts it at the row's right end, less the
		// right margin.
		lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_VERTICAL;
		lParams.rightMargin = (int) (mWidth*0.05);
		layout.addView(removeBtnLayout, lParams);
		
		removeButton = new ImageButton(mContext);
		removeButton.setBackgroundResource(findDrawable("efun_social_removebandingpage_removebanding"));
		rParams = new RelativeLayout.LayoutParams((int) (mWidth*0.15),(int) (mHeight*0.09));
		rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		removeBtnLayout.addView(removeButton, rParams);
		
	}

	public CircleImageView getUserIcon(){
		return userIcon;
	}

	public TextView getUserName() {
		return userName;
	}
	
	public ImageButton getRemoveButton(){
		return removeButton;
	}
}
