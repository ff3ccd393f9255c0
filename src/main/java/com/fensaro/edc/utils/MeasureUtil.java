/*
 * Reads the status bar height from the framework's dimension resource.
 */
package com.fensaro.edc.utils;

import android.content.Context;

public class MeasureUtil {

    /**
     * The system status bar's height in pixels, 0 when the system doesn't say.
     */
    public static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the resource is absent, which the next line turns into a
        // height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
