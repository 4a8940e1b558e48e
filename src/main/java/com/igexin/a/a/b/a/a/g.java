/*
 * Relays three callbacks to its owning d: messages go to static d.a, events post message 3 to o,
 * and exceptions are logged and then call b().
 */
package com.igexin.a.a.b.a.a;

import com.igexin.a.a.c.a;

class g implements com.igexin.a.a.b.a.a.a.c {

  final d a_3;

  g(d owner) {
    this.a_3 = owner;
  }

  @Override
  public void a(k message) {
    d.a(a_3, message);
  }

  @Override
  public void a(com.igexin.a.a.b.e event) {
    a_3.o.sendEmptyMessage(3);
  }

  @Override
  public void a(Exception e) {
    a.b(d.e_2 + "|w ex = " + e.toString());
    a_3.b();
  }
}
