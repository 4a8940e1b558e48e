package com.lordator.syz.common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class T {
    /**
     * This method has an empty body and shows nothing.
     */
    public static void testToast(Context context, String msg) {
    }

    public static void testLog(Class calss, String msg) {
            // Throws if calss is null.
            Log.i(calss.getSimpleName(), msg);
    }

    public static void testLog(Class calss,String method, String msg) {
            Log.i(calss.getSimpleName()+"-"+method+":-", msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
