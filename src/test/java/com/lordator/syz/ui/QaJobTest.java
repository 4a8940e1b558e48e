/*
 * Tests the question list in HomeActivity's Q&A tab and the thread screen,
 * QuestionDetailsActivity, against the stub server. thread(i) reads a thread from the server's
 * state. open builds a thread screen and waits for its messages; messages and message read the
 * list's adapter. reply opens the reply box, types, sets the close box and sends. fling feeds a
 * down, move and up event to onTouchEvent to swipe between threads.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.entity.QuestionDetils;
import com.lordator.syz.ui.activity.HomeActivity;
import com.lordator.syz.ui.activity.PhotoViewActivity;
import com.lordator.syz.ui.activity.QuestionDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Q&A: the list by status, and a thread: reply, close, next and previous. */
@RunWith(RobolectricTestRunner.class)
public class QaJobTest {

    @Before
    public void logIn() {
        Idle.logIn();
    }

    @Test
    public void listRetriesAfterAFailurePagesRestartsOnResumeAndFiltersByStatus() {
        // The controller is kept so that the screen can be paused and resumed later in the test.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // forceUpdate is on before the tab opens, so the first load fails. view_error may not
        // exist until the tab content is built, hence the null check.
        Idle.server().forceUpdate = true;
        home.findViewById(R.id.tab_qa).performClick();
        Idle.until(() -> home.findViewById(R.id.view_error) != null && home.findViewById(R.id.view_error).getVisibility() == View.VISIBLE);
        Idle.server().forceUpdate = false;
        home.findViewById(R.id.tv_error_refresh).performClick();
        Idle.until(() -> Idle.rows(home.findViewById(R.id.mDataList)) == 10);
        assertEquals(View.GONE, home.findViewById(R.id.view_error).getVisibility());
        View list = home.findViewById(R.id.mDataList);
        ((ScrollView) list).fullScroll(View.FOCUS_DOWN);
        // A page request made while forceUpdate is on must show the update toast. The next drag,
        // with it off, adds one row (10 to 11).
        Idle.server().forceUpdate = true;
        Idle.drag(home.findViewById(R.id.springview), 400, 100);
        Idle.until(() -> "请更新到最新版本".equals(ShadowToast.getTextOfLatestToast()));
        Idle.server().forceUpdate = false;
        Idle.drag(home.findViewById(R.id.springview), 400, 100);
        Idle.until(() -> Idle.rows(list) == 11);
        // Pausing and resuming reloads from the first page, so the count drops back to 10.
        controller.pause().resume();
        Idle.until(() -> Idle.rows(list) == 10);

        home.findViewById(R.id.tv_show_popwindow).performClick();
        // Status entry 1 leaves a single row, whose click must open question QA12.
        Idle.popupRow(1).performClick();
        Idle.until(() -> Idle.rows(list) == 1);
        assertTrue(Idle.texts(list).contains("孙浩"));
        Idle.row(list, 0).findViewById(R.id.ll_question_item).performClick();
        assertEquals("QA12", shadowOf(home).getNextStartedActivity().getStringExtra(QuestionDetailsActivity.QQUESTIONID));
    }

    /**
     * Tests pair index 0 with QA01 and index 4 with QA05.
     */
    private static com.google.gson.JsonObject thread(int i) {
        return Idle.server().state.getAsJsonArray("threads").get(i).getAsJsonObject();
    }

    private QuestionDetailsActivity open(String id) {
        QuestionDetailsActivity activity = Robolectric.buildActivity(QuestionDetailsActivity.class,
                new Intent().putExtra(QuestionDetailsActivity.QQUESTIONID, id)).setup().get();
        // The helper returns only after at least one message is listed.
        Idle.until(() -> messages(activity) > 0);
        return activity;
    }

    private static int messages(QuestionDetailsActivity activity) {
        // Counts the adapter's items rather than child views, so items not laid out are still
        // counted.
        return ((ListView) activity.findViewById(R.id.lv_qdetails_list)).getAdapter().getCount();
    }

    private static String message(QuestionDetailsActivity activity, int i) {
        return ((QuestionDetils.QAInfoListBean) ((ListView) activity.findViewById(R.id.lv_qdetails_list))
                .getAdapter().getItem(i)).getMessage();
    }

    /**
     * The commit click opens the reply box. The always-true waits only give Idle.until a pass so
     * that the box appears before typing and the send settles before returning.
     */
    private static void reply(QuestionDetailsActivity activity, String text, boolean close) {
        activity.findViewById(R.id.iv_qdetails_dt_commit).performClick();
        Idle.until(() -> true);
        Idle.type(activity, R.id.et_reply, text);
        ((CheckBox) activity.findViewById(R.id.cb_qdetails)).setChecked(close);
        activity.findViewById(R.id.btn_send).performClick();
        Idle.until(() -> true);
    }

    /**
     * Three events 10 ms apart at y 300, with the move halfway. For 100 to 900 the move is at 500.
     * A swipe from 900 to 100 asks for the next thread, and the tests use 100 to 900 for the other
     * direction.
     */
    private static void fling(QuestionDetailsActivity activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void threadReplyNextAndPrevious() {
        // The first message of thread 4 loses its QAImgUrl field before the screen opens, so a
        // message with no image field is displayed.
        thread(4).getAsJsonArray("messages").get(0).getAsJsonObject().remove("QAImgUrl");
        QuestionDetailsActivity activity = open("QA05");
        assertEquals("男", ((TextView) activity.findViewById(R.id.tv_qdetails_pt_sex)).getText().toString());
        assertTrue(message(activity, 0).contains("有点发烧"));
        ListView thread = (ListView) activity.findViewById(R.id.lv_qdetails_list);
        // getView builds row 0 directly, so its texts can be checked without a layout pass.
        assertTrue(Idle.texts(thread.getAdapter().getView(0, null, thread)).contains("陈静"));

        reply(activity, "", false);
        assertEquals("请输入回复", ShadowToast.getTextOfLatestToast());
        reply(activity, "请按时服药", false);
        Idle.until(() -> messages(activity) == 2);
        assertEquals("请按时服药", message(activity, 1));
        assertTrue(Idle.texts(thread.getAdapter().getView(1, null, thread)).contains("请按时服药"));

        // tv_right moves to the next thread, whose first message is then expected.
        activity.findViewById(R.id.tv_right).performClick();
        Idle.until(() -> message(activity, 0).contains("睡眠不好"));
        reply(activity, "早点休息", false);
        Idle.until(() -> messages(activity) == 2);
        assertTrue(message(activity, 0).contains("睡眠不好"));
        assertEquals("早点休息", message(activity, 1));
        fling(activity, 100, 900);
        Idle.until(() -> message(activity, 0).contains("血压偏高"));
    }

    @Test
    public void closingReplyHidesReplyButtonAndLastThreadHasNoNext() {
        QuestionDetailsActivity activity = open("QA01");
        // QA01 shows no next label, and a swipe toward next is refused with a toast.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
        fling(activity, 900, 100);
        assertEquals("已经没有下一个了", ShadowToast.getTextOfLatestToast());

        // The closing reply must hide the reply button and set the server's QAStatus to 2.
        reply(activity, "已解决", true);
        Idle.until(() -> messages(activity) == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_qdetails_dt_commit).getVisibility());
        assertEquals(2, thread(0).get("QAStatus").getAsInt());

        fling(activity, 100, 900);
        Idle.until(() -> message(activity, 0).contains("血压偏高"));
        // The other thread is still open, so its reply button shows again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_qdetails_dt_commit).getVisibility());
    }

    @Test
    public void unreadableThreadEndsTheLoadingAndPicturesSkipEmptyEntries() {
        // The route answers with QAInfoList as the string "x" instead of a list, so the thread
        // cannot be read. The screen must toast 请求失败 and close its loading dialog.
        Idle.server().route("/QA/QAByQAMasterIDAndDoctorIDList", p -> {
            com.google.gson.JsonObject data = new com.google.gson.JsonObject();
            data.addProperty("QAInfoList", "x");
            return data;
        });
        QuestionDetailsActivity activity = Robolectric.buildActivity(QuestionDetailsActivity.class,
                new Intent().putExtra(QuestionDetailsActivity.QQUESTIONID, "QA05")).setup().get();
        Idle.until(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // The empty entry is dropped, leaving "/a.png" and "/b.png". Position 2 pointed at
        // "/b.png", which now sits at index 1, so the label reads 2/2 and the pager shows item 1.
        java.util.ArrayList<String> pictures = new java.util.ArrayList<>(java.util.Arrays.asList("", "/a.png", "/b.png"));
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class,
                new Intent().putStringArrayListExtra("data", pictures).putExtra("position", 2)).setup().get();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_pager)).getText().toString());
        assertEquals(1, ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.mPV_photo)).getCurrentItem());
    }
}
