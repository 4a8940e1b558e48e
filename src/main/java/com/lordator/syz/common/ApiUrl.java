/*
 * Central table of server endpoint strings plus the shared request parameters. Most endpoints are
 * built once, when the class is first loaded, by joining a base host to a path. The base host
 * comes from the syz.hostname system property and the two WeChat URLs from syz.wxhostname, each
 * with a default. getHashMap gives callers a fresh map that already holds the token and app name,
 * to which they add their own request fields.
 */
package com.lordator.syz.common;

import java.util.HashMap;

public abstract class ApiUrl {
    /**
     * Read once at class load; assigning HOSTNAME later leaves every final URL below unchanged,
     * since each was already concatenated from the earlier value.
     */
    public static String HOSTNAME = System.getProperty("syz.hostname", "http://doctor-api.example/");
    /**
     * Public and not final, so the value getHashMap sends is whatever Token holds at the moment of
     * that call.
     */
    public static String Token = "YOUR_API_TOKEN";
    public static String AppName = "syz";
    private static String HOSTNAME2;
    /**
     * Built from literal text only, so unlike the other endpoint constants it does not depend on
     * HOSTNAME.
     */
    public static final String GET_VERSION = "http://api.fir.im/apps/latest/YOUR_FIR_APP_ID?api_token=YOUR_FIR_API_TOKEN" +
            "&type=android";
    //登入接口
    public static final String LOGIN_URL = HOSTNAME + "/user/login";
    //绑定ID接口
    public static final String SETCLIENTID_URL = HOSTNAME + "/user/SetClientID";
    //更新密码接口
    public static final String UPDATEPASSWORD_URL = HOSTNAME + "/User/ModifyPassword";
    //发验证码
    public static final String SEND_MSG = HOSTNAME + "/user/sendmsg";
    //忘记密码
    public static final String FORGET_PWD = HOSTNAME + "/user/forgetpassword";
    //修改密码
    public static final String UPDATE_PWD = HOSTNAME + "/User/SetPassword";
    //删除图片
    public static final String DELETE_PICTURE = HOSTNAME + "/Patientpicture/DeletePicture";
    //修改用户名
    public static final String UPDATE_USERNAME = HOSTNAME + "/User/SetAccount";
    //获取微信access_token
    public static final String GET_WX_ACCESSTOKEN = System.getProperty("syz.wxhostname", "https://api.weixin.qq.com") + "/sns/oauth2/access_token";
    //获取微信用户信息
    public static final String GET_WX_USERINFO = System.getProperty("syz.wxhostname", "https://api.weixin.qq.com") + "/sns/userinfo";
    //微信登入
    public static final String GET_WX_Login = HOSTNAME + "/user/wechatlogin";
    //微信绑定
    public static final String WX_USERBIND_URL = HOSTNAME + "/user/binding";
    //上传图片接口
    public static final String PUSH_IMAGE_URL = HOSTNAME + "/Common/UploadImg";
    //编辑患者信息
    public static final String EDIT_PATIENT_URL = HOSTNAME + "/Patient/EditPatient";
    //同步患者
    public static final String ADD_PATIENT_URL = HOSTNAME + "/HisPatient/TongbuPatient";
    //患者列表，包括搜索
    public static final String GET_PATIENT_LIST_SERCH = HOSTNAME + "/Patient/getPatientList";
    //编辑随访
    public static final String ADDVISIT = HOSTNAME + "/Visit/EditVisit";
    //系统配置
    public static final String CONFIG = HOSTNAME + "/Common/GetSysConfig";
    //岁医生 患者详情
    public static final String PATIENTDETAIL = HOSTNAME + "/Patient/PatientDetail";
    //岁医生 新增图片
    public static final String ADDPATIENTPICTUR = HOSTNAME + "/Patientpicture/EditPicture";
    //岁医生 新增图片2
    public static final String ADDPATIENTPICTUR2 = HOSTNAME2 + "/Patientpicture/EditPicture";
    //岁医生 随访图片
    public static final String GET_FOLLOW_PICTURE = HOSTNAME + "/Patientpicture/PatientPictureList";

    //岁医生 首页
    public static final String HOMEDATA_URL = HOSTNAME + "/Home/DocHomeIndex";
    //岁医生 新诊疗
    public static final String NEWVISIT_URL = HOSTNAME + "/Visit/visitmenu";
    //岁医生 病历页面
    public static final String PATIENTBINLI_URL = HOSTNAME + "/html/list.html";
    //岁医生 病人资料页面
    public static final String PATIENT_USER_INFO = HOSTNAME + "/html/lists.html";

    //岁医生 患者病历
    public static final String PATIENT_CASE_URL = HOSTNAME + "/Patient/GetPatientInfo";

    public static final String SYZ_Patient_LIST = HOSTNAME + "Patient/getPatientList";

    public static final String LIST_CASE_URL = HOSTNAME + "/Patient/GetCaseDetail";

    public static final String HOME_DATA_URL = HOSTNAME + "/user/getPatientMesg";

    public static final String GET_MESSAGE_DATA = HOSTNAME + "/QA/GetNotificationListByDoctor";

    public static final String SYZ_Patient_HYD = HOSTNAME + "HisPatient/GetCheckInfo";

    public static final String HOME_HOSPITAL_URL = HOSTNAME + "/Patient/changePatientToJtbf";

    public static final String NEWINSPECTION_WEB = HOSTNAME + "/Patient/GetNewInspection";

    public static final String DRUGINFO_WEB = HOSTNAME + "/Patient/GetDrugInfo";

    public static final String SAVEPATIENTDRUG = HOSTNAME + "/Patient/SavePatientDrug";

    public static final String QALISTBYMASTERIDANDDOCTORID = HOSTNAME + "/QA/QAListByMasterIDAndDoctorID";

    public static final String QABYQAMASTERIDANDDOCTORIDLIST = HOSTNAME + "/QA/QAByQAMasterIDAndDoctorIDList";

    public static final String SEND_HUIFU = HOSTNAME + "/QA/ContinueQuestionsBypatientID";

    public static final String DETAILS_URL = HOSTNAME + "/PtQA/GetNotificationByID";


    /**
     * 返回包含token与appname公共参数的hashMap
     */
    public static HashMap<String, String> getHashMap() {
        // A new map per call, so callers can add request fields without affecting other requests;
        // it starts with exactly two entries, token and appname.
        HashMap<String, String> parame = new HashMap<>();
        parame.put("token", ApiUrl.Token);
        parame.put("appname", ApiUrl.AppName);
        return parame;
    }

}
