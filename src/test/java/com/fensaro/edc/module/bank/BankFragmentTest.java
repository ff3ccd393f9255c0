/*
 * Robolectric tests for moving credits between two accounts in the bank module, and for the scan
 * and refusal paths of the transfer form. balanceOf logs in through the network API and reads the
 * home balance, so balances can be compared before and after a transfer without the UI. openMain
 * logs in through the UI and builds MainActivity. openTransfer switches to the bank page, waits
 * for the balance to load, taps transfer and returns the started OutActivity. The transfer test
 * then goes through OutEnsureActivitty and checks the newest row in RecordActivity.
 */
package com.fensaro.edc.module.bank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.Steps;
import com.fensaro.edc.api.Networks;
import com.fensaro.edc.module.bank.out.OutActivity;
import com.fensaro.edc.module.bank.outensure.OutEnsureActivitty;
import com.fensaro.edc.module.bank.record.RecordActivity;
import com.fensaro.edc.module.common.WebViewActivity;
import com.fensaro.edc.module.main.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class BankFragmentTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Passes the mobile number as both of login's first two arguments. toBlocking().single()
     * blocks on the Rx call and throws unless exactly one item is emitted.
     */
    private static double balanceOf(String mobile, String password) {
        String token = Networks.getInstance().getCommonApi().login(mobile, mobile, password).toBlocking().single().getData().getApi_token();
        return Networks.getInstance().getCommonApi().getHomeInfo(token, 0, 1).toBlocking().single().getBalance();
    }

    private OutActivity openTransfer(MainActivity main) {
        Steps.click(main, R.id.tv_bank);
        // A one-element array, because the anonymous Callable can only capture final locals but
        // must hand the page view back out.
        final View[] page = new View[1];
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                page[0] = main.getCurrFragment().getView();
                // A non-empty balance shows that the bank page has loaded its data before the
                // transfer button is tapped.
                return page[0] != null && ((TextView) page[0].findViewById(R.id.tv_balance_bank)).getText().length() > 0;
            }
        });
        Steps.tap(page[0].findViewById(R.id.btn_out_bank));
        return Steps.next(main, OutActivity.class);
    }

    private MainActivity openMain() {
        Steps.login(Steps.MOBILE, Steps.PASSWORD);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void transferMovesTheCreditsAndWritesTheRecords() {
        // balanceOf calls the API before any Steps.login in this test, so the stub server is
        // started explicitly first.
        Steps.startServer();
        double mine = balanceOf(Steps.MOBILE, Steps.PASSWORD);
        double theirs = balanceOf("13800000002", "edc654321");
        MainActivity main = openMain();
        OutActivity out = openTransfer(main);
        // OutActivity receives the balance as the "count" extra, formatted with String.valueOf; a
        // balance of 16 arrives as "16.0".
        assertEquals(String.valueOf(mine), out.getIntent().getStringExtra("count"));

        Steps.type(out, R.id.et_number_edc, "10000002");
        Steps.type(out, R.id.et_count_edc, "2");
        Steps.type(out, R.id.et_pwd_wallet, "246810");
        Steps.type(out, R.id.et_remark_add, "午饭");
        Steps.click(out, R.id.btn_next);
        final OutEnsureActivitty ensure = Steps.next(out, OutEnsureActivitty.class);
        assertEquals("李华", text(ensure, R.id.tv_name));
        assertEquals("10000002", text(ensure, R.id.tv_number_edc));
        // The confirmation page echoes the typed form values and adds the recipient's name, looked
        // up from the number.
        assertEquals("2", text(ensure, R.id.tv_num_credit));
        assertEquals("午饭", text(ensure, R.id.tv_remak));
        Steps.click(ensure, R.id.btn_ensure);
        Steps.awaitToast("转账成功！");
        assertEquals(View.VISIBLE, ensure.findViewById(R.id.layout_success).getVisibility());
        // Balances are doubles, so they are compared with a 0.001 tolerance. A transfer of 2 takes
        // 16.0 to 14.0 for the sender and adds 2 for the recipient.
        assertEquals(mine - 2, balanceOf(Steps.MOBILE, Steps.PASSWORD), 0.001);
        assertEquals(theirs + 2, balanceOf("13800000002", "edc654321"), 0.001);

        Steps.login(Steps.MOBILE, Steps.PASSWORD);
        final RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        final RecyclerView rows = records.findViewById(R.id.recycler_view_record);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        // Row 0 must be this transfer, which holds only if the records are listed newest first.
        assertEquals("交易类型：转出", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("李华", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name_user)).getText().toString());
        assertEquals("备注：午饭", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_remak)).getText().toString());
    }

    /**
     * Builds the result Intent that the scanner returns: result_type 1, with the decoded text in
     * result_string.
     */
    private static Intent scan(String text) {
        Intent data = new Intent();
        data.putExtra("result_type", 1);
        data.putExtra("result_string", text);
        return data;
    }

    @Test
    public void scanLinkAndRefusals() {
        OutActivity out = openTransfer(openMain());
        TextView hint = out.findViewById(R.id.tv_count_hint);
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        assertEquals(2, Steps.next(out, WebViewActivity.class).getIntent().getIntExtra("type", 0));

        Steps.click(out, R.id.img_other);
        // The scan icon starts CaptureActivity for a result. The same request intent is reused to
        // feed back both scan results below.
        Intent capture = shadowOf(out).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // Scan text that is not the expected JSON gives the parse-error toast.
        shadowOf(out).receiveResult(capture, Activity.RESULT_OK, scan("not a code"));
        Steps.awaitToast("解析异常,请重试!");
        // A JSON payload with name, avatar and numbers hides the manual number input and puts the
        // recipient's name into tv_name.
        shadowOf(out).receiveResult(capture, Activity.RESULT_OK, scan("{\"name\":\"李华\",\"avatar\":\"\",\"numbers\":\"10000002\"}"));
        assertEquals(View.GONE, out.findViewById(R.id.layout_input_number).getVisibility());
        assertEquals("对方账号:李华", text(out, R.id.tv_name));

        // The recipient now comes from the scan. A wrong wallet password is refused first, then a
        // transfer of 100000 fails on the balance check; both stay on OutActivity.
        Steps.type(out, R.id.et_count_edc, "1");
        Steps.type(out, R.id.et_pwd_wallet, "000000");
        Steps.click(out, R.id.btn_next);
        Steps.awaitToast("转账密码错误");
        Steps.type(out, R.id.et_count_edc, "100000");
        Steps.type(out, R.id.et_pwd_wallet, "246810");
        Steps.click(out, R.id.btn_next);
        Steps.awaitToast("余额不足");
    }
}
