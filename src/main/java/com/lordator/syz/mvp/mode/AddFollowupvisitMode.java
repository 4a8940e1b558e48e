package com.lordator.syz.mvp.mode;

import com.lordator.syz.entity.AddFristReturn;

/**
 * Model for creating and editing follow-up visits; results come back through the listener passed
 * to each call.
 */
public interface AddFollowupvisitMode {
    void addFoll(String doctorId, String patientId, String visitTime,
                 String visitMonth, String configId, String imageUrl, AddFollowupvisitModeLinsener addFollowupvisitModeLinsener);

    /**
     * Takes the same fields as addFoll, with visitId, which names the visit to change, in place of
     * imageUrl.
     */
    void EditFoll(String doctorId, String patientId, String visitTime,
                  String visitMonth, String configId, String visitId, EditFollowupvisitModeLinsener editFollowupvisitModeLinsener);

    /**
     * Reports the outcome of EditFoll; success carries the parsed server reply.
     */
    interface EditFollowupvisitModeLinsener {

        void onEditTimeSuccess(AddFristReturn addFristReturn);

        void onEditTimeFail(String msg);
    }

    interface AddFollowupvisitModeLinsener {
        void onSuccess(AddFristReturn addFristReturn);

        void onFail(String msg);
    }
}
