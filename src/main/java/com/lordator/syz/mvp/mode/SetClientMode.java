package com.lordator.syz.mvp.mode;

/**
 * Model that binds a push client id to a doctor.
 */
public interface SetClientMode {
    void setClient( String doctorId, String clientId,final SetClientLinstener setClientLinstener);
    interface SetClientLinstener{
        void setClientSucces();
        void setClientFail(String msg);
    }
}
