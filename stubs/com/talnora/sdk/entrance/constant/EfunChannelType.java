// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): its channels.
package com.talnora.sdk.entrance.constant;

public enum EfunChannelType {
    CHANNEL_GOOGLE
}
