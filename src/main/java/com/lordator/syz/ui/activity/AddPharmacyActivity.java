/*
 * Collects drug names and doses for four drug groups and saves them for one patient through
 * SavePatientDrugModeImpl. Results come back through SavePatientDrugLinsenter. A progress dialog
 * wraps the request. A failure shows its message and keeps the form, while success returns
 * RESULT_OK to the caller and closes the page.
 */
package com.lordator.syz.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.DialogUtil;
import com.lordator.syz.mvp.mode.Impl.SavePatientDrugModeImpl;
import com.lordator.syz.mvp.mode.SavePatientDrugMode;
import com.lordator.syz.ui.widget.HeadView;

/**
 * 添加用药方案：CNI、激素、抗增殖类、雷帕霉素的药名与剂量
 */
public class AddPharmacyActivity extends BaseActivity implements SavePatientDrugMode.SavePatientDrugLinsenter {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pharmacy);
        ((HeadView) findViewById(R.id.mHeadView)).setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                finish();
            }
        });
        // The patient id comes from the "patientId" extra, which the caller must set.
        final String patientId = getIntent().getStringExtra("patientId");
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments follow saveDrug's order, which is not the same for each group. The CNI
                // dose comes before its name, the hormone and antiproliferative names come before
                // their doses, and the rapamycin dose comes before its name. Swapping any pair
                // would store values in the wrong fields.
                new SavePatientDrugModeImpl().saveDrug(text(R.id.et_cni_dose), text(R.id.et_cni_name),
                        text(R.id.et_hormone_name), text(R.id.et_hormone_dose), text(R.id.et_kzz_name),
                        text(R.id.et_kzz_dose), text(R.id.et_rapa_dose), text(R.id.et_rapa_name), patientId,
                        AddPharmacyActivity.this);
            }
        });
    }

    /**
     * Reads an EditText by id and trims it; an empty field is sent as an empty string.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void onSaveLoad() {
        DialogUtil.showRoundProcessDialog(this);
    }

    @Override
    public void onSaveSuceess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSaveError(String error) {
        showToast(error);
    }

    @Override
    public void onSaveEnd() {
        DialogUtil.closeDialog();
    }
}
