// Stand-in for the Facebook friends service (a sign-in service, not rebuilt here): an invitable friend.
package com.facebook.efun;

public class InviteFriend {
    private final String id;
    private final String name;
    private final InviteFriendPicture inviteFriendPicture;

    public InviteFriend(String id, String name, InviteFriendPicture inviteFriendPicture) {
        this.id = id;
        this.name = name;
        this.inviteFriendPicture = inviteFriendPicture;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public InviteFriendPicture getInviteFriendPicture() {
        return inviteFriendPicture;
    }
}
