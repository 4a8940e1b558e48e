/*
 * Adds a patient by hospital number through EditPatientPresenterImpl. On success it moves straight
 * on to choosing the new patient's first follow-up. The presenter opens and closes a progress
 * dialog through the start and finish hooks and reports the outcome to the success or failure
 * hook. A link opens the full patient form instead and closes this page.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.DialogUtil;
import com.lordator.syz.mvp.presenter.Impl.EditPatientPresenterImpl;
import com.lordator.syz.mvp.view.AddPatientView;
import com.lordator.syz.ui.widget.HeadView;

/**
 * 按住院号添加患者；也可打开完整的添加患者表单
 */
public class AddNewPatientActivity extends BaseActivity implements AddPatientView {
    private EditText etNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_patient);
        ((HeadView) findViewById(R.id.mHeadView)).setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                finish();
            }
        });
        etNumber = (EditText) findViewById(R.id.et_zhuyuanhao);
        final EditPatientPresenterImpl presenter = new EditPatientPresenterImpl();
        presenter.setAddPatientView(this);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hospital number is sent trimmed; nothing is checked here before the request.
                presenter.AddNewPatient(etNumber.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_add_form).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddNewPatientActivity.this, AddPatientActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onAddPatientStart() {
        DialogUtil.showRoundProcessDialog(this);
    }

    @Override
    public void onAddPatientSuceess(String PatientID) {
        Intent intent = new Intent(this, AddFollowUpVisitFristActivity.class);
        intent.putExtra(AddFollowUpVisitActivity.PATIENTID, PatientID);
        // No name is known yet, so an empty name goes to the follow-up chooser.
        intent.putExtra(AddFollowUpVisitActivity.PATIENTNAME, "");
        startActivity(intent);
        // Announces the addition with an "addfirst" broadcast, after the next page is started and
        // before this one closes.
        sendBroadcast(new Intent("addfirst"));
        finish();
    }

    @Override
    public void onAddPatientFali(String msg) {
        showToast(msg);
    }

    @Override
    public void onAddPatientFinish() {
        DialogUtil.closeDialog();
    }
}
