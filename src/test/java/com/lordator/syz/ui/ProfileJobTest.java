/*
 * Checks the doctor's profile screens against the stub server: the data shown, renaming, the
 * password rules and the avatar upload. Each test logs in first. doctor(key) reads a field of the
 * server's "doctor" object, so tests check what reached the server as well as the in-memory doctor
 * from App. Refusals are asserted right after the click with no wait, while the paths that succeed
 * wait for the activity to finish.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import com.lordator.syz.App;
import com.lordator.syz.Idle;
import com.lordator.syz.Photos;
import com.lordator.syz.R;
import com.lordator.syz.ui.activity.UpdateUserNameActivity;
import com.lordator.syz.ui.activity.UpdateUserPwdActivity;
import com.lordator.syz.ui.activity.UserDetilsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctor's profile: data shown, new name, password rules and change, new avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    @Before
    public void logIn() {
        Idle.logIn();
    }

    /**
     * get returns null for a missing key, so reading a field that is not there throws
     * NullPointerException.
     */
    private static String doctor(String key) {
        return Idle.server().state.getAsJsonObject("doctor").get(key).getAsString();
    }

    @Test
    public void profileShowsAndNameIsSaved() {
        UserDetilsActivity profile = Robolectric.buildActivity(UserDetilsActivity.class).setup().get();
        assertEquals("王医生", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("第一医院", ((TextView) profile.findViewById(R.id.tv_hospital)).getText().toString());

        UpdateUserNameActivity rename = Robolectric.buildActivity(UpdateUserNameActivity.class).setup().get();
        // An empty name must be refused with a toast before anything is sent.
        Idle.type(rename, R.id.et_editcontent, "");
        rename.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        Idle.type(rename, R.id.et_editcontent, "李医生");
        rename.findViewById(R.id.tv_right).performClick();
        Idle.until(rename::isFinishing);
        // The new name has to appear both in App's doctor and on the server.
        assertEquals("李医生", App.getDoctor().getRealname());
        assertEquals("李医生", doctor("Realname"));
    }

    /**
     * Fills old, new and confirm fields in that order, then submits.
     */
    private static void change(Activity activity, String old, String fresh, String again) {
        Idle.type(activity, R.id.et_oldpwd, old);
        Idle.type(activity, R.id.et_newpwd, fresh);
        Idle.type(activity, R.id.et_okpwd, again);
        activity.findViewById(R.id.btn_user_updatepwd).performClick();
    }

    @Test
    public void passwordRulesRefuseBeforeRequestThenChange() {
        UpdateUserPwdActivity activity = Robolectric.buildActivity(UpdateUserPwdActivity.class).setup().get();
        change(activity, "", "newpass123", "newpass123");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        // "short" has 5 characters, outside the 8 to 16 range the toast demands.
        change(activity, "secret123", "short", "short");
        assertEquals("请输入8-16位新密码", ShadowToast.getTextOfLatestToast());
        change(activity, "secret123", "newpass123", "newpass124");
        assertEquals("请确认两次输入的密码一致", ShadowToast.getTextOfLatestToast());
        // The server password is still the old one, so none of the three refused attempts changed
        // it.
        assertEquals("secret123", doctor("Password"));

        change(activity, "secret123", "newpass123", "newpass123");
        Idle.until(activity::isFinishing);
        assertEquals("newpass123", doctor("Password"));
    }

    @Test
    public void croppedPhotoBecomesTheAvatar() {
        UserDetilsActivity profile = Robolectric.buildActivity(UserDetilsActivity.class).setup().get();
        profile.findViewById(R.id.user_image).performClick();
        // The avatar click opens a dialog whose list of actions is found in its decor view; item 0
        // must start a camera capture.
        ListView actions = Photos.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        actions.performItemClick(null, 0, 0);
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The camera result carries no data, yet the screen must go on to start a crop request.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A 320 by 320 bitmap is returned under the "data" extra as the cropped picture.
        Bitmap cropped = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        Idle.until(() -> App.getDoctor().getHeadImg() != null && !App.getDoctor().getHeadImg().isEmpty());
        // The head image URL must point at the loopback stub server and equal the value stored on
        // the server.
        assertTrue(App.getDoctor().getHeadImg().startsWith("http://127.0.0.1:"));
        assertEquals(App.getDoctor().getHeadImg(), doctor("HeadImg"));
    }
}
