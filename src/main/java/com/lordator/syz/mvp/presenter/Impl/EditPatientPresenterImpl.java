/*
 * Forwards add-patient and edit-patient requests to EditPatientModeImpl and relays the model's
 * results to AddPatientView or EditPatientView. Both views are set through setters after
 * construction, and each request method throws NullPointerException before any model call when its
 * view is missing. The two add requests share the AddPatientListener callbacks onSucess and
 * onFail, so their results look the same to addPatientView. The edit request reports through
 * onEditSucess and onEditFail.
 */
package com.lordator.syz.mvp.presenter.Impl;

import com.lordator.syz.mvp.mode.EditPatientMode;
import com.lordator.syz.mvp.mode.Impl.EditPatientModeImpl;
import com.lordator.syz.mvp.presenter.EditPatientPresenter;
import com.lordator.syz.mvp.view.AddPatientView;
import com.lordator.syz.mvp.view.EditPatientView;

public class EditPatientPresenterImpl implements EditPatientPresenter, EditPatientMode.AddPatientListener, EditPatientMode.EditPatientListener {
    private AddPatientView addPatientView = null;
    private EditPatientView editPatientView = null;
    /**
     * Serves all three requests despite its name.
     */
    private EditPatientModeImpl addPatientMode = null;

    public EditPatientPresenterImpl() {
        this.addPatientMode = new EditPatientModeImpl();
    }

    public void setAddPatientView(AddPatientView addPatientView) {
        this.addPatientView = addPatientView;
    }

    public void setEditPatientView(EditPatientView editPatientView) {
        this.editPatientView = editPatientView;
    }

    @Override
    public void addPatient(String doctorid, String patientName, String sex, String idcard, String phone) {
        // No field is validated here; the values go to the model unchanged, and only a missing
        // view is rejected.
        if (addPatientView == null) {
            throw new NullPointerException("addPatientView is null");
        }
        addPatientView.onAddPatientStart();
        addPatientMode.AddPatient(doctorid, patientName, sex, idcard, phone, this);
    }

    @Override
    public void AddNewPatient(String zhuYuanHao) {
        if (addPatientView == null) {
            throw new NullPointerException("addPatientView is null");
        }
        addPatientView.onAddPatientStart();
        addPatientMode.AddNewPatient(zhuYuanHao, this);
    }

    @Override
    public void editPatient(String doctorid, String PatientID, String mobile, String realName, String ID_Card, String gender) {
        if (editPatientView == null) {
            throw new NullPointerException("editPatientView is null");
        }
        editPatientView.onEditPatientStart();
        addPatientMode.EditPatient(doctorid, PatientID, mobile, realName, ID_Card, gender, this);
    }


    @Override
    public void onSucess(String patientID) {
        // The patient id from the model is handed to the view before onAddPatientFinish closes the
        // request.
        addPatientView.onAddPatientSuceess(patientID);
        addPatientView.onAddPatientFinish();
    }

    @Override
    public void onFail(String msg) {
        addPatientView.onAddPatientFali(msg);
        addPatientView.onAddPatientFinish();
    }

    @Override
    public void onEditSucess() {
        editPatientView.onEditPatientSuceess();
        editPatientView.onEditPatientFinish();
    }

    @Override
    public void onEditFail(String msg) {
        editPatientView.onEditPatientFali(msg);
        editPatientView.onEditPatientFinish();
    }



}
