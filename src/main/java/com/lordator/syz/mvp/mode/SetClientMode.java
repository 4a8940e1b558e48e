package com.lordator.syz.mvp.mode;

/**
 * Model that binds a client id to a patient.
 */
public interface SetClientMode {
    void setClient( String ClientId, String PatientId,final SetClientLinstener setClientLinstener);
    interface SetClientLinstener{
        void setClientSucces();
        void setClientFail(String msg);
    }
}
