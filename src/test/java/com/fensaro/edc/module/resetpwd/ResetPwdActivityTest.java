/*
 * Robolectric tests of the password-reset screen opened from the login screen's link. One resets
 * MOBILE's password with the code the stub server recorded, then shows that the earlier password
 * is refused and the new one logs in. The other walks the per-field checks in order and ends by
 * following the register link.
 */
package com.fensaro.edc.module.resetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fensaro.edc.R;
import com.fensaro.edc.Steps;
import com.fensaro.edc.module.login.LoginActivity;
import com.fensaro.edc.module.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import edcstub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    /**
     * An account that both tests use; the first test changes its password.
     */
    private static final String MOBILE = "13800000003";

    private ResetPwdActivity openFromLogin() {
        Steps.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Steps.click(login, R.id.tv_reset_pwd);
        return Steps.next(login, ResetPwdActivity.class);
    }

    @Test
    public void resetPasswordWithTheSmsCodeReplacesTheOldOne() {
        ResetPwdActivity reset = openFromLogin();
        Steps.type(reset, R.id.et_phone, MOBILE);
        Steps.click(reset, R.id.tv_identifying);
        Steps.awaitToast("验证码已发送");
        // Up to five digits follow "reset": a remainder of 4217 gives reset4217, so the new
        // password varies from run to run.
        String newPassword = "reset" + System.nanoTime() % 100000;
        Steps.type(reset, R.id.et_identifying, StubServer.sentCode("reset", MOBILE));
        Steps.type(reset, R.id.et_pwd, newPassword);
        Steps.type(reset, R.id.et_pwd_reset, newPassword);
        Steps.click(reset, R.id.btn_reset);
        Steps.awaitToast("密码重置成功");

        // A new login screen given the earlier password must be refused and must leave no stored
        // user.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Steps.type(login, R.id.et_account, MOBILE);
        Steps.type(login, R.id.et_pwd, "edc112233");
        Steps.click(login, R.id.btn_login);
        Steps.awaitToast("账号或密码错误");
        assertNull(Steps.storedUser());

        Steps.login(MOBILE, newPassword);
        assertEquals("王芳", Steps.storedUser().getName());
    }

    @Test
    public void checksAndRefusalsShowTheirMessages() {
        ResetPwdActivity reset = openFromLogin();
        // Each click follows one more filled field, so the refusals show the order of the checks:
        // phone, code, password, repeat; only then is 000000 refused.
        Steps.click(reset, R.id.btn_reset);
        Steps.awaitToast("请填写手机号");
        Steps.type(reset, R.id.et_phone, MOBILE);
        Steps.click(reset, R.id.btn_reset);
        Steps.awaitToast("请填写验证码");
        Steps.type(reset, R.id.et_identifying, "000000");
        Steps.click(reset, R.id.btn_reset);
        Steps.awaitToast("请填写设置密码");
        Steps.type(reset, R.id.et_pwd, "newpass1");
        Steps.click(reset, R.id.btn_reset);
        Steps.awaitToast("请填写重置密码");
        Steps.type(reset, R.id.et_pwd_reset, "newpass1");
        Steps.click(reset, R.id.btn_reset);
        Steps.awaitToast("验证码错误");

        Steps.click(reset, R.id.tv_register);
        Steps.next(reset, RegisterActivity.class);
    }
}
