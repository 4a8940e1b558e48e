/*
 * Tests the screens reached before logging in: resetting a forgotten password and logging in
 * through WeChat. setUp uses Idle.reset rather than a log-in, so each test starts signed out with
 * a fresh stub server. wechatAnswer plays WeChat's successful reply into WXEntryActivity and
 * returns the Intent it starts. A bound code leads to HomeActivity; an unbound one leads to
 * WxBindActivity, where an account is bound.
 */
package com.lordator.syz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lordator.syz.App;
import com.lordator.syz.Idle;
import com.lordator.syz.R;
import com.lordator.syz.ui.activity.ForgetActivity;
import com.lordator.syz.ui.activity.HomeActivity;
import com.lordator.syz.wxapi.WXEntryActivity;
import com.lordator.syz.wxapi.WxBindActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Forgotten password and WeChat log-in. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Idle.reset();
    }

    @Test
    public void forgottenPasswordIsResetWithTheIssuedCode() {
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        Idle.type(activity, R.id.et_phone, "13800138000");
        activity.findViewById(R.id.btn_send_code).performClick();
        Idle.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // Types a code certain to differ from the one issued: 111111 if the server issued 000000,
        // otherwise 000000.
        Idle.type(activity, R.id.et_code, "000000".equals(server.api.smsCode("13800138000")) ? "111111" : "000000");
        Idle.type(activity, R.id.et_new_pwd, "secret123");
        activity.findViewById(R.id.btn_commit).performClick();
        Idle.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave the screen open.
        assertTrue(!activity.isFinishing());

        // The right code is read from the stub server for the same phone.
        Idle.type(activity, R.id.et_code, server.api.smsCode("13800138000"));
        activity.findViewById(R.id.btn_commit).performClick();
        Idle.until(activity::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds WXEntryActivity as WeChat's success reply (error code 0) carrying the given code,
     * waits until it has started something, then takes that Intent.
     */
    private Intent wechatAnswer(String code) {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent()
                .putExtra(WXAPIFactory.EXTRA_ERRCODE, 0).putExtra(WXAPIFactory.EXTRA_CODE, code)).setup().get();
        // peek leaves the Intent queued, so the get on the next line returns that same Intent.
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void wechatLogInOpensHomeWhenBoundAndBindingWhenNot() {
        assertEquals(HomeActivity.class.getName(), wechatAnswer("wx-code-bound").getComponent().getClassName());
        // A bound code logs the doctor in, setting App's doctor to D0001.
        assertEquals("D0001", App.doctor.getId());

        Intent bind = wechatAnswer("wx-code-new");
        assertEquals(WxBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("union-new", bind.getStringExtra("wx_unionId"));
        // The doctor is cleared, so the union id checked at the end can only come from the bind
        // step.
        App.doctor = null;
        // The arrow check uses up this instance, so binding gets a fresh one.
        assertTrue(Idle.arrowCloses(Robolectric.buildActivity(WxBindActivity.class, bind).setup().get()));
        WxBindActivity binding = Robolectric.buildActivity(WxBindActivity.class, bind).setup().get();
        Idle.type(binding, R.id.et_account, "doctor1");
        Idle.type(binding, R.id.et_password, "secret123");
        binding.findViewById(R.id.btn_bind).performClick();
        Idle.until(binding::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());
        assertEquals("union-new", App.doctor.getWx_UnionID());
    }
}
