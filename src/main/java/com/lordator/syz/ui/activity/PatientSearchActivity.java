/*
 * Searches patients by name through PatientMode and shows the hits in a RecyclerView. Tapping a
 * row opens PatientDetailsActivity with that patient's fields. The activity itself is the
 * PatientCallBack: onSuccess stores the list and hands it to the adapter, and the click handler
 * reads the same list by position. The paging and loading hooks are empty, so only the first
 * result set appears and no progress is shown.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lordator.syz.R;
import com.lordator.syz.adapter.PatientListAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.entity.PatientManager;
import com.lordator.syz.mvp.mode.PatientMode;

import java.util.List;

/**
 * 随访患者按姓名搜索，点击打开患者详情
 */
public class PatientSearchActivity extends BaseActivity implements PatientMode.PatientCallBack {
    /**
     * Set in onSuccess and indexed by adapter position on click, so it must be the same list the
     * adapter shows.
     */
    private List<PatientManager> patients;
    private PatientListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_search);
        final EditText etSearch = (EditText) findViewById(R.id.et_search);
        adapter = new PatientListAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PatientListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                PatientManager item = patients.get(position);
                Intent intent = new Intent(PatientSearchActivity.this, PatientDetailsActivity.class);
                intent.putExtra(PatientDetailsActivity.SEXKEY, item.getSex());
                // AGEKEY carries the birthday, not a computed age.
                intent.putExtra(PatientDetailsActivity.AGEKEY, item.getBirthday());
                intent.putExtra(PatientDetailsActivity.NAMEKEY, item.getRealName());
                intent.putExtra(PatientDetailsActivity.PHONEKEY, item.getMobile());
                intent.putExtra(PatientDetailsActivity.PATIENTIDKEY, item.getUserID());
                intent.putExtra(PatientDetailsActivity.IDCARD, item.getIDCard());
                startActivity(intent);
            }

            @Override
            public void onLongClick(int position) {
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new PatientMode; the trimmed text is not checked for emptiness
                // here.
                new PatientMode().getPatientSearchData(etSearch.getText().toString().trim(), PatientSearchActivity.this);
            }
        });
    }

    @Override
    public void onSuccess(List<PatientManager> patientManagerList) {
        patients = patientManagerList;
        adapter.setAdapterData(patientManagerList);
        // An empty result still replaces the previous list before the not-found toast.
        if (patientManagerList.isEmpty()) {
            showToast("没有找到患者");
        }
    }

    @Override
    public void onNexPage(List<PatientManager> patientManagerList) {
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onEndLoading() {
    }

    @Override
    public void onShowLoading() {
    }
}
