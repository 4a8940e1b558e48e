/*
 * Covers the patient and question searches and adding a patient by hospital number, against the
 * stub server. search types into et_search, clicks btn_search and waits until rv_search holds the
 * expected number of rows. Each test then clicks a result and checks the Intent the screen
 * started: its target class and the ids or names it carries. Screens that have a back arrow are
 * checked once on a throwaway instance with arrowCloses.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.ui.activity.AddFollowUpVisitFristActivity;
import com.lordator.syz.ui.activity.AddNewPatientActivity;
import com.lordator.syz.ui.activity.PatientDetailsActivity;
import com.lordator.syz.ui.activity.PatientSearchActivity;
import com.lordator.syz.ui.activity.PatientSearchSyzActivity;
import com.lordator.syz.ui.activity.QuestionDetailsActivity;
import com.lordator.syz.ui.activity.QuestionSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The searches and adding a patient by hospital number. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndAddJobsTest {

    @Before
    public void logIn() {
        Idle.logIn();
    }

    /**
     * The expected row count is the wait condition, so the helper returns only once the list shows
     * exactly that many rows.
     */
    private static View search(Activity activity, String text, int rows) {
        Idle.type(activity, R.id.et_search, text);
        activity.findViewById(R.id.btn_search).performClick();
        View list = activity.findViewById(R.id.rv_search);
        Idle.until(() -> Idle.rows(list) == rows);
        return list;
    }

    @Test
    public void patientSearchesOpenDetails() {
        PatientSearchSyzActivity all = Robolectric.buildActivity(PatientSearchSyzActivity.class).setup().get();
        View found = search(all, "张", 1);
        // In the all-patients search, the click goes to the row's ll_patient_list; in the
        // followed-patient search, the row itself is clicked.
        Idle.row(found, 0).findViewById(R.id.ll_patient_list).performClick();
        assertEquals("P01", shadowOf(all).getNextStartedActivity().getStringExtra(PatientDetailsActivity.PATIENTIDKEY));

        PatientSearchActivity followed = Robolectric.buildActivity(PatientSearchActivity.class).setup().get();
        Idle.row(search(followed, "李", 1), 0).performClick();
        Intent details = shadowOf(followed).getNextStartedActivity();
        assertEquals(PatientDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("李娜", details.getStringExtra(PatientDetailsActivity.NAMEKEY));
    }

    @Test
    public void questionSearchOpensThread() {
        QuestionSearchActivity activity = Robolectric.buildActivity(QuestionSearchActivity.class).setup().get();
        // "血压偏高" matches three questions, and the first row must open QA10.
        View found = search(activity, "血压偏高", 3);
        Idle.row(found, 0).findViewById(R.id.ll_question_item).performClick();
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("QA10", thread.getStringExtra(QuestionDetailsActivity.QQUESTIONID));
    }

    @Test
    public void patientIsAddedByHospitalNumber() {
        // This instance is used up by the arrow check, so the form gets a fresh one.
        assertTrue(Idle.arrowCloses(Robolectric.buildActivity(AddNewPatientActivity.class).setup().get()));
        AddNewPatientActivity activity = Robolectric.buildActivity(AddNewPatientActivity.class).setup().get();
        Idle.type(activity, R.id.et_zhuyuanhao, "ZY9999");
        activity.findViewById(R.id.btn_add).performClick();
        // An unknown number is refused with a toast, and the screen stays open for another try.
        Idle.until(() -> "未找到该住院号的患者".equals(ShadowToast.getTextOfLatestToast()));

        Idle.type(activity, R.id.et_zhuyuanhao, "ZY2001");
        activity.findViewById(R.id.btn_add).performClick();
        // A known number finishes the screen and starts the first follow-up screen with the new
        // patient's id under "PATIENTID".
        Idle.until(activity::isFinishing);
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddFollowUpVisitFristActivity.class.getName(), first.getComponent().getClassName());
        String id = first.getStringExtra("PATIENTID");
        // The server's patients JSON must hold that UserID directly followed by the expected
        // RealName. The check relies on the two keys being serialized next to each other in that
        // order.
        assertTrue(Idle.server().state.getAsJsonArray("patients").toString().contains("\"UserID\":\"" + id + "\",\"RealName\":\"郑平\""));
        assertTrue(Idle.arrowCloses(Robolectric.buildActivity(AddFollowUpVisitFristActivity.class, first).setup().get()));
    }
}
