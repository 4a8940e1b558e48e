/*
 * Logs in through LoginActivity against the stub server in three cases: the seeded account, a
 * wrong password and an empty password. login() types both fields and clicks the button without
 * waiting, so each test chooses its own wait condition. startServer calls Idle.reset() before each
 * test, and the failure tests expect App.doctor to still be null afterwards.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lordator.syz.App;
import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.common.Constant;
import com.lordator.syz.ui.activity.HomeActivity;
import com.lordator.syz.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in from the launcher screen; the home screen then binds the push client id. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void startServer() {
        Idle.reset();
    }

    private LoginActivity login(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Idle.type(activity, R.id.et_account, name);
        Idle.type(activity, R.id.et_password, password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void seededAccountReachesHomeWhichBindsTheStoredClientId() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constant.PUSHCLIENTID, Context.MODE_PRIVATE);
        // The push client id must already be stored before login, because the home screen later
        // sends it to the server.
        Idle.until(() -> prefs.contains(Constant.PUSHCLIENTID));
        LoginActivity activity = login("doctor1", "secret123");
        // The progress dialog shows while the request runs and is dismissed once the activity
        // finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Idle.until(activity::isFinishing);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D0001", App.doctor.getId());

        // Building HomeActivity from the login's intent makes it send the stored client id. The
        // doctor record on the server must eventually hold the same value.
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        String clientId = prefs.getString(Constant.PUSHCLIENTID, "");
        assertTrue(!clientId.isEmpty());
        Idle.until(() -> clientId.equals(Idle.server().state.getAsJsonObject("doctor").get("ClientId").getAsString()));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity activity = login("doctor1", "wrong");
        Idle.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(App.doctor);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void emptyPasswordStaysWithToast() {
        LoginActivity activity = login("doctor1", "");
        // An empty password is rejected locally, so the toast is read at once with no wait and no
        // request.
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(App.doctor);
        assertTrue(!activity.isFinishing());
    }
}
