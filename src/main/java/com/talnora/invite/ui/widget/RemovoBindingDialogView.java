/*
 * Builds a fixed-size confirmation box for removing a binding. A background panel holds a red
 * message centred at the top and, under it, a centred row with cancel and confirm buttons. Sizes
 * are fractions of mWidth and mHeight, and the two buttons are returned by getters so outside code
 * can reach them.
 */
package com.talnora.invite.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.invite.ui.base.BaseLinearLayout;

public class RemovoBindingDialogView extends BaseLinearLayout{

	private LinearLayout.LayoutParams lParams;
	/**
	 * Package-private, so classes in this package can read these directly as well as through the
	 * getters.
	 */
	Button cancelButton,confirmButton;

	public RemovoBindingDialogView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		LinearLayout layout = new LinearLayout(mContext);
		layout.setBackgroundResource(findDrawable("efun_social_removebandingpage_removebanding_alert"));
		layout.setOrientation(VERTICAL);
		// The panel has a fixed size of 0.45 mWidth by 0.33 mHeight whatever this view's own size
		// is. All contents go inside the panel, not directly into this view.
		lParams = new LinearLayout.LayoutParams((int)(mWidth*0.45),(int)(mHeight*0.33));
		addView(layout, lParams);
		
		TextView label = new TextView(mContext);
		label.setText(findString("com_talnora_invite_removebinding_dialog_text"));
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP,12+textAddSize);
		label.setTextColor(Color.parseColor("#FF445A"));
		lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lParams.topMargin = (int) (mHeight*0.08);
		lParams.bottomMargin = (int) (mHeight*0.06);
		lParams.gravity = Gravity.CENTER_HORIZONTAL;
		layout.addView(label, lParams);
		
		LinearLayout buttonLayout = new LinearLayout(mContext);
		buttonLayout.setOrientation(HORIZONTAL);
		lParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lParams.gravity = Gravity.CENTER_HORIZONTAL;
		layout.addView(buttonLayout, lParams);
		
		cancelButton = new Button(mContext);
		cancelButton.setBackgroundResource(findDrawable("efun_social_removebandingpage_cancel"));
		// Both buttons share this size and the same side margins, so the centred row stays
		// symmetric.
		lParams = new LinearLayout.LayoutParams((int)(mWidth*0.145),(int)(mHeight*0.07));
		lParams.leftMargin = (int) (mWidth*0.01);
		lParams.rightMargin = (int) (mWidth*0.01);
		buttonLayout.addView(cancelButton, lParams);
		
		confirmButton = new Button(mContext);
		confirmButton.setBackgroundResource(findDrawable("efun_social_removebandingpage_comfirm"));
		lParams = new LinearLayout.LayoutParams((int)(mWidth*0.145),(int)(mHeight*0.07));
		lParams.leftMargin = (int) (mWidth*0.01);
		lParams.rightMargin = (int) (mWidth*0.01);
		buttonLayout.addView(confirmButton, lParams);
	}
	
	public Button getCancelButton(){
		return cancelButton;
	}
	
	public Button getConfirmButton(){
		return confirmButton;
	}
}
