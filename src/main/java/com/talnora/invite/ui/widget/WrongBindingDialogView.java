/*
 * Builds a confirmation panel entirely in code: a vertical card with a red message, a round
 * profile picture and two buttons in a row. Every size and margin is a fraction of the inherited
 * mWidth and mHeight, so the layout scales with them. The constructor stores the message and
 * picture id, then init() builds the children in order. The view sets no click handlers of its
 * own; callers take the two buttons through the getters and wire them up.
 */
package com.talnora.invite.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.invite.ui.base.BaseLinearLayout;
import com.talnora.invite.util.EfunResourceHelper;
import com.facebook.internal.ImageRequest;
import com.squareup.picasso.Picasso;

public class WrongBindingDialogView extends BaseLinearLayout {

	private TextView label;
	private String labeltext;
	private CircleImageView fbicon;
	private String fbiconid;
	private LinearLayout.LayoutParams lParams;
	private Button cancelButton, confirmButton;
	
	/**
	 * Both arguments must be stored before init() runs, because init() reads labeltext and
	 * fbiconid while building the children.
	 */
	public WrongBindingDialogView(Context context,String label,String fbiconid) {
		super(context);
		labeltext=label;
		this.fbiconid=fbiconid;
		init();
	}

	private void init() {
		LinearLayout contentLayout=new LinearLayout(mContext);
		contentLayout.setBackgroundResource(findDrawable("efun_social_removebandingpage_removebanding_alert"));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// The card is 45% of mWidth by 42% of mHeight. With 1920 by 1080, that is 864 by 453,
		// since the int cast drops 453.6 to 453. Each child gets a new LayoutParams, so reusing
		// lParams does not change views already added.
		lParams=new LinearLayout.LayoutParams((int)(0.45*mWidth), (int)(0.42*mHeight));
		this.addView(contentLayout,lParams);
		
		label=new TextView(mContext);
		label.setText(labeltext);
		// The font size is 12 sp plus the inherited textAddSize.
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12+textAddSize);
		label.setTextColor(Color.parseColor("#FF445A"));
		lParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.topMargin=(int)(0.08*mHeight);
		lParams.bottomMargin=(int)(0.02*mHeight);
		lParams.gravity=Gravity.CENTER_HORIZONTAL;
		contentLayout.addView(label,lParams);
		
		fbicon=new CircleImageView(mContext);
		// A null or empty id makes no request; the default drawable is set as the background
		// instead.
		if (!TextUtils.isEmpty(fbiconid)) {
			// Requests a 96 by 96 profile picture URI. The same default drawable shows while
			// loading and on error, and fit() scales the image to the view. The context tag groups
			// this request under mContext.
			Picasso.with(mContext).load(ImageRequest.getProfilePictureUri(fbiconid, 96, 96) ).placeholder
			        (EfunResourceHelper.findDrawableIdByName(mContext, "efun_social_facebook_user_default_icon"))
			        .error(EfunResourceHelper.findDrawableIdByName(mContext, "efun_social_facebook_user_default_icon"))
			        .fit().tag(mContext).into(fbicon);
		}else{
			fbicon.setBackgroundResource(EfunResourceHelper.findDrawableIdByName(mContext, "efun_social_facebook_user_default_icon"));
		}
		
		// Both sides are 10% of mHeight so the icon stays square; 1080 gives 108.
		lParams=new LinearLayout.LayoutParams((int)(0.1*mHeight), (int)(0.1*mHeight));
		lParams.bottomMargin=(int)(0.03*mHeight);
		lParams.gravity=Gravity.CENTER_HORIZONTAL;
		contentLayout.addView(fbicon,lParams);
		
		LinearLayout buttonContainer=new LinearLayout(mContext);
		buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
		lParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.gravity=Gravity.CENTER_HORIZONTAL;
		contentLayout.addView(buttonContainer,lParams);
		
		cancelButton=new Button(mContext);
		cancelButton.setBackgroundResource(findDrawable("efun_social_removebandingpage_cancel"));
		// Each button is 14.5% of mWidth by 7% of mHeight, with 1% of mWidth on each side. With
		// 1920 by 1080, that is 278 by 75 with margins of 19.
		lParams=new LinearLayout.LayoutParams((int)(mWidth*0.145), (int)(mHeight*0.07));
		lParams.leftMargin=(int)(0.01*mWidth);
		lParams.rightMargin=(int)(0.01*mWidth);
		buttonContainer.addView(cancelButton,lParams);
		
		confirmButton=new Button(mContext);
		confirmButton.setBackgroundResource(findDrawable("efun_social_removebandingpage_remove"));
		lParams=new LinearLayout.LayoutParams((int)(mWidth*0.145), (int)(mHeight*0.07));
		lParams.leftMargin=(int)(0.01*mWidth);
		lParams.rightMargin=(int)(0.01*mWidth);
		buttonContainer.addView(confirmButton,lParams);
	}
	
	/**
	 * The returned buttons are the ones placed in the row; callers attach listeners to them.
	 */
	public Button getCancelButton(){
		return cancelButton;
	}
	
	public Button getConfirmButton(){
		return confirmButton;
	}



}
