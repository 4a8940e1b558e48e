/*
 * Three tests run against the stub server. The about screen shows its version and reports no
 * update. A login answer that forces an update starts an activity through the implicit
 * "UpdateDialog" action, and its dialog survives a lifecycle round trip. The push receiver keeps
 * the first client id it stored and acknowledges a payload by its task and message ids.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.mvp.presenter.LoginPresenterImpl;
import com.lordator.syz.Calls;
import com.lordator.syz.mvp.view.LoginView;
import com.lordator.syz.push.MessagePushReceiver;
import com.lordator.syz.ui.activity.AboutActivity;
import com.lordator.syz.ui.activity.UpdateDialogActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** About and update, and the push receiver. */
@RunWith(RobolectricTestRunner.class)
public class AboutPushJobsTest {

    @Test
    public void aboutShowsVersionAndChecksForUpdate() {
        // Resets the server and sets the seeded doctor, as after a real log-in.
        Idle.logIn();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号:1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.iv_update).performClick();
        assertEquals("没有要更新的版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forcedUpdateAnswerOpensUpdateDialogWhichClosesWhenNothingIsNewer() {
        // With forceUpdate set on the freshly reset server, the login answer asks the app to
        // update.
        Idle.reset().forceUpdate = true;
        new LoginPresenterImpl(new Calls().of(LoginView.class)).Login("doctor1", "secret123");
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("UpdateDialog", update.getAction());
        // Resolving the implicit intent through the package manager checks which activity handles
        // it and that it is exported.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(update, 0).activityInfo;
        assertEquals(UpdateDialogActivity.class.getName(), target.name);
        assertTrue(target.exported);

        org.robolectric.android.controller.ActivityController<UpdateDialogActivity> controller =
                Robolectric.buildActivity(UpdateDialogActivity.class, update).setup();
        // A full pause-to-resume round trip must still leave exactly one showing dialog.
        controller.pause().stop().restart().start().resume();
        long showing = ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing).count();
        assertEquals(1, showing);
        UpdateDialogActivity dialog = controller.get();
        // The button with id tv_cancel reads "更新". Tapping it checks again, shows the no-update
        // toast and finishes the activity.
        assertEquals("更新", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("没有要更新的版本", ShadowToast.getTextOfLatestToast());
        Idle.until(dialog::isFinishing);
    }

    @Test
    public void clientIdIsKeptOnceAndPayloadIsAcknowledged() {
        Idle.reset();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("clientid", Context.MODE_PRIVATE);
        // The client id is written asynchronously after startup, so the test waits for it.
        Idle.until(() -> prefs.contains("clientid"));
        String first = prefs.getString("clientid", null);
        MessagePushReceiver receiver = new MessagePushReceiver();
        // A second message carrying a different client id must leave the stored one unchanged.
        receiver.onReceive(app, new Intent(PushManager.ACTION).putExtra("action", 10002).putExtra("clientid", "other"));
        assertEquals(first, prefs.getString("clientid", null));

        // A payload message is expected to be acknowledged under its task and message ids joined
        // as "t1/m1".
        receiver.onReceive(app, new Intent(PushManager.ACTION).putExtra("action", 10001)
                .putExtra("taskid", "t1").putExtra("messageid", "m1").putExtra("payload", "hello".getBytes()));
        assertTrue(PushManager.getInstance().acknowledged.contains("t1/m1"));
    }
}
