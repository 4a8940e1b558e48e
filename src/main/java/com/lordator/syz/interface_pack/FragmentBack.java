/*
 * Single-method callback: implementers supply onBack, which takes nothing and returns nothing.
 */
package com.lordator.syz.interface_pack;

public interface FragmentBack {
    void onBack();
}
