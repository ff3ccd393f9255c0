/*
 * Connects DiplomaActivity's view fields to the views of its layout and attaches click listeners
 * to the back, diploma and logo images. The constructor looks up each view by id, checks its class
 * and writes it into the activity's package-visible fields. The three clickable views are also
 * kept here, so unbind can detach their listeners after clearing the activity's fields. unbind may
 * run only once.
 */
package com.fensaro.edc.module.apply.diploma;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.edc.R;

public class DiplomaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DiplomaActivity target;

  private View imgBackView;
  private View imgDiplomaView;
  private View imgLogoView;

  @UiThread
  public DiplomaActivity_ViewBinding(final DiplomaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewCilck'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The listener is built with both this binding and the activity, so it keeps a reference to
    // the activity.
    view.setOnClickListener(new ImgBackClickListener(this,target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'imgOther'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.layoutTool = Utils.findRequiredViewAsType(source, R.id.layout_tool, "field 'layoutTool'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_diploma, "field 'imgDiploma' and method 'onViewCilck'");
    target.imgDiploma = Utils.castView(view, R.id.img_diploma, "field 'imgDiploma'", ImageView.class);
    imgDiplomaView = view;
    view.setOnClickListener(new ImgDiplomaClickListener(this,target));
    target.layoutDiploma = Utils.findRequiredViewAsType(source, R.id.layout_diploma, "field 'layoutDiploma'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onViewCilck'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    imgLogoView = view;
    view.setOnClickListener(new ImgLogoClickListener(this,target));
    target.layoutLogo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layoutLogo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiplomaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgOther = null;
    target.tvOther = null;
    target.layoutTool = null;
    target.imgDiploma = null;
    target.layoutDiploma = null;
    target.imgLogo = null;
    target.layoutLogo = null;

    // Listeners are removed from the views kept in the constructor so that these views no longer
    // reach the activity through them once unbound.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgDiplomaView.setOnClickListener(null);
    imgDiplomaView = null;
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
  }
}
