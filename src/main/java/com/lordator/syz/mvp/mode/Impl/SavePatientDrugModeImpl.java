/*
 * Saves a patient's drug names and doses with a form POST, after checking that each non-empty dose
 * parses as a number. The listener gets onSaveLoad first. A dose that fails the check produces
 * onSaveError with a message for that field, then onSaveEnd, and no request is sent. Otherwise the
 * server outcome becomes onSaveSuceess or onSaveError, followed by onSaveEnd. checkFormat is the
 * numeric test behind the four dose checks.
 */
package com.lordator.syz.mvp.mode.Impl;

import android.text.TextUtils;

import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.CustomJsonObjectCallBack;
import com.lordator.syz.mvp.mode.SavePatientDrugMode;
import com.chen.concise.http.HttpManager;

import org.json.JSONObject;

public class SavePatientDrugModeImpl implements SavePatientDrugMode {
    @Override
    public void saveDrug(String Cnidose,String Cniname,String Hormone,String Hormonedose,
                         String Kangzhengzhi,String Kzzdose,String Rapadose,
                         String Rapaname,String Patientid,final SavePatientDrugLinsenter savePatientDrugLinsenter) {
        if (savePatientDrugLinsenter!=null){
            savePatientDrugLinsenter.onSaveLoad();
        }

        // Doses are checked one at a time in the order Kzzdose, Cnidose, Rapadose, Hormonedose.
        // The first bad one ends the save, so only its message is shown; an empty dose skips the
        // check and is sent as is.
        if (!TextUtils.isEmpty(Kzzdose) && !checkFormat(Kzzdose) && savePatientDrugLinsenter!=null){
            savePatientDrugLinsenter.onSaveError("抗增殖类剂量格式错误，请输入整数或小数！");
            savePatientDrugLinsenter.onSaveEnd();
            return;
        }

        if (!TextUtils.isEmpty(Cnidose) && !checkFormat(Cnidose) && savePatientDrugLinsenter!=null){
            savePatientDrugLinsenter.onSaveError("CNI剂量格式错误，请输入整数或小数！");
            savePatientDrugLinsenter.onSaveEnd();
            return;
        }

        if (!TextUtils.isEmpty(Rapadose) && !checkFormat(Rapadose) && savePatientDrugLinsenter!=null){
            savePatientDrugLinsenter.onSaveError("Rapa剂量格式错误，请输入整数或小数！");
            savePatientDrugLinsenter.onSaveEnd();
            return;
        }

        if (!TextUtils.isEmpty(Hormonedose) && !checkFormat(Hormonedose) && savePatientDrugLinsenter!=null){
            savePatientDrugLinsenter.onSaveError("激素剂量格式错误，请输入整数或小数！");
            savePatientDrugLinsenter.onSaveEnd();
            return;
        }
        // All values go out as form fields in a POST; the Hormone argument is sent under the key
        // Hormonename.
        HttpManager.postFormBuilder()
                .url(ApiUrl.SAVEPATIENTDRUG)
                .addParams("Cnidose",Cnidose)
                .addParams("Cniname",Cniname)
                .addParams("Hormonedose",Hormonedose)
                .addParams("Hormonename",Hormone)
                .addParams("Kangzhengzhi",Kangzhengzhi)
                .addParams("Kzzdose",Kzzdose)
                .addParams("Rapadose",Rapadose)
                .addParams("Rapaname",Rapaname)
                .addParams("Patientid",Patientid)
                .build()
                .execute(new CustomJsonObjectCallBack() {
                    @Override
                    public void onSuccess(int result, JSONObject data, String msg) {
                        // The result code, data and message of a successful response are not used;
                        // success is only signalled.
                        if (savePatientDrugLinsenter!=null){
                            savePatientDrugLinsenter.onSaveSuceess();
                            savePatientDrugLinsenter.onSaveEnd();
                        }

                    }

                    @Override
                    public void onCustomError(int result, JSONObject data, String msg) {
                        if (savePatientDrugLinsenter!=null){
                            // Server-reported errors and other errors both pass their message to
                            // onSaveError and then close with onSaveEnd.
                            savePatientDrugLinsenter.onSaveError(msg);
                            savePatientDrugLinsenter.onSaveEnd();
                        }
                    }

                    @Override
                    public void onOntherError(String error) {
                        if (savePatientDrugLinsenter!=null){
                            savePatientDrugLinsenter.onSaveError(error);
                            savePatientDrugLinsenter.onSaveEnd();
                        }
                    }
                });
    }

    /**
     * 检查数字格式是否正确
     * @return 正确：true；错误：false
     */
    public boolean checkFormat(String msg){
        // Double.valueOf does the test: "2.5" or "10" parse and return true, while "2,5" or "abc"
        // throw NumberFormatException and return false. Any string Double accepts also passes,
        // such as "1e3".
        boolean isNum = false;
        try {
            Double.valueOf(msg);
            isNum = true;
        } catch (NumberFormatException n) {
            n.printStackTrace();
        } finally {
            // Returning from finally discards any exception, so even an unexpected one, such as a
            // NullPointerException for a null argument, ends in false.
            return isNum;
        }
    }
}
