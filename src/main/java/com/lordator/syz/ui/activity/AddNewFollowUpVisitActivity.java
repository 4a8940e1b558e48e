/*
 * Shows the photo menus of one follow-up visit, each with how many pictures it already has, and
 * opens the upload page for a tapped menu. The visit, patient and config ids come from the intent,
 * and the presenter loads the menus for that visit and config. When an upload page returns
 * RESULT_OK, the list is loaded again so the counts stay current. Any other result leaves the list
 * as it was.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.entity.EditVisit;
import com.lordator.syz.mvp.presenter.Impl.GetFollowUpVisitPresenterImpl;
import com.lordator.syz.mvp.view.GetFollowUpVisitView;
import com.lordator.syz.ui.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给一次随访补充图片：列出该随访类型的菜单及已上传的张数，点击菜单去上传
 */
public class AddNewFollowUpVisitActivity extends BaseActivity implements GetFollowUpVisitView {
    /**
     * Request code for the upload page, checked in onActivityResult.
     */
    private static final int ADD_PICTURE = 1;

    private GetFollowUpVisitPresenterImpl presenter;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter rows: getFollowSuccess replaces it and adds rows in the same
     * order, so a click position picks the right menu.
     */
    private List<EditVisit> menus = new ArrayList<>();
    private String visitId;
    private String patientId;
    private String configId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_follow_up_visit);
        ((HeadView) findViewById(R.id.mHeadView)).setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                finish();
            }
        });
        visitId = getIntent().getStringExtra("VisitId");
        patientId = getIntent().getStringExtra("PATIENTID");
        // These extras use plain literal keys, while the upload page gets its extras under its own
        // constants.
        configId = getIntent().getStringExtra("configid");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = (ListView) findViewById(R.id.lv_menu);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EditVisit menu = menus.get(position);
                Intent intent = new Intent(AddNewFollowUpVisitActivity.this, AddFollowUpVisitPictureActivity.class);
                intent.putExtra(AddFollowUpVisitPictureActivity.MENUID, menu.getID());
                intent.putExtra(AddFollowUpVisitPictureActivity.MENUNAME, menu.getName());
                intent.putExtra(AddFollowUpVisitPictureActivity.REMARK, menu.getRemark());
                // The upload page's title is the "time" extra of this page's own intent.
                intent.putExtra(AddFollowUpVisitPictureActivity.TITLE, getIntent().getStringExtra("time"));
                intent.putExtra(AddFollowUpVisitPictureActivity.VISITID, visitId);
                intent.putExtra(AddFollowUpVisitPictureActivity.PATIENTID, patientId);
                startActivityForResult(intent, ADD_PICTURE);
            }
        });
        presenter = new GetFollowUpVisitPresenterImpl(this);
        // The first load starts here; its results come back through the GetFollowUpVisitView
        // methods below.
        presenter.GetFollowUpVisit(visitId, configId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled upload, or any other result, skips the reload.
        if (requestCode == ADD_PICTURE && resultCode == RESULT_OK) {
            presenter.GetFollowUpVisit(visitId, configId);
        }
    }

    /**
     * No loading indicator is shown for these fetches.
     */
    @Override
    public void getStart() {
    }

    @Override
    public void getFollowEnd() {
    }

    @Override
    public void getFollowSuccess(List<EditVisit> editVisits) {
        // The reference is replaced rather than copied, so clicks index the list the presenter
        // passed.
        menus = editVisits;
        adapter.clear();
        for (EditVisit menu : editVisits) {
            // Each row is the menu name plus its count; for example, a menu with 3 pictures reads
            // the name followed by "（已上传3张）".
            adapter.add(menu.getName() + "（已上传" + menu.getPicCount() + "张）");
        }
    }

    @Override
    public void getFollowError(String msg) {
        showToast(msg);
    }
}
