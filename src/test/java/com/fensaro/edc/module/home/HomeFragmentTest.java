/*
 * Robolectric tests for the home page: the user header, the per-college credit list, the
 * entry-detail dialog, the header background picker and the see-more link to the bank. openHome
 * logs in, builds MainActivity and waits until the home RecyclerView shows exactly two college
 * rows. Tapping a college row opens ItemInfoDialog, which loads its own entry list afterwards, so
 * the test waits on the latest shown dialog. The last test expires the token before MainActivity
 * is built, so the first home request fails.
 */
package com.fensaro.edc.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.Steps;
import com.fensaro.edc.api.Networks;
import com.fensaro.edc.module.bank.BankFragment;
import com.fensaro.edc.module.home.dialog.ItemInfoDialog;
import com.fensaro.edc.module.main.MainActivity;
import com.fensaro.edc.utils.SharePreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity openHome() {
        Steps.login(Steps.MOBILE, Steps.PASSWORD);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = main.findViewById(R.id.recycler_view);
                // Exactly two rows, not at least two, so a partial or duplicated load keeps the
                // wait going.
                return list != null && list.getChildCount() == 2;
            }
        });
        return main;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheCreditsPerCollegeAndACollegesEntries() {
        MainActivity main = openHome();
        View page = main.getCurrFragment().getView();
        assertEquals("张明", text(page, R.id.tv_name_user));
        assertEquals("EDC编号：10000001", text(page, R.id.tv_number_edc));
        assertEquals("2", text(page, R.id.tv_num_mechanism));
        assertEquals("16", text(page, R.id.tv_nowedc));
        // The balance is read from the API rather than fixed, because transfers change it. The
        // view shows String.valueOf of the double.
        double balance = Networks.getInstance().getCommonApi().getHomeInfo(Steps.storedUser().getApi_token(), 0, 1)
                .toBlocking().single().getBalance();
        assertEquals(String.valueOf(balance), text(page, R.id.tv_balance));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals("北方软件学院", text(list.getChildAt(0), R.id.tv_name_mechanism));
        assertEquals("EDC学分：14", text(list.getChildAt(0), R.id.tv_number_edc));

        Steps.tap(list.getChildAt(0));
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog may still be of another type, hence the instanceof check
                // before its entry rows are counted.
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof ItemInfoDialog
                        && ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getChildCount() == 2;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("北方软件学院-授分详情", ((TextView) dialog.findViewById(R.id.tv_header_info_item)).getText().toString());
        RecyclerView entries = dialog.findViewById(R.id.recycler_view);
        assertEquals("Java 入门", text(entries.getChildAt(0), R.id.tv_course));
        assertEquals("结业优秀", text(entries.getChildAt(0), R.id.tv_remark));
        assertEquals("无", text(entries.getChildAt(1), R.id.tv_remark));
        // Only the 0x prefix of the transaction hash is checked, not its value.
        assertTrue(text(entries.getChildAt(1), R.id.tv_txhash).startsWith("0x"));
    }

    @Test
    public void backgroundPickSetsTheHeaderAndSeeMoreOpensTheBank() {
        final MainActivity main = openHome();
        View page = main.getCurrFragment().getView();
        final RecyclerView picker = page.findViewById(R.id.recycler_view_bg);
        // A long click on the header image shows the picker and a plain tap hides it. The picker
        // fills after it opens, so the second opening waits for three thumbnails.
        page.findViewById(R.id.img_bg_header_home).performLongClick();
        assertEquals(View.VISIBLE, picker.getVisibility());
        Steps.tap(page.findViewById(R.id.img_bg_header_home));
        assertEquals(View.GONE, picker.getVisibility());

        page.findViewById(R.id.img_bg_header_home).performLongClick();
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picker.getChildCount() == 3;
            }
        });
        Steps.tap(picker.getChildAt(1));
        // Thumbnail 1 must match entry 1 of imgs_small_home, stored under headUrl in shared
        // preferences, and picking it must also close the picker.
        String chosen = main.getResources().getStringArray(R.array.imgs_small_home)[1];
        assertEquals(chosen, SharePreferencesHelper.getInstance(main).getString("headUrl"));
        assertEquals(View.GONE, picker.getVisibility());

        Steps.tap(page.findViewById(R.id.layout_bank_go));
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requires BankFragment both to be current and to be visible before the test ends.
                return main.getCurrFragment() instanceof BankFragment && main.getCurrFragment().isVisible();
            }
        });
    }

    @Test
    public void aRefusedTokenShowsTheRequestError() throws Exception {
        Steps.login(Steps.MOBILE, Steps.PASSWORD);
        // The token is expired between login and building the activity, so the home request fails
        // and error_request is shown as a toast.
        Steps.expireToken();
        Robolectric.buildActivity(MainActivity.class).setup();
        Steps.awaitToast(RuntimeEnvironment.getApplication().getString(R.string.error_request));
    }
}
