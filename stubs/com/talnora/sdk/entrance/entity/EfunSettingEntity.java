// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): an account settings request.
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;

public class EfunSettingEntity {
    public final EfunSystemSettingCallback callback;

    public EfunSettingEntity(EfunSystemSettingCallback callback) {
        this.callback = callback;
    }
}
