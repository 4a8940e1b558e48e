// Stand-in for a push-SDK internal type (com.igexin.a.a.b.a.a.k) used by g.java: a message.
package com.igexin.a.a.b.a.a;

public class k {
}
