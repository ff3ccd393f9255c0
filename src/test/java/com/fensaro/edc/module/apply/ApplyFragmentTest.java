/*
 * Robolectric tests of the apply page that MainActivity opens from its tv_apply row, run against
 * StubServer's data. Each test logs in, opens the page, waits for its list, then follows a college
 * through MechanismActivity to the form, class list or number screen its course type leads to. The
 * row counts, names, numbers and texts asserted here are what StubServer returns, so they must
 * change together with it.
 */
package com.fensaro.edc.module.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.Steps;
import com.fensaro.edc.module.apply.fit.FITActvity;
import com.fensaro.edc.module.apply.mechanism.MechanismActivity;
import com.fensaro.edc.module.apply.number.NumberActivity;
import com.fensaro.edc.module.apply.sid.SidActivity;
import com.fensaro.edc.module.apply.sidensure.SidEnsureActivity;
import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.module.main.MainActivity;
import com.fensaro.edc.utils.SharePreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The tall screen lets all six rows be laid out at once, because RecyclerView creates children
 * only for rows that fit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ApplyFragmentTest {

    /**
     * Set by openApplyPage and passed to Steps.next as the screen the next one starts from.
     */
    private MainActivity main;

    private RecyclerView openApplyPage() {
        Steps.login(Steps.MOBILE, Steps.PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.click(main, R.id.tv_apply);
        final RecyclerView[] list = new RecyclerView[1];
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View page = main.getCurrFragment().getView();
                list[0] = page == null ? null : (RecyclerView) page.findViewById(R.id.recycler_view);
                // Six children: the search header at index 0 and five colleges, which
                // openCollege's loop starting at 1 relies on.
                return list[0] != null && list[0].getChildCount() == 6;
            }
        });
        return list[0];
    }

    /**
     * Taps the college of that name and opens its details once they are loaded.
     */
    private MechanismActivity openCollege(RecyclerView list, String name) {
        // Starts at 1 to skip the search header. Every row with a matching name is tapped, so
        // names are expected to be unique.
        for (int i = 1; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                Steps.tap(list.getChildAt(i));
            }
        }
        // The details load after the screen opens, hence the wait for tv_introduce to be filled.
        final MechanismActivity college = Steps.next(main, MechanismActivity.class);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) college.findViewById(R.id.tv_introduce)).getText().length() > 0;
            }
        });
        return college;
    }

    private static void awaitVisible(final Activity activity, final int id) {
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An id missing from the screen throws NullPointerException inside await, which is
                // reported as an AssertionError.
                return activity.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
    }

    /**
     * Checks search filtering, then a college whose button leads to FITActvity. That form refuses
     * each empty required field in turn and then shows its success layout.
     */
    @Test
    public void searchAndCourseTypeOneForm() {
        final RecyclerView list = openApplyPage();
        final SearchView search = list.getChildAt(0).findViewById(R.id.et_name_search);
        // Filtering leaves the header and one matching college.
        search.setQuery("外语", false);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 2;
            }
        });
        // An empty query brings back all five colleges.
        search.setQuery("", false);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 6;
            }
        });

        MechanismActivity college = openCollege(list, "北方软件学院");
        assertEquals("EDC教育链机构编号:2001", ((TextView) college.findViewById(R.id.tv_number)).getText().toString());
        Steps.click(college, R.id.btn_ensure);
        FITActvity form = Steps.next(college, FITActvity.class);
        // An empty form is refused with a toast for the course field. Filling it moves the refusal
        // to the day count, and filling that lets the form through.
        Steps.click(form, R.id.btn_ensure);
        Steps.awaitToast("课程名称为必填项");
        Steps.type(form, R.id.et_course, "Spring 框架");
        Steps.click(form, R.id.btn_ensure);
        Steps.awaitToast("学习天数为必填项");
        Steps.type(form, R.id.et_num_day, "5");
        Steps.click(form, R.id.btn_ensure);
        // Success swaps layout_main for layout_success on the same screen.
        awaitVisible(form, R.id.layout_success);
        assertEquals(View.GONE, form.findViewById(R.id.layout_main).getVisibility());
    }

    /**
     * A college that knows the user goes straight to SidActivity, while another asks for a number
     * first. A refused confirm load is then retried with the valid user restored.
     */
    @Test
    public void coursesWithClassesApplyThroughTheClassList() throws Exception {
        RecyclerView list = openApplyPage();
        MechanismActivity known = openCollege(list, "东方外语学校");
        Steps.click(known, R.id.btn_ensure);
        final SidActivity classes = Steps.next(known, SidActivity.class);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This college's class list has two rows for the stored user.
                return ((RecyclerView) classes.findViewById(R.id.recycler_view)).getChildCount() == 2;
            }
        });

        // The first college's screens stay open, so the same list can still be tapped.
        MechanismActivity unknown = openCollege(list, "南山职业培训中心");
        Steps.click(unknown, R.id.btn_ensure);
        NumberActivity number = Steps.next(unknown, NumberActivity.class);
        // A number the server does not know gets a toast and keeps the screen; a known number
        // opens the class list with one row.
        Steps.type(number, R.id.et_number_input, "X0000000");
        Steps.click(number, R.id.btn_ensure);
        Steps.awaitToast("请输入正确的学号或手机号");
        Steps.type(number, R.id.et_number_input, "D2026001");
        Steps.click(number, R.id.btn_ensure);
        final SidActivity found = Steps.next(number, SidActivity.class);
        final RecyclerView rows = found.findViewById(R.id.recycler_view);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() == 1;
            }
        });
        assertEquals("待申请", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        // Keeps the valid user so it can be restored after the refused attempt.
        User.DataBean user = Steps.storedUser();
        Steps.expireToken();
        Steps.tap(rows.getChildAt(0));
        SidEnsureActivity refused = Steps.next(found, SidEnsureActivity.class);
        // With the expired token, the confirm screen's load is refused with the REFUSED toast.
        Steps.awaitToast(Steps.REFUSED);
        // btn_ensure is clicked on the refused screen as well; the test goes on only if that click
        // does not throw.
        Steps.click(refused, R.id.btn_ensure);
        // Restoring the saved user makes the next attempt load normally.
        SharePreferencesHelper.getInstance(found).saveSerializableObject("user", user);
        Steps.tap(rows.getChildAt(0));
        final SidEnsureActivity ensure = Steps.next(found, SidEnsureActivity.class);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The load is treated as done once the credit text is set.
                return ((TextView) ensure.findViewById(R.id.tv_num_credit_applyer)).getText().length() > 0;
            }
        });
        assertEquals("学习班级：电工基础班", ((TextView) ensure.findViewById(R.id.tv_cls_applyer)).getText().toString());
        assertEquals("EDC学分：5", ((TextView) ensure.findViewById(R.id.tv_num_credit_applyer)).getText().toString());
        Steps.click(ensure, R.id.btn_ensure);
        awaitVisible(ensure, R.id.layout_success);
    }

    /**
     * After a refused load the list holds only the search header, and searching leaves it that
     * way.
     */
    @Test
    public void searchAfterARefusedLoadFindsNothing() throws Exception {
        RecyclerView list = Steps.openRefusedPage(R.id.tv_apply).findViewById(R.id.recycler_view);
        ((SearchView) list.getChildAt(0).findViewById(R.id.et_name_search)).setQuery("外语", true);
        // The search runs over the empty list, so the header stays the only row.
        Steps.tap(list.getChildAt(0).findViewById(R.id.img_name_search));
        assertEquals(1, list.getChildCount());
    }

    /**
     * A college of this course type opens NumberActivity asking for a phone number. An unaccepted
     * number gets a toast, while Steps.MOBILE sends the request and keeps the screen open.
     */
    @Test
    public void courseTypeFiveSendsAPhoneRequest() {
        RecyclerView list = openApplyPage();
        MechanismActivity college = openCollege(list, "云课堂在线学习");
        Steps.click(college, R.id.btn_ensure);
        NumberActivity number = Steps.next(college, NumberActivity.class);
        // The label shows that this course type asks for a phone number.
        assertEquals("请输入您的手机号", ((TextView) number.findViewById(R.id.tv_number_input)).getText().toString());
        Steps.type(number, R.id.et_number_input, "13000000000");
        Steps.click(number, R.id.btn_ensure);
        // The server does not accept this number, so the screen stays and shows the toast.
        Steps.awaitToast("请输入正确的手机号！");
        Steps.type(number, R.id.et_number_input, Steps.MOBILE);
        Steps.click(number, R.id.btn_ensure);
        Steps.awaitToast("请求已提交");
        // The request leaves the screen open rather than finishing it.
        assertTrue(!number.isFinishing());
    }
}
