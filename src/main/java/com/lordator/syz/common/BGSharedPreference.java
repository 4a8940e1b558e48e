/*
 * Thin wrapper over one private preferences file. For any given key, put and get must be used with
 * the same kind of value.
 */
package com.lordator.syz.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取：long值按long存取，其余按字符串
 */
public class BGSharedPreference {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Every value other than a Long is stored as text; for example, an Integer 5 becomes
            // "5" and a null value becomes the text "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but get sees the new value immediately.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Long) {
            // Reading a key that was saved as text while passing a Long default makes
            // SharedPreferences throw ClassCastException.
            return sp.getLong(key, (Long) defaultValue);
        }
        // For a non-Long default, the value comes back as a String, so an Integer saved through
        // put must be parsed by the caller.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
