/*
 * Lets the user enter a patient's name, sex, ID card number and phone, then either creates a new
 * patient or edits an existing one, depending on whether the launching intent carried a patient
 * id. initData picks the mode and registers this activity with one EditPatientPresenterImpl as its
 * add or edit view. The header's right button runs checkInput and then calls the matching
 * presenter method. The presenter answers through the start, success, fail and finish callbacks,
 * which show and close a loading dialog and, on success, open the first follow-up screen or return
 * the edited fields as the result.
 */
package com.lordator.syz.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.Constant;
import com.lordator.syz.common.Keyboardutils;
import com.lordator.syz.common.T;
import com.lordator.syz.mvp.presenter.Impl.EditPatientPresenterImpl;
import com.lordator.syz.mvp.view.AddPatientView;
import com.lordator.syz.mvp.view.EditPatientView;
import com.lordator.syz.ui.widget.HeadView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chen.concise.utils.InputUtils;

import java.util.ArrayList;

public class AddPatientActivity extends BaseActivity implements AddPatientView, EditPatientView, TextWatcher {
    @BindView(R.id.mHeadView)
    HeadView mHeadView;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_cardid)
    EditText etCardid;
    @BindView(R.id.et_phone)
    EditText etPhone;
    private AlertDialog mDialog;
    private ArrayList<String> arrayList;
    private String name;
    private String sex;
    private String cardid;
    private String phone;
    private String PatientID;
    public final int ADDPATIENT = 1;
    public final int EDITATIENT = 2;

    /**
     * Created in initData; the same presenter serves both modes, but only the view setter for the
     * chosen mode is called on it.
     */
    EditPatientPresenterImpl addPatientPresenter = null;

    private int type = ADDPATIENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patient);
        // Binding must come before initData, which writes into the bound fields and the header.
        ButterKnife.bind(this);
        initData();
        mHeadView.setOnHeadViewClickListener(new HeadView.OnHeadViewClickListener() {
            @Override
            public void onLeft(ImageView ivleft) {
                AddPatientActivity.this.finish();
            }

            @Override
            public void onRight(ImageView ivright) {
                // checkInput also copies the current field text into name, sex, cardid and phone,
                // so the calls below send what is on screen, not the intent extras.
                if (checkInput()) {
                    switch (type) {
                        case ADDPATIENT:
                            //提交添加病人的请求
                            addPatientPresenter.addPatient(App.doctor.getId(), name, sex, cardid, phone);
                            break;
                        case EDITATIENT:
                            //提交编辑病人的请求
                            addPatientPresenter.editPatient(App.doctor.getId(), PatientID, phone, name, cardid, sex);
                            break;
                    }
                }
            }
        });
        // Watchers are attached after initData, so filling the fields in edit mode does not fire
        // onTextChanged.
        initEvent();
    }

    private void show() {
        // Each call creates a new dialog and replaces mDialog; close only dismisses the most
        // recent one.
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.setCancelable(true);
        mDialog.show();
        View inflate = View.inflate(FeedbackAPI.mContext, R.layout.loading_process_dialog_anim, null);
        mDialog.setContentView(inflate);
    }

    private void close() {
        // Does nothing when no dialog exists or it is no longer showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void initEvent() {
        // The sex field gets no watcher because it changes only through the picker, whose listener
        // does its own colour check.
        tvName.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        etCardid.addTextChangedListener(this);
    }

    public boolean checkInput() {
        // Checks run in a fixed order and only the first failure is toasted: name, sex, card
        // present, card format via InputUtils.validateCard, then phone. An empty phone passes,
        // while a non-empty one must pass validatePhone; for example a filled name, sex and valid
        // card with phone "" returns true.
        boolean result = false;
        name = tvName.getText().toString();
        sex = tvSex.getText().toString();
        cardid = etCardid.getText().toString();
        phone = etPhone.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(sex)) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(cardid)) {
            Toast.makeText(this, "请输入患者身份证", Toast.LENGTH_SHORT).show();
        } else if (!InputUtils.validateCard(cardid)) {
            Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(phone)) {
            if (!InputUtils.validatePhone(phone)) {
                Toast.makeText(this, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    private void initData() {
        // Only the presence of this id selects edit mode; the other extras are shown on screen
        // only in that mode.
        PatientID = getIntent().getStringExtra(Constant.INTENTDATA);
        name = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        phone = getIntent().getStringExtra("phone");
        cardid = getIntent().getStringExtra("idcard");


        addPatientPresenter = new EditPatientPresenterImpl();

        //判断是否是编辑病人
        if (PatientID != null) {
            type = EDITATIENT;
            addPatientPresenter.setEditPatientView(AddPatientActivity.this);
            mHeadView.setTitle("修改患者信息");
            tvName.setText(name);
            tvSex.setText(sex);
            etCardid.setText(cardid);
            etPhone.setText(phone);
            // Fields start prefilled, so the right title gets the same colour onTextChanged uses
            // when all fields are filled.
            mHeadView.setTvRightTileColor(getResources().getColor(R.color.home_tab_textfont_check));
        } else {
            addPatientPresenter.setAddPatientView(AddPatientActivity.this);
            mHeadView.setTitle("添加患者");
        }
    }

    @Override
    public void onAddPatientStart() {
        show();
    }

    @Override
    public void onAddPatientSuceess(String id) {
        //跳转首次随访页面
        Intent intent = new Intent(this, AddFollowUpVisitFristActivity.class);
        intent.putExtra("PATIENTID", id);
        intent.putExtra("PATIENTNAME", name);
        startActivity(intent);

        // The "addfirst" broadcast tells any registered receivers that a patient was added, and
        // finish removes this form from the back stack.
        sendBroadcast(new Intent("addfirst"));

        finish();
    }

    @Override
    public void onAddPatientFali(String msg) {
        // Only the message is shown here; the dialog is closed by onAddPatientFinish.
        T.showToast(this, msg);
    }

    @Override
    public void onAddPatientFinish() {
        close();
    }

    @OnClick(R.id.ll_sex)
    public void onClick() {
        // A fresh two-entry picker is built on every click, and the selected index options1 picks
        // the sex text from arrayList.
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setTitle("请选择性别");
        arrayList = new ArrayList<>();
        arrayList.add("男");
        arrayList.add("女");
        pvOptions.setPicker(arrayList);
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvSex.setText(arrayList.get(options1));
                // This check covers only name, sex and card, and its filled state uses
                // colorAccent.
                if (TextUtils.isEmpty(tvName.getText()) || TextUtils.isEmpty(tvSex.getText()) || TextUtils.isEmpty(etCardid.getText())) {
                    mHeadView.setTvRightTileColor(getResources().getColor(R.color.colorPatientFont));
                } else {
                    mHeadView.setTvRightTileColor(getResources().getColor
                            (R.color.colorAccent));
                }

            }
        });
        new Keyboardutils().closeKeyboar(this);
        pvOptions.show();
    }

    @Override
    public void onEditPatientStart() {
        show();
    }

    @Override
    public void onEditPatientSuceess() {
        T.showToast(this, "编辑成功");
        // The result echoes the id and the values from the last checkInput under the same keys
        // initData reads.
        Intent mIntent = new Intent();
        mIntent.putExtra(Constant.INTENTDATA, PatientID);
        mIntent.putExtra("name", name);
        mIntent.putExtra("sex", sex);
        mIntent.putExtra("phone", phone);
        mIntent.putExtra("idcard", cardid);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onEditPatientFali(String msg) {
        // The presenter's message is shown with the edit-failed text appended.
        T.showToast(this, msg + "编辑失败");
    }

    @Override
    public void onEditPatientFinish() {
        close();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit of the three watched fields; the filled colour needs all four fields
        // non-empty, including the phone that checkInput treats as optional.
        if (TextUtils.isEmpty(tvName.getText()) || TextUtils.isEmpty(tvSex.getText()) || TextUtils.isEmpty(etCardid.getText()) || TextUtils.isEmpty(etPhone.getText())) {
            mHeadView.setTvRightTileColor(getResources().getColor(R.color.colorPatientFont));
        } else {
            mHeadView.setTvRightTileColor(getResources().getColor(R.color.home_tab_textfont_check));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
