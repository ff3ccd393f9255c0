/*
 * Pushes avatar images to the app server through Qiniu's upload client and turns each answer into
 * a public URL. Both uploadAvatar forms share one lazily built UploadManager and the same urlOf
 * step, so a file upload and a bitmap upload yield URLs of the same shape.
 */
package com.fensaro.edc.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Uploads avatars to the file store with Qiniu's SDK. The store is the app's server; an uploaded
 * file is served at its files/ path. Calls block, so they run off the main thread.
 */
public class UploadManagerUtils {

    private static UploadManagerUtils instance;
    private UploadManager uploadManager;

    public static synchronized UploadManagerUtils getInstance() {
        if (instance == null) {
            instance = new UploadManagerUtils();
        }
        return instance;
    }

    private synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            // Takes host and port from the base URL, so an address on port 8090 keeps ":8090" in
            // the upload zone's only host.
            String host = Uri.parse(Networks.getInstance().getBaseUrl()).getEncodedAuthority();
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(false)
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    /**
     * The uploaded file's URL, or "" when the upload failed.
     */
    public String uploadAvatar(Context context, String token, File file) {
        // The key is "avatar/" plus the file's own name, so two files with the same name get the
        // same key.
        return urlOf(getUploadManager().syncPut(file, "avatar/" + file.getName(), token, null));
    }

    public String uploadAvatar(Context context, String token, Bitmap bitmap, String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encodes the bitmap in memory as JPEG at quality 90, whatever its source format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return urlOf(getUploadManager().syncPut(out.toByteArray(), "avatar/" + name, token, null));
    }

    private String urlOf(ResponseInfo info) {
        if (!info.isOK() || info.response == null) {
            return "";
        }
        // A missing key gives "" from optString, which leaves a URL that ends in "files/".
        return Networks.getInstance().getBaseUrl() + "files/" + info.response.optString("key");
    }
}
