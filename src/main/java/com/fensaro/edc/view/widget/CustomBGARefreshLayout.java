/*
 * BGARefreshLayout that may intercept a move gesture only while the item view's top sits exactly
 * at the screen y set by setLimit. setItemView must be called before any move arrives.
 */
package com.fensaro.edc.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class CustomBGARefreshLayout extends BGARefreshLayout {

    private float first;
    private View itemView;
    private int limit;

    public CustomBGARefreshLayout(Context context) {
        super(context);
    }

    public CustomBGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int[] location = new int[2];
                itemView.getLocationOnScreen(location);
                int y=location[1];
                //item不在限定位置时不拦截事件
                if(y!=limit){
                    break;
                }
                default:
                b=super.onInterceptTouchEvent(ev);
        }
        return b;
    }
}
