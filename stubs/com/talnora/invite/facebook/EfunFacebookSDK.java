// Stand-in for the Facebook friends service (a sign-in service, not rebuilt here): its callbacks.
package com.talnora.invite.facebook;

import com.facebook.efun.InviteFriend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class EfunFacebookSDK {
    public interface GetUserProfileCallback {
        void onSuccess(UserMessage userMessage);

        void onError();
    }

    public interface GetPlayingFriendsCallback {
        void onSuccess(JSONArray friends, JSONObject response, String next, String previous);

        void onError();
    }

    public interface GetInvitableFriendsCallback {
        void onSuccess(JSONObject response, List<InviteFriend> friends, String next, String previous);

        void onError();
    }

    public interface SendInviteCallback {
        void onSuccess(List<InviteFriend> invited, List<String> fbids);

        void onError(String message);
    }
}
