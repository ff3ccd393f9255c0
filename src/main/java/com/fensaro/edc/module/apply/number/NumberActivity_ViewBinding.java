/*
 * Binds NumberActivity's annotated view fields to views in its layout, and clears them again on
 * unbind. Each field is looked up by resource id and checked against the field's view type. The
 * failure message names the field, so a missing or mismatched view in the layout shows which
 * binding broke. unbind nulls every field and the target reference, and a second call is rejected.
 */
package com.fensaro.edc.module.apply.number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.edc.R;
import com.fensaro.edc.view.widget.RoundImageView;

public class NumberActivity_ViewBinding implements Unbinder {
    private NumberActivity target;

    @UiThread
    public NumberActivity_ViewBinding(NumberActivity target) {
        // With no source view, the lookup starts at the activity window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NumberActivity_ViewBinding(NumberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class. The quoted text names the field in that error.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNumberInput = Utils.findRequiredViewAsType(source, R.id.tv_number_input, "field 'tvNumberInput'", TextView.class);
        target.etNumberInput = Utils.findRequiredViewAsType(source, R.id.et_number_input, "field 'etNumberInput'", EditText.class);
        target.btnEnsure = Utils.findRequiredViewAsType(source, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberActivity target = this.target;
        // A null target means unbind already ran, so a second call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as used, so any later unbind call
        // hits the check above.
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgAvatar = null;
        target.tvName = null;
        target.tvNumberInput = null;
        target.etNumberInput = null;
        target.btnEnsure = null;
        target.layoutMain = null;
    }
}
