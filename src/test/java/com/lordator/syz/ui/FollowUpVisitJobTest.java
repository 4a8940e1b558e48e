/*
 * Covers adding follow-up visits for patient P02. The test picks a visit type on the first-visit
 * screen, sets a date and photos, and uploads them to the stub server before the visit is saved.
 * setUp logs in and prepares two images. chooseType opens the type list and returns the intent for
 * the next screen, which each test builds itself. The tests check the validation toasts and that
 * every upload stays under 1 MiB. They also check the month label derived from the chosen date,
 * and that a failed upload or save adds no visit while a retry stores exactly two image URLs.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordator.syz.Idle;
import com.lordator.syz.Photos;
import com.lordator.syz.R;
import com.lordator.syz.ui.activity.AddFollowUpVisitActivity;
import com.lordator.syz.ui.activity.AddFollowUpVisitFristActivity;
import com.lordator.syz.ui.activity.AddFollowUpVisitlinshiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;

import stubserver.StubServer;

/** A first follow-up visit with photos: chosen type, date, photos picked, compressed, uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowUpVisitJobTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        Idle.logIn();
        server = Idle.server();
        Photos.photo("small.png", 100);
        // These two images account for the two uploads and the two stored URLs that the tests
        // expect.
        Photos.photo("big.png", 800);
    }

    /** Opens the first-visit screen for a patient and picks the follow-up type at this row. */
    private Intent chooseType(int row) {
        AddFollowUpVisitFristActivity first = Robolectric.buildActivity(AddFollowUpVisitFristActivity.class, new Intent()
                .putExtra(AddFollowUpVisitActivity.PATIENTID, "P02").putExtra(AddFollowUpVisitActivity.PATIENTNAME, "李娜"))
                .setup().get();
        ListView types = (ListView) first.findViewById(R.id.lv_follow_type);
        // The list has three types: row 1 leads to the monthly screen with config R3, and row 2 to
        // the temporary-visit screen.
        Idle.until(() -> types.getAdapter().getCount() == 3);
        // getView builds a fresh row from the adapter, and clicking its btn_sele runs the listener
        // the adapter attaches.
        types.getAdapter().getView(row, null, types).findViewById(R.id.btn_sele).performClick();
        return shadowOf(first).getNextStartedActivity();
    }

    @Test
    public void visitWithPhotosIsUploadedAndAdded() {
        Intent visit = chooseType(1);
        assertEquals("R3", visit.getStringExtra(AddFollowUpVisitActivity.CONFIGID));
        AddFollowUpVisitActivity screen = Robolectric.buildActivity(AddFollowUpVisitActivity.class, visit).setup().get();
        assertEquals("1血常规 2肝功能 3血药浓度 ", ((TextView) screen.findViewById(R.id.tv_showcontent)).getText().toString());

        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写随访日期", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.mSelectTime).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 120);
        Photos.find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> true);
        assertEquals("6个月随访", ((TextView) screen.findViewById(R.id.tv_followname)).getText().toString());
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请添加随访图片", ShadowToast.getTextOfLatestToast());

        Photos.pick(screen);
        // With photos picked, pressing back raises a confirmation dialog instead of leaving.
        // Dismissing it keeps the screen, so the later submit still works.
        screen.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        screen.findViewById(R.id.tv_right).performClick();
        Idle.until(screen::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // server.uploads keeps one entry per uploaded file, and each entry must be under 1 MiB.
        assertEquals(2, server.uploads.size());
        for (byte[] upload : server.uploads.values()) {
            assertTrue(upload.length < 1024 * 1024);
        }
        // The stub seeds 13 visits, so the new visit is appended at index 13.
        JsonObject added = server.state.getAsJsonArray("visits").get(13).getAsJsonObject();
        assertEquals("P02", added.get("PatientId").getAsString());
        LocalDate chosen = LocalDate.of(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        // The expected label is the whole number of months between a fixed reference day and the
        // chosen date. For example, 4 months and 10 days after the reference gives 4, and
        // therefore "4个月随访".
        assertEquals(Period.between(LocalDate.parse("2026-06-01"), chosen).toTotalMonths() + "个月随访", added.get("VisitMonth").getAsString());
        String[] urls = added.get("ImageUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // Each stored URL's path must be a key in server.uploads, so the visit only refers to
            // files the server actually received.
            assertTrue(server.uploads.containsKey(java.net.URI.create(url).getPath()));
        }
    }

    @Test
    public void failedUploadOrSaveKeepsNoStaleImagesAndScreensOpenWithoutACachedConfig() throws IOException {
        // Both screens opened without a chosen type show empty content text rather than failing
        // for lack of a cached config.
        AddFollowUpVisitlinshiActivity temporary = Robolectric.buildActivity(AddFollowUpVisitlinshiActivity.class,
                new Intent().putExtra(AddFollowUpVisitActivity.PATIENTID, "P02")).setup().get();
        assertEquals("", ((TextView) temporary.findViewById(R.id.tv_showcontent)).getText().toString());
        AddFollowUpVisitActivity monthly = Robolectric.buildActivity(AddFollowUpVisitActivity.class, new Intent()
                .putExtra(AddFollowUpVisitActivity.PATIENTID, "P02").putExtra(AddFollowUpVisitActivity.CONFIGID, "R3")).setup().get();
        assertEquals("", ((TextView) monthly.findViewById(R.id.tv_showcontent)).getText().toString());

        Intent visit = chooseType(1);
        server.route("/Common/UploadImg", p -> {
            throw new IllegalStateException("disk full");
        });
        AddFollowUpVisitActivity screen = Robolectric.buildActivity(AddFollowUpVisitActivity.class, visit).setup().get();
        screen.findViewById(R.id.mSelectTime).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Photos.pick(screen);
        screen.findViewById(R.id.tv_right).performClick();
        Idle.until(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The upload failed, so no visit was saved, the list still holds 13, and the screen stays
        // open for a retry.
        assertEquals(13, server.state.getAsJsonArray("visits").size());
        assertTrue(!screen.isFinishing());

        server.reset(); // the upload route back
        // Emptying the patients makes the save fail with a patient-not-found message after the
        // uploads succeed.
        JsonElement patients = server.state.remove("patients");
        server.state.add("patients", new JsonArray());
        screen.findViewById(R.id.tv_right).performClick();
        Idle.until(() -> "添加失败-患者不存在".equals(ShadowToast.getTextOfLatestToast()));
        server.state.add("patients", patients);
        screen.findViewById(R.id.tv_right).performClick();
        Idle.until(screen::isFinishing);
        // After two failed attempts, the saved visit still holds exactly two URLs, so images from
        // earlier attempts are not appended.
        assertEquals(2, server.state.getAsJsonArray("visits").get(13).getAsJsonObject().get("ImageUrl").getAsString().split(",").length);
    }

    @Test
    public void temporaryVisitIsAdded() {
        Intent visit = chooseType(2);
        assertEquals(AddFollowUpVisitlinshiActivity.class.getName(), visit.getComponent().getClassName());
        AddFollowUpVisitlinshiActivity screen = Robolectric.buildActivity(AddFollowUpVisitlinshiActivity.class, visit).setup().get();
        screen.findViewById(R.id.mSelectTime).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> true);
        Photos.pick(screen);
        screen.findViewById(R.id.tv_right).performClick();
        Idle.until(screen::isFinishing);
        JsonObject added = server.state.getAsJsonArray("visits").get(13).getAsJsonObject();
        // The temporary screen saves the fixed label "临时随访" instead of a month count.
        assertEquals("临时随访", added.get("VisitMonth").getAsString());
        assertEquals(2, added.get("ImageUrl").getAsString().split(",").length);
    }
}
