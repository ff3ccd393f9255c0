/*
 * Looks up the home screen's views inside a source view and stores each one in a field of the
 * given HomeFragment. It also routes clicks and long presses on the header image, and clicks on
 * the bank entry row, to the fragment's handlers. The constructor does every lookup at once, so a
 * missing id or a view of the wrong type fails right there with the description string passed to
 * Utils. unbind undoes this by nulling every field and detaching the listeners from the two views
 * it kept, and it may run only once per binding.
 */
package com.fensaro.edc.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensaro.edc.R;
import com.fensaro.edc.view.widget.CustomScrollView;
import com.fensaro.edc.view.widget.CustomSwipeRefreshLayout;
import com.fensaro.edc.view.widget.NoScrollRecyclerView;
import com.fensaro.edc.view.widget.RoundImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its marker: while this is null the bindings count as cleared.
   */
  private HomeFragment target;

  /**
   * Holds the header image view so unbind can still reach it to remove its listeners after the
   * fragment's field has been nulled.
   */
  private View view2131296416;

  /**
   * Holds the bank entry row for the same reason, so unbind can remove its click listener.
   */
  private View view2131296439;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and both handler methods, so an error for a missing view
    // says which bindings depend on it.
    view = Utils.findRequiredView(source, R.id.img_bg_header_home, "field 'imgBgHeaderHome', method 'onViewClick', and method 'onLongClick'");
    target.imgBgHeaderHome = Utils.castView(view, R.id.img_bg_header_home, "field 'imgBgHeaderHome'", ImageView.class);
    // Kept separately because target.imgBgHeaderHome is set to null in unbind before the listeners
    // are removed.
    view2131296416 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Whatever the fragment returns decides whether the long press is consumed, and a consumed
        // long press is not also delivered as a click.
        return target.onLongClick(p0);
      }
    });
    // The two placeholder views are bound as plain View with no type check, unlike the typed
    // lookups that follow.
    target.statusBarOccupy = Utils.findRequiredView(source, R.id.status_bar_occupy, "field 'statusBarOccupy'");
    target.toolbarOccupy = Utils.findRequiredView(source, R.id.toolbar_occupy, "field 'toolbarOccupy'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", RoundImageView.class);
    target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tvNameUser'", TextView.class);
    target.tvNumberEdc = Utils.findRequiredViewAsType(source, R.id.tv_number_edc, "field 'tvNumberEdc'", TextView.class);
    target.tvNowedc = Utils.findRequiredViewAsType(source, R.id.tv_nowedc, "field 'tvNowedc'", TextView.class);
    target.tvNumMechanism = Utils.findRequiredViewAsType(source, R.id.tv_num_mechanism, "field 'tvNumMechanism'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bank_go, "field 'layoutBankGo' and method 'onViewClick'");
    target.layoutBankGo = Utils.castView(view, R.id.layout_bank_go, "field 'layoutBankGo'", LinearLayout.class);
    view2131296439 = view;
    // The bank row shares onViewClick with the header image, so the handler must tell the two
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layoutPersonInfo = Utils.findRequiredViewAsType(source, R.id.layout_person_info, "field 'layoutPersonInfo'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layoutScroll'", CustomScrollView.class);
    target.recyclerViewBg = Utils.findRequiredViewAsType(source, R.id.recycler_view_bg, "field 'recyclerViewBg'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
    target.rlModulenameRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of silently doing nothing, because target has already been set
    // to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBgHeaderHome = null;
    target.statusBarOccupy = null;
    target.toolbarOccupy = null;
    target.imgIcon = null;
    target.tvNameUser = null;
    target.tvNumberEdc = null;
    target.tvNowedc = null;
    target.tvNumMechanism = null;
    target.tvBalance = null;
    target.layoutBankGo = null;
    target.layoutPersonInfo = null;
    target.recyclerView = null;
    target.layoutScroll = null;
    target.recyclerViewBg = null;
    target.layoutRoot = null;
    target.rlModulenameRefresh = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, so the views
    // no longer keep it reachable.
    view2131296416.setOnClickListener(null);
    view2131296416.setOnLongClickListener(null);
    view2131296416 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
