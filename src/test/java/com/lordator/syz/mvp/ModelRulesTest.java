package com.lordator.syz.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordator.syz.Calls;
import com.lordator.syz.Idle;
import com.lordator.syz.entity.AddFristReturn;
import com.lordator.syz.mvp.mode.Impl.SavePatientDrugModeImpl;
import com.lordator.syz.mvp.mode.SavePatientDrugMode;
import com.lordator.syz.mvp.presenter.Impl.AddFollowupvisitPresenterImpl;
import com.lordator.syz.mvp.presenter.Impl.EditPatientPresenterImpl;
import com.lordator.syz.mvp.presenter.Impl.ForgetPresenterImpl;
import com.lordator.syz.mvp.view.AddFollowupvisitView;
import com.lordator.syz.mvp.view.AddPatientView;
import com.lordator.syz.mvp.view.ForgetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the presenters and models make before a request, and how a refusal comes back. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    private final Calls calls = new Calls();

    @Before
    public void startServer() {
        Idle.reset();
    }

    @Test
    public void forgetReportsFirstEmptyFieldThenBadPhoneWithoutLoading() {
        ForgetPresenterImpl presenter = new ForgetPresenterImpl(calls.of(ForgetView.class));
        presenter.commit("13800138000", "", "");
        presenter.sendVerificationCode("12345");
        assertEquals("[onError[验证码不能为空], onError[手机号格式不正确]]", calls.list.toString());
    }

    @Test
    public void addVisitChecksFieldsInOrderThenAddsOnServer() {
        AddFollowupvisitPresenterImpl presenter = new AddFollowupvisitPresenterImpl();
        presenter.setAddFollowupvisitView(calls.of(AddFollowupvisitView.class));
        presenter.AddFollowupvisi("D0001", "P02", "", "", "R3");
        assertEquals("[onSucceFail[随访时间为空]]", calls.list.toString());

        presenter.AddFollowupvisi("D0001", "P02", "2026-12-01", "3个月随访", "R3");
        assertTrue(calls.await("onSucceAdd").startsWith("onSucceAdd["));
        assertEquals("onEndAdd", calls.await("onEndAdd"));
    }

    @Test
    public void badDoseIsRefusedBeforeAnyRequest() {
        new SavePatientDrugModeImpl().saveDrug("abc", "他克莫司", "", "", "", "", "", "", "P01",
                calls.of(SavePatientDrugMode.SavePatientDrugLinsenter.class));
        assertEquals("[onSaveLoad, onSaveError[CNI剂量格式错误，请输入整数或小数！], onSaveEnd]", calls.list.toString());
    }

    @Test
    public void serverRefusalReachesViewWithItsMessage() {
        EditPatientPresenterImpl presenter = new EditPatientPresenterImpl();
        presenter.setAddPatientView(calls.of(AddPatientView.class));
        presenter.AddNewPatient("ZY9999");
        assertEquals("onAddPatientFali[未找到该住院号的患者]", calls.await("onAddPatientFali"));
        assertNull(calls.find("onAddPatientSuceess"));
    }
}
