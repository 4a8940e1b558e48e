/*
 * Callback with a single no-argument update hook.
 */
package com.lordator.syz.common;

public interface UpdateLinsenter {

    void update();
}
