/*
 * Sets the status bar's colour and, through setTranslucent, lets the layout extend under the bar.
 */
package com.fensaro.edc.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucent(Activity activity) {
        // setStatusBarColor takes effect only while the window draws its system bar backgrounds,
        // hence this flag comes first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decorView = activity.getWindow().getDecorView();
        // OR-ing keeps the flags already set. LAYOUT_FULLSCREEN places content under the bar, and
        // LAYOUT_STABLE keeps the insets steady as bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setColor(Activity activity, int color) {
        // Any layout flags set by setTranslucent stay in place, so content remains under the bar
        // after a colour change.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
