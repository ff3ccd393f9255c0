/*
 * Opens the picked image's content URI through the content resolver and decodes it into a Bitmap.
 * Both methods take this same path and return null when opening or reading fails.
 */
package com.fensaro.edc.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the picture that a gallery pick hands back.
 */
public class BitmapUtils {

    public static Bitmap handleImageOnKitKat(Context context, Intent data) {
        try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
            // decodeStream yields null when the bytes are not an image. Try-with-resources closes
            // the stream either way.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A missing content entry surfaces as FileNotFoundException, an IOException, and ends
            // here.
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap handleImageBeforeKitKat(Context context, Intent data) {
        return handleImageOnKitKat(context, data);
    }
}
