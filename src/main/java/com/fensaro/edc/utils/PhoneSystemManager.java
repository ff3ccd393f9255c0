/*
 * Helps a screen cope with an on-screen navigation bar. checkDeviceHasNavigationBar reads a
 * framework flag, getVirtualBarHeigh measures the bar, and assistActivity keeps a content view's
 * first child sized to the visible window. assistActivity must be called after that child has been
 * added, since with no child it returns without installing a listener.
 */
package com.fensaro.edc.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class PhoneSystemManager {

    /**
     * Keeps content clear of a virtual navigation bar.
     */
    public static class AndroidWorkaround {

        public static boolean checkDeviceHasNavigationBar(Context context) {
            Resources resources = context.getResources();
            // An id of 0 means the framework has no such resource. In that case the bool is never
            // read and the answer is false.
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            return id > 0 && resources.getBoolean(id);
        }

        /**
         * Resizes content's first child to the visible part of the window each time the layout
         * changes, so that the navigation bar never covers it.
         */
        public static void assistActivity(final View content) {
            // content must be a ViewGroup, or this cast throws ClassCastException.
            final View child = ((ViewGroup) content).getChildAt(0);
            if (child == null) {
                return;
            }
            content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    content.getWindowVisibleDisplayFrame(r);
                    // This is the bottom edge of the visible frame, not its height, so any space
                    // above the frame's top is included. Example: a frame from 72 to 1800 gives
                    // 1800.
                    int height = r.bottom;
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    // requestLayout triggers another layout pass, which fires this listener again.
                    // Changing the height only when it differs stops an endless loop.
                    if (height > 0 && params.height != height) {
                        params.height = height;
                        child.requestLayout();
                    }
                }
            });
        }

        /**
         * The navigation bar's height: the display's real height less its usable height.
         */
        public static int getVirtualBarHeigh(Context context) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics real = new DisplayMetrics();
            DisplayMetrics usable = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(real);
            windowManager.getDefaultDisplay().getMetrics(usable);
            // Example: a real height of 1920 less a usable height of 1794 gives 126. With no bar
            // the two match and the result is 0.
            return real.heightPixels - usable.heightPixels;
        }
    }
}
