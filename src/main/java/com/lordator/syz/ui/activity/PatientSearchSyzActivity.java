/*
 * Uses the same layout as PatientSearchActivity, but is backed by SyzPatientListMode and
 * SyzPatientRecycleAdapter, with the callback written inline for each search. Each search asks for
 * page 1 with the entered name and fixed extra arguments. It stores the returned list and hands it
 * to the adapter. A tap opens PatientDetailsActivity with the chosen patient's fields. The
 * next-page and loading hooks do nothing, so only page 1 appears.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lordator.syz.R;
import com.lordator.syz.adapter.SyzPatientRecycleAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.entity.SyzPatient;
import com.lordator.syz.mvp.mode.SyzPatientListMode;

import java.util.List;

/**
 * 按姓名搜索患者，点击打开患者详情
 */
public class PatientSearchSyzActivity extends BaseActivity {
    /**
     * Replaced by each successful search and read by position on tap; it must match the list given
     * to the adapter.
     */
    private List<SyzPatient> patients;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_search);
        final EditText etSearch = (EditText) findViewById(R.id.et_search);
        // Declared final so the inline search callback can update it.
        final SyzPatientRecycleAdapter adapter = new SyzPatientRecycleAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnClick(new SyzPatientRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                SyzPatient item = patients.get(position);
                Intent intent = new Intent(PatientSearchSyzActivity.this, PatientDetailsActivity.class);
                intent.putExtra(PatientDetailsActivity.SEXKEY, item.getSex());
                intent.putExtra(PatientDetailsActivity.AGEKEY, item.getBirthday());
                intent.putExtra(PatientDetailsActivity.NAMEKEY, item.getRealName());
                intent.putExtra(PatientDetailsActivity.PHONEKEY, item.getMobile());
                intent.putExtra(PatientDetailsActivity.PATIENTIDKEY, item.getUserID());
                intent.putExtra(PatientDetailsActivity.IDCARD, item.getIDCard());
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name changes between searches; the other arguments stay fixed, and the
                // page is always 1.
                new SyzPatientListMode().getSyzPatientList(etSearch.getText().toString().trim(), "", "0", 1,
                        new SyzPatientListMode.SyzPatientCallback<List<SyzPatient>>() {
                            @Override
                            public void onSuccess(List<SyzPatient> data) {
                                // The list is stored before the adapter is updated, so a tap on a
                                // new row reads the new list.
                                patients = data;
                                adapter.setAdapter(data);
                                // An empty list still replaces the earlier result before the
                                // not-found toast.
                                if (data.isEmpty()) {
                                    showToast("没有找到患者");
                                }
                            }

                            @Override
                            public void onNexPage(List<SyzPatient> data) {
                            }

                            @Override
                            public void onError(String msg) {
                                // An error leaves the previous list and rows in place.
                                showToast(msg);
                            }

                            @Override
                            public void onEndLoading() {
                            }

                            @Override
                            public void onShowLoading() {
                            }
                        });
            }
        });
    }
}
