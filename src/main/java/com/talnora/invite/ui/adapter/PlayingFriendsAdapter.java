/*
 * Binds friends already playing into rows of PlayingFriendsAdapterView and lets the user send each
 * one a gift. A row's look comes from two string codes on FacebookPlayingFriend. Presenter status
 * "3" shows the image at imagerUrl and makes the gift icon act, while any other value shows
 * notClickImgUrl. Draw status "3" adds the frame and the highlight. Tapping an active gift icon
 * builds a RankGivingPresentsCmd from InviteActivity's static entry params, user and switch
 * settings plus the friend's ids, then runs it through EfunCommandExecute; its callback shows the
 * server message and settles the status.
 */
package com.talnora.invite.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.invite.activity.InviteActivity;
import com.talnora.invite.controller.FacebookPlayingFriend;
import com.talnora.invite.task.bean.BaseInviteBean;
import com.talnora.invite.task.cmd.RankGivingPresentsCmd;
import com.talnora.invite.ui.widget.CircleImageView;
import com.talnora.invite.util.EfunResourceHelper;
import com.talnora.invite.util.EfunResponseHelper;
import com.facebook.internal.ImageRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PlayingFriendsAdapter extends BaseAdapter{
	/**
	 * Drawable id looked up once by name and used as both placeholder and error image for profile
	 * pictures.
	 */
	private final int defaultIcon;
	private Context mContext;
	/**
	 * URLs for the active and inactive gift image. Each is passed to Uri.parse on every bind, so
	 * both must be non-null.
	 */
	private String imagerUrl;
	private String notClickImgUrl;
	private ArrayList<FacebookPlayingFriend> playingFriends;
	
	public class ViewHolder{
		public CircleImageView userIcon;
		public ImageView fbIcon;
		public TextView userName;
		public ImageView giftIcon;
		public ImageView iconPading;
		public ViewGroup layout;
	}
	
	public PlayingFriendsAdapter(Context context,String imagerUrl,String notClickImgUrl, ArrayList<FacebookPlayingFriend> playingFriends){
		mContext = context;
		this.imagerUrl = imagerUrl;
		this.notClickImgUrl = notClickImgUrl;
		this.playingFriends = playingFriends;
		defaultIcon = EfunResourceHelper.findDrawableIdByName(mContext, "efun_social_facebook_user_default_icon");
	}
	
	@Override
	public int getCount() {
		return playingFriends.size();
	}

	@Override
	public Object getItem(int position) {
		return playingFriends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// The listener and callback below capture this element, so status changes land on the
		// list's own object and outlive row recycling.
		final FacebookPlayingFriend facebookPlayingFriend = playingFriends.get(position);
		if (convertView == null) {
			PlayingFriendsAdapterView adapterView = new PlayingFriendsAdapterView(mContext);
			convertView = adapterView;
			
			viewHolder = new ViewHolder();
			viewHolder.userIcon = adapterView.getUserIcon();
			viewHolder.fbIcon = adapterView.getFbIcon();
			viewHolder.userName = adapterView.getUserName();
			viewHolder.giftIcon = adapterView.getGiftIcon();
			viewHolder.iconPading = adapterView.getIconPading();
			viewHolder.layout = adapterView.getLayout();
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		viewHolder.userName.setText(facebookPlayingFriend.getName());
		// The picture is requested at 96 by 96 from the friend's id; fit() then scales it to the
		// circle's measured size.
		Picasso.with(mContext).load(ImageRequest.getProfilePictureUri(facebookPlayingFriend.getId(), 96, 96))
		.placeholder(defaultIcon).error(defaultIcon).fit().tag(mContext)
		.into(viewHolder.userIcon);
		
		// The image follows the status at bind time. A row rebound while a request is out shows
		// the inactive image, because the status is then "2".
		if ("3".equals(facebookPlayingFriend.getPresenterStatus())) {
			Picasso.with(mContext).load(Uri.parse(imagerUrl)).fit().tag(mContext).into(viewHolder.giftIcon);
		}else {
			Picasso.with(mContext).load(Uri.parse(notClickImgUrl)).fit().tag(mContext).into(viewHolder.giftIcon);
		}
		
		// Draw status "3" shows the padding frame and the highlight background. Otherwise the
		// background is made transparent, so a recycled row drops the highlight.
		if ("3".equals(facebookPlayingFriend.getDrawStatus())) {
			viewHolder.iconPading.setVisibility(View.VISIBLE);
			viewHolder.layout.setBackgroundResource(EfunResourceHelper.findDrawableIdByName(mContext, "efun_social_playingfriend_highlight_bg"));
		}else {
			viewHolder.iconPading.setVisibility(View.GONE);
			viewHolder.layout.setBackgroundColor(Color.TRANSPARENT);
		}
		
		// The listener is reset on each bind so it acts on this row's friend; the tag tells a
		// request's callback whether the row still shows that friend.
		viewHolder.giftIcon.setTag(facebookPlayingFriend);
		viewHolder.giftIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only status "3" acts; with "2" or any other value a tap does nothing, not even a
				// toast.
				if ("3".equals(facebookPlayingFriend.getPresenterStatus())) {
					// "2" while the request is out, so a second tap sends nothing.
					facebookPlayingFriend.setPresenterStatus("2");
					// The first five values come from InviteActivity at tap time (entry uid,
					// server code, role id, role name, then the logged-in user id), followed by
					// the activity code. The last four identify the receiving friend.
					RankGivingPresentsCmd rankGivingPresentsCmd = new RankGivingPresentsCmd(
							mContext, 
							InviteActivity.getEntryParams().getUid(),
							InviteActivity.getEntryParams().getServercode(),
							InviteActivity.getEntryParams().getRoleid(),
							InviteActivity.getEntryParams().getRolename(), 
							InviteActivity.mFbUser.getUserId(), 
							InviteActivity.getSwitchEntity().getActivityCodeRank(mContext),
							facebookPlayingFriend.getId(),
							facebookPlayingFriend.getServerCode(),
							facebookPlayingFriend.getRoleid(),
							facebookPlayingFriend.getUserid());
					rankGivingPresentsCmd.setCallback(new EfunCommandCallBack() {
						
						@Override
						public void cmdCallBack(EfunCommand efunCommand) {
							// The response is turned into a BaseInviteBean. A non-empty message is
							// shown whatever the code.
							BaseInviteBean baseInviteBean = EfunResponseHelper.getBaseInviteBean(efunCommand.getResponse());
							if (!TextUtils.isEmpty(baseInviteBean.getMessage())) {
								Toast.makeText(mContext, baseInviteBean.getMessage(), Toast.LENGTH_SHORT).show();
							}
							// Code "1000" keeps the status "2", so later taps send nothing, and the
							// image is swapped in place without notifyDataSetChanged(), unless the
							// row now shows another friend. Any other code makes it "3" again.
							if ("1000".equals(baseInviteBean.getCode())) {
								facebookPlayingFriend.setPresenterStatus("2");
								if (viewHolder.giftIcon.getTag() == facebookPlayingFriend) {
									Picasso.with(mContext).load(Uri.parse(notClickImgUrl)).fit().tag(mContext).into(viewHolder.giftIcon);
								}
							} else {
								// Back to "3" lets the user try again. No reload is needed because
								// the tap never changed the image, so it still shows the active
								// one.
								facebookPlayingFriend.setPresenterStatus("3");
							}
						}
					});
					// asynExecute returns at once; the result arrives only through the callback
					// set above.
					EfunCommandExecute.getInstance().asynExecute(mContext, rankGivingPresentsCmd);
				}
			}
		});
		
		return convertView;
	}

}
