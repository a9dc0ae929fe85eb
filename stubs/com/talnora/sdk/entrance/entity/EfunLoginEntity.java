// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): a login request.
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class EfunLoginEntity {
    public final OnEfunLoginListener listener;

    public EfunLoginEntity(OnEfunLoginListener listener) {
        this.listener = listener;
    }
}
