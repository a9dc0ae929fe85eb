// Stand-in for the Efun SDK (sign-in, billing and platform services, not rebuilt here): a share request.
package com.talnora.sdk.entrance.entity;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;

public class EfunShareEntity {
    public final String link;
    public final String image;
    public final String title;
    public final String desc;
    public final EfunShareCallback callback;
    public Bitmap[] pictures;

    public EfunShareEntity(String link, String image, String title, String desc, EfunShareCallback callback) {
        this.link = link;
        this.image = image;
        this.title = title;
        this.desc = desc;
        this.callback = callback;
    }
}
