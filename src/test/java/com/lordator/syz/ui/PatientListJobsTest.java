/*
 * Exercises HomeActivity's patient list under the patient tab and its follow-up list, against the
 * stub server. Each test logs in and builds a fresh HomeActivity. Lists are located by id inside
 * fl_home_content with shownList, because more than one view can carry the same id and only the
 * one on screen counts. Tests open the filter popup, pick an entry with choose, page with
 * loadMore, and read the Intent a row click starts. Where they can, expected counts are taken from
 * the server's data rather than fixed numbers.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.common.BGSharedPreference;
import com.lordator.syz.ui.activity.HomeActivity;
import com.lordator.syz.ui.activity.PatientDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The patient lists (患者 tab) and the follow-up patient list (随访 tab). */
@RunWith(RobolectricTestRunner.class)
public class PatientListJobsTest {
    private HomeActivity home;

    @Before
    public void openHome() {
        Idle.logIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The list that is showing in the tab: the one visible RecyclerView with rows. */
    private View shownList(int id) {
        // The search covers only the home content frame. The method returns null when no match is
        // on screen, and callers test for null before counting rows.
        View content = home.findViewById(R.id.fl_home_content);
        List<View> lists = new java.util.ArrayList<>();
        collect(content, id, lists);
        for (View list : lists) {
            // isShown is true only when the view and all its ancestors are visible, so lists in
            // hidden tabs are skipped; the first one found in depth-first order wins.
            if (list.isShown()) {
                return list;
            }
        }
        return null;
    }

    /**
     * Depth-first walk that adds a matching view before visiting its children, so an outer match
     * comes before any nested one in out.
     */
    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private void choose(int row) {
        // Clicks a row of the popup at the given index.
        Idle.popupRow(row).performClick();
    }

    /**
     * The list must be a ScrollView subclass, or the cast fails. Scrolling to the bottom and then
     * dragging its parent asks for the next page. The wait ends when the row count equals rows:
     * for example, 10 rows on the first page and 14 after the second.
     */
    private void loadMore(View list, int rows) {
        ((ScrollView) list).fullScroll(View.FOCUS_DOWN);
        Idle.drag((View) list.getParent(), 400, 100);
        Idle.until(() -> Idle.rows(list) == rows);
    }

    @Test
    public void homeFilterOtherThanInpatientsOrHomeBedsShowsAll() {
        // An ARG value that is neither the inpatient filter nor the home-bed filter must leave the
        // label at 全部 with all ten first-page rows.
        home.sendBroadcast(new Intent("setCurrentTab0").putExtra("ARG", "0"));
        // shownList is checked for null first, because the list may not exist yet while the tab is
        // being built.
        Idle.until(() -> shownList(R.id.rl_patient_list) != null && Idle.rows(shownList(R.id.rl_patient_list)) == 10);
        assertEquals("全部", ((TextView) home.findViewById(R.id.tv_show_popwindow)).getText().toString());
    }

    @Test
    public void patientListsFilterPageAndOpenDetails() {
        home.findViewById(R.id.tab_patient).performClick();
        Idle.until(() -> shownList(R.id.rl_patient_list) != null && Idle.rows(shownList(R.id.rl_patient_list)) == 10);
        loadMore(shownList(R.id.rl_patient_list), 14);

        home.findViewById(R.id.ll_show_popwindow).performClick();
        // Popup entry 2 is the home-bed filter. The wait below needs every row to read 家庭 and none
        // to read 住院.
        choose(2);
        Idle.until(() -> shownList(R.id.rl_patient_list) != null && Idle.texts(shownList(R.id.rl_patient_list)).contains("家庭")
                && !Idle.texts(shownList(R.id.rl_patient_list)).contains("住院"));
        View homeBeds = shownList(R.id.rl_patient_list);
        // The texts are captured before the click, so the name in the started Intent can be
        // compared with the first text of the list.
        List<String> texts = Idle.texts(homeBeds);
        // The filtered count must equal patientInHomeCount from the server's doctor data.
        assertEquals(Idle.server().api.doctorData().get("patientInHomeCount").getAsInt(), Idle.rows(homeBeds));

        Idle.row(homeBeds, 0).findViewById(R.id.ll_patient_list).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(PatientDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(texts.get(0), details.getStringExtra(PatientDetailsActivity.NAMEKEY));
    }

    @Test
    public void followUpFilterTappedBeforeTheConfigIsCachedListsTheTypesOnceItIs() {
        home.findViewById(R.id.tab_follow).performClick();
        // The label view may not be inflated yet right after the tab click, hence the wait for it
        // to exist.
        Idle.until(() -> home.findViewById(R.id.tv_show_popwindow) != null);
        assertEquals("全部", ((TextView) home.findViewById(R.id.tv_show_popwindow)).getText().toString());
        home.findViewById(R.id.ll_show_popwindow).performClick();
        // The type config is not cached yet, so the popup opens with no rows at all.
        assertNull(Idle.popupRow(0));
        // The follow-up screen stores the fetched config under "config" in BGSharedPreference, and
        // the wait ends once it is non-empty.
        Idle.until(() -> !"".equals(BGSharedPreference.get(home, "config", "")));

        // Leaving the tab and coming back rebuilds the popup, now from the cached config.
        home.findViewById(R.id.tab_home).performClick();
        home.findViewById(R.id.tab_follow).performClick();
        Idle.until(() -> shownList(R.id.recycler_view) != null);
        home.findViewById(R.id.ll_show_popwindow).performClick();
        assertEquals("随访过期", ((TextView) Idle.popupRow(2).findViewById(R.id.tv_pop_item)).getText().toString());
        // The popup holds exactly three entries, indexes 0 to 2.
        assertNull(Idle.popupRow(3));
        choose(1);
        // Counts the patients whose TagIds contain "2", the set that entry 1 (应随访) must show. The
        // count is copied to rows so that the lambda gets an effectively final value.
        int due = 0;
        for (com.google.gson.JsonElement row : Idle.server().state.getAsJsonArray("patients")) {
            due += row.getAsJsonObject().getAsJsonArray("TagIds").contains(new com.google.gson.JsonPrimitive("2")) ? 1 : 0;
        }
        int rows = due;
        Idle.until(() -> shownList(R.id.recycler_view) != null && Idle.rows(shownList(R.id.recycler_view)) == rows);
        assertEquals("应随访", ((TextView) home.findViewById(R.id.tv_show_popwindow)).getText().toString());
    }

    @Test
    public void followUpListLoadsConfigFiltersByTypeAndOpensDetails() {
        home.findViewById(R.id.tab_follow).performClick();
        Idle.until(() -> shownList(R.id.recycler_view) != null && Idle.rows(shownList(R.id.recycler_view)) == 10);
        // The first load runs before any config is cached and shows this toast while still listing
        // ten rows.
        assertEquals("配置信息为空！请重试一次", ShadowToast.getTextOfLatestToast());
        Idle.until(() -> !"".equals(BGSharedPreference.get(home, "config", "")));
        View list = shownList(R.id.recycler_view);
        // In a row's texts, index 0 holds the name and index 2 the birth date.
        assertEquals("张伟", Idle.texts(Idle.row(list, 0)).get(0));
        assertEquals("1960-01-01", Idle.texts(Idle.row(list, 0)).get(2));
        loadMore(list, 14);

        home.findViewById(R.id.tab_home).performClick();
        home.findViewById(R.id.tab_follow).performClick();
        Idle.until(() -> shownList(R.id.recycler_view) != null);
        home.findViewById(R.id.ll_show_popwindow).performClick();
        choose(1);
        // Filter entry 1 leaves five rows, and the first patient's name is not among them.
        Idle.until(() -> Idle.rows(shownList(R.id.recycler_view)) == 5);
        assertFalse(Idle.texts(shownList(R.id.recycler_view)).contains("张伟"));

        // The first filtered row must open details with that row's name and patient id.
        Idle.row(shownList(R.id.recycler_view), 0).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals("李娜", details.getStringExtra(PatientDetailsActivity.NAMEKEY));
        assertEquals("P02", details.getStringExtra(PatientDetailsActivity.PATIENTIDKEY));
    }
}
