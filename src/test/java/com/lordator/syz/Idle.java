package com.lordator.syz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helper: starts the stub server, runs the main looper until a condition holds, reads a screen. */
public final class Idle {
    private Idle() {
    }

    public static StubServer server() {
        // Starting is only done once, so every test can call this.
        try {
            return StubServer.ensureStarted();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the server back to its seed and logs nobody in. */
    public static StubServer reset() {
        try {
            server().reset();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Clears the logged-in doctor so one test's log-in does not carry into the next.
        App.doctor = null;
        return server();
    }

    /** A fresh server, with the seeded doctor logged in as the app keeps it after a log-in. */
    public static void logIn() {
        reset();
        // Built from the same data the server returns on log-in, so it matches what a real log-in
        // would store.
        App.doctor = App.getmGson().fromJson(server().api.doctorData().toString(), com.lordator.syz.entity.Doctor.class);
    }

    public static void until(BooleanSupplier condition) {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Runs posted main-thread work, then sleeps in real time so background request threads
            // can finish and post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what the last step posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text typed into a field of a screen. */
    public static void type(android.app.Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the header's left arrow; true when that closes the screen. */
    public static boolean arrowCloses(android.app.Activity activity) {
        activity.findViewById(R.id.iv_left).performClick();
        return activity.isFinishing();
    }

    /** Row i of a RecyclerView stand-in (its items sit in one inner LinearLayout). */
    public static View row(View recyclerView, int i) {
        return ((ViewGroup) ((ViewGroup) recyclerView).getChildAt(0)).getChildAt(i);
    }

    public static int rows(View recyclerView) {
        return ((ViewGroup) ((ViewGroup) recyclerView).getChildAt(0)).getChildCount();
    }

    /** Row i of the filter list in the popup window shown last, laid out as on a screen. */
    public static View popupRow(int i) {
        View content = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The height may grow up to the screen, so the list is measured at its own size; layout is
        // needed before the list creates its rows.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return ((ViewGroup) content.findViewById(R.id.lv_pop_list)).getChildAt(i);
    }

    /** A finger dragged vertically over a view, from one height to another. */
    public static void drag(View view, float fromY, float toY) {
        long now = android.os.SystemClock.uptimeMillis();
        // A full gesture: down, one move to the target height, then up at that height.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** The texts a person sees under this view: visible TextViews with text, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing under it is read.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
