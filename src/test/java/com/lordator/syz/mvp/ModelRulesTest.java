/*
 * Drives presenters with views built by Calls, which record each callback with its arguments. Each
 * test compares the whole recorded list, so it checks the order of the errors and that no other
 * callback, such as a loading start, happened. The stub server is reset before each test.
 */
package com.lordator.syz.mvp;

import static org.junit.Assert.assertEquals;

import com.lordator.syz.Calls;
import com.lordator.syz.Idle;
import com.lordator.syz.mvp.presenter.Impl.AddFollowupvisitPresenterImpl;
import com.lordator.syz.mvp.presenter.Impl.ForgetPresenterImpl;
import com.lordator.syz.mvp.view.AddFollowupvisitView;
import com.lordator.syz.mvp.view.ForgetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the presenters make before a request. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    private final Calls calls = new Calls();

    @Before
    public void startServer() {
        Idle.reset();
    }

    @Test
    public void forgetReportsFirstEmptyFieldThenBadPhoneWithoutLoading() {
        // The empty code field is reported first, then the five-digit number is rejected. No other
        // recorded calls shows neither attempt started a request.
        ForgetPresenterImpl presenter = new ForgetPresenterImpl(calls.of(ForgetView.class));
        presenter.commit("13800138000", "", "");
        presenter.sendVerificationCode("12345");
        assertEquals("[onError[验证码不能为空], onError[手机号格式不正确]]", calls.list.toString());
    }

    @Test
    public void addVisitRefusesAnEmptyTimeBeforeAnyRequest() {
        AddFollowupvisitPresenterImpl presenter = new AddFollowupvisitPresenterImpl();
        presenter.setAddFollowupvisitView(calls.of(AddFollowupvisitView.class));
        // The third argument is the visit time; the expected output shows an empty one stops the
        // call with only this failure.
        presenter.AddFollowupvisi("D0001", "P02", "", "", "R3", "");
        assertEquals("[onSucceFail[随访时间为空]]", calls.list.toString());
    }
}
