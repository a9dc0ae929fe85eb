// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): what its login view answers.
package com.talnora.platform.login.comm.bean;

public class LoginParameters {
    private final String code;
    private final Long userId;
    private final String sign;
    private final Long timestamp;
    private final String fbId;
    private final String userIconUrl;

    public LoginParameters(String code, Long userId, String sign, Long timestamp, String fbId, String userIconUrl) {
        this.code = code;
        this.userId = userId;
        this.sign = sign;
        this.timestamp = timestamp;
        this.fbId = fbId;
        this.userIconUrl = userIconUrl;
    }

    public String getCode() {
        return code;
    }

    public Long getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getFbId() {
        return fbId;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }
}
