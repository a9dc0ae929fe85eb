/*
 * Drives the game's Facebook bridge the way the game does. A "toFacebook" call carries a JSON
 * message into EgretGameEngine.last, and the answer is read back as the JSON argument of
 * "onFBResult". Before each request the test writes the profile, the playing friends or the
 * invitable friends straight into the EfunFacebookSDKApi singleton, so it decides what each fetch
 * finds. Message type 1 asks for playing friends, 2 for the first page of invitable friends, 4 for
 * the next page and 3 sends invites; a reply of type 0 with body "0" marks a failure.
 */
package com.brivinix.sdk.efun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivinix.main.GameRun;
import com.facebook.efun.InviteFriend;
import com.facebook.efun.InviteFriendPicture;
import com.talnora.invite.facebook.EfunFacebookSDKApi;
import com.talnora.invite.facebook.UserMessage;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EfunFacebookTest {
    private EfunFacebookSDKApi facebook;

    @Before
    public void runTheGame() throws Exception {
        // The game is started before every test because every request goes through
        // EgretGameEngine.last.
        GameRun.started("", "");
        facebook = EfunFacebookSDKApi.getInstance();
    }

    /** The game's toFacebook call; the reply's body, parsed. */
    private static JSONObject toFacebook(String message) throws Exception {
        // The message follows the call name after a single space; a reply that is not JSON makes
        // the JSONObject constructor throw and fails the test.
        EgretGameEngine.last.call("toFacebook " + message);
        return new JSONObject(GameRun.received("onFBResult"));
    }

    /**
     * The reply's body field holds a JSON array written as a string, so it is parsed a second
     * time; the uids come back in the array's order.
     */
    private static List<String> uids(JSONObject reply) throws Exception {
        JSONArray body = new JSONArray(reply.getString("body"));
        List<String> uids = new ArrayList<>();
        for (int i = 0; i < body.length(); i++) {
            uids.add(body.getJSONObject(i).getString("uid"));
        }
        return uids;
    }

    @Test
    public void friendsPagesAndInvites() throws Exception {
        facebook.profile = new UserMessage("me", "我");
        facebook.playingFriends = new JSONArray("[{\"id\":\"p1\",\"name\":\"阿明\",\"gender\":\"male\"}]");
        JSONObject playing = toFacebook("{\"type\":\"1\",\"body\":\"\"}");
        assertEquals("1", playing.getString("type"));
        JSONObject friend = new JSONArray(playing.getString("body")).getJSONObject(0);
        assertEquals("阿明", friend.getString("name"));
        // Playing friends carry no picture, so the head is expected to be an address built from
        // the friend's id p1.
        assertTrue(friend.getString("head").contains("p1"));

        facebook.invitableFriends = new ArrayList<>();
        // There are 15 invitable friends and pages of 12, so the first page is expected to hold f1
        // to f12 and the next one f13 to f15.
        for (int i = 1; i <= 15; i++) {
            facebook.invitableFriends.add(new InviteFriend("f" + i, "友" + i, new InviteFriendPicture("http://127.0.0.1/f" + i)));
        }
        JSONObject first = toFacebook("{\"type\":\"2\",\"body\":\"\"}");
        assertEquals("2", first.getString("type"));
        assertEquals(12, uids(first).size());
        JSONObject member = new JSONArray(first.getString("body")).getJSONObject(0);
        assertEquals("友1", member.getString("name"));
        // An invitable friend's head is expected to be its picture url unchanged.
        assertEquals("http://127.0.0.1/f1", member.getString("head"));
        assertEquals(Arrays.asList("f13", "f14", "f15"), uids(toFacebook("{\"type\":\"4\",\"body\":\"\"}")));
        // After the last page (f13 to f15), another type 4 request is expected to answer a full
        // page of 12 again.
        assertEquals(12, uids(toFacebook("{\"type\":\"4\",\"body\":\"\"}")).size());

        // The uids travel as an escaped JSON string inside body, and investlan carries the invite
        // text. Only f2 and f5 are expected to be invited: f14 is dropped, because it belongs to
        // the 13 to 15 page and not to the 12-member page shown last.
        JSONObject invited = toFacebook("{\"type\":\"3\",\"body\":\"[{\\\"uid\\\":\\\"f2\\\"},{\\\"uid\\\":\\\"f5\\\"},"
                + "{\\\"uid\\\":\\\"f14\\\"}]\",\"investlan\":\"来玩吧\"}");
        assertEquals("3", invited.getString("type"));
        // The invited list is expected to keep the order in which the uids were sent.
        assertEquals("f2", facebook.invited.get(0).getId());
        assertEquals("f5", facebook.invited.get(1).getId());
        assertEquals(2, facebook.invited.size());
        assertEquals("来玩吧", facebook.inviteMessage);
    }

    @Test
    public void aFailedFetchAnswersTypeZero() throws Exception {
        // Step 0 asks for playing friends with no profile set, step 1 asks with a profile but no
        // playing friends, and step 2 asks for invitable friends when none were given; each step
        // expects type 0 and body "0".
        for (int step = 0; step < 3; step++) {
            // The recorded calls are cleared so that each step reads its own onFBResult and not an
            // earlier one.
            EgretGameEngine.last.received.clear();
            String type = step == 2 ? "2" : "1";
            if (step == 1) {
                facebook.profile = new UserMessage("me", "我");
            }
            JSONObject reply = toFacebook("{\"type\":\"" + type + "\",\"body\":\"\"}");
            assertEquals("0", reply.getString("type"));
            assertEquals("0", reply.getString("body"));
        }
        // an invite before any invitable friends came finds nobody, and the failed invite answers type 0
        EgretGameEngine.last.received.clear();
        JSONObject reply = toFacebook("{\"type\":\"3\",\"body\":\"[{\\\"uid\\\":\\\"f1\\\"}]\",\"investlan\":\"\"}");
        assertEquals("0", reply.getString("type"));
        assertEquals("0", reply.getString("body"));
    }
}
