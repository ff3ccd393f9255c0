/*
 * Runs the picking of diploma and logo images. The start methods record the target slot in the
 * model and launch the camera with request 100 or the gallery with request 101, and the activity
 * later passes the result to the matching handler. Gallery results carry their location in the
 * Intent, while camera results are read from a file path saved before launch. Both handlers reject
 * missing files and files over 1048576 bytes before decoding the image into the view.
 */
package com.fensaro.edc.module.apply.diploma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.fensaro.edc.mvpframe.base.BasePresenter;
import com.fensaro.edc.utils.BitmapUtils;
import com.fensaro.edc.utils.CameraUtils;

import java.io.File;

public class DiplomaPresenter extends BasePresenter<DiplomaModel, DiplomaView> implements DiplomaPresenterContract {
    public void startGalleryPick(Context context, int type) {
        model.setType(type);
        CameraUtils.startGallery((Activity) context, 101);
    }

    @Override
    public void takePhoto(Context context, int type) {
        // The file name comes from the current milliseconds and sits in the app's external img
        // directory. The path must be stored now because handleCameraResult reads the photo from
        // it.
        File imgFile = new File(context.getExternalFilesDir("img"), System.currentTimeMillis() + ".jpg");
        model.setType(type);
        if (type == 0) {
            model.setDiplomaPath(imgFile.getPath());
        }

        if (type == 1) {
            model.setLogoPath(imgFile.getPath());
        }
        CameraUtils.startCamera((Activity) context, 100, imgFile.getPath());
    }

    @Override
    public void handleGalleryResult(Context context, Intent data) {
        if (data == null) {
            return;
        }
        String path = "";
        // How the picked image's path is resolved differs by API level, so the matching
        // BitmapUtils helper is chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            path = BitmapUtils.getPathOnKitKat(context, data);
        } else {
            path = BitmapUtils.getPathBeforeKitKat(context, data);
        }

        File file = new File(path);
        if (!file.exists()) {
            view.showToast("文件不存在!");
            return;
        }

        // 1048576 is 1024 × 1024 bytes. A 1,200,000-byte image is refused with a toast, and the
        // model and view stay unchanged.
        if (file.length() > 1048576L) {
            view.showToast("请上传1M内的图片!");
            return;
        }

        // Any type other than 0 or 1 ends in the retry toast, and neither stored path changes.
        if (model.getType() == 0) {
            model.setDiplomaPath(path);
            view.setDiplomaImage(BitmapFactory.decodeFile(path));
        } else if (model.getType() == 1) {
            model.setLogoPath(path);
            view.setLogoImage(BitmapFactory.decodeFile(path));
        } else {
            view.showToast("发生点意外，请重试！");
        }

    }

    @Override
    public void handleCameraResult(Context context, Intent data) {
        // data is unused here: the photo is read from the path saved in takePhoto. A path lost
        // with the screen asks the user to retry.
        if (model.getType() == 0 && model.getDiplomaPath() != null) {
            File file = new File(model.getDiplomaPath());
            if (!file.exists()) {
                view.showToast("文件不存在!");
                return;
            }

            if (file.length() > 1048576L) {
                view.showToast("请上传1M内的图片!");
                return;
            }

            view.setDiplomaImage(BitmapFactory.decodeFile(model.getDiplomaPath()));
        } else if (model.getType() == 1) {
            File file = new File(model.getLogoPath());
            if (!file.exists()) {
                view.showToast("文件不存在!");
                return;
            }

            if (file.length() > 1048576L) {
                view.showToast("请上传1M内的图片!");
                return;
            }
            view.setLogoImage(BitmapFactory.decodeFile(model.getLogoPath()));
        } else {
            view.showToast("发生点意外，请重试！");
        }
    }

}
