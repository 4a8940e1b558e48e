/*
 * Edits the signed-in doctor's real name. The field is prefilled from App.getDoctor(), and the
 * header's right button calls save(), which sends a non-empty value with the doctor's ID in a PUT
 * to ApiUrl.UPDATE_USERNAME. The HTTP callbacks only wrap the outcome in a Message for handler.
 * handler shows the server's ErrMsg and, when Result is 1, copies the typed name into the shared
 * Doctor and closes the screen. realName is shared between save() and handler, so the value stored
 * locally is the one most recently submitted.
 */
package com.lordator.syz.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.Doctor;
import com.lordator.syz.ui.widget.HeadView;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.builder.PutBuilder;
import com.chen.concise.http.callback.JsonCallBack;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserNameActivity extends BaseActivity {
    String realName;
    /**
     * Message.what codes passed from the HTTP callbacks to handler; each branch in handleMessage
     * matches one of them.
     */
    private final int ERRORTAG = 1;
    private final int SUCCESSTAG = 2;
    /**
     * The UPDATE_TYPE_USERPHONE.
     * 修改类型  用户手机号
     */
    public static final int UPDATE_TYPE_USERPHONE = 1;
    /**
     * The UPDATE_TYPE_USERNAME.
     * 修改类型  用户姓名
     */
    public static final int UPDATE_TYPE_USERNAME = 2;
    /**
     * The M head view.
     * 头部 布局
     */
    private HeadView mHeadView = null;
    /**
     * The M et content.
     * 用户输入的内容
     */
    private EditText mEtContent;
    /**
     * Taken from App.getDoctor() in initData; its ID identifies whose name the request changes.
     */
    private Doctor doctor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_name);
        setStatuColor(R.color.login_color);
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        mHeadView = (HeadView) findViewById(R.id.mHeadView);
        mEtContent = (EditText) findViewById(R.id.et_editcontent);
        // Focus goes straight to the input so the user can edit the prefilled name at once.
        mEtContent.requestFocus();
    }
    private void initData() {

        mEtContent.setText(App.getDoctor().getRealname());
        doctor = App.getDoctor();
    }
    private void initEvent() {
        mHeadView.setOnHeadViewClickListener(new HeadView.OnHeadViewClickListener() {
            @Override
            public void onLeft(ImageView ivleft) {
                // The left header button leaves without sending anything.
                UpdateUserNameActivity.this.finish();
            }
            @Override
            public void onRight(ImageView ivright) {
                save();
            }
        });
    }
    /**
     * 保存
     */
    private void save() {
        realName = mEtContent.getText().toString();
        // Only null or zero length is rejected; a name of spaces such as "  " passes and is sent
        // as it is.
        if (!TextUtils.isEmpty(realName)) {
            UpdateTypeUserName(realName);
        } else {
            T.showToast(this, "请输入姓名");
        }
    }
    /**
     * Network callbacks post here, with ERRORTAG or SUCCESSTAG, so toasts and finish() run on the
     * main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ERRORTAG:
                    Toast.makeText(UpdateUserNameActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    break;
                case SUCCESSTAG:
                    try {
                        String body = (String) msg.obj;
                        JSONObject jsonObject = new JSONObject(body);
                        // optInt gives 0 when Result is missing or not a number, and 0 falls to
                        // the default branch. For example, {"Result":1,"ErrMsg":"ok"} toasts "ok",
                        // stores the name and finishes.
                        int result = jsonObject.optInt("Result");
                        String errmsg = jsonObject.optString("ErrMsg");
                        switch (result) {
                            case 1:
                                Toast.makeText(UpdateUserNameActivity.this, "" + errmsg, Toast.LENGTH_SHORT).show();
                                // The shared Doctor changes only after the server reports success,
                                // using the realName captured when save() ran.
                                App.getDoctor().setRealname(realName);
                                UpdateUserNameActivity.this.finish();
                                break;
                            default:
                                Toast.makeText(UpdateUserNameActivity.this, "" + errmsg, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);

        }

    };

    /**
     * 修改 用户姓名
     *
     * @param content the content
     */
    private void UpdateTypeUserName(String content) {
        // The map returned by ApiUrl.getHashMap() is extended with ID and RealName before it is
        // sent as the request parameters.
        HashMap<String, String> parame = ApiUrl.getHashMap();
        parame.put("ID", doctor.getId());
        parame.put("RealName", content);
        HttpManager.put()
                .url(ApiUrl.UPDATE_USERNAME)
                .params(parame)
                .build()
                .execute(new JsonCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error message carries no payload, because handler needs only the
                        // what code to show its network-error toast.
                        Message message = new Message();
                        message.what = ERRORTAG;
                        handler.sendMessage(message);


                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // The response is passed as a string in message.obj and parsed again on
                        // the handler side.
                        String resultBody = response.toString();
                        T.testLog(UpdateUserNameActivity.class, "UpdateTypeUserName()", "-response" + resultBody);
                        Message message = new Message();
                        message.obj = resultBody;
                        message.what = SUCCESSTAG;
                        handler.sendMessage(message);
                    }

                });
    }

}
