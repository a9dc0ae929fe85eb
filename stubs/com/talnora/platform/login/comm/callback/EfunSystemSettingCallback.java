// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): the account settings callback.
package com.talnora.platform.login.comm.callback;

public interface EfunSystemSettingCallback {
    void onProcessFinished(int loginCode, Object o);
}
