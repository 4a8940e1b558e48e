/*
 * Checks a user id and a push client id, then asks the model to register them. It forwards the
 * model's success or failure to a SetClientView, with the presenter acting as the model's
 * listener.
 */
package com.lordator.syz.mvp.presenter.Impl;

import android.text.TextUtils;

import com.lordator.syz.mvp.mode.Impl.SetClientModeImpl;
import com.lordator.syz.mvp.mode.SetClientMode;
import com.lordator.syz.mvp.presenter.SetClientPresenter;
import com.lordator.syz.mvp.view.SetClientView;

public class SetClientPresenterImpl implements SetClientPresenter,SetClientMode.SetClientLinstener{

    private SetClientView setClientView;
    private SetClientModeImpl setClientMode;

    public SetClientPresenterImpl(SetClientView setClientView) {
        this.setClientView=setClientView;
        setClientMode=new SetClientModeImpl();
    }

    @Override
    public void setClient(String userid, String clientid) {
        // The ids are checked in this order, so when both are empty only the user-id message is
        // reported. Neither failure reaches the model.
        if(TextUtils.isEmpty(userid)){
            setClientView.setClientFail("用户id为空");
        }else if(TextUtils.isEmpty(clientid)){
            setClientView.setClientFail("推送id为空");
        }else{
            setClientMode.setClient(userid,clientid,this);
        }
    }

    @Override
    public void setClientSucces() {
        setClientView.setClientSucces();
    }

    @Override
    public void setClientFail(String msg) {
        setClientView.setClientFail(msg);
    }
}
