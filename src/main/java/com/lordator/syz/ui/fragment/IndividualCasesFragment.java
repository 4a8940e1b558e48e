/*
 * Shows one patient's case summary: basic details plus the latest surgery, special event and renal
 * biopsy entries, each in a clickable frame. setPatientId stores the id and starts a fetch through
 * a new PatientCasePresenterImpl, which reports back through the PatientCaseView callbacks: a
 * progress dialog on start, filled views on success, a toast on failure and the dialog closed at
 * the end. Tapping the basic-info frame opens AddPatientActivity for editing, with the result
 * going to the host activity, while the other three open CaseListActivity with a section tag and a
 * title. The root view is inflated and bound once and then reused whenever the view is recreated.
 */
package com.lordator.syz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.common.Constant;
import com.lordator.syz.common.DialogUtil;
import com.lordator.syz.entity.PatientCase;
import com.lordator.syz.entity.PatientModel;
import com.lordator.syz.entity.PatientSurgery;
import com.lordator.syz.entity.RenalBiopsy;
import com.lordator.syz.entity.SpecialEvent;
import com.lordator.syz.mvp.presenter.Impl.PatientCasePresenterImpl;
import com.lordator.syz.mvp.view.PatientCaseView;
import com.lordator.syz.ui.activity.AddPatientActivity;
import com.lordator.syz.ui.activity.CaseListActivity;
import com.lordator.syz.ui.activity.PatientDetailsActivity;

/**
 * Implements PatientCaseView so the presenter created in initData can report the request's
 * progress and result through the callbacks below.
 */
public class IndividualCasesFragment extends BaseFragment implements PatientCaseView {
    /**
     * These fields stay null until onCreateView binds them, which is why onPatientCaseSucee checks
     * them before use.
     */
    @BindView(R.id.tv_statu)
    TextView tvStatu;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_visitmonth)
    TextView tvVisitmonth;
    @BindView(R.id.mFrametPatientInfo)
    FrameLayout mFrametPatientInfo;
    @BindView(R.id.tv_statu1)
    TextView tvStatu1;
    @BindView(R.id.tv_riqi1)
    TextView tvRiqi1;
    @BindView(R.id.tv_de1)
    TextView tvDe1;
    @BindView(R.id.tv_visitmonth1)
    TextView tvVisitmonth1;
    @BindView(R.id.mFrametShoushu)
    FrameLayout mFrametShoushu;

    @BindView(R.id.tv_statu2)
    TextView tvStatu2;
    @BindView(R.id.tv_riqi2)
    TextView tvRiqi2;
    @BindView(R.id.tv_de2)
    TextView tvDe2;
    @BindView(R.id.tv_visitmonth2)
    TextView tvVisitmonth2;
    @BindView(R.id.mFrametTeShu)
    FrameLayout mFrametTeShu;

    @BindView(R.id.tv_statu3)
    TextView tvStatu3;
    @BindView(R.id.tv_riqi3)
    TextView tvRiqi3;
    @BindView(R.id.tv_de3)
    TextView tvDe3;
    @BindView(R.id.tv_visitmonth4)
    TextView tvVisitmonth4;
    @BindView(R.id.mFrametSheng)
    FrameLayout mFrametSheng;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;

    /**
     * Null until setPatientId runs; it is sent with the request and with every navigation intent
     * built in onClick.
     */
    private String patientId;

    /**
     * Starts the load at once, so it can run before onCreateView; a result that arrives before
     * binding meets null views, which the success callback skips.
     */
    public void setPatientId(String patientID) {
        this.patientId = patientID;
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound only once per fragment instance; later calls reuse
        // it, so text already set on its views is kept across view recreation.
        if (mContentView == null) {
            // With a null root, the layout's top-level layout params are not resolved against a
            // parent during inflation.
            mContentView = inflater.inflate(R.layout.fragment_individual_cases, null);
            ButterKnife.bind(this, mContentView);
        } else {
            // A reused root may still be attached to the container from the previous creation, and
            // a view that already has a parent cannot be added again, so it is detached first.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initData() {
        // A new presenter is built on every call, so each setPatientId call starts its own
        // request.
        PatientCasePresenterImpl patientCasePresenter = new PatientCasePresenterImpl(this);
        patientCasePresenter.getPatientFollowDetail(patientId);
    }

    @OnClick({R.id.mFrametPatientInfo, R.id.mFrametShoushu, R.id.mFrametTeShu, R.id.mFrametSheng})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // The edit screen receives a copy of the host activity's intent extras plus the
            // patient id under Constant.INTENTDATA.
            case R.id.mFrametPatientInfo:
                //基本信息：以详情页的患者信息打开编辑，结果回到PatientDetailsActivity
                intent = new Intent(getActivity(), AddPatientActivity.class).putExtras(getActivity().getIntent()).putExtra(Constant.INTENTDATA, patientId);
                // Started from the activity rather than the fragment, so the result goes to the
                // host activity's onActivityResult with EDITPATIENT_CODE and not to this fragment.
                getActivity().startActivityForResult(intent, PatientDetailsActivity.EDITPATIENT_CODE);
                break;
            // The three branches below differ only in the detailTag and title extras. The extra keys
            // have to match the ones CaseListActivity reads.
            case R.id.mFrametShoushu:
                //手术史纪录
                intent = new Intent(getActivity(), CaseListActivity.class);
                intent.putExtra("patientid", patientId);
                intent.putExtra("detailTag", "Surgery");
                intent.putExtra("title", "手术史纪录");
                startActivity(intent);
                break;
            case R.id.mFrametTeShu:
                //特殊事件纪录
                intent = new Intent(getActivity(), CaseListActivity.class);
                intent.putExtra("patientid", patientId);
                intent.putExtra("detailTag", "Specialevent");
                intent.putExtra("title", "特殊事件纪录");
                startActivity(intent);
                break;
            case R.id.mFrametSheng:
                //肾活检病理结理纪录
                intent = new Intent(getActivity(), CaseListActivity.class);
                intent.putExtra("patientid", patientId);
                intent.putExtra("detailTag", "ShenCheck");
                intent.putExtra("title", "肾活检病理结理纪录");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPatientCaseStart() {
        // onPatientCaseEnd closes this dialog through DialogUtil.closeDialog.
        DialogUtil.showRoundProcessDialog(getActivity());
    }

    @Override
    public void onPatientCaseSucee(PatientCase patientCase) {
        // A null case leaves every view unchanged; otherwise basic info is filled first, then the
        // three history sections.
        if (patientCase != null) {
            PatientModel patientModel = patientCase.getPatientModel();
            String age = patientModel.getAge();//年龄
            String bmi = patientModel.getBMI();//BMI
            String weight = patientModel.getWeight();//kg
            String sex = patientModel.getSex();//性别
            String tranDate = patientModel.getTranDate();//移植时间
            // TextUtils.isEmpty treats null and empty alike, so a missing weight shows as "--KG"
            // while "62" shows as "62KG".
            if (TextUtils.isEmpty(age)) {
                age = "--";
            }
            if (TextUtils.isEmpty(bmi)) {
                bmi = "--";
            }
            if (TextUtils.isEmpty(weight)) {
                weight = "--";
            }
            if (TextUtils.isEmpty(sex)) {
                sex = "--";
            }
            if (TextUtils.isEmpty(tranDate)) {
                tranDate = "--";
            }
            // Each view is null-checked because this can run before onCreateView has bound the
            // fields.
            if (tvAge != null) {
                tvAge.setText(age);
            }
            if (tvSex != null) {
                tvSex.setText(sex);
            }
            if (tvKg != null) {
                tvKg.setText(weight + "KG");
            }
            if (tvBmi != null) {
                tvBmi.setText(bmi);
            }
            if (tvStatu != null) {
                tvStatu.setText("移植时间:" + tranDate);
            }
            PatientSurgery patientSurgery = patientCase.getPatientSurgery();
            String surgeryDate = patientSurgery.getCheckDate();
            String surgeryResult = patientSurgery.getSurgeryresult();
            // The description is shown only when a date is present and the views are bound. If the
            // date is empty, both views keep whatever text they held before.
            if (!TextUtils.isEmpty(surgeryDate) && tvRiqi1 != null) {
                tvRiqi1.setText(surgeryDate);
                if (!TextUtils.isEmpty(surgeryResult)) {
                    tvDe1.setText(surgeryResult);
                }
            }
            // Same rule as the surgery section: a date must be present before either the date or
            // the description is shown.
            SpecialEvent specialEvent = patientCase.getSpecialEvent();
            String eventDate = specialEvent.getCheckDate();
            String eventDescribe = specialEvent.getResultDescribe();
            if (!TextUtils.isEmpty(eventDate) && tvRiqi2 != null) {
                tvRiqi2.setText(eventDate);
                if (!TextUtils.isEmpty(eventDescribe)) {
                    tvDe2.setText(eventDescribe);
                }
            }

            // The biopsy section follows the same rule and fills tvRiqi3 and tvDe3.
            RenalBiopsy renalBiopsy = patientCase.getRenalBiopsy();
            String biopsyDate = renalBiopsy.getCheckDate();
            String biopsyDescribe = renalBiopsy.getResultDescribe();
            if (!TextUtils.isEmpty(biopsyDate) && tvRiqi3 != null) {
                tvRiqi3.setText(biopsyDate);
                if (!TextUtils.isEmpty(biopsyDescribe)) {
                    tvDe3.setText(biopsyDescribe);
                }
            }
        }
    }

    @Override
    public void onPatientCaseFail(String msg) {
        // Shows the message exactly as received; mActivity is inherited from BaseFragment, not
        // declared here.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPatientCaseEnd() {
        DialogUtil.closeDialog();
    }
}
