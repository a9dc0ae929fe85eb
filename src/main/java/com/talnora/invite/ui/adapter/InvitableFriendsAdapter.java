/*
 * Feeds a list of invitable friends into an AbsListView, one InvitableAdapterView per cell, and
 * lets the user mark friends by tapping their picture. The list passed to the constructor is held
 * by reference, so taps change the caller's own FacebookInvitableFriend objects, and changes to
 * the list show only after notifyDataSetChanged(). Cells are recycled through a ViewHolder kept in
 * the view's tag. Each bind resets the badge, name, picture and click listener from the friend at
 * that position.
 */
package com.talnora.invite.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.invite.controller.FacebookInvitableFriend;
import com.talnora.invite.util.EfunResourceHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class InvitableFriendsAdapter extends BaseAdapter{

	/**
	 * Drawable id looked up once by name; it is used both while a picture loads and when loading
	 * fails.
	 */
	private final int defaultIcon;
	private ArrayList<FacebookInvitableFriend> invitableFriendList;
	private Context mContext;
	
	public class ViewHolder{
		public ImageView userIcon;
		public ImageView selectIcon;
		public ImageView fbIcon;
		public TextView userName;
	}
	
	public InvitableFriendsAdapter(Context context,ArrayList<FacebookInvitableFriend> invitablelist){
		mContext = context;
		invitableFriendList = invitablelist;		
		defaultIcon = EfunResourceHelper.findDrawableIdByName(mContext, "efun_social_facebook_user_default_icon");
	}
	
	@Override
	public int getCount() {
		return invitableFriendList.size();
	}

	@Override
	public Object getItem(int position) {
		return invitableFriendList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		final FacebookInvitableFriend facebookInvitableFriend = invitableFriendList.get(position);
		if (convertView == null) {
			InvitableAdapterView adapterView = new InvitableAdapterView(mContext);
			// A direct child of an AbsListView needs AbsListView params. WRAP_CONTENT lets the
			// cell take the sizes InvitableAdapterView sets inside it.
			adapterView.setLayoutParams(new AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.WRAP_CONTENT, android.widget.AbsListView.LayoutParams.WRAP_CONTENT));
			convertView = adapterView;
			
			viewHolder = new ViewHolder();
			viewHolder.userIcon = adapterView.getUserIcon();
			viewHolder.selectIcon = adapterView.getSelectIcon();
			viewHolder.fbIcon = adapterView.getFbIcon();
			viewHolder.userName = adapterView.getUserName();
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Visibility is set on every bind, reuse included, so a recycled cell never keeps the
		// previous friend's badge.
		if (facebookInvitableFriend.isSelected()) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
		}else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		
		viewHolder.userName.setText(facebookInvitableFriend.getInviteFriend().getName());
		// into() on a recycled ImageView cancels Picasso's earlier request for it. fit() scales
		// the image to the icon's measured size, and the context tag groups these requests so they
		// can be paused or cancelled together.
		Picasso.with(mContext).load(facebookInvitableFriend.getInviteFriend().getInviteFriendPicture().getUrl())
		.placeholder(defaultIcon).error(defaultIcon).fit().tag(mContext)
		.into(viewHolder.userIcon);
		
		// A new listener replaces the old one on each bind, capturing this cell's friend and
		// holder. The toggle reads the badge's visibility rather than isSelected(); the two agree
		// because both were set together above.
		viewHolder.userIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (viewHolder.selectIcon.getVisibility() == View.VISIBLE){
					viewHolder.selectIcon.setVisibility(View.GONE);
					facebookInvitableFriend.setSelected(false);
				}else{
					viewHolder.selectIcon.setVisibility(View.VISIBLE);
					facebookInvitableFriend.setSelected(true);
				}
			}
		});
		
		return convertView;
	}

}
