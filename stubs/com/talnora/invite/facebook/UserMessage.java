// Stand-in for the Facebook friends service (a sign-in service, not rebuilt here): the player's profile.
package com.talnora.invite.facebook;

public class UserMessage {
    private final String fbUid;
    private final String fbUserName;

    public UserMessage(String fbUid, String fbUserName) {
        this.fbUid = fbUid;
        this.fbUserName = fbUserName;
    }

    public String getFBuid() {
        return fbUid;
    }

    public String getFBUserName() {
        return fbUserName;
    }
}
