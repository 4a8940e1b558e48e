/*
 * Drives the add-patient form through each validation failure in turn, then a successful submit
 * against the stub server. logIn starts a session and reads the ID card of the second seeded
 * patient. The test uses that card both as it is and with only its last character changed. submit
 * clicks the header's right-hand button and returns the latest toast text, so each assertion reads
 * the message the form raised for the state it was in at that moment.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.ui.activity.AddFollowUpVisitFristActivity;
import com.lordator.syz.ui.activity.AddPatientActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Adding a patient with the full form. */
@RunWith(RobolectricTestRunner.class)
public class AddPatientJobTest {
    private StubServer server;
    private String card;

    @Before
    public void logIn() {
        Idle.logIn();
        server = Idle.server();
        card = server.state.getAsJsonArray("patients").get(1).getAsJsonObject().get("IDCard").getAsString();
    }

    private static String submit(Activity activity) {
        activity.findViewById(R.id.tv_right).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formChecksThenPatientIsAddedAndFirstVisitOpens() {
        AddPatientActivity form = Robolectric.buildActivity(AddPatientActivity.class).setup().get();
        assertEquals("姓名不能为空", submit(form));
        Idle.type(form, R.id.tv_name, "赵六");
        assertEquals("请选择性别", submit(form));

        form.findViewById(R.id.ll_sex).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Index 1 selects the second sex option; the stored patient is later expected to have Sex
        // "女", which ties this index to that value.
        picker(picker).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> true);
        assertEquals("请输入患者身份证", submit(form));
        // Only the last character is swapped: '1' becomes '2', and anything else becomes '1'. The
        // number therefore always differs from the real card in that one position, and the form
        // rejects it.
        Idle.type(form, R.id.et_cardid, card.substring(0, 17) + (card.charAt(17) == '1' ? '2' : '1'));
        assertEquals("请输入正确的身份证号码", submit(form));
        Idle.type(form, R.id.et_cardid, card);
        Idle.type(form, R.id.et_phone, "12345");
        assertEquals("请输入正确格式的手机号", submit(form));
        int before = server.state.getAsJsonArray("patients").size();
        assertEquals(14, before);

        // A blank phone passes where "12345" failed, so the phone field is only checked when it is
        // filled in.
        Idle.type(form, R.id.et_phone, "");
        submit(form);
        Idle.until(form::isFinishing);
        JsonObject added = server.state.getAsJsonArray("patients").get(before).getAsJsonObject();
        assertEquals("女", added.get("Sex").getAsString());
        // After saving, the form starts the first-visit screen and hands it the new patient's
        // server UserID and the typed name.
        Intent first = shadowOf(form).getNextStartedActivity();
        assertEquals(AddFollowUpVisitFristActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(added.get("UserID").getAsString(), first.getStringExtra("PATIENTID"));
        assertEquals("赵六", first.getStringExtra("PATIENTNAME"));
    }

    /**
     * Assumes the dialog's custom view is a ViewGroup whose first child is the NumberPicker; any
     * other layout makes the cast throw.
     */
    private static NumberPicker picker(AlertDialog dialog) {
        return (NumberPicker) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }
}
