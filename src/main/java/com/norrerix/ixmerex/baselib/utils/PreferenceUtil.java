/*
 * Wraps private SharedPreferences files opened on App.appContext, so that context must exist
 * before any call. Objects are turned into Base64 text through Java serialization so they fit a
 * string entry. Ints, longs and strings are stored directly, and every write uses apply, which
 * saves in the background.
 */
package com.norrerix.ixmerex.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.norrerix.ixmerex.baselib.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Preferences on App.appContext. Calls without a file name use the file "config".
 */
public class PreferenceUtil {

    private static final String DEFAULT_FILE = "config";

    private static SharedPreferences prefs(String file) {
        return App.appContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Stores a Serializable object, as Base64 text of its serialized form.
     */
    public static void saveObject(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // An object that is not Serializable throws here. The catch only prints the error, and
            // nothing is stored.
            out.writeObject(object);
            out.close();
            prefs(DEFAULT_FILE).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object stored by saveObject, or null when there is none or it cannot be read.
     */
    public static Object getObject(String key) {
        // A missing key gives null and an empty string is treated the same way; both return null
        // without decoding.
        String text = prefs(DEFAULT_FILE).getString(key, null);
        if (EmptyUtil.isEmpty(text)) {
            return null;
        }
        try {
            // Decodes with the same Base64 flags saveObject used. Callers must cast the returned
            // object to the type they saved.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            // Any failure, such as stored bytes that no longer match their class, ends in null.
            e.printStackTrace();
            return null;
        }
    }

    public static int getInt(String key) {
        // Returns 0 when the key is missing, so a stored 0 and no entry look alike; getLong
        // behaves the same.
        return prefs(DEFAULT_FILE).getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs(DEFAULT_FILE).edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return prefs(DEFAULT_FILE).getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs(DEFAULT_FILE).edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        putString(DEFAULT_FILE, key, value);
    }

    /**
     * The text stored under key in the named file, or null.
     */
    public static String getString(String file, String key) {
        return prefs(file).getString(key, null);
    }

    public static void putString(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static void removeKey(String key) {
        prefs(DEFAULT_FILE).edit().remove(key).apply();
    }
}
