// Stand-in for a push-SDK internal type (com.igexin.a.a.c.a) that the app's copy of
// com/igexin/a/a/b/a/a/g.java uses: its log call.
package com.igexin.a.a.c;

import android.util.Log;

public class a {
    public static void b(String message) {
        Log.w("igexin", message);
    }
}
