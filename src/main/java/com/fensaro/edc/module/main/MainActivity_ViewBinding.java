/*
 * Binds MainActivity's views by resource id through Butter Knife utilities and routes clicks on
 * the navigation and share icons to the activity's onViewClick. The constructor fills every target
 * field and keeps the two clickable views so that unbind can detach their listeners. unbind then
 * clears the fields and listeners, and it may run only once per binding.
 */
package com.fensaro.edc.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensaro.edc.R;
import com.fensaro.edc.view.widget.MotionLayout;
import com.fensaro.edc.view.widget.RoundImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * Held only so that unbind can remove the click listeners set on these views.
   */
  private View imgNavitionView;
  private View imgShareView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's decor view, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The target is stored first so that unbind can find it later and clear its fields.
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is missing, and the quoted field
    // name goes into that message. findRequiredViewAsType also checks the view's class, so a
    // change to either the id or the type in the layout fails here, at bind time.
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", RoundImageView.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", MotionLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", FrameLayout.class);
    target.statusBarFragment = Utils.findRequiredView(source, R.id.status_bar_fragment, "field 'statusBarFragment'");
    target.layoutMainPresent = Utils.findRequiredViewAsType(source, R.id.layout_main_present, "field 'layoutMainPresent'", FrameLayout.class);
    // The same local variable is reused for each clickable view before that view is stored in its
    // matching field.
    View view;
    view = Utils.findRequiredView(source, R.id.img_navition, "field 'imgNavition' and method 'onViewClick'");
    // castView checks the view already found against ImageView and uses the same field name in its
    // error.
    target.imgNavition = Utils.castView(view, R.id.img_navition, "field 'imgNavition'", ImageView.class);
    imgNavitionView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been released on the main thread, so rapid taps produce a single onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The share icon calls the same onViewClick as the navigation icon, so that method must tell
    // the two apart by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining fields are plain lookups with no listeners attached.
    target.layoutTool = Utils.findRequiredViewAsType(source, R.id.layout_tool, "field 'layoutTool'", LinearLayout.class);
    target.layoutNaviation = Utils.findRequiredViewAsType(source, R.id.layout_naviation, "field 'layoutNaviation'", LinearLayout.class);
    target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", TextView.class);
    target.iconHomeNavi = Utils.findRequiredViewAsType(source, R.id.icon_home_navi, "field 'iconHomeNavi'", ImageView.class);
    target.lineHomeNavi = Utils.findRequiredViewAsType(source, R.id.line_home_navi, "field 'lineHomeNavi'", TextView.class);
    target.layoutHomeNavi = Utils.findRequiredViewAsType(source, R.id.layout_home_navi, "field 'layoutHomeNavi'", RelativeLayout.class);
    target.iconApplyNavi = Utils.findRequiredViewAsType(source, R.id.icon_apply_navi, "field 'iconApplyNavi'", ImageView.class);
    target.lineApplyNavi = Utils.findRequiredViewAsType(source, R.id.line_apply_navi, "field 'lineApplyNavi'", TextView.class);
    target.layoutApplyNavi = Utils.findRequiredViewAsType(source, R.id.layout_apply_navi, "field 'layoutApplyNavi'", RelativeLayout.class);
    target.iconListNavi = Utils.findRequiredViewAsType(source, R.id.icon_list_navi, "field 'iconListNavi'", ImageView.class);
    target.lineListNavi = Utils.findRequiredViewAsType(source, R.id.line_list_navi, "field 'lineListNavi'", TextView.class);
    target.layoutListNavi = Utils.findRequiredViewAsType(source, R.id.layout_list_navi, "field 'layoutListNavi'", RelativeLayout.class);
    target.iconBankNavi = Utils.findRequiredViewAsType(source, R.id.icon_bank_navi, "field 'iconBankNavi'", ImageView.class);
    target.lineBankNavi = Utils.findRequiredViewAsType(source, R.id.line_bank_navi, "field 'lineBankNavi'", TextView.class);
    target.layoutBankNavi = Utils.findRequiredViewAsType(source, R.id.layout_bank_navi, "field 'layoutBankNavi'", RelativeLayout.class);
    target.iconPersonNavi = Utils.findRequiredViewAsType(source, R.id.icon_person_navi, "field 'iconPersonNavi'", ImageView.class);
    target.linePersonNavi = Utils.findRequiredViewAsType(source, R.id.line_person_navi, "field 'linePersonNavi'", TextView.class);
    target.layoutPersonNavi = Utils.findRequiredViewAsType(source, R.id.layout_person_navi, "field 'layoutPersonNavi'", RelativeLayout.class);
    target.iconStudyNavi = Utils.findRequiredViewAsType(source, R.id.icon_study_navi, "field 'iconStudyNavi'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.lineStudyNavi = Utils.findRequiredViewAsType(source, R.id.line_study_navi, "field 'lineStudyNavi'", TextView.class);
    target.layoutStudyNavi = Utils.findRequiredViewAsType(source, R.id.layout_study_navi, "field 'layoutStudyNavi'", RelativeLayout.class);
    target.imgHeaderNaviation = Utils.findRequiredViewAsType(source, R.id.img_header_naviation, "field 'imgHeaderNaviation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because the field is cleared right after this check, any second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference keeps the activity from holding the view tree after unbinding.
    target.status_bar = null;
    target.img_icon = null;
    target.tv_name_user = null;
    target.tv_credit = null;
    target.tv_apply = null;
    target.tv_list = null;
    target.tv_bank = null;
    target.tv_data = null;
    target.drawerlayout = null;
    target.layoutMain = null;
    target.statusBarFragment = null;
    target.layoutMainPresent = null;
    target.imgNavition = null;
    target.imgShare = null;
    target.layoutTool = null;
    target.layoutNaviation = null;
    target.titleHeader = null;
    target.iconHomeNavi = null;
    target.lineHomeNavi = null;
    target.layoutHomeNavi = null;
    target.iconApplyNavi = null;
    target.lineApplyNavi = null;
    target.layoutApplyNavi = null;
    target.iconListNavi = null;
    target.lineListNavi = null;
    target.layoutListNavi = null;
    target.iconBankNavi = null;
    target.lineBankNavi = null;
    target.layoutBankNavi = null;
    target.iconPersonNavi = null;
    target.linePersonNavi = null;
    target.layoutPersonNavi = null;
    target.iconStudyNavi = null;
    target.tvStudy = null;
    target.lineStudyNavi = null;
    target.layoutStudyNavi = null;
    target.imgHeaderNaviation = null;

    // Listeners are removed through the stored views because the target fields are already null at
    // this point; the views are then nulled so that this binding holds no views.
    imgNavitionView.setOnClickListener(null);
    imgNavitionView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
