/*
 * Checks the home screen after login: the dashboard count and message list, navigation from the
 * count tile and from the mine panel, recovery from a dashboard error, and paging on the message
 * screen. home() builds HomeActivity and waits until either the list has rows or the error view is
 * visible, so it returns in both the success case and the failure case. App.doctor is shared
 * static state; the failure test changes its ID and sets it back before refreshing.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ScrollView;

import com.lordator.syz.App;
import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.common.Constant;
import com.lordator.syz.ui.activity.AboutActivity;
import com.lordator.syz.ui.activity.AccountBindActivity;
import com.lordator.syz.ui.activity.HomeActivity;
import com.lordator.syz.ui.activity.MessageActivity;
import com.lordator.syz.ui.activity.NotiDetailsActivity;
import com.lordator.syz.ui.activity.NotificationActivity;
import com.lordator.syz.ui.activity.QuestionDetailsActivity;
import com.lordator.syz.ui.activity.UserDetilsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Home dashboard and messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void logIn() {
        Idle.logIn();
    }

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without the error-view branch, this condition would never be met when the dashboard
        // request fails.
        Idle.until(() -> Idle.rows(home.findViewById(R.id.syz_home_recycler)) > 0
                || home.findViewById(R.id.view_error).getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void dashboardCountOpensFilteredPatientTabAndMoreOpensMessages() {
        HomeActivity home = home();
        // The expected count is read from the stub's own data, so the tile is compared with
        // whatever the stub returns.
        int inpatients = Idle.server().api.doctorData().get("patientInHosCount").getAsInt();
        assertEquals(String.valueOf(inpatients), ((android.widget.TextView) home.findViewById(R.id.textView3)).getText());
        assertEquals(5, Idle.rows(home.findViewById(R.id.syz_home_recycler)));

        home.findViewById(R.id.tv_more).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Idle.until(() -> true);
        // The in-hospital tile switches the content to the patient list filtered to in-hospital
        // patients and sets Constant.IsHome. The list must show hospital labels and none for home
        // care.
        home.findViewById(R.id.rl_zyzs).performClick();
        Idle.until(() -> Idle.texts(home.findViewById(R.id.fl_home_content)).contains("张伟"));
        List<String> texts = Idle.texts(home.findViewById(R.id.fl_home_content));
        assertTrue(Constant.IsHome);
        assertTrue(texts.contains("住院患者") && texts.contains("住院") && !texts.contains("家庭"));
    }

    @Test
    public void minePanelOpensProfileNoticesAndAbout() {
        HomeActivity home = home();
        home.findViewById(R.id.tab_mine).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_mine).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fl_home_content).getVisibility());
        // These are parallel arrays: clicking rows[i] must start screens[i], and that screen must
        // display shown[i].
        int[] rows = {R.id.tv_mine_user, R.id.tv_mine_notice, R.id.tv_mine_about};
        Class<?>[] screens = {UserDetilsActivity.class, NotificationActivity.class, AboutActivity.class};
        String[] shown = {"13800138000", "通知", "版本号:1.0"};
        Activity[] opened = new Activity[rows.length];
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // asSubclass narrows Class<?> so buildActivity accepts it.
            opened[i] = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            assertTrue(Idle.texts(opened[i].getWindow().getDecorView()).contains(shown[i]));
        }
        // The profile header is the parent of tv_userbg. Its background must be a ColorDrawable,
        // or the cast throws.
        View header = (View) opened[0].findViewById(R.id.tv_userbg).getParent();
        assertEquals(home.getColor(R.color.login_color), ((ColorDrawable) header.getBackground()).getColor());
        home.findViewById(R.id.tab_home).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_home_content).getVisibility());

        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class).setup().get();
        assertEquals("已绑定微信：王医生", ((android.widget.TextView) bind.findViewById(R.id.tv_bind_state)).getText().toString());
        assertTrue(Idle.arrowCloses(bind));
    }

    @Test
    public void dashboardFailureShowsErrorView() {
        // An ID the stub does not know makes the dashboard fail with a doctor-not-found toast. The
        // seeded ID is restored before the refresh, which then reloads 5 rows.
        App.doctor.setID("nobody");
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_error).getVisibility());
        assertEquals("医生不存在", ShadowToast.getTextOfLatestToast());
        App.doctor.setID("D0001");
        home.findViewById(R.id.tv_error_refresh).performClick();
        Idle.until(() -> Idle.rows(home.findViewById(R.id.syz_home_recycler)) == 5);
        assertEquals(View.VISIBLE, home.findViewById(R.id.springview).getVisibility());
    }

    @Test
    public void messagesPageUntilTheEndAndOpenByType() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("TITLE", "更多")).setup().get();
        View list = messages.findViewById(R.id.syz_home_recycler);
        Idle.until(() -> Idle.rows(list) == 10);
        View spring = messages.findViewById(R.id.springview);
        // Each pull after scrolling to the bottom loads another page: 10 rows, then 20, then 21.
        // The next pull finds nothing and shows a no-more-data toast.
        for (int rows : new int[]{20, 21}) {
            ((ScrollView) list).fullScroll(View.FOCUS_DOWN);
            Idle.drag(spring, 400, 100);
            Idle.until(() -> Idle.rows(list) == rows);
        }
        ((ScrollView) list).fullScroll(View.FOCUS_DOWN);
        Idle.drag(spring, 400, 100);
        Idle.until(() -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()));

        // Row 0 is a question and opens its details with id QA13. Row 20, the last row, is a
        // notice.
        Idle.row(list, 0).performClick();
        Intent question = shadowOf(messages).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("QA13", question.getStringExtra(QuestionDetailsActivity.QQUESTIONID));

        Idle.row(list, 20).performClick();
        Intent notice = shadowOf(messages).getNextStartedActivity();
        NotiDetailsActivity detail = Robolectric.buildActivity(NotiDetailsActivity.class, notice).setup().get();
        // The notice content loads after the screen opens, so the test waits for tv_content to
        // hold text.
        Idle.until(() -> Idle.texts(detail.findViewById(R.id.tv_content)).size() == 1);
        assertEquals("通知1：科室例会", ((android.widget.TextView) detail.findViewById(R.id.tv_title2)).getText().toString());
        assertEquals("请各位医生留意：周五下午开会。", ((android.widget.TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
