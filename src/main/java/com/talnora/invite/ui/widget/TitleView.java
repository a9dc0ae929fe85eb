/*
 * Shows a title bar with a centred title image chosen by fragment state and a square close view at
 * the right. The constructor builds both views and fills a map from the four FragmentState names
 * to drawable names. setTitleBackgrund looks up the state and sets the matching drawable as the
 * title background.
 */
package com.talnora.invite.ui.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.invite.controller.FragmentState;
import com.talnora.invite.ui.base.BaseRelativeLayout;

import java.util.HashMap;

public class TitleView extends BaseRelativeLayout {
	private HashMap<String, String> map = new HashMap<>();
	private TextView title, close;
	private RelativeLayout.LayoutParams params;
	public static final String InviteFriends = "efun_social_top_title_invitefriends",
			FriendsPresent = "efun_social_top_title_friendspresent", RemoveBinding = "efun_social_top_title_removebinding",
			StoredReward = "efun_social_top_title_storedreward";

	public TitleView(Context context) {
		super(context);
		title = new TextView(mContext);
		params = new LayoutParams((int) (mWidth * 0.54), (int) (mHeight * 0.1));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(title, params);

		close = new TextView(mContext);
		close.setBackgroundResource(findDrawable("efun_social_view_close_normal"));
		// Both sides use mHeight*0.1, so the close view stays square whatever the width.
		params = new LayoutParams((int) (mHeight * 0.1), (int) (mHeight * 0.1));
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(close, params);

		map.put(FragmentState.Fragment_State_InviteFriends, InviteFriends);
		map.put(FragmentState.Fragment_State_FriendsPresent, FriendsPresent);
		map.put(FragmentState.Fragment_State_RemoveBinding, RemoveBinding);
		map.put(FragmentState.Fragment_State_StoredReward, StoredReward);

	}

	public void setTitleBackgrund(String stateName) {
		// A state that is not one of the four mapped keys yields null, and that null is passed on
		// to findDrawable.
		String name = map.get(stateName);
		title.setBackgroundResource(findDrawable(name));
	}

	public TextView getClose() {
		return close;
	}
}
