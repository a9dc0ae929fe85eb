// Stand-in for the Facebook friends service (a sign-in service, not rebuilt here): its entry. It
// serves the profile, the playing friends and the invitable friends that a run put in it; a fetch
// of what was not put in answers onError. Invitable friends come in pages: the cursor of a page is
// "<offset>:<limit>".
package com.talnora.invite.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.efun.InviteFriend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EfunFacebookSDKApi {
    private static EfunFacebookSDKApi instance;

    public UserMessage profile;
    public JSONArray playingFriends;
    public List<InviteFriend> invitableFriends;
    public List<InviteFriend> invited;
    public String inviteMessage;
    public Activity initialActivity;

    public static synchronized EfunFacebookSDKApi getInstance() {
        if (instance == null) {
            instance = new EfunFacebookSDKApi();
        }
        return instance;
    }

    /** Forgets all a run put in or recorded. */
    public static synchronized void reset() {
        instance = null;
    }

    public void init(Activity activity) {
        initialActivity = activity;
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void getUserProfile(Activity activity, int width, int height, boolean withPicture,
                               EfunFacebookSDK.GetUserProfileCallback callback) {
        if (profile == null) {
            callback.onError();
        } else {
            callback.onSuccess(profile);
        }
    }

    public void fetchPlayingFriends(Activity activity, int limit, EfunFacebookSDK.GetPlayingFriendsCallback callback) {
        if (playingFriends == null) {
            callback.onError();
            return;
        }
        JSONArray page = new JSONArray();
        try {
            for (int i = 0; i < playingFriends.length() && i < limit; i++) {
                page.put(playingFriends.get(i));
            }
            callback.onSuccess(page, new JSONObject().put("data", page), null, null);
        } catch (JSONException e) {
            callback.onError();
        }
    }

    public void fetchInvitableFriends(Activity activity, int limit,
                                      EfunFacebookSDK.GetInvitableFriendsCallback callback) {
        fetchInvitableFriends(activity, "0:" + limit, callback);
    }

    public void fetchInvitableFriends(Activity activity, String cursor,
                                      EfunFacebookSDK.GetInvitableFriendsCallback callback) {
        String[] parts = cursor.split(":");
        int offset = Integer.parseInt(parts[0]);
        int limit = Integer.parseInt(parts[1]);
        if (invitableFriends == null || offset > invitableFriends.size()) {
            callback.onError();
            return;
        }
        int end = Math.min(offset + limit, invitableFriends.size());
        List<InviteFriend> page = new ArrayList<InviteFriend>(invitableFriends.subList(offset, end));
        String next = end < invitableFriends.size() ? end + ":" + limit : null;
        String previous = offset > 0 ? Math.max(0, offset - limit) + ":" + limit : null;
        callback.onSuccess(new JSONObject(), page, next, previous);
    }

    public void inviteFriends(Activity activity, List<InviteFriend> friends, String message,
                              EfunFacebookSDK.SendInviteCallback callback) {
        if (friends == null || friends.isEmpty()) {
            callback.onError("no friend to invite");
            return;
        }
        invited = friends;
        inviteMessage = message;
        List<String> ids = new ArrayList<String>();
        for (InviteFriend friend : friends) {
            ids.add(friend.getId());
        }
        callback.onSuccess(friends, ids);
    }
}
