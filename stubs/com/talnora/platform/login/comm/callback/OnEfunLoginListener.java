// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): the login callback.
package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

public interface OnEfunLoginListener {
    void onFinishLoginProcess(LoginParameters parameters);
}
