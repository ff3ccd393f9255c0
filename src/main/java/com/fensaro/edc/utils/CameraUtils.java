/*
 * Starts the camera or the gallery for a result, so the caller's onActivityResult receives
 * requestCode. A camera photo lands at the given path, while a gallery pick comes back as the
 * result intent's data, which BitmapUtils opens.
 */
package com.fensaro.edc.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CameraUtils {

    /**
     * Asks the camera app for a photo written to path, a file of the app's external "avatar" folder,
     * which the camera app reaches through the app's FileProvider.
     */
    public static void startCamera(Activity activity, int requestCode, String path) {
        // The authority must match a FileProvider declared in the manifest, and path must lie
        // inside one of its configured folders. Otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Without this grant the camera app could not write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The chosen picture's URI arrives in the result intent's getData.
     */
    public static void startGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
