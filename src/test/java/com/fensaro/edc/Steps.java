/*
 * Test helpers that drive the app through Robolectric as a user would. They log in on the real
 * login screen, build each following screen from the intent the app fired, and wait on the main
 * looper for answers. await is the core: it advances the looper in 20 ms steps and sleeps between
 * them so work on other threads can finish. Most flows must call login first, since storedUser,
 * expireToken and openRefusedPage read the user it stores under the key user.
 */
package com.fensaro.edc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fensaro.edc.module.login.LoginActivity;
import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.module.main.MainActivity;
import com.fensaro.edc.utils.SharePreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import edcstub.StubServer;

/**
 * What the tests do as a user would: start the stub server, wait for answers, follow the screens.
 */
public final class Steps {

    /**
     * The account and password that StubServer is expected to accept. login fails with an
     * AssertionError if no user gets stored.
     */
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "edc123456";
    /**
     * The toast text the app shows when the server refuses a token, which openRefusedPage waits
     * for after expireToken.
     */
    public static final String REFUSED = "登录已失效,请重新登录";

    private Steps() {
    }

    public static void startServer() {
        try {
            // Turned into an unchecked exception so that test methods need not declare
            // IOException.
            StubServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock following the wall's, until condition holds, for at most 10 s.
     */
    public static void await(Callable<Boolean> condition) {
        // A wall-clock deadline, because the looper clock moves only as idleFor advances it.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Runs the tasks due within the next 20 ms of looper time, including posted
                // callbacks and timers.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // A real sleep gives other threads time to deliver results before the next check.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception thrown by the condition ends the wait as a test failure. The timeout's
            // fail call sits outside this try, so it is not wrapped.
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /**
     * Lets the main looper run what is due, as the next frame would (ButterKnife takes one click a frame).
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static void awaitToast(final String text) {
        try {
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // ShadowToast keeps the latest toast text. Calling equals on the expected text
                    // also copes with no toast yet, which reads as null.
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } catch (AssertionError e) {
            // The message names the last toast shown, which is usually the error the app showed
            // instead.
            throw new AssertionError("no toast \"" + text + "\", the last was \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /**
     * Waits until the app starts a screen of that class, then opens it with the intent it was given.
     */
    public static <T extends Activity> T next(Activity from, final Class<T> cls) {
        // ShadowApplication records every activity started through the application.
        final ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent = started.peekNextStartedActivity();
                // Only the head of the queue is checked, so an unconsumed intent for another
                // screen keeps this false until the timeout.
                return intent != null && cls.getName().equals(intent.getComponent().getClassName());
            }
        });
        // get removes the intent that peek left queued. setup runs create, start and resume with
        // it, so the screen sees the extras the app sent.
        return Robolectric.buildActivity(cls, started.getNextStartedActivity()).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing id fails here rather than with a NullPointerException inside tap.
        assertNotNull(view);
        tap(view);
    }

    /**
     * Clicks view and lets a frame pass, as a finger would: ButterKnife's click listeners take
     * the next click only after that.
     */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static User.DataBean storedUser() {
        // Reads the object that login stores under user. It is null before any login, and the cast
        // assumes the stored value is a User.DataBean.
        return (User.DataBean) SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication())
                .getSerializableObject(RuntimeEnvironment.getApplication(), "user");
    }

    /**
     * Stores a token that the server refuses, as after a log-in elsewhere.
     */
    public static void expireToken() throws IOException {
        User.DataBean user = storedUser();
        // Changes a deserialized copy, so the change takes effect only once it is saved back on
        // the next line.
        user.setApi_token("expired");
        SharePreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).saveSerializableObject("user", user);
    }

    /**
     * Opens the main window's page on that drawer row once the server has refused its load for an
     * expired token.
     */
    public static View openRefusedPage(int row) throws IOException {
        // Order matters: the token expires before MainActivity is built, so its first load is
        // refused.
        login(MOBILE, PASSWORD);
        expireToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's own first load fails with the error_request toast.
        awaitToast(main.getString(R.string.error_request));
        click(main, row);
        // The page opened from row then shows the refused-token text.
        awaitToast(REFUSED);
        // The fragment that row has just switched to.
        return main.getCurrFragment().getView();
    }

    /**
     * Logs in on the login screen and returns it once the user is stored.
     */
    public static LoginActivity login(String account, String password) {
        // Every flow that logs in starts the server here first.
        startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, account);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        try {
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Login counts as done when a user is stored, not when the screen changes.
                    return storedUser() != null;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("not logged in, the last toast was \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        return login;
    }
}
