/*
 * Robolectric tests for the personal page: loading and saving the profile, uploading an avatar
 * from the camera and the gallery, the verification-code button, the country picker, the
 * payment-password row and log-out. openPersonal logs in, switches MainActivity to the page
 * through its drawer entry and waits until the mobile field is filled, keeping main and page. text
 * and type then read and write TextViews inside that page. The avatar test writes a real PNG
 * before playing each picker result back through Robolectric's activity shadow, so the page has an
 * image to upload.
 */
package com.fensaro.edc.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaro.edc.R;
import com.fensaro.edc.Steps;
import com.fensaro.edc.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import edcstub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    private MainActivity main;
    private View page;

    private void openPersonal() {
        Steps.login(Steps.MOBILE, Steps.PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.click(main, R.id.tv_data);
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                page = main.getCurrFragment().getView();
                // page is read again on every poll because the fragment's view may not exist yet.
                // A filled mobile field marks the profile as loaded.
                return page != null && text(R.id.et_mobile).length() > 0;
            }
        });
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((TextView) page.findViewById(id)).setText(value);
    }

    @Test
    public void profileIsLoadedEditedAndStored() {
        openPersonal();
        assertEquals(Steps.MOBILE, text(R.id.et_mobile));
        assertEquals("中国", text(R.id.et_country));
        // The nanoTime suffix, 0 to 999, makes the saved city differ from earlier runs in most
        // cases, so the reload below shows that the server kept this value.
        String city = "城市" + System.nanoTime() % 1000;
        type(R.id.et_city, city);
        Steps.tap(page.findViewById(R.id.btn_edit_app));
        Steps.awaitToast(main.getString(R.string.success_update));

        // The field is cleared and onRefresh is called directly. Waiting for non-empty text, then
        // comparing it, checks the city that comes back from the server.
        type(R.id.et_city, "");
        ((PersonalFragment) main.getCurrFragment()).onRefresh();
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(R.id.et_city).length() > 0;
            }
        });
        assertEquals(city, text(R.id.et_city));
    }

    @Test
    public void avatarFromTheCameraIsUploadedAndFollowed() throws Exception {
        openPersonal();
        Steps.tap(page.findViewById(R.id.img_avatar));
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent carries its output URI in EXTRA_OUTPUT. The picture is written there
        // before the result is delivered with null data.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(main.getContentResolver().openOutputStream(output));
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Steps.awaitToast("更新成功");
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Steps.storedUser().getAvatar().length() > 0;
            }
        });
        // The stored avatar must sit under files/avatar/ below the string returned by
        // StubServer.start().
        assertTrue(Steps.storedUser().getAvatar().startsWith(StubServer.start() + "files/avatar/"));

        // Toasts are reset so that the camera path's success toast cannot satisfy the wait for the
        // gallery path.
        ShadowToast.reset();
        Steps.tap(page.findViewById(R.id.img_avatar));
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        File picked = new File(main.getCacheDir(), "picked.png");
        writePicture(new FileOutputStream(picked));
        // The gallery result passes a file URI as the data of the returned Intent instead of using
        // a preset output.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Steps.awaitToast("更新成功");
    }

    private static void writePicture(OutputStream stream) throws IOException {
        // try-with-resources closes the stream even if compress throws.
        try (OutputStream out = stream) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void submitAfterARefusedLoadShowsTheRefusal() throws Exception {
        View refused = Steps.openRefusedPage(R.id.tv_data);
        // Toasts from the refused load are cleared, so only a refusal that follows the submit tap
        // is matched.
        ShadowToast.reset();
        Steps.tap(refused.findViewById(R.id.btn_edit_app));
        Steps.awaitToast(Steps.REFUSED);
    }

    @Test
    public void mobileCodeCountryPasswordRowAndLogOut() {
        openPersonal();
        // After the first tap the label still shows its initial text; the send-success toast is
        // awaited only after the second tap.
        Steps.tap(page.findViewById(R.id.btn_mobile_reset));
        assertEquals("发送验证码", text(R.id.btn_mobile_reset));
        Steps.tap(page.findViewById(R.id.btn_mobile_reset));
        Steps.awaitToast("发送成功");

        Steps.tap(page.findViewById(R.id.et_country));
        Steps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView countries = ((AlertDialog) picker).getListView();
        assertEquals("澳大利亚", countries.getAdapter().getItem(0));
        assertEquals("中国", countries.getAdapter().getItem(countries.getAdapter().getCount() - 1));
        // performItemClick needs a row view from the adapter. Clicking position 1 must write that
        // country into et_country.
        countries.performItemClick(countries.getAdapter().getView(1, null, countries), 1, 1);
        assertEquals("巴西", text(R.id.et_country));

        // The payment-password layout stays hidden until the yes option is tapped.
        assertEquals(View.GONE, page.findViewById(R.id.layout_pwd).getVisibility());
        Steps.tap(page.findViewById(R.id.rb_yes_pwd));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_pwd).getVisibility());
        TextView pay = page.findViewById(R.id.et_pwd_pay);
        // Each tap on cb_pwd swaps the transformation method: it is null after the first tap, and
        // after the second it is a non-null one that is not PasswordTransformationMethod.
        Steps.tap(page.findViewById(R.id.cb_pwd));
        assertNull(pay.getTransformationMethod());
        Steps.tap(page.findViewById(R.id.cb_pwd));
        assertTrue(pay.getTransformationMethod() != null && !(pay.getTransformationMethod() instanceof PasswordTransformationMethod));

        // Logging out clears the stored user and finishes MainActivity.
        Steps.tap(page.findViewById(R.id.btn_exit_app));
        assertNull(Steps.storedUser());
        assertTrue(main.isFinishing());
    }
}
