/*
 * Drives PatientDetailsActivity under Robolectric against a StubServer and checks each of its
 * actions from the click through to the server's JSON state. open() logs in, builds the activity
 * from a patient's Intent extras, and waits until the case summary is filled, so every test starts
 * on a loaded screen. Tests click a view, take the Intent the activity started with
 * getNextStartedActivity, build the target activity from that same Intent, and hand its result
 * back with receiveResult. Setting server.forceUpdate around a step makes requests fail, so that
 * the error view and the retry can be exercised.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.ui.activity.AddPatientActivity;
import com.lordator.syz.ui.activity.AddPharmacyActivity;
import com.lordator.syz.ui.activity.CaseListActivity;
import com.lordator.syz.ui.activity.PatientDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Patient details: the case summary, case rows, turning into a home-bed patient, a drug plan. */
@RunWith(RobolectricTestRunner.class)
public class PatientDetailsJobTest {
    /**
     * Shared stub server; its state JSON is read to check what the app actually saved.
     */
    private StubServer server;
    private PatientDetailsActivity details;

    @Before
    public void open() {
        Idle.logIn();
        server = Idle.server();
        // The phone extra given here shows up later in the edit form, so the details screen passes
        // its extras on to the screens it opens.
        details = Robolectric.buildActivity(PatientDetailsActivity.class, new Intent()
                .putExtra("name", "张伟").putExtra("sex", "男").putExtra("patientid", "P01")
                .putExtra("phone", "13900001000").putExtra("idcard", "110101196001010038")).setup().get();
        // The summary text arrives only after the server answers, so tests would see empty fields
        // if setup returned straight away.
        Idle.until(() -> text(details, R.id.tv_de2).length() > 0);
    }

    /**
     * Reads a view's text as a String; it fails with ClassCastException if the id is not a
     * TextView and NullPointerException if the id is not in that activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void caseSummaryAndCaseRowsWithRetry() {
        // magic_indicator's first child holds the tabs; its first child is the first tab, whose
        // first child is the title TextView.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) details.findViewById(R.id.magic_indicator)).getChildAt(0);
        TextView tab = (TextView) ((ViewGroup) navigator.getChildAt(0)).getChildAt(0);
        assertEquals("个人病例", tab.getText().toString());
        // The tab's text area, its height less top and bottom padding, must fit one line. For
        // example, height 48 with 8 and 8 padding leaves 32, so the line height must be at most
        // 32.
        assertTrue(tab.getHeight() - tab.getTotalPaddingTop() - tab.getTotalPaddingBottom() >= tab.getLineHeight());
        // The navigator's second child must have a height and end within the navigator, so it is
        // not cut off at the bottom.
        assertTrue(navigator.getChildAt(1).getHeight() > 0 && navigator.getChildAt(1).getBottom() <= navigator.getHeight());
        assertEquals("移植肾穿刺活检术", text(details, R.id.tv_de1));
        assertEquals("急性排斥反应，已住院治疗", text(details, R.id.tv_de2));
        assertEquals("未见明显排斥", text(details, R.id.tv_de3));

        details.findViewById(R.id.mFrametShoushu).performClick();
        Intent rows = shadowOf(details).getNextStartedActivity();
        assertEquals("Surgery", rows.getStringExtra(CaseListActivity.DETAILTAG_KEY));
        // forceUpdate is set before the list is built so that its first load fails and shows the
        // error view. It is cleared only after that, so the refresh click that follows succeeds.
        server.forceUpdate = true;
        CaseListActivity list = Robolectric.buildActivity(CaseListActivity.class, rows).setup().get();
        Idle.until(() -> list.findViewById(R.id.mErrorView).getVisibility() == View.VISIBLE);
        server.forceUpdate = false;
        list.findViewById(R.id.tv_error_refresh).performClick();
        // The retry has to bring the two case rows held by the server.
        Idle.until(() -> Idle.rows(list.findViewById(R.id.mCaseRecyclerView)) == 2);
        assertTrue(Idle.texts(list.findViewById(R.id.mCaseRecyclerView)).contains("同种异体肾移植术"));
        assertEquals("2019", text(list, R.id.tv_yes));
    }

    @Test
    public void basicInfoEditsThePatientAndTheTitleFollows() {
        details.findViewById(R.id.mFrametPatientInfo).performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        // The form is built from the exact Intent the details screen started, so it gets the same
        // extras, as the phone field shows.
        AddPatientActivity form = Robolectric.buildActivity(AddPatientActivity.class, edit).setup().get();
        assertEquals("13900001000", text(form, R.id.et_phone));
        Idle.type(form, R.id.tv_name, "张伟强");
        form.findViewById(R.id.tv_right).performClick();
        Idle.until(form::isFinishing);
        // The new name must be stored on the server's first patient, not only shown in the form.
        assertEquals("张伟强", server.state.getAsJsonArray("patients").get(0).getAsJsonObject().get("RealName").getAsString());
        // Separately built activities do not pass results to each other, so the form's result code
        // and Intent are handed back by hand before the title is checked.
        shadowOf(details).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("张伟强", text(details, R.id.tv_title));
        // The test ends only once the latest dialog is no longer showing.
        Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rightHeaderTurnsPatientIntoHomeBedPatient() {
        details.findViewById(R.id.tv_right).performClick();
        Idle.until(() -> "转换成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the server's first patient must have PatientType "jtbf".
        assertEquals("jtbf", server.state.getAsJsonArray("patients").get(0).getAsJsonObject().get("PatientType").getAsString());
        // The condition is always true, so this call checks nothing and only gives Idle.until a
        // pass before the second click.
        Idle.until(() -> true);
        // A second click on a converted patient must be refused with its own toast.
        details.findViewById(R.id.tv_right).performClick();
        Idle.until(() -> "该患者已是家庭病床患者".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void labAndDrugPagesThenDrugPlanIsAddedAndItsPageReloads() {
        // Child 1 of the pager holds the lab page, which must already have loaded the lab URL for
        // patient P01 before any page change.
        WebView labs = (WebView) ((ViewPager) details.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.web_patient);
        assertTrue(shadowOf(labs).getLastLoadedUrl().endsWith("/Patient/GetNewInspection?PatientID=P01"));
        ((ViewPager) details.findViewById(R.id.view_pager)).setCurrentItem(2);
        // An always-true condition, used only for an idle pass so the move to page 2 settles
        // before the add bar and child 2 are read.
        Idle.until(() -> true);
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_add).getVisibility());
        WebView drugs = (WebView) ((ViewPager) details.findViewById(R.id.view_pager)).getChildAt(2).findViewById(R.id.web_patient);
        assertTrue(shadowOf(drugs).getLastLoadedUrl().endsWith("/Patient/GetDrugInfo?PatientID=P01"));

        details.findViewById(R.id.tv_bottom).performClick();
        Intent add = shadowOf(details).getNextStartedActivity();
        // arrowCloses uses up its own instance, so a fresh form is built from the same Intent for
        // the real input.
        assertTrue(Idle.arrowCloses(Robolectric.buildActivity(AddPharmacyActivity.class, add).setup().get()));
        AddPharmacyActivity pharmacy = Robolectric.buildActivity(AddPharmacyActivity.class, add).setup().get();
        Idle.type(pharmacy, R.id.et_cni_name, "环孢素");
        Idle.type(pharmacy, R.id.et_cni_dose, "两片");
        pharmacy.findViewById(R.id.btn_save).performClick();
        // A dose that is not a number is refused with a toast as soon as save is clicked, with no
        // wait, before any request.
        assertEquals("CNI剂量格式错误，请输入整数或小数！", ShadowToast.getTextOfLatestToast());
        Idle.type(pharmacy, R.id.et_cni_dose, "2.5");
        pharmacy.findViewById(R.id.btn_save).performClick();
        Idle.until(pharmacy::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pharmacy).getResultCode());
        // The new plan is read at index 1 of drugPlans, after the entry already at index 0.
        assertEquals("环孢素", server.state.getAsJsonArray("drugPlans").get(1).getAsJsonObject().get("Cniname").getAsString());

        // The drug page is blanked first, so the URL check below can only pass if the RESULT_OK
        // result makes the page load its URL again.
        drugs.loadUrl("about:blank");
        shadowOf(details).receiveResult(add, Activity.RESULT_OK, null);
        assertTrue(shadowOf(drugs).getLastLoadedUrl().endsWith("/Patient/GetDrugInfo?PatientID=P01"));
    }
}
