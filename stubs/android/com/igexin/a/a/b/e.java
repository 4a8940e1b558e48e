// Stand-in for a push-SDK internal type (com.igexin.a.a.b.e) used by g.java: an event.
package com.igexin.a.a.b;

public class e {
}
