/*
 * Exercises the follow-up details screen for one patient and one visit. It checks the visit list
 * and the patient web page, the picture groups with the photo viewer and delete mode, and the
 * camera flow that adds pictures to a visit item. It also checks how the screens report a
 * malformed menu, an unreadable photo and failed page loads. open builds the screen with the
 * header, visit and patient extras, so every test starts from patient P01 and visit V01. Several
 * tests force a server failure by swapping a collection in server.state for an empty array, then
 * put the original back and repeat the same action to see it succeed.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lordator.syz.Idle;
import com.lordator.syz.Photos;
import com.lordator.syz.R;
import com.lordator.syz.ui.activity.AddFollowUpVisitPictureActivity;
import com.lordator.syz.ui.activity.AddNewFollowUpVisitActivity;
import com.lordator.syz.ui.activity.FollowDetailsActivity;
import com.lordator.syz.ui.activity.PhotoViewActivity;
import com.lordator.syz.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubserver.StubServer;
import uk.co.senab.photoview.PhotoView;

/** Follow-up details: the patient header, the visits, the pictures, the patient page, more pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowDetailsJobTest {
    private StubServer server;
    private FollowDetailsActivity details;

    @Before
    public void open() {
        Idle.logIn();
        server = Idle.server();
        details = Robolectric.buildActivity(FollowDetailsActivity.class, new Intent()
                .putExtra(FollowDetailsActivity.NAME, "张伟").putExtra(FollowDetailsActivity.SEX, "男")
                .putExtra(FollowDetailsActivity.AGE, "66").putExtra(FollowDetailsActivity.MOBILE, "13900001000")
                .putExtra(FollowDetailsActivity.FollowId, "V01").putExtra(FollowDetailsActivity.InterView, "1个月随访")
                .putExtra(FollowDetailsActivity.TIME, "2026-01-05 09:00:00").putExtra(FollowDetailsActivity.CONFIGID, "R3")
                .putExtra(FollowDetailsActivity.PatientId, "P01")).setup().get();
    }

    /**
     * Returns child i of the pager, which the tests treat as tab i: 0 holds the visit list and 1
     * holds the picture groups.
     */
    private View page(int i) {
        return ((ViewPager) details.findViewById(R.id.viewpager)).getChildAt(i);
    }

    @Test
    public void headerVisitsAndPatientPage() {
        assertEquals("张伟", ((TextView) details.findViewById(R.id.tv_patientname)).getText().toString());
        View visits = page(0).findViewById(R.id.rv_case);
        // The stub data yields ten visit rows, and row 0 carries V12, so the newest visit comes
        // first.
        Idle.until(() -> Idle.rows(visits) == 10);
        // The opened visit takes its own id and interval label from the row, but keeps the patient
        // id and name passed into this screen.
        Idle.row(visits, 0).findViewById(R.id.mFramet).performClick();
        Intent visit = shadowOf(details).getNextStartedActivity();
        assertEquals("V12", visit.getStringExtra(FollowDetailsActivity.FollowId));
        assertEquals("12个月随访", visit.getStringExtra(FollowDetailsActivity.InterView));
        assertEquals("P01", visit.getStringExtra(FollowDetailsActivity.PatientId));
        assertEquals("张伟", visit.getStringExtra(FollowDetailsActivity.NAME));

        details.findViewById(R.id.rl_patient_manage_userinfo).performClick();
        // Robolectric only records the intent, so it is replayed into a real WebViewActivity to
        // check the URL it loads.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        WebView page = (WebView) web.findViewById(R.id.mWebView);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/html/lists.html?") && shadowOf(page).getLastLoadedUrl().contains("patientid=P01"));
        // Simulates the page posting a JSON result back; with Result 1 the activity finishes and
        // shows ErrMsg as a toast.
        web.actionFromJsWithParam("{\"Result\":1,\"ErrMsg\":\"保存成功\"}");
        Idle.until(web::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesOpenDeleteAndLeaveDeleteMode() {
        ListView groups = (ListView) page(1).findViewById(R.id.my_recycler);
        Idle.until(() -> groups.getAdapter().getCount() == 2);
        // getView builds a fresh row for the second group from the adapter, so the grid and its
        // listeners come from the adapter rather than from an on-screen child.
        GridView grid = (GridView) groups.getAdapter().getView(1, null, groups).findViewById(R.id.gv_patient_picture);
        // Position 1 is the second of two photos, so the viewer opens with its counter at "2/2".
        grid.performItemClick(null, 1, 1);
        Intent photos = shadowOf(details).getNextStartedActivity();
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, photos).setup().get();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_pager)).getText().toString());
        ((ViewPager) viewer.findViewById(R.id.mPV_photo)).setCurrentItem(0);
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_pager)).getText().toString());
        PhotoView photo = (PhotoView) ((ViewPager) viewer.findViewById(R.id.mPV_photo)).getChildAt(0).findViewById(R.id.pv);
        // A tap on the photo hides the rl_root overlay, leaving only the image.
        photo.getOnViewTapListener().onViewTap(photo, 10, 10);
        assertEquals(View.GONE, viewer.findViewById(R.id.rl_root).getVisibility());

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        assertEquals("编辑", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        GridView deleting = (GridView) groups.getAdapter().getView(1, null, groups).findViewById(R.id.gv_patient_picture);
        View tile = deleting.getAdapter().getView(0, null, deleting);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.iv_deatils_chacha).getVisibility());
        // The saved pictures are swapped for an empty array so the server cannot find the picture
        // being deleted; the tile must then stay, and the count remains 2.
        JsonElement kept = server.state.remove("pictures");
        server.state.add("pictures", new JsonArray());
        delete(tile);
        Idle.until(() -> "图片不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, deleting.getAdapter().getCount());
        // With the real pictures restored, the same delete succeeds: the server keeps 2 entries
        // and the grid drops to 1.
        server.state.add("pictures", kept);
        delete(tile);
        Idle.until(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.state.getAsJsonArray("pictures").size());
        assertEquals(1, deleting.getAdapter().getCount());

        // Back while editing leaves edit mode rather than closing the screen, and the title
        // returns to the visit's interval label.
        details.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("1个月随访", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Clicks the tile's delete badge, then confirms the dialog by finding views with the confirm
     * text in its decor view; it throws if no such button exists.
     */
    private static void delete(View tile) {
        tile.findViewById(R.id.iv_deatils_chacha).performClick();
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(buttons, "确定", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
    }

    @Test
    public void cameraAddsPicturesToTheVisit() throws IOException {
        // report.png is created before the flow starts, so the later Photos.pick has an image to
        // choose.
        Photos.photo("report.png", 100);
        details.findViewById(R.id.iv_camera).performClick();
        AddNewFollowUpVisitActivity menus = Robolectric.buildActivity(AddNewFollowUpVisitActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ListView list = (ListView) menus.findViewById(R.id.lv_menu);
        // The menu lists three items, and item 1 shows the one picture already stored for that
        // item.
        Idle.until(() -> list.getAdapter().getCount() == 3);
        assertEquals("肝功能（已上传1张）", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        Intent add = shadowOf(menus).getNextStartedActivity();
        AddFollowUpVisitPictureActivity upload = Robolectric.buildActivity(AddFollowUpVisitPictureActivity.class, add).setup().get();
        // Submitting before any picture is picked is rejected locally with a toast.
        upload.findViewById(R.id.tv_right).performClick();
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        Photos.pick(upload);
        // With the visits emptied, the server cannot find V01, so the upload fails with a
        // visit-not-found message. The visits are then restored for the retry.
        JsonElement visits = server.state.remove("visits");
        server.state.add("visits", new JsonArray());
        upload.findViewById(R.id.tv_right).performClick();
        Idle.until(() -> "添加失败随访不存在".equals(ShadowToast.getTextOfLatestToast()));
        server.state.add("visits", visits);
        upload.findViewById(R.id.tv_right).performClick();
        Idle.until(upload::isFinishing);
        // Robolectric does not deliver activity results by itself, so the upload's result code is
        // passed to the menu screen here. This makes the menu reload, and its count moves from 1
        // to 2.
        shadowOf(menus).receiveResult(add, shadowOf(upload).getResultCode(), null);
        Idle.until(() -> "肝功能（已上传2张）".equals(list.getAdapter().getItem(1)));
        assertTrue(Idle.arrowCloses(menus));
    }

    @Test
    public void unreadableMenusBrokenPhotoAndFailingPagesAreReported() throws IOException {
        // The menu route now answers with an empty JSON object, which the menu screen reports as a
        // bad request.
        server.route("/Visit/visitmenu", p -> new com.google.gson.JsonObject());
        details.findViewById(R.id.iv_camera).performClick();
        Intent camera = shadowOf(details).getNextStartedActivity();
        Robolectric.buildActivity(AddNewFollowUpVisitActivity.class, camera).setup();
        Idle.until(() -> "请求有误".equals(ShadowToast.getTextOfLatestToast()));

        // 1200 KiB of random bytes, seeded with 1 so the content repeats from run to run, are
        // written as broken.png. The file is not a decodable image, so compressing it fails.
        byte[] noise = new byte[1200 * 1024];
        new java.util.Random(1).nextBytes(noise);
        java.nio.file.Files.write(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "broken.png").toPath(), noise);
        AddFollowUpVisitPictureActivity upload = Robolectric.buildActivity(AddFollowUpVisitPictureActivity.class, new Intent()
                .putExtra(AddFollowUpVisitPictureActivity.VISITID, "V01").putExtra(AddFollowUpVisitPictureActivity.PATIENTID, "P01")).setup().get();
        Photos.pick(upload);
        upload.findViewById(R.id.tv_right).performClick();
        Idle.until(() -> "图片压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the compression failure, the progress dialog must no longer be showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("url", "http://127.0.0.1/html/list.html").putExtra("name", "病历")).setup().get();
        WebView page = (WebView) web.findViewById(R.id.mWebView);
        // A dynamic proxy stands in for the request: every boolean method returns false and
        // everything else returns null. This means isForMainFrame reports false, so the error
        // counts as a sub-resource failure.
        android.webkit.WebResourceRequest icon = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{android.webkit.WebResourceRequest.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? false : null);
        shadowOf(page).getWebViewClient().onReceivedError(page, icon, null);
        // Progress 100 makes the screen decide what to show; after a sub-resource error the
        // WebView stays visible.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        Idle.until(() -> true);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The older error callback for the page URL itself, with code -2, hides the WebView and
        // shows the empty view once loading completes.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", "http://127.0.0.1/html/list.html");
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        Idle.until(() -> true);
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.view_empty).getVisibility());
    }
}
