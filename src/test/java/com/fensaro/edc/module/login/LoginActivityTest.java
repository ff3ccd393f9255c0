/*
 * Robolectric tests for LoginActivity. A successful login stores the user and hands over to
 * MainActivity. A wrong password shows the server's message and stores nothing. An answer that
 * arrives after the screen is destroyed stores nothing either.
 */
package com.fensaro.edc.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fensaro.edc.R;
import com.fensaro.edc.Steps;
import com.fensaro.edc.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loginStoresTheUserAndOpensTheMainWindow() {
        LoginActivity login = Steps.login(Steps.MOBILE, Steps.PASSWORD);

        assertEquals("张明", Steps.storedUser().getName());
        assertTrue(Steps.storedUser().getApi_token().length() > 0);
        Steps.next(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Steps.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Steps.type(login, R.id.et_account, Steps.MOBILE);
        Steps.type(login, R.id.et_pwd, "wrong-password");
        Steps.click(login, R.id.btn_login);

        Steps.awaitToast("账号或密码错误");
        assertNull(Steps.storedUser());
    }

    @Test
    public void aClosedScreenDropsTheAnswer() throws Exception {
        Steps.startServer();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        Steps.type(login, R.id.et_account, Steps.MOBILE);
        Steps.type(login, R.id.et_pwd, Steps.PASSWORD);
        // The click is followed at once by destroying the activity, so the login answer can only
        // arrive after destruction.
        login.findViewById(R.id.btn_login).performClick();
        controller.pause().stop().destroy();
        // The sleep gives the response time to come back, and idling runs any callback it queued.
        // Even so, no user may be stored.
        Thread.sleep(2000);
        Steps.idle();
        assertNull(Steps.storedUser());
    }
}
