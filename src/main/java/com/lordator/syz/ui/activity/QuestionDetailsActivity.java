/*
 * Shows one patient's question-and-answer thread and lets the doctor reply to it or move to a
 * neighbouring thread. Data is loaded through QuestionPresenterImpl using notificationid, the
 * thread id and qaStatus. onSuccess passes the result to setData, which fills the patient header
 * and the list and stores the next and previous thread ids. Tapping tv_right, or flinging
 * horizontally by more than 600 pixels, requests the next or the previous thread from those stored
 * ids. A reply is sent through QAMasterInfoMode, and its onSendOk callback reloads the current
 * thread.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.adapter.QuestionDetailsAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.DialogUtil;
import com.lordator.syz.entity.QuestionDetils;
import com.lordator.syz.mvp.mode.QAMasterInfoMode;
import com.lordator.syz.mvp.presenter.Impl.QuestionPresenterImpl;
import com.lordator.syz.mvp.view.QuestionDetailsView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the presenter's view, the gesture listener and the send callback for
 * QAMasterInfoMode.
 */
public class QuestionDetailsActivity extends BaseActivity implements QuestionDetailsView, GestureDetector.OnGestureListener, QAMasterInfoMode.QAMasterInfoModeLinsenter {
    public static String QASTATUS = "QASTATUS";
    /**
     * Intent extra keys that initView reads for the thread id and the notification id.
     */
    public static String QQUESTIONID = "QQUESTIONID";
    public static String NOTIFICATIONID = "NOTIFICATIONID";
    /**
     * The bound fields are package-private rather than private because the binder in the same
     * package assigns them directly.
     */
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_qdetails_patient_head)
    CircleImageView ivQdetailsPatientHead;
    @BindView(R.id.tv_qdetails_pt_sex)
    TextView tvQdetailsPtSex;
    @BindView(R.id.tv_qdetails_pt_age)
    TextView tvQdetailsPtAge;
    @BindView(R.id.lv_qdetails_list)
    ListView lvQdetailsList;
    @BindView(R.id.iv_qdetails_dt_commit)
    Button ivQdetailsDtCommit;
    @BindView(R.id.ll_question_info)
    LinearLayout llQuestionInfo;
    private List<QuestionDetils.QAInfoListBean> qasBeanList;
    private QuestionDetailsAdapter questionDetailsAdapter;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_qdetails_group)
    LinearLayout llQdetailsGroup;
    private String patientProjectId = "";
    private String patientName = "";
    private String headImg = "";
    private String sex = "";
    private String age = "";
    private String mobile = "";
    /**
     * setData replaces qaStatus and qquestion_id with values from the first list entry. Each
     * navigation request and each reply uses the current values.
     */
    private String qaStatus = "";
    private String qquestion_id = "";
    private String patient_id = "";
    /**
     * An empty next_id or previous_id means there is no neighbour in that direction, and a toast
     * is shown instead of sending a request.
     */
    private String next_id = "";
    private String previous_id = "";
    private String notificationid = "";
    private boolean idWebViewLoad = true;
    /**
     * Holds the direction of the last swipe: false after a left swipe toward the next thread, true
     * after a right swipe toward the previous one.
     */
    private boolean Flag_Left = true;
    private GestureDetector detector;
    private QuestionPresenterImpl questionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_details);
        // Binding must come before initView, which touches llReply2, etReply and llReply.
        ButterKnife.bind(this);
        tvTopTitle.setText("问答详情");
        // The activity acts as its own listener, so onFling below receives the swipes.
        detector = new GestureDetector(this, this);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 250) {
            // Rebuilds the adapter and queries again with the current ids, so the displayed thread
            // is refreshed.
            initData();
        }
    }

    private void initView() {

        Intent intent = getIntent();
        qaStatus = "";
        // String.valueOf turns a missing extra into the text "null", so the presenter always
        // receives a non-null string.
        notificationid = String.valueOf(intent.getStringExtra(NOTIFICATIONID));
        qquestion_id = intent.getStringExtra(QQUESTIONID);
        // The reply panel starts hidden, and the commit button is what opens it.
        llReply2.setVisibility(View.GONE);
        ivQdetailsDtCommit.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(qaStatus) && qaStatus.equals("2")) {
            ivQdetailsDtCommit.setVisibility(View.GONE);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.showSoftInputFromInputMethod(etReply.getWindowToken(), 0);
        }
        // Alpha runs from 0 to 255, so 100 leaves the reply bar background about 39% opaque.
        llReply.getBackground().setAlpha(100);
    }


    private void initData() {
        tvRight.setText("下一个");
        qasBeanList = new ArrayList<>();
        // A fresh adapter and a fresh presenter are created on each call, so a reload drops
        // whatever the old list showed.
        questionDetailsAdapter = new QuestionDetailsAdapter(this);
        lvQdetailsList.setAdapter(questionDetailsAdapter);
        if (!TextUtils.isEmpty(patientName)) {
            tvTopTitle.setText(patientName);
        }
        questionPresenter = new QuestionPresenterImpl(this);
        questionPresenter.QueryQuestionDetailsData(notificationid, qquestion_id, qaStatus);
    }

    private void initEvent() {
        // Returning false leaves long presses unconsumed, so the list's default handling still
        // runs.
        lvQdetailsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
        lvQdetailsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the list are also fed to the detector, so a fling across the list
                // switches threads.
                return detector.onTouchEvent(event);
            }
        });
        etReply.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // Enter hides the keyboard and sends the reply. Returning true consumes the key,
                // so no line break is inserted.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    sendReply();
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * An empty message only clears the close checkbox and shows a toast. Otherwise the message is
     * sent and both the text and the checkbox are reset right away, before the send result
     * arrives.
     */
    private void sendReply() {
        String message = etReply.getText().toString();
        boolean isClose = cbQdetails.isChecked();
        if (TextUtils.isEmpty(message)) {
            cbQdetails.setChecked(false);
            Toast.makeText(this, "请输入回复", Toast.LENGTH_SHORT).show();
        } else {
            sendMessage(message, isClose);
            cbQdetails.setChecked(false);
            etReply.setText("");
        }
    }

    /**
     * 加载数据
     */

    private void setData(QuestionDetils q) {
        // A null result leaves the screen unchanged.
        if (q != null) {
            QuestionDetils.PatientDetailedsBean patientDetaileds = q.getPatientDetaileds();
            if (TextUtils.isEmpty(patientDetaileds.getPatientIdNextMasID())) {
                tvRight.setText("");
            } else {
                tvRight.setText("下一个");
            }

            // The try covers an empty or missing QA list; qaStatus and the thread id then keep their
            // previous values.
            try {
                // The thread status and id are taken from the first entry. An empty or missing
                // list throws here, and the catch below absorbs it.
                qaStatus = String.valueOf(q.getQAInfoList().get(0).getQAStatus());
                qquestion_id = q.getQAInfoList().get(0).getQAMasterID();

                // Status "2" hides the reply button; any other status shows it again.
                if (!TextUtils.isEmpty(qaStatus) && qaStatus.equals("2")) {
                    ivQdetailsDtCommit.setVisibility(View.GONE);
                } else {
                    ivQdetailsDtCommit.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            // Stored for the next and previous navigation, and for the patient-details extras in
            // onClick.
            next_id = patientDetaileds.getPatientIdNextMasID();
            previous_id = patientDetaileds.getPatientIdLastMasID();
            patient_id = patientDetaileds.getPatientId();
            sex = patientDetaileds.getGender();
            age = String.valueOf(patientDetaileds.getAge());
            questionDetailsAdapter.setAdapter(q.getQAInfoList());

            App.getGlide().load(patientDetaileds.getHeadImgUrl())
                    .error(R.mipmap.error_icon)
                    .into(ivQdetailsPatientHead);

            // Concatenating with "" turns the age value into text.
            tvQdetailsPtAge.setText("" + patientDetaileds.getAge());
            tvQdetailsPtSex.setText(patientDetaileds.getGender());
            tvTizhong.setText(patientDetaileds.getWeight());
        }
    }


    /**
     * One handler serves all six bound click views and tells them apart by id. A click on
     * rl_content does nothing.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_right, R.id.iv_qdetails_dt_commit, R.id.rl_patient_info, R.id.rl_content, R.id.btn_send})
    public void onClick(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.rl_patient_info:
                intent = new Intent(this, PatientDetailsActivity.class);
                intent.putExtra("sex", sex);
                intent.putExtra("age", age);
                intent.putExtra("name", patientName);
                intent.putExtra("phone", "");
                intent.putExtra("patientid", patient_id);
                intent.putExtra("idcard", "");
                startActivity(intent);
                break;
            case R.id.iv_qdetails_dt_commit:
                // Opens the reply panel and hides the button that opened it. onSendOk swaps them
                // back.
                llReply2.setVisibility(View.VISIBLE);
                ivQdetailsDtCommit.setVisibility(View.GONE);
                etReply.setFocusable(true);
                etReply.requestFocus();
                break;
            case R.id.rl_content:


                break;
            case R.id.btn_send:
                sendReply();

                break;
            case R.id.iv_top_back:
                finish();
                break;
            // As on the swipe path, an empty next_id shows a toast instead of a request.
            case R.id.tv_right:
                if (questionPresenter == null) {
                    questionPresenter = new QuestionPresenterImpl(QuestionDetailsActivity.this);
                }
                if (TextUtils.isEmpty(next_id)) {
                    Toast.makeText(this, "已经没有下一个了", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Requests the next thread while passing the current thread's qaStatus along.
                questionPresenter.QueryQuestionDetailsData(notificationid, next_id, qaStatus);
                Log.i("jsc", "onClick: " + qaStatus);
                break;


        }

    }

    @Override
    public void onSuccess(QuestionDetils questionDetils) {
        setData(questionDetils);
    }

    /**
     * Sends as the logged-in doctor, using the current qquestion_id. A checked close box sends
     * status "2", the same value that makes setData hide the reply button. Otherwise the status is
     * an empty string.
     */
    private void sendMessage(String msg, boolean isClose) {

        QAMasterInfoMode qaMasterInfoMode = new QAMasterInfoMode();
        if (isClose) {
            qaMasterInfoMode.sendQAMasterInfo(App.getDoctor().getId(), qquestion_id, msg, "2", QuestionDetailsActivity.this);
        } else
            qaMasterInfoMode.sendQAMasterInfo(App.getDoctor().getId(), qquestion_id, msg, "", QuestionDetailsActivity.this);

    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void showLoad() {
        DialogUtil.showRoundProcessDialog(this);
    }


    @Override
    public void hildeLoad() {
        DialogUtil.closeDialog();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity itself also go through the detector, so swipes outside
        // the list are recognised too.
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Only horizontal travel counts. For example, a press at x=900 released at x=200 gives 700 >
     * 600 and loads the next thread, while moving from 200 to 900 loads the previous one. Because
     * minVelocity is 0, any fling with nonzero horizontal speed qualifies. Exceptions, such as a
     * null first event, are printed and the fling is ignored.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            float beginX = e1.getX();
            float endX = e2.getX();
            float beginY = e1.getY();
            float endY = e2.getY();
            float minMove = 600;
            float minVelocity = 0;
            if (beginX - endX > minMove && Math.abs(velocityX) > minVelocity) {//左滑
                if (!TextUtils.isEmpty(next_id)) {
                    if (questionPresenter == null) {
                        questionPresenter = new QuestionPresenterImpl(QuestionDetailsActivity.this);
                    }
                    questionPresenter.QueryQuestionDetailsData(notificationid, next_id, qaStatus);
                    Flag_Left = false;
                    Log.i("jsc", "onClick状态: " + qaStatus);
                } else {
                    Toast.makeText(this, "已经没有下一个了", Toast.LENGTH_SHORT).show();
                }

            } else if (endX - beginX > minMove && Math.abs(velocityX) > minVelocity) {   //右滑

                if (questionPresenter == null) {
                    questionPresenter = new QuestionPresenterImpl(QuestionDetailsActivity.this);
                }
                if (!TextUtils.isEmpty(previous_id)) {
                    questionPresenter.QueryQuestionDetailsData(notificationid, previous_id, qaStatus);
                    Flag_Left = true;
                    Log.i("jsc", "onClick: " + qaStatus);
                } else {
                    Toast.makeText(this, "已经没有上一个了", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false does not claim the fling, even when it triggered navigation.
        return false;
    }

    @Override
    public void onSendLoad() {
    }

    @Override
    public void onSendOk(String msg) {
        // Closes the reply panel, restores the button and reloads the current thread so the new
        // reply appears.
        llReply2.setVisibility(View.GONE);
        ivQdetailsDtCommit.setVisibility(View.VISIBLE);
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        questionPresenter.QueryQuestionDetailsData(notificationid, qquestion_id, qaStatus);
        boolean isClose = cbQdetails.isChecked();
        // The button is hidden again only if the close box is still checked at this moment.
        if (isClose) {
            ivQdetailsDtCommit.setVisibility(View.GONE);
            cbQdetails.setChecked(false);
        }


    }

    @Override
    public void onSendFail(String msg) {
        // Only a toast is shown. The typed text was already cleared when the reply was sent.
        Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onSendEnd() {

    }
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_patient_info)
    LinearLayout rlPatientInfo;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.cb_qdetails)
    CheckBox cbQdetails;
    @BindView(R.id.ll_reply2)
    LinearLayout llReply2;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_tizhong)
    TextView tvTizhong;
}
