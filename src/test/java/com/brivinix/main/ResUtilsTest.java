/*
 * Checks ResUtils' device queries against Robolectric's shadows: the phone permission flow behind
 * getDeviceId, and the operator and network codes that go into the login JSON. The permission flow
 * runs through the activity's request and result callbacks. The login JSON is read from the
 * message the game receives after showlogin, so both tests start a game first.
 */
package com.brivinix.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.EfunSDK;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResUtilsTest {
    /**
     * The single permission getDeviceId asks for, compared against each request.
     */
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};

    @Test
    public void theDeviceIdAsksForThePhonePermission() throws Exception {
        dfh3Activity activity = GameRun.started("", "").activity;
        // Without the permission the id is empty and a request with code 0 goes out at once.
        assertEquals("", ResUtils.getDeviceId(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(PHONE, request.requestedPermissions);
        // No rationale is wanted yet, so no dialog comes before the request.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // where Android wants a rationale, a dialog comes first and its button asks
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE[0], true);
        // With a rationale wanted, the call shows the lan_msg_12 dialog instead of asking, so the
        // last request stays the same.
        assertEquals("", ResUtils.getDeviceId(activity));
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(GameRun.string("lan_msg_12"), GameRun.dialogMessage());
        // Unlike the no-network dialog, this one keeps its negative button.
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the click's request run before the next check.
        GameRun.idleFor(50);
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);

        // granted: the SDK's login view; denied: a toast
        activity.onRequestPermissionsResult(0, PHONE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, EfunSDK.getInstance().loginsAsked);
        activity.onRequestPermissionsResult(0, PHONE, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(GameRun.string("lan_msg_13"), ShadowToast.getTextOfLatestToast());
        assertEquals(1, EfunSDK.getInstance().loginsAsked);

        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        // With the permission granted, the telephony device id is returned as set.
        assertEquals("860000000000001", ResUtils.getDeviceId(activity));
    }

    @Test
    public void theLoginJsonCarriesTheDeviceFields() throws Exception {
        dfh3Activity activity = GameRun.started("", "").activity;
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each pair is a SIM operator code and the value expected for it; the last, not among the
        // others, gives 0.
        String[][] operators = {{"46000", "1"}, {"46002", "1"}, {"46001", "3"}, {"46003", "2"}, {"310260", "0"}};
        for (String[] operator : operators) {
            shadowOf(telephony).setSimOperator(operator[0]);
            // The operator code is the failure message, so a failing pair names itself.
            assertEquals(operator[0], Integer.parseInt(operator[1]), ResUtils.getSimOperatorInfo());
        }
        // Each row is a connection type, its subtype and the expected value: Wi-Fi 1, EDGE 2,
        // HSDPA 3, NR 0 and LTE 4.
        int[][] networks = {{ConnectivityManager.TYPE_WIFI, 0, 1},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, 2},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSDPA, 3},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR, 0},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, 4}};
        for (int[] network : networks) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    network[0], network[1], true, NetworkInfo.State.CONNECTED));
            assertEquals(network[2], ResUtils.getNetType());
        }

        EfunSDK.getInstance().queuedLogins.add(new LoginParameters("1000", 1L, "s", 1L, "fb", "h"));
        // The call delivers onLoginSuccess at once, so the JSON can be read without idling.
        EgretGameEngine.last.call("showlogin ");
        JSONObject login = new JSONObject(GameRun.received("onLoginSuccess"));
        // Operator 0 and net 4 match the last settings from the loops above, so the JSON reads the
        // device as it stands at login.
        assertEquals(0, login.getInt("operator"));
        assertEquals(4, login.getInt("net"));
        assertEquals("320x470", login.getString("resolution"));
        // Brand and device come from android.os.Build's BRAND and MODEL.
        assertEquals(android.os.Build.BRAND, login.getString("brand"));
        assertEquals(android.os.Build.MODEL, login.getString("device"));
        assertTrue(login.has("serial"));
        // ttime is in seconds and must lie within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - login.getLong("ttime")) < 60);
    }
}
