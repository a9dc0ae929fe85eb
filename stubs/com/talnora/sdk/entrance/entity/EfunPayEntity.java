// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): a payment request.
package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunPayCallBack;

public class EfunPayEntity {
    public final String userId;
    public final String serverCode;
    public final String roleId;
    public final String roleName;
    public final String roleLevel;
    public final String remark;
    public final String productId;
    public final EfunPayCallBack callback;

    public EfunPayEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel,
                         String remark, String productId, EfunPayCallBack callback) {
        this.userId = userId;
        this.serverCode = serverCode;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.remark = remark;
        this.productId = productId;
        this.callback = callback;
    }
}
