package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lordator.syz.App;
import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.ui.activity.HomeActivity;
import com.lordator.syz.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 1: logging in from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void startServer() {
        Idle.reset();
    }

    private LoginActivity login(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void seededAccountReachesHome() {
        LoginActivity activity = login("doctor1", "secret123");
        Idle.until(() -> shadowOf(activity).getNextStartedActivity() != null || App.doctor != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(App.doctor);
        assertEquals("D0001", App.doctor.getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPasswordStaysWithToast() {
        LoginActivity activity = login("doctor1", "");
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(App.doctor);
        assertTrue(!activity.isFinishing());
    }
}
