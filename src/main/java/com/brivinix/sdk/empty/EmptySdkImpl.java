/*
 * Completes login at once with a fixed uid sent as a JSON object, and reports logout straight to
 * the main activity; constructing it sets GameConfig.APKTEST.
 */
package com.brivinix.sdk.empty;

import com.brivinix.main.GameConfig;
import com.brivinix.sdk.SdkBase;

import org.json.JSONStringer;

public class EmptySdkImpl extends SdkBase {
    public EmptySdkImpl() {
        GameConfig.APKTEST = true;
    }

    @Override
    public void showLogin(String url) {
        super.showLogin(url);

        // The uid is fixed, so every login resolves to the same account.
        String uid = "testuser01";
        onLoginSuccess(uid);
    }

    private void onLoginSuccess(String uid) {

        try {
            JSONStringer jsonObj = new JSONStringer()
                    .object()
                    .key("uid")
                    .value(uid);

            // This resolves to the JSONStringer overload, not this String one, so it does not
            // recurse.
            onLoginSuccess(jsonObj);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void logout() {
        m_pMainActivity.onLogoutSuccess();
    }

    public String getPlatform() {
        return "temp";
    }

    public String getServerCfg() {
        return "http://manage.game.example:90/";
    }

    public String getLoaderUrl() {
        return "http://platform.game.example/verify.php";
    }
}
