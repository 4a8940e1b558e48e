/*
 * Thin helpers for debug logging with tags taken from a class name, and for short toasts.
 */
package com.lordator.syz.common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class T {
    public static void testToast(Context context, String msg) {
    }

    public static void testLog(Class clazz, String msg) {
            // Throws if clazz is null.
            Log.i(clazz.getSimpleName(), msg);
    }

    public static void testLog(Class clazz,String method, String msg) {
            // Tag example: class Foo with method load gives the tag Foo-load:-.
            Log.i(clazz.getSimpleName()+"-"+method+":-", msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
