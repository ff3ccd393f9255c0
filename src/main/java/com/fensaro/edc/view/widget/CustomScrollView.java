/*
 * A ScrollView with only the inflation constructor, so it can be built from XML only.
 */
package com.fensaro.edc.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
