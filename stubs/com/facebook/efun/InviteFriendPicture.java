// Stand-in for the Facebook friends service (a sign-in service, not rebuilt here): a friend's picture.
package com.facebook.efun;

public class InviteFriendPicture {
    private final String url;

    public InviteFriendPicture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
