/*
 * Shows a read-only list of stored friends in rows of PlayingFriendsAdapterView, with name,
 * profile picture and a gift icon whose drawable follows the presenter status. Unlike
 * PlayingFriendsAdapter it sets no click listeners and never touches the frame overlay or the
 * strip background, so those stay as the row view built them. Whether gift icons appear at all is
 * fixed for the adapter's life by the constructor flag.
 */
package com.talnora.invite.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.invite.controller.FacebookPlayingFriend;
import com.talnora.invite.ui.widget.CircleImageView;
import com.talnora.invite.util.EfunResourceHelper;
import com.facebook.internal.ImageRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StoredFriendsAdapter extends BaseAdapter{

	private final int defaultIcon;
	private Context mContext;	
	private ArrayList<FacebookPlayingFriend> storedFriends;
	/**
	 * Constant for the adapter. Every row takes the same branch, so a recycled row never needs its
	 * gift icon made visible again.
	 */
	private boolean isgifticonVisibity;
	
	public class ViewHolder{
		public CircleImageView userIcon;
		public ImageView fbIcon;
		public TextView userName;
		public ImageView giftIcon;
	}
	
	public StoredFriendsAdapter(Context context,ArrayList<FacebookPlayingFriend> arrayList,boolean isGifticonVisibity){
		mContext = context;
		storedFriends = arrayList;
		this.isgifticonVisibity = isGifticonVisibity;
		defaultIcon = EfunResourceHelper.findDrawableIdByName(mContext, "efun_social_facebook_user_default_icon");
	}
	
	@Override
	public int getCount() {
		return storedFriends.size();
	}

	@Override
	public Object getItem(int position) {
		return storedFriends.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		final FacebookPlayingFriend facebookPlayingFriend = storedFriends.get(position);
		if (convertView == null) {
			PlayingFriendsAdapterView adapterView = new PlayingFriendsAdapterView(mContext);
			convertView = adapterView;
			
			viewHolder = new ViewHolder();
			viewHolder.userIcon = adapterView.getUserIcon();
			viewHolder.fbIcon = adapterView.getFbIcon();
			viewHolder.userName = adapterView.getUserName();
			viewHolder.giftIcon = adapterView.getGiftIcon();
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		viewHolder.userName.setText(facebookPlayingFriend.getName());
		// Same 96 by 96 profile picture request as PlayingFriendsAdapter, with the default
		// drawable while loading and on failure.
		Picasso.with(mContext).load(ImageRequest.getProfilePictureUri(facebookPlayingFriend.getId(), 96, 96))
		.placeholder(defaultIcon).error(defaultIcon).fit().tag(mContext)
		.into(viewHolder.userIcon);
		
		if(isgifticonVisibity){
			// Status "3" gets the drawable named ..._nomal; any other value, null included, gets
			// ..._select. It is set as the background rather than as the image.
			if ("3".equals(facebookPlayingFriend.getPresenterStatus())) {
				viewHolder.giftIcon.setBackgroundResource(EfunResourceHelper.findDrawableIdByName(mContext, "efun_social_friendsgift_nomal"));
			}else {
				viewHolder.giftIcon.setBackgroundResource(EfunResourceHelper.findDrawableIdByName(mContext, "efun_social_friendsgift_select"));
			}
		}else {
			viewHolder.giftIcon.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
