// Stand-in for a push-SDK internal type (com.igexin.a.a.b.a.a.a.c) that g.java implements.
package com.igexin.a.a.b.a.a.a;

import com.igexin.a.a.b.a.a.k;
import com.igexin.a.a.b.e;

public interface c {
    void a(k message);

    void a(e event);

    void a(Exception e);
}
