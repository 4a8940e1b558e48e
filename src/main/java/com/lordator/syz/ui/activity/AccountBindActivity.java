/*
 * Shows whether the signed-in doctor has a WeChat unionid and lets them start WeChat
 * authorization. The bind state is read once in onCreate from App.getDoctor(), so it does not
 * change while this page stays open.
 */
package com.lordator.syz.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.entity.Doctor;
import com.lordator.syz.ui.widget.HeadView;
import com.lordator.syz.wxapi.WXEntryActivity;

/**
 * 账号绑定：显示是否已绑定微信，可发起微信授权绑定
 */
public class AccountBindActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind);
        ((HeadView) findViewById(R.id.mHeadView)).setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                finish();
            }
        });
        // A null or empty unionid counts as unbound; when bound, the doctor's nickname is shown.
        Doctor doctor = App.getDoctor();
        ((TextView) findViewById(R.id.tv_bind_state)).setText(TextUtils.isEmpty(doctor.getWx_UnionID())
                ? "未绑定微信" : "已绑定微信：" + doctor.getNickName());
        findViewById(R.id.btn_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false return means the auth request could not be sent, and the user is
                // prompted to install WeChat.
                if (!WXEntryActivity.sendAuthRequest(AccountBindActivity.this)) {
                    showToast("请先安装微信");
                }
            }
        });
    }
}
