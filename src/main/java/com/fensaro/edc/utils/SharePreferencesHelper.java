/*
 * Wraps the private preferences file named edc. Strings and booleans are stored directly, while
 * other objects go through Java serialization and Base64. saveSerializableObject and
 * getSerializableObject work as a pair, so a key written by one must be read by the other, and the
 * stored class must implement Serializable.
 */
package com.fensaro.edc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's stored settings. Objects are kept as Base64 text of their Java serialization.
 */
public class SharePreferencesHelper {

    private final SharedPreferences preferences;

    private SharePreferencesHelper(Context context) {
        // The application context is used so that the helper holds no reference to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("edc", Context.MODE_PRIVATE);
    }

    public static SharePreferencesHelper getInstance(Context context) {
        // Each call makes a new helper, but all of them share one preferences file, so a write
        // through one is seen by the others.
        return new SharePreferencesHelper(context);
    }

    /**
     * "" when the key is not stored.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // Returns false when the key is not stored.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean saveSerializableObject(String key, Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        // Closing flushes the object stream's buffer; without it, toByteArray could miss the last
        // bytes.
        out.close();
        // commit writes synchronously and returns whether the write succeeded. An object that
        // cannot be serialized fails earlier, with NotSerializableException from writeObject.
        return preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
    }

    /**
     * null when nothing is stored under key or it can't be read back.
     */
    public Object getSerializableObject(Context context, String key) {
        // The null default separates a missing key from any stored text.
        String text = preferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // A class that changed since the object was stored fails here with
            // InvalidClassException, an IOException, and gives null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
