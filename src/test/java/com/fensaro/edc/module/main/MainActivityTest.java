/*
 * Robolectric tests for MainActivity, which hosts the home, apply, list, bank and personal
 * fragments behind a left drawer. The @Before step logs in, builds the activity through a
 * controller and waits until the current fragment is added; tests keep the controller to drive
 * restart, recreate and destroy. open() opens the drawer from the navigation icon, picks a row,
 * waits until the drawer is shut and the new fragment is visible, then checks the fragment class
 * and the header title. Other tests cover back handling, recreation, the first-run guide, sharing
 * and network broadcasts.
 */
package com.fensaro.edc.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.Steps;
import com.fensaro.edc.module.apply.ApplyFragment;
import com.fensaro.edc.module.applylist.ApplyListFragment;
import com.fensaro.edc.module.bank.BankFragment;
import com.fensaro.edc.module.common.WebViewActivity;
import com.fensaro.edc.module.home.HomeFragment;
import com.fensaro.edc.module.personal.PersonalFragment;
import com.fensaro.edc.utils.SharePreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void logIn() {
        Steps.login(Steps.MOBILE, Steps.PASSWORD);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Fragment transactions commit asynchronously, so the wait lets the home fragment
                // be added before its views are touched.
                return main.getCurrFragment().isAdded();
            }
        });
    }

    private DrawerLayout drawer() {
        return main.findViewById(R.id.drawerlayout);
    }

    private void open(int row, Class<?> page, int title) {
        Steps.click(main, R.id.img_navition);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // DrawerLayout opens and closes through a scroller, so computeScroll is called on
                // every poll to advance the animation until isDrawerOpen settles.
                drawer().computeScroll();
                return drawer().isDrawerOpen(Gravity.LEFT);
            }
        });
        Steps.click(main, row);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                drawer().computeScroll();
                // Waits both for the new fragment to be visible and for the drawer to be shut, so
                // the title check below reads the updated header.
                return main.getCurrFragment().isVisible() && !drawer().isDrawerOpen(Gravity.LEFT);
            }
        });
        assertTrue(page.isInstance(main.getCurrFragment()));
        assertEquals(main.getString(title), ((TextView) main.findViewById(R.id.title_header)).getText().toString());
    }

    @Test
    public void drawerShowsTheUserAndEachPage() {
        assertEquals("张明", ((TextView) main.findViewById(R.id.tv_name_user)).getText().toString());
        assertTrue(main.getCurrFragment() instanceof HomeFragment);
        open(R.id.tv_apply, ApplyFragment.class, R.string.apply_title_main);
        open(R.id.tv_list, ApplyListFragment.class, R.string.list_title_main);
        open(R.id.tv_bank, BankFragment.class, R.string.bank_title_main);
        open(R.id.tv_data, PersonalFragment.class, R.string.data_title_main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_person_navi).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_home_navi).getVisibility());
        // tv_credit goes back to home without open()'s drawer steps, so only the fragment state is
        // awaited.
        Steps.click(main, R.id.tv_credit);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getCurrFragment() instanceof HomeFragment && main.getCurrFragment().isVisible();
            }
        });
    }

    @Test
    public void studyOpensItsPageAndComesBackToHome() {
        open(R.id.tv_apply, ApplyFragment.class, R.string.apply_title_main);
        Steps.click(main, R.id.tv_study);
        // tv_study does not swap a fragment: it starts WebViewActivity for a result with type 3.
        Intent study = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WebViewActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(3, study.getIntExtra("type", 0));

        // Coming back through pause, stop, restart and resume must show home, even though apply
        // was current before the study page opened.
        controller.pause().stop().restart().resume();
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getCurrFragment() instanceof HomeFragment && main.getCurrFragment().isVisible();
            }
        });
    }

    private void back() {
        // Sends a full down and up pair, so handlers acting on either event see the key.
        // Steps.idle then runs the work that was queued.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Steps.idle();
    }

    @Test
    public void backGoesHomeAndOnHomeAsksBeforeLeaving() {
        open(R.id.tv_bank, BankFragment.class, R.string.bank_title_main);
        // The latest dialog is captured so that the next check proves the first back only switched
        // to home and showed no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        back();
        assertTrue(main.getCurrFragment() instanceof HomeFragment);
        assertSame(before, ShadowDialog.getLatestDialog());

        back();
        // On home, back shows a support AlertDialog instead of finishing. The negative button
        // dismisses it and keeps the activity, and the positive button finishes it.
        final android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(main.isFinishing());
        Steps.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ask.isShowing();
            }
        });
        assertFalse(main.isFinishing());

        back();
        // Each back on home shows a new dialog, so the positive button is taken from the newest
        // one.
        Steps.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.isFinishing();
            }
        });
    }

    @Test
    public void aRecreatedWindowShowsOneHomePage() {
        // recreate builds a new MainActivity instance, so main is read again. The count then
        // checks that restored and newly added fragments never leave two HomeFragment instances.
        controller.recreate();
        main = controller.get();
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getCurrFragment().isAdded();
            }
        });
        int pages = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            pages += fragment instanceof HomeFragment ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    @Test
    public void firstRunGuideStepsThroughOnceAndIsStored() {
        // The focus callback is called by hand to trigger the first-run guide, whose image views
        // are then looked for among the decor view's children.
        main.onWindowFocusChanged(true);
        FrameLayout decor = (FrameLayout) main.getWindow().getDecorView();
        int withGuide = decor.getChildCount();
        // Exactly three ImageView children are expected, one per guide step, with only the first
        // one visible.
        View[] steps = new View[3];
        int visible = 0;
        for (int i = 0; i < withGuide; i++) {
            View child = decor.getChildAt(i);
            if (child instanceof android.widget.ImageView) {
                steps[visible++] = child;
            }
        }
        assertEquals(3, visible);
        assertEquals(View.VISIBLE, steps[0].getVisibility());
        assertEquals(View.GONE, steps[1].getVisibility());

        // Tapping the first step opens the drawer, and step two is checked only after the drawer
        // is open.
        Steps.tap(steps[0]);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                drawer().computeScroll();
                return drawer().isDrawerOpen(Gravity.LEFT);
            }
        });
        assertEquals(View.VISIBLE, steps[1].getVisibility());
        Steps.tap(steps[1]);
        assertEquals(View.VISIBLE, steps[2].getVisibility());
        // The isfirst flag is still false before the last step is tapped.
        assertFalse(SharePreferencesHelper.getInstance(main).getBoolean("isfirst"));
        Steps.tap(steps[2]);

        assertTrue(SharePreferencesHelper.getInstance(main).getBoolean("isfirst"));
        // Finishing the guide removes seven decor children, the three step images and four other
        // views. A second focus change then adds nothing, because isfirst is now true.
        assertEquals(withGuide - 7, decor.getChildCount());
        main.onWindowFocusChanged(true);
        assertEquals(withGuide - 7, decor.getChildCount());
    }

    @Test
    public void shareOpensThePanelOrShowsTheServersRefusal() throws Exception {
        Steps.click(main, R.id.img_share);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // ProgressDialog extends AlertDialog, so the loading dialog shown during the
                // request is excluded while waiting for the share panel.
                return ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
            }
        });
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // alertTitle is looked up at run time because the platform does not expose it in
        // android.R.
        int title = panel.getContext().getResources().getIdentifier("alertTitle", "id", "android");
        assertEquals("张明的教育链学分", ((TextView) panel.findViewById(title)).getText().toString());
        assertEquals("WEIXIN", panel.getListView().getAdapter().getItem(0));

        // After the first activity is destroyed, sharing from a new one must build the panel on
        // the new activity, checked through the dialog context's base context.
        controller.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.click(main, R.id.img_share);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext() == main;
            }
        });

        // With an expired token, the share request is refused and the REFUSED text appears as a
        // toast.
        Steps.expireToken();
        Steps.click(main, R.id.img_share);
        Steps.awaitToast(Steps.REFUSED);
    }

    @Test
    public void networkChangesAreToldOncePerChange() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Steps.awaitToast(app.getString(R.string.wifi_connect));
        // The toast count is recorded after the Wi-Fi toast, so the repeated identical broadcast
        // must add no toast; only a change of network is announced.
        int shown = ShadowToast.shownToastCount();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Steps.idle();
        assertEquals(shown, ShadowToast.shownToastCount());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Steps.awaitToast(app.getString(R.string.mobile_connect));

        // A null active network gives the network-error toast, and the controller still holds the
        // same activity instance.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Steps.awaitToast("网络异常！请检查网络");
        assertNotNull(main);
        assertSame(main, controller.get());
    }
}
