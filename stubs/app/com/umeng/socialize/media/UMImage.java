// Stand-in for UMeng's share SDK, which no registry serves: an image by its URL, which the plain panel doesn't show.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * Both arguments are ignored here; UMeng's UMImage keeps the image.
     */
    public UMImage(Context context, String url) {
    }
}
