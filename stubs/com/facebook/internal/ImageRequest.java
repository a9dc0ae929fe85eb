// Stand-in for the Facebook friends service (a sign-in service, not rebuilt here): the address of a profile picture.
package com.facebook.internal;

import android.net.Uri;

public class ImageRequest {
    public static Uri getProfilePictureUri(String userId, int width, int height) {
        return new Uri.Builder().scheme("https").authority("graph.facebook.com")
                .appendPath(userId).appendPath("picture")
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
