// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): builds the share requests.
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunFacebookShare {
    public static EfunShareEntity getFBLocalPicShareEntity(Bitmap[] pictures, EfunShareCallback callback) {
        EfunShareEntity entity = new EfunShareEntity(null, null, null, null, callback);
        entity.pictures = pictures;
        return entity;
    }

    public static EfunShareEntity getFBOnlineShareEntity(String link, String image, String title, String desc,
                                                         EfunShareCallback callback) {
        return new EfunShareEntity(link, image, title, desc, callback);
    }
}
