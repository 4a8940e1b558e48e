package com.lordator.syz.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lordator.syz.Idle;
import com.lordator.syz.entity.Doctor;
import com.lordator.syz.mvp.view.LoginView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterImplTest {
    private Doctor success;
    private String fail;
    private boolean before;

    private final LoginView view = new LoginView() {
        @Override
        public void onLoginBefore() {
            before = true;
        }

        @Override
        public void onLoginError(String code) {
            fail = "error " + code;
        }

        @Override
        public void onLoginSuccess(Doctor doctor) {
            success = doctor;
        }

        @Override
        public void onLoginFail(String meg) {
            fail = meg;
        }

        @Override
        public void onLoginLater() {
        }
    };

    @Before
    public void startServer() {
        Idle.reset();
    }

    @Test
    public void seededAccountLogsIn() {
        new LoginPresenterImpl(view).Login("doctor1", "secret123");
        Idle.until(() -> success != null || fail != null);
        assertNull(fail);
        assertEquals("D0001", success.getId());
        assertEquals("王医生", success.getRealname());
    }

    @Test
    public void wrongPasswordGivesServerMessage() {
        new LoginPresenterImpl(view).Login("doctor1", "wrong");
        Idle.until(() -> success != null || fail != null);
        assertEquals("用户名或密码错误", fail);
    }

    @Test
    public void emptyFieldFailsWithoutRequest() {
        new LoginPresenterImpl(view).Login("doctor1", "");
        assertEquals("用户名或密码不能为空", fail);
        assertFalse(before);
    }
}
