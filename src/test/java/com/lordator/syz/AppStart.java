/*
 * show() prints every visible text of a screen, then lays its decor view out at 1080 by 1920 and
 * draws it into a PNG. Between the two screens, Idle.until pumps the main looper until the login
 * response has started the next activity and until the home screen has text.
 */
package com.lordator.syz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.lordator.syz.ui.activity.HomeActivity;
import com.lordator.syz.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (not part of the test suite): runs the stub server, opens the launcher screen, prints
 * its texts and writes target/screen.png, then logs in with the seeded account and does the same
 * for the home screen (target/home.png). Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        // The stub server must be running before the login request is sent.
        Idle.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        show(login, "target/screen.png");
        Idle.type(login, R.id.et_account, "doctor1");
        Idle.type(login, R.id.et_password, "secret123");
        login.findViewById(R.id.btn_login).performClick();
        // The login answer comes back asynchronously, so the test polls until an activity start
        // has been recorded.
        Idle.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        System.out.println("-> " + next.getComponent().getShortClassName());
        // Home is built with the intent the login screen sent, so any extras it carried reach it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TextView inpatients = (TextView) home.findViewById(R.id.textView3);
        // Waits until this view shows text, so the screenshot is not taken before the home data
        // has arrived.
        Idle.until(() -> inpatients != null && inpatients.getText().length() > 0);
        show(home, "target/home.png");
    }

    private static void show(Activity activity, String png) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : Idle.texts(root)) {
            System.out.println(text);
        }
        // An exact measure and layout give the decor view the same size as the bitmap it is drawn
        // into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screen written to " + png + ")");
    }
}
