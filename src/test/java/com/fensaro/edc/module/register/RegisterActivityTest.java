/*
 * Robolectric tests of the registration screen, each opened by openFromLogin through a new login
 * screen's register link, filled by fill and judged by the toasts it shows. One registers a number
 * that varies per run with the code the stub server recorded and then logs in with it; the others
 * check the terms links and the order in which refusals come.
 */
package com.fensaro.edc.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.Steps;
import com.fensaro.edc.module.common.WebViewActivity;
import com.fensaro.edc.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import edcstub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Calls Steps.startServer before the login screen is built, then reaches registration through
     * its link as a user would, rather than building the activity directly.
     */
    private RegisterActivity openFromLogin() {
        Steps.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Steps.click(login, R.id.tv_register);
        return Steps.next(login, RegisterActivity.class);
    }

    /**
     * Sets all five fields on every call, always with the same name, so each refusal step restates
     * the whole form and changes one value.
     */
    private void fill(RegisterActivity register, String phone, String code, String password, String again) {
        Steps.type(register, R.id.et_name, "王小新");
        Steps.type(register, R.id.et_phone, phone);
        Steps.type(register, R.id.et_smscode, code);
        Steps.type(register, R.id.et_pwd, password);
        Steps.type(register, R.id.et_pwd_ensure, again);
    }

    @Test
    public void newUserRegistersWithTheSmsCodeAndCanLogIn() {
        RegisterActivity register = openFromLogin();
        // Eight digits follow 139, from 10000000 up: a remainder of 12345 gives 13910012345, so
        // the number varies from run to run.
        String phone = "139" + (10000000 + System.nanoTime() % 89999999);
        Steps.type(register, R.id.et_phone, phone);
        Steps.click(register, R.id.btn_getSmsCode);
        Steps.awaitToast("验证码已发送");

        // The code is read from the server only after the toast has confirmed that it was sent.
        fill(register, phone, StubServer.sentCode("register", phone), "secret66", "secret66");
        ((AppCompatCheckBox) register.findViewById(R.id.check_box_declare)).setChecked(true);
        Steps.click(register, R.id.btn_submit);
        Steps.awaitToast("注册成功！");
        assertTrue(register.isFinishing());

        Steps.login(phone, "secret66");
        // The stored name shows that the account holds what fill typed.
        assertEquals("王小新", Steps.storedUser().getName());
    }

    @Test
    public void termsLinksOpenTheTermsPage() {
        RegisterActivity register = openFromLogin();
        TextView declare = register.findViewById(R.id.tv_declare);
        ClickableSpan[] links = ((Spanned) declare.getText()).getSpans(0, declare.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(declare);
        WebViewActivity page = Steps.next(register, WebViewActivity.class);
        // The second of the two spans must open WebViewActivity with type 1; the default 0 would
        // mark a missing extra.
        assertEquals(1, page.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void refusalsShowTheirMessages() {
        RegisterActivity register = openFromLogin();
        // Each later step removes only the cause of the last refusal, so the order shows which
        // check comes first: required fields, the terms box, matching passwords, then the code.
        Steps.click(register, R.id.btn_submit);
        Steps.awaitToast("存在必填项");

        fill(register, "13955550000", "123456", "secret66", "secret66");
        Steps.click(register, R.id.btn_submit);
        Steps.awaitToast("请同意相关条款");

        ((AppCompatCheckBox) register.findViewById(R.id.check_box_declare)).setChecked(true);
        fill(register, "13955550000", "123456", "secret66", "secret67");
        Steps.click(register, R.id.btn_submit);
        Steps.awaitToast("两次密码不一致");

        fill(register, "13955550000", "000000", "secret66", "secret66");
        Steps.click(register, R.id.btn_submit);
        Steps.awaitToast("验证码错误");

        // This number is refused as already registered, although 000000 was just refused as a
        // wrong code, so that check comes ahead of the code check.
        fill(register, Steps.MOBILE, "000000", "secret66", "secret66");
        Steps.click(register, R.id.btn_submit);
        Steps.awaitToast("该手机号已注册");
        assertFalse(register.isFinishing());
    }
}
