/*
 * Handles the result of a WeChat authorization login and turns it into an app login.
 * sendAuthRequest starts the flow. WeChat then opens this activity, which passes its intent to the
 * SDK so that onResp receives the outcome. An approved response yields a code, which WxMode
 * exchanges first for an access token, then for the user's profile, then for an app login, each
 * step running in the success callback of the step before. A successful login stores the returned
 * Doctor and opens the home screen, while a login error opens the bind screen with the profile
 * data.
 */
package com.lordator.syz.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.Doctor;
import com.lordator.syz.entity.WxEntryEntity;
import com.lordator.syz.entity.WxUserInfo;
import com.lordator.syz.mvp.mode.WxMode;
import com.lordator.syz.ui.activity.HomeActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler,
        WxMode.WxCallback<WxEntryEntity> {

    private static final String APP_ID = "YOUR_WX_APP_ID";//用户自己的APPID
    //微信自己定义的接口
    private IWXAPI api;
    private WxMode wxMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        Log.i("jsc", "onCreate()");

        // api is an instance field and onCreate runs once per instance, so the SDK object is
        // created and registered each time the activity is made.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, APP_ID, false);
            api.registerApp(APP_ID);
        }

        // Passes the incoming intent to the SDK, which reports to onReq or onResp on this object.
        // finish() follows at once, and the token and login steps continue in callbacks held by
        // WxMode.
        api.handleIntent(getIntent(), this);
        finish();
    }
    /**
     * 发起微信授权登录；没有微信可接收时返回false
     */
    public static boolean sendAuthRequest(Context context) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, APP_ID, false);
        wxapi.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "syz_login";
        return wxapi.sendReq(req);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i("jsc", "onCreate()");

    }
    @Override
    protected void onRestart() {
        Log.i("jsc", "onRestart()");
        super.onRestart();
    }
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        //回调，返回一个code，这个code是用来去拿token的
        T.testLog(WXEntryActivity.class, "wxj", "onResp（）");
        // Error codes other than the three cases fall through the switch with no action.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://取消
                break;
            case BaseResp.ErrCode.ERR_OK://确认
                // The cast holds for responses to the SendAuth request that sendAuthRequest sends.
                String code = ((SendAuth.Resp) resp).code;
                T.testLog(WXEntryActivity.class, "wxj", "onResp: " + code);
                // wxMode is created only here, and onSuccess below reads it, so the token callback
                // must come after this line has run.
                wxMode = new WxMode();
                wxMode.getAccessToken(code, this);
                break;
        }
    }
    @Override
    public void onSuccess(WxEntryEntity wxEntryEntity) {
        wxMode.getWxInfo(wxEntryEntity.getAccess_token(), wxEntryEntity.getOpenid(), new WxMode.WxCallback<WxUserInfo>() {
            @Override
            public void onError(String error) {
                T.showToast(WXEntryActivity.this, error);
            }

            @Override
            public void onSuccess(WxUserInfo wxUserInfo) {
                Log.i("jsc","姓名:"+wxUserInfo.getNickname()+"-头像："+wxUserInfo.getHeadimgurl());
                wxMode.WX_Login(wxUserInfo.getUnionid(), wxUserInfo.getHeadimgurl(),
                        wxUserInfo.getNickname(), new WxMode.WxCallback<Doctor>() {
                    @Override
                    public void onSuccess(Doctor doctor) {
                        T.showToast(WXEntryActivity.this,"登录成功！");
                        Intent intent=new Intent(WXEntryActivity.this, HomeActivity.class);
                        startActivity(intent);
                        App.doctor=doctor;
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        //此微信号尚未绑定本APP用户
                        Intent intent=new Intent(WXEntryActivity.this
                                , WxBindActivity.class);
                        // Profile values from the second step travel to the bind screen under
                        // these extra keys.
                        intent.putExtra("wx_unionId",wxUserInfo.getUnionid());
                        intent.putExtra("Nickname",wxUserInfo.getNickname());
                        intent.putExtra("Headimgurl",wxUserInfo.getHeadimgurl());
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onError(String error) {
        // Reached when the token exchange fails; failures in the later steps go to their own
        // anonymous callbacks.
        T.showToast(WXEntryActivity.this, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("jsc","requestCode:"+requestCode+"-resultCode:"+resultCode);
    }
}
