/*
 * move is a plain flag checked on each touch. Opening or closing the drawer from code passes
 * through neither override below, so that still works while move is set.
 */
package com.fensaro.edc.view.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A drawer that the app can move by itself: while setMove(true) holds, the user's touches don't
 * drag or close it.
 */
public class MotionLayout extends DrawerLayout {

    private boolean move;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMove(boolean move) {
        this.move = move;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While move is true, returning false lets child views keep their touches. super is not
        // called, so the drawer never starts a drag.
        return !move && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here drops the gesture, so no swipe or tap outside the drawer closes it.
        return !move && super.onTouchEvent(ev);
    }
}
