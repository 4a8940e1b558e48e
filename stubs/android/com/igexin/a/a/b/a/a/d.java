// Stand-in for a push-SDK internal type (com.igexin.a.a.b.a.a.d), the owner g.java reports to:
// it keeps the last message, a handler for its events and an error count.
package com.igexin.a.a.b.a.a;

import android.os.Handler;
import android.os.Looper;

public class d {
    static String e_2 = "d";

    final Handler o = new Handler(Looper.getMainLooper());
    k last;
    int errors;

    static void a(d owner, k message) {
        owner.last = message;
    }

    void b() {
        errors++;
    }
}
