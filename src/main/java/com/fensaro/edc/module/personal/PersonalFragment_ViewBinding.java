/*
 * Connects PersonalFragment to its inflated layout. The constructor finds each bound view by id,
 * stores it in the fragment's field and attaches listeners that forward clicks to onViewClick and
 * check changes to OnCheckedChanged. unbind undoes both steps. ButterKnife.bind in onCreateView
 * creates the instance and onDestroyView calls unbind, so the fields are valid only between those
 * two calls.
 */
package com.fensaro.edc.module.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensaro.edc.R;
import com.fensaro.edc.view.widget.CustomScrollView;
import com.fensaro.edc.view.widget.RoundImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PersonalFragment target;

  /**
   * Views that were given listeners, kept only so unbind can detach them; views without listeners
   * are not stored here.
   */
  private View avatarView;
  private View mobileResetView;
  private View countryView;
  private View yesPwdView;
  private View noPwdView;
  private View pwdCheckView;
  private View editAppView;
  private View exitAppView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so the same found view is both cast into the
    // field and given its listener.
    View view;
    // The description string names the field in the exception raised when the layout has no view
    // with this id, or has one of another type. The layout and the field type must change
    // together.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'imgOther'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.layoutTool = Utils.findRequiredViewAsType(source, R.id.layout_tool, "field 'layoutTool'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", RoundImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's message loop has run
    // once after the first, so a quick double tap gives one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The spinner, email button, sex group and the other plain fields are bound without listeners.
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", Spinner.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_mobile_reset, "field 'btnMobileReset' and method 'onViewClick'");
    target.btnMobileReset = Utils.castView(view, R.id.btn_mobile_reset, "field 'btnMobileReset'", Button.class);
    mobileResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.btnEmailReset = Utils.findRequiredViewAsType(source, R.id.btn_email_reset, "field 'btnEmailReset'", Button.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_country, "field 'etCountry' and method 'onViewClick'");
    target.etCountry = Utils.castView(view, R.id.et_country, "field 'etCountry'", EditText.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_yes_pwd, "field 'rbYesPwd' and method 'OnCheckedChanged'");
    target.rbYesPwd = Utils.castView(view, R.id.rb_yes_pwd, "field 'rbYesPwd'", RadioButton.class);
    yesPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_pwd, "field 'rbNoPwd' and method 'OnCheckedChanged'");
    target.rbNoPwd = Utils.castView(view, R.id.rb_no_pwd, "field 'rbNoPwd'", RadioButton.class);
    noPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etPwdPay = Utils.findRequiredViewAsType(source, R.id.et_pwd_pay, "field 'etPwdPay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_pwd, "field 'cbPwd' and method 'OnCheckedChanged'");
    target.cbPwd = Utils.castView(view, R.id.cb_pwd, "field 'cbPwd'", CheckBox.class);
    pwdCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'layoutPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_app, "field 'btnEditApp' and method 'onViewClick'");
    target.btnEditApp = Utils.castView(view, R.id.btn_edit_app, "field 'btnEditApp'", Button.class);
    editAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_app, "field 'btnExitApp' and method 'onViewClick'");
    target.btnExitApp = Utils.castView(view, R.id.btn_exit_app, "field 'btnExitApp'", Button.class);
    exitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // viewStub is kept as a plain View, so no type is checked; initView only changes its height
    // and visibility.
    target.viewStub = Utils.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
    target.layoutSroll = Utils.findRequiredViewAsType(source, R.id.layout_sroll, "field 'layoutSroll'", CustomScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree; the
    // fragment's code must not read them after onDestroyView.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgOther = null;
    target.tvOther = null;
    target.layoutTool = null;
    target.imgAvatar = null;
    target.spinnerCountry = null;
    target.etMobile = null;
    target.btnMobileReset = null;
    target.etEmail = null;
    target.btnEmailReset = null;
    target.etIdcard = null;
    target.etCountry = null;
    target.etCity = null;
    target.rbYesPwd = null;
    target.rbNoPwd = null;
    target.rgSex = null;
    target.etPwdPay = null;
    target.cbPwd = null;
    target.layoutPwd = null;
    target.btnEditApp = null;
    target.btnExitApp = null;
    target.viewStub = null;
    target.layoutSroll = null;
    target.mRefreshLayout = null;

    // Removing the listeners releases the anonymous classes that hold target, so these views no
    // longer call into the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    mobileResetView.setOnClickListener(null);
    mobileResetView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    ((CompoundButton) yesPwdView).setOnCheckedChangeListener(null);
    yesPwdView = null;
    ((CompoundButton) noPwdView).setOnCheckedChangeListener(null);
    noPwdView = null;
    ((CompoundButton) pwdCheckView).setOnCheckedChangeListener(null);
    pwdCheckView = null;
    editAppView.setOnClickListener(null);
    editAppView = null;
    exitAppView.setOnClickListener(null);
    exitAppView = null;
  }
}
