/*
 * Binds a WeChat identity, passed in as intent extras, to a doctor account entered on screen.
 * onCreate reads the extras once, shows the nickname and hands the values to bind() when the
 * button is tapped. bind() posts the account, password and extras as a form. On success it parses
 * the returned doctor, makes it the app's current doctor, saves it, opens HomeActivity and
 * finishes. Server and network errors only show a toast.
 */
package com.lordator.syz.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chen.concise.http.HttpManager;
import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomStringCallBack;
import com.lordator.syz.entity.Doctor;
import com.lordator.syz.serializables.SerializableUser;
import com.lordator.syz.ui.activity.HomeActivity;
import com.lordator.syz.ui.widget.HeadView;

/**
 * 微信号尚未绑定时：用账号密码把微信号绑定到医生，成功后进入首页
 */
public class WxBindActivity extends BaseActivity {
    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_bind);
        ((HeadView) findViewById(R.id.mHeadView)).setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                finish();
            }
        });
        // The extras are final so the click listener can capture them. A missing extra is null.
        final String unionId = getIntent().getStringExtra("wx_unionId");
        final String nickname = getIntent().getStringExtra("Nickname");
        final String headimgurl = getIntent().getStringExtra("Headimgurl");
        ((TextView) findViewById(R.id.tv_wx_nickname)).setText(nickname);
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind(unionId, nickname, headimgurl);
            }
        });
    }

    private void bind(String unionId, String nickname, String headimgurl) {
        // The account is trimmed but the password is sent exactly as typed.
        HttpManager.postFormBuilder().url(ApiUrl.WX_USERBIND_URL)
                .addParams("loginname", etAccount.getText().toString().trim())
                .addParams("password", etPassword.getText().toString())
                .addParams("unionid", unionId)
                .addParams("nickname", nickname)
                .addParams("headimgurl", headimgurl)
                .build().execute(new CustomStringCallBack() {
            @Override
            public void onSuccess(int code, String data, String attach) {
                // The data field is parsed as a Doctor. It is set on App before being saved, so
                // screens opened next see it.
                Doctor doctor = App.getmGson().fromJson(data, Doctor.class);
                App.doctor = doctor;
                SerializableUser.savaUserInfo(WxBindActivity.this, doctor);
                startActivity(new Intent(WxBindActivity.this, HomeActivity.class));
                // Finishing removes this screen, so Back from the home screen does not return
                // here.
                finish();
            }

            @Override
            public void onCustomError(int code, String data, String attach) {
                // The server's error text arrives in attach.
                showToast(attach);
            }

            @Override
            public void onOntherError(String message) {
                showToast("网络错误！" + message);
            }
        });
    }
}
