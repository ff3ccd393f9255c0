/*
 * Draws a solid divider under every RecyclerView row. getItemOffsets reserves the space and onDraw
 * paints it, both using the same height.
 */
package com.fensaro.edc.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of a given height and colour under each row.
 */
public class NetItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * The height is in pixels. The Paint starts black until setColor is called.
     */
    private int height = 1;

    public NetItemDecoration(Context context) {
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves height pixels below every item; this is the gap that onDraw paints.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Example: with height 2 and a child whose bottom is at 100, this fills 100 to 102
            // across the child's width.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
