/*
 * Changes the signed-in doctor's password. The button runs check() over the old, new and repeated
 * fields and, if all pass, posts a form with userId, oldPassword and newPassword to
 * ApiUrl.UPDATE_PWD. The HTTP callbacks forward an ERRORTAG or SUCCESSTAG Message to handler,
 * which toasts the server's ErrMsg and finishes when Result is 1. onDestroy sets handler to null
 * and the callbacks test for that, so a reply that arrives after the screen is destroyed is
 * dropped. The Enter key is swallowed in all three fields through onKey.
 */
package com.lordator.syz.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.chen.concise.http.builder.PostFormBuilder;
import com.chen.concise.http.callback.JsonCallBack;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserPwdActivity extends BaseActivity implements View.OnKeyListener {
    /**
     * Message.what codes that connect the HTTP callbacks to the branches of handleMessage.
     */
    private final int ERRORTAG = 1;
    private final int SUCCESSTAG = 2;
    private HeadView mHeadView;
    private Button btn_user_updatepwd;
    private EditText et_oldpwd;
    private EditText et_newpwd;
    private EditText et_okpwd;
    /**
     * Read from App.getDoctor() in initData; only its ID is used, as userId in the request.
     */
    private Doctor doctor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_pwd);
        setStatuColor(R.color.login_color);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    private void initView() {
        mHeadView = (HeadView) findViewById(R.id.mHeadView);
        btn_user_updatepwd = (Button) findViewById(R.id.btn_user_updatepwd);
        et_oldpwd = (EditText) findViewById(R.id.et_oldpwd);
        et_newpwd = (EditText) findViewById(R.id.et_newpwd);
        et_okpwd = (EditText) findViewById(R.id.et_okpwd);

    }

    private void initData() {
        doctor = App.getDoctor();
    }

    private void initEvent() {
        // The header's back image closes the screen without sending anything.
        mHeadView.setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                UpdateUserPwdActivity.this.finish();
            }
        });
        btn_user_updatepwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read again once check() passes. The repeat field is not sent,
                // since check() has already shown it equals the new password.
                if (check()){
                    updatePwd(et_oldpwd.getText().toString(), et_newpwd.getText().toString());
                }
            }
        });
        // All three fields send key events to onKey, which consumes Enter.
        et_newpwd.setOnKeyListener(this);
        et_okpwd.setOnKeyListener(this);
        et_oldpwd.setOnKeyListener(this);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ERRORTAG:
                    Toast.makeText(UpdateUserPwdActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    break;
                case SUCCESSTAG:
                    try {
                        String body = (String) msg.obj;
                        JSONObject jsonObject = new JSONObject(body);
                        // A missing or non-numeric Result reads as 0 and takes the default branch,
                        // which only shows ErrMsg.
                        int result = jsonObject.optInt("Result");
                        String errmsg = jsonObject.optString("ErrMsg");
                        switch (result) {
                            case 1:
                                Toast.makeText(UpdateUserPwdActivity.this, "" + errmsg, Toast.LENGTH_SHORT).show();
                                // No local state is changed on success; the screen just closes
                                // after the toast.
                                UpdateUserPwdActivity.this.finish();
                                break;
                            default:
                                Toast.makeText(UpdateUserPwdActivity.this, "" + errmsg, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, so the user gets no feedback and stays on
                        // the form.
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);

        }

    };
    /**
     * 修改 用户密码
     *
     * @param oldpassword the old password
     * @param newpassword the new password
     */
    private void updatePwd(String oldpassword, String newpassword) {
        HashMap<String, String> parame = ApiUrl.getHashMap();

        // The request uses the key names userId, newPassword and oldPassword, which differ from
        // the ID key used by the name update.
        parame.put("userId", doctor.getId());
        parame.put("newPassword", newpassword);
        parame.put("oldPassword", oldpassword);
        HttpManager.postFormBuilder().url(ApiUrl.UPDATE_PWD)
                .params(parame)
                .build()
                .execute(new JsonCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Message message = new Message();
                        message.what = ERRORTAG;
                        // the handler is cleared in onDestroy
                        if (handler != null) {
                            handler.sendMessage(message);
                        }

                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        String resultBody = response.toString();
                        T.testLog(UpdateUserPwdActivity.class, "updatePwd()", "-response" + resultBody);
                        Message message = new Message();
                        message.obj = resultBody;
                        message.what = SUCCESSTAG;
                        // Dropping the message here keeps toasts and finish() from running for a
                        // screen that has already been destroyed.
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }

                });
    }

    /**
     * Runs the checks in order and toasts only the first failure: old password present, new
     * password present and 8 to 16 characters, repeat present and 8 to 16 characters, then new
     * equal to repeat. For example, new "abc12345" with repeat "abc1234" fails on the repeat's
     * length (7 characters) before equality is tested.
     */
    private boolean check() {
        boolean b = false;
        String oldpwd = et_oldpwd.getText().toString();
        String newpwd = et_newpwd.getText().toString();
        String okpwd = et_okpwd.getText().toString();
        if (TextUtils.isEmpty(oldpwd)) {
            Toast.makeText(UpdateUserPwdActivity.this, "请输入旧密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(newpwd)) {
            Toast.makeText(UpdateUserPwdActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (!chec(newpwd)) {
            Toast.makeText(UpdateUserPwdActivity.this, "请输入8-16位新密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(okpwd)) {
            Toast.makeText(UpdateUserPwdActivity.this, "请输入重复密码", Toast.LENGTH_SHORT).show();
        } else if (!chec(okpwd)) {
            Toast.makeText(UpdateUserPwdActivity.this, "请输入8-16位重复密码", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.equals(newpwd, okpwd)) {
            Toast.makeText(UpdateUserPwdActivity.this, "请确认两次输入的密码一致", Toast.LENGTH_SHORT).show();
        }else {
            b = true;
        }
        return b;
    }

    private boolean chec(String str) {
        // Length counts chars and includes both ends: 8 and 16 pass, 7 and 17 fail. No rule is
        // applied to the content.
        return str != null && str.length() >= 8 && str.length() <= 16;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks in both HTTP callbacks depend on this assignment.
        handler = null;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true consumes both the down and the up Enter events, so Enter does nothing in
        // these fields. Every other key returns false and is handled by the view as usual.
        if (keyCode==KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return false;
    }
}
