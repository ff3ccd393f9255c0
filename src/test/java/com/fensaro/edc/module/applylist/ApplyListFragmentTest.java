/*
 * Robolectric tests for the application-list page. openList logs in, builds MainActivity, switches
 * to the list through its drawer entry and waits until the RecyclerView has more than two
 * children, keeping main and list for the test. rowsIn counts the attached rows whose audit-state
 * text equals the given string, skipping child 0, which is the search header. The first test
 * submits an application of its own so that a revocable pending row exists, while the counts of
 * approved and refused rows come from the server's data.
 */
package com.fensaro.edc.module.applylist;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.Steps;
import com.fensaro.edc.api.Networks;
import com.fensaro.edc.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ApplyListFragmentTest {

    private MainActivity main;
    private RecyclerView list;

    private void openList() {
        Steps.login(Steps.MOBILE, Steps.PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.click(main, R.id.tv_list);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View page = main.getCurrFragment().getView();
                list = page == null ? null : (RecyclerView) page.findViewById(R.id.recycler_view);
                // More than two children means the search header plus at least two application
                // rows.
                return list != null && list.getChildCount() > 2;
            }
        });
    }

    private int rowsIn(String state) {
        int rows = 0;
        // Starts at 1 because child 0 is the search header, which has no audit-state view.
        for (int i = 1; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_state_audit)).getText().toString().equals(state)) {
                rows++;
            }
        }
        return rows;
    }

    @Test
    public void listShowsTheApplicationsAndRevokesAPendingOne() {
        Steps.login(Steps.MOBILE, Steps.PASSWORD);
        Networks.getInstance().getCommonApi().softapply(Steps.storedUser().getApi_token(), "2026-01-01", "2026-01-10",
                "4", 1, "Kotlin 入门", "").toBlocking().single();
        openList();
        assertEquals(1, rowsIn("审核状态：已批准"));
        assertEquals(1, rowsIn("审核状态：已拒绝"));
        final int pending = rowsIn("审核状态：待审批");
        View row = null;
        // Keeps the last row whose revoke button is visible; if none is visible, row stays null
        // and the tap below throws NullPointerException.
        for (int i = 1; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.btn_cancle);
            if (button.getVisibility() == View.VISIBLE) {
                row = list.getChildAt(i);
            }
        }
        Steps.tap(row.findViewById(R.id.btn_cancle));
        Steps.awaitToast("撤销成功");
        // The pending count was taken before the tap, so this waits for exactly one fewer: for
        // example, 3 pending rows must become 2.
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowsIn("审核状态：待审批") == pending - 1;
            }
        });
    }

    @Test
    public void searchAfterARefusedLoadFindsNothing() throws Exception {
        list = Steps.openRefusedPage(R.id.tv_list).findViewById(R.id.recycler_view);
        ((SearchView) list.getChildAt(0).findViewById(R.id.et_name_search)).setQuery("学院", true);
        Steps.tap(list.getChildAt(0).findViewById(R.id.img_name_search));
        // Only the search header is left, because the refused load produced no data rows.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void revokingAnApprovedApplicationIsRefused() {
        openList();
        ((ApplyListFragment) main.getCurrFragment()).call(1);
        Steps.awaitToast("只能撤销自己待审批的申请");
        assertEquals(1, rowsIn("审核状态：已批准"));
    }
}
