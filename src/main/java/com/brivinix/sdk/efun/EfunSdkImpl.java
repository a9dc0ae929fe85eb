/*
 * Connects the game to one channel SDK for login, account settings, role reports, payment and
 * sharing. It also connects to that SDK's Facebook API for the profile, playing friends, invitable
 * friends and invites. The game sends requests as JSON strings. Facebook results go back to the
 * activity as an object whose "type" is "1", "2" or "3" on success and "0" on error, with the data
 * in "body". mUserId carries login state into later role reports, and m_nextPage and
 * canInviteFriendlist link the friend fetches to fbInvite, so friends must be fetched before an
 * invite; onCreate must run before any other call.
 */
package com.brivinix.sdk.efun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivinix.main.ResUtils;
import com.brivinix.sdk.SdkBase;
import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunToast;
import com.talnora.interfaces.feature.share.util.EfunFacebookShare;
import com.talnora.invite.facebook.EfunFacebookSDK;
import com.talnora.invite.facebook.EfunFacebookSDKApi;
import com.talnora.invite.facebook.UserMessage;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.facebook.efun.InviteFriend;
import com.facebook.efun.InviteFriendPicture;
import com.facebook.internal.ImageRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

public class EfunSdkImpl extends SdkBase {

    /**
     * Set on a successful login and passed into each later role report. It stays empty until then.
     */
    private String mUserId = "";
    /**
     * Paging token from the last invitable-friends fetch, or empty when there is no further page.
     * Type 4 requests read it to choose between the next page and a fresh start.
     */
    private String m_nextPage = "";
    /**
     * Holds only the most recently fetched page; fbInvite can match uids from that page alone.
     * Empty until the first fetch, so an invite before it finds nobody.
     */
    protected List<InviteFriend> canInviteFriendlist = new ArrayList<InviteFriend>();
    /**
     * The friends chosen for the current invite, picked from canInviteFriendlist by uid.
     */
    protected List<InviteFriend> inviteFriendlist;

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // Sets the channel type, then initialises the SDK and the Facebook API, all with the
        // stored activity.
        EfunSDK.getInstance().efunChannelType(m_pMainActivity, EfunChannelType.CHANNEL_GOOGLE);
        EfunSDK.getInstance().initial(m_pMainActivity);
        EfunFacebookSDKApi.getInstance().init(m_pMainActivity);
    }

    public void showLogin(String loginInfo) // 登陆时调用
    {
        // Unlike the base class, nothing is reported yet. The listener later builds the login
        // string through onLoginSuccess, and its notify then finds both conditions true.
        m_bIsShowLogin = true;
        showLoginView();
    }

    @Override
    public void showLoginView() {
        ResUtils.debug("showLoginView");
        // The entity carries the listener, and efunLogin calls it back when the SDK login
        // finishes.
        EfunLoginEntity efunLoginEntity = new EfunLoginEntity(new OnEfunLoginListener() {
            @Override
            public void onFinishLoginProcess(LoginParameters parameters) {
                // Codes 1000 and 1006 both take the success path and 1101 reopens the login view.
                // Any other code is ignored, so the game hears nothing.
                if ("1000".equals(parameters.getCode())
                        || "1006".equals(parameters.getCode())) {

                    // Appending "" turns the id into a String whatever its type. The value is kept
                    // for showPlatform.
                    mUserId = parameters.getUserId() + "";
                    String sessionId = parameters.getSign();
                    String timestamp = parameters.getTimestamp() + "";
                    String efunid = parameters.getFbId();
                    String userIconUrl = parameters.getUserIconUrl();

                    String msg = String.format("账号:%s sessionId:%s", mUserId, sessionId);
                    ResUtils.debug(msg);
                    // IsSwitch is always false from this path.
                    onLoginSuccess(mUserId, sessionId, timestamp, userIconUrl, false);
                } else if ("1101".equals(parameters.getCode())) {
                    showLoginView();

                }
            }
        });
        EfunSDK.getInstance().efunLogin(m_pMainActivity, efunLoginEntity);
    }

    /**
     * Opens the object with this channel's own keys. SdkBase.onLoginSuccess then appends the
     * shared fields, closes the object and notifies the activity. Is_Dollar is always true.
     */
    private void onLoginSuccess(String uid, String token, String timestamp, String headurl, boolean IsSwitch) {
        try {
            JSONStringer jsonObj = new JSONStringer().object()
                    .key("uid").value(uid)
                    .key("sign").value(token)
                    .key("Is_Dollar").value(true)
                    .key("timestamp").value(timestamp)
                    .key("headurl").value(headurl)
                    .key("switch").value(IsSwitch);
            onLoginSuccess(jsonObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout()                // SDK注销接口
    {
        // Whatever loginCode the settings screen ends with, the login view is shown again.
        EfunSettingEntity efunSettingEntity = new EfunSettingEntity(new EfunSystemSettingCallback() {
            @Override
            public void onProcessFinished(int loginCode, Object o) {
                EfunLogUtil.logI("zhanghaoguanli");
                // 登出处理之后，调用一次登入SDK，让玩家重新登入账号
                showLoginView();
            }
        });
        EfunSDK.getInstance().efunSystemSetting(m_pMainActivity, efunSettingEntity);
    }

    @Override
    public void setGameRoleInfo(String roleInfo)    // 记录玩家角色数据
    {
        ResUtils.debug("setGameRoleInfo:" + roleInfo);
        // Role info goes straight to the SDK platform entry and is not recorded anywhere else.
        showPlatform(roleInfo);
    }

    /**
     * Expects a JSON object with string fields serverID, gameRoleID, gameRoleLevel and
     * gameRoleName, and pairs them with mUserId, so it should follow login. A missing field or
     * text that is not JSON throws JSONException, which is swallowed, so nothing is shown.
     */
    public void showPlatform(String platformInfo) {
        try {
            JSONTokener jsonParser = new JSONTokener(platformInfo);
            JSONObject person = (JSONObject) jsonParser.nextValue();
            String roleServiceID = person.getString("serverID");
            String roleId = person.getString("gameRoleID");
            String roleLevel = person.getString("gameRoleLevel");
            String roleName = person.getString("gameRoleName");
            EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity(mUserId, roleServiceID, roleId,
                    roleName, roleLevel, "");
            EfunSDK.getInstance().efunShowPlatform(m_pMainActivity, efunPlatformEntity);
        } catch (JSONException e) {
        }
    }

    @Override
    public void payment(String payInfo)        // 购买道具（元宝）
    {
        ResUtils.debug("payment:" + payInfo);
        try {
            JSONTokener jsonParser = new JSONTokener(payInfo);
            JSONObject person = (JSONObject) jsonParser.nextValue();
            String userId = person.getString("userId");
            String serverCode = person.getString("serverCode");
            String roleId = person.getString("roleid");
            String roleName = person.getString("roleName");
            String roleLevel = person.getString("roleLevel");
            String remark = person.getString("remark");
            String productId = person.getString("productId");

            EfunPayEntity efunPayEntity = new EfunPayEntity(userId, serverCode, roleId,
                    roleName, roleLevel, remark,
                    productId, new EfunPayCallBack() {
                // Both pay callbacks are empty, so the game gets no payment result from this
                // class.
                @Override
                public void onPaySuccess(Bundle bundle) {
                }

                @Override
                public void onPayFailure(Bundle bundle) {
                }
            });
            EfunSDK.getInstance().efunPay(m_pMainActivity, efunPayEntity);
        } catch (JSONException e1) {
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // These lifecycle calls pass the stored activity, not the argument.
        EfunSDK.getInstance().onResume(m_pMainActivity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        EfunSDK.getInstance().onPause(m_pMainActivity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        EfunSDK.getInstance().onStop(m_pMainActivity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        EfunSDK.getInstance().onDestroy(m_pMainActivity);
        EfunFacebookSDKApi.getInstance().onDestroy(m_pMainActivity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Each result is handed to both the SDK and the Facebook API.
        EfunSDK.getInstance().onActivityResult(m_pMainActivity, requestCode, resultCode, data);
        EfunFacebookSDKApi.getInstance().onActivityResult(m_pMainActivity, requestCode, resultCode, data);
    }

    @Override
    public void toFacebook(String pStr) {
        try {
            JSONTokener jsonParser = new JSONTokener(pStr);
            JSONObject person = (JSONObject) jsonParser.nextValue();
            String type = person.getString("type");
            String bodyStr = person.getString("body");

            if (type.equals("1")) //获得用户信息
            {
                fbGetprofile();
            } else if (type.equals("2")) //获得可邀请好友列表
            {
                fbGetinviteFriends();
            } else if (type.equals("3")) //获邀请
            {
                String investlan = person.getString("investlan");
                fbInvite(bodyStr, investlan);
            } else if (type.equals("4")) //更新好友列表
            {
                // While a token is left, the next page is fetched. After the last page, type 4
                // starts again from the first page.
                if (m_nextPage != "")
                    fbUdateinviteFriends();
                else
                    fbGetinviteFriends();
            }
        } catch (JSONException e1) {
        }
    }

    protected void onFBResult(JSONStringer jsonObj) {
        // Every Facebook result, success or error, reaches the game through this call.
        m_pMainActivity.onFBResult(jsonObj.toString());
    }

    public void toShare(String pStr) {
        fbOnlineShare(pStr);
    }

    public void ShareSuccessResult() {
        // A share is reported with an empty string payload.
        m_pMainActivity.onShareSuccess("");
    }

    /**
     * Requests the profile at 96 by 96. Success goes on to fbGetplayingfriends, whose type 1
     * message is the only reply, so the profile fields are not sent. Failure sends type 0 with
     * body "0".
     */
    private void fbGetprofile() {
        ResUtils.debug("fbGetprofile");
        EfunFacebookSDKApi.getInstance().getUserProfile(m_pMainActivity, 96, 96, true, new EfunFacebookSDK.GetUserProfileCallback() {
            @Override
            public void onSuccess(UserMessage userMessage) {
                userMessage.getFBuid();
                userMessage.getFBUserName();
                fbGetplayingfriends();
            }

            @Override
            public void onError() {
                JSONStringer jsonStr = new JSONStringer();
                try {
                    jsonStr = jsonStr.object().key("type").value("0").key("body").value("0").endObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ResUtils.debug("fbGetprofile = onError");
                onFBResult(jsonStr);
            }
        });
    }

    private void facebookLocalPicShare() {
        // Builds a local-picture share from a nine-slot Bitmap array. Success reports through
        // ShareSuccessResult, and failure only shows a toast.
        Bitmap[] pictures = new Bitmap[9];
        EfunShareEntity efunShareEntity = EfunFacebookShare.getFBLocalPicShareEntity(pictures, new EfunShareCallback() {
            @Override
            public void onShareSuccess(Bundle bundle) {
                ShareSuccessResult();
            }

            @Override
            public void onShareFail(Bundle bundle) {
                EfunToast.showS(m_pMainActivity, "onShareFail");
            }
        });
        EfunSDK.getInstance().efunShare(m_pMainActivity, efunShareEntity);

    }

    /**
     * Reads title, desc and cusTxt; all three are required, though cusTxt is not passed on. The
     * link and image address are fixed. Success notifies the activity and failure only shows a
     * toast. A JSON error silently stops the share.
     */
    private void fbOnlineShare(String pStr) {
        ResUtils.debug("fbOnlineShare:" + pStr);
        try {
            JSONTokener jsonParser = new JSONTokener(pStr);
            JSONObject person = (JSONObject) jsonParser.nextValue();
            String title = person.getString("title");
            String desc = person.getString("desc");
            String cusTxt = person.getString("cusTxt");
            EfunShareCallback callback = new EfunShareCallback() {
                @Override
                public void onShareSuccess(Bundle bundle) {
                    ShareSuccessResult();
                }

                @Override
                public void onShareFail(Bundle bundle) {
                    EfunToast.showS(m_pMainActivity, "onShareFail");
                }
            };
            EfunShareEntity shareEntity = EfunFacebookShare.getFBOnlineShareEntity("https://share.example/FBfenxiang/hk1", "http://image.example/2015-12-25/1451035067045_image.jpg", title, desc, callback);

            EfunSDK.getInstance().efunShare(m_pMainActivity, shareEntity);
        } catch (JSONException e1) {
        }
    }

    private void fbGetplayingfriends() {
        // Passes 50 to the fetch. The next and previous tokens are ignored, so no further page is
        // requested.
        EfunFacebookSDKApi.getInstance().fetchPlayingFriends(m_pMainActivity, 50, new EfunFacebookSDK.GetPlayingFriendsCallback() {
            @Override
            public void onSuccess(JSONArray jsonArray, JSONObject jsonObject, String next, String previous) {
                JSONStringer jsonStr = new JSONStringer();
                JSONArray jsonArr = new JSONArray();
                // Each friend becomes {name, head}, where head is the picture address for the
                // friend's id at 96 by 96. gender is read but not sent. A friend that fails to
                // convert is skipped and the rest still go through.
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject friend = jsonArray.getJSONObject(i);
                        String name = friend.optString("name");
                        String gender = friend.optString("gender");
                        Uri pictureUri = ImageRequest.getProfilePictureUri(friend.optString("id"), 96, 96);
                        String strPicture = pictureUri.toString();
                        JSONObject member = new JSONObject();
                        member.put("name", name);
                        member.put("head", strPicture);
                        jsonArr.put(member);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // body holds the array's JSON text as a string, not a nested array.
                    jsonStr = jsonStr.object().key("type").value("1").key("body").value(jsonArr.toString()).endObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ResUtils.debug("fbGetplayingfriends = onSuccess");
                onFBResult(jsonStr);
            }

            @Override
            public void onError() {
                JSONStringer jsonStr = new JSONStringer();
                try {
                    jsonStr = jsonStr.object().key("type").value("0").key("body").value("0").endObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ResUtils.debug("fbGetplayingfriends = onError");
                onFBResult(jsonStr);
            }
        });
    }

    private void fbGetinviteFriends() {
        ResUtils.debug("fbGetinviteFriends");
        // Starts from the first page, passing 12 instead of a token.
        EfunFacebookSDKApi.getInstance().fetchInvitableFriends(m_pMainActivity, 12, new EfunFacebookSDK.GetInvitableFriendsCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject, List<InviteFriend> list, String next, String previous) {
//                行到这里意味着已经成功
                JSONStringer jsonStr = new JSONStringer();
                JSONArray jsonArr = new JSONArray();
                // Each entry becomes {name, uid, head}. The uid is what fbInvite later matches
                // against.
                Iterator<InviteFriend> it = list.iterator();
                while (it.hasNext()) {
                    InviteFriend friend = it.next();
                    try {
                        String name = friend.getName();
                        String id = friend.getId();
                        InviteFriendPicture inviteFriendPicture = friend.getInviteFriendPicture();
                        String strPicture = inviteFriendPicture.getUrl();
                        JSONObject member = new JSONObject();
                        member.put("name", name);
                        member.put("uid", id);
                        member.put("head", strPicture);
                        jsonArr.put(member);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                canInviteFriendlist = list;
                // An empty or null next clears the token, so the next type 4 request restarts at
                // the first page. For example, next = null gives m_nextPage = "".
                if (TextUtils.isEmpty(next)) {
                    m_nextPage = "";
                } else {
                    m_nextPage = next;
                }
                try {
                    jsonStr = jsonStr.object().key("type").value("2").key("body").value(jsonArr.toString()).endObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onFBResult(jsonStr);
            }

            @Override
            public void onError() {
                JSONStringer jsonStr = new JSONStringer();
                try {
                    jsonStr = jsonStr.object().key("type").value("0").key("body").value("0").endObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onFBResult(jsonStr);
            }
        });
    }

    private void fbUdateinviteFriends() {
        ResUtils.debug("fbUdateinviteFriends");
        // Works like fbGetinviteFriends but continues from m_nextPage. The reply is also type 2,
        // so the game cannot tell a first page from a later one by its type.
        EfunFacebookSDKApi.getInstance().fetchInvitableFriends(m_pMainActivity, m_nextPage, new EfunFacebookSDK.GetInvitableFriendsCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject, List<InviteFriend> list, String next, String previous) {
//                行到这里意味着已经成功
                JSONStringer jsonStr = new JSONStringer();
                JSONArray jsonArr = new JSONArray();
                Iterator<InviteFriend> it = list.iterator();
                while (it.hasNext()) {
                    InviteFriend friend = it.next();
                    try {
                        String name = friend.getName();
                        String id = friend.getId();
                        InviteFriendPicture inviteFriendPicture = friend.getInviteFriendPicture();
                        String strPicture = inviteFriendPicture.getUrl();
                        JSONObject member = new JSONObject();
                        member.put("name", name);
                        member.put("uid", id);
                        member.put("head", strPicture);
                        jsonArr.put(member);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                canInviteFriendlist = list;
                // Storing the new token here lets repeated type 4 requests walk forward one page
                // at a time.
                if (TextUtils.isEmpty(next)) {
                    m_nextPage = "";
                } else {
                    m_nextPage = next;
                }
                try {
                    jsonStr = jsonStr.object().key("type").value("2").key("body").value(jsonArr.toString()).endObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onFBResult(jsonStr);
            }

            @Override
            public void onError() {
                JSONStringer jsonStr = new JSONStringer();
                try {
                    jsonStr = jsonStr.object().key("type").value("0").key("body").value("0").endObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onFBResult(jsonStr);
            }
        });
    }

    /**
     * pStr must be a JSON array of objects with uid. A cached friend is added once for each
     * element whose uid matches its id, so a uid listed twice adds that friend twice. For example,
     * cached ids A, B, C and body [{uid:B},{uid:Z}] give a list holding only B; unknown uids are
     * dropped.
     */
    private void fbInvite(String pStr, String pLan) {
        try {
            JSONArray arr = new JSONArray(pStr);
            System.out.println("anwinTest 111111 ");
            // Replaced only after pStr parses. On a parse error, the previous list, or null before
            // any invite, is what gets sent below.
            inviteFriendlist = new ArrayList<InviteFriend>();
            Iterator<InviteFriend> it = canInviteFriendlist.iterator();
            while (it.hasNext()) {
                InviteFriend friendItem = it.next();
                try {
                    int i;
                    for (i = 0; i < arr.length(); ++i) {
                        System.out.println("anwinTest arr = " + arr.getString(i));
                        JSONObject friend = arr.getJSONObject(i);
                        String name = friend.optString("name");
                        String uid = friend.optString("uid");
                        if (uid.equals(friendItem.getId())) {
                            inviteFriendlist.add(friendItem);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // pLan is the request's investlan value, passed through unchanged.
        EfunFacebookSDKApi.getInstance().inviteFriends(m_pMainActivity, inviteFriendlist, pLan, new EfunFacebookSDK.SendInviteCallback() {
            @Override
            public void onSuccess(List<InviteFriend> list, List<String> fbids) {
                Iterator<InviteFriend> it = list.iterator();
                while (it.hasNext()) {
                    InviteFriend result = it.next();
                    String resultUid = result.getId();
                    String resultName = result.getName();
                }

                JSONStringer jsonStr = new JSONStringer();
                try {
                    // The game receives type 3 with an empty body and no list of who was invited.
                    jsonStr = jsonStr.object().key("type").value("3").key("body").value("").endObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onFBResult(jsonStr);
            }

            @Override
            public void onError(String message) {
                // Shows the error message in a toast, then sends type 0 like every other Facebook
                // failure.
                Toast.makeText(m_pMainActivity, "inviteFriends onError! ： " + message, Toast.LENGTH_SHORT).show();
                JSONStringer jsonStr = new JSONStringer();
                try {
                    jsonStr = jsonStr.object().key("type").value("0").key("body").value("0").endObject();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onFBResult(jsonStr);
            }
        });
    }
}
