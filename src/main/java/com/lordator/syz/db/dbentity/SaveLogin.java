package com.lordator.syz.db.dbentity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SaveLogin {
    //主键
    @Id
    private Long id;
    //医生ID
    private String userid;
    //头像
    private String HeadImg;
    //姓名
    private String RealName;
    //医院名称
    private String HosName;
    //医院科室
    private String DepartName;
    //医生手机号
    private String Mobile;
    //角色类型
    private String RoleTpye;
    //科室ID
    private String DepId;
    //医院ID
    private String HosId;
    //微信昵称
    private String NickName;
    //微信unionid
    private String Wx_UnionID;
    //性别
    private String Gender;
    //年龄
    private String Age;
    //主治医生
    private String MainDoctor;
    //认证类型
    private String DiagnosisType;
    //首次开药
    private String DrugName;
    //是否注册
    private int IsRegister;
    //时间
    private long lastTime;

    @Generated(hash = 553867317)
    public SaveLogin(Long id, String userid, String HeadImg, String RealName,
            String HosName, String DepartName, String Mobile, String RoleTpye,
            String DepId, String HosId, String NickName, String Wx_UnionID,
            String Gender, String Age, String MainDoctor, String DiagnosisType,
            String DrugName, int IsRegister, long lastTime) {
        this.id = id;
        this.userid = userid;
        this.HeadImg = HeadImg;
        this.RealName = RealName;
        this.HosName = HosName;
        this.DepartName = DepartName;
        this.Mobile = Mobile;
        this.RoleTpye = RoleTpye;
        this.DepId = DepId;
        this.HosId = HosId;
        this.NickName = NickName;
        this.Wx_UnionID = Wx_UnionID;
        this.Gender = Gender;
        this.Age = Age;
        this.MainDoctor = MainDoctor;
        this.DiagnosisType = DiagnosisType;
        this.DrugName = DrugName;
        this.IsRegister = IsRegister;
        this.lastTime = lastTime;
    }
    @Generated(hash = 445828901)
    public SaveLogin() {
    }
    public long getLastTime() {
        return lastTime;
    }
    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
    public String getUserid() {
        return userid;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getHeadImg() {
        return HeadImg;
    }
    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }
    public String getRealName() {
        return RealName;
    }
    public void setRealName(String realName) {
        RealName = realName;
    }
    public String getHosName() {
        return HosName;
    }
    public void setHosName(String hosName) {
        HosName = hosName;
    }
    public String getDepartName() {
        return DepartName;
    }
    public void setDepartName(String departName) {
        DepartName = departName;
    }
    public String getMobile() {
        return Mobile;
    }
    public void setMobile(String mobile) {
        Mobile = mobile;
    }
    public String getRoleTpye() {
        return RoleTpye;
    }
    public void setRoleTpye(String roleTpye) {
        RoleTpye = roleTpye;
    }
    public String getDepId() {
        return DepId;
    }
    public void setDepId(String depId) {
        DepId = depId;
    }
    public String getHosId() {
        return HosId;
    }
    public void setHosId(String hosId) {
        HosId = hosId;
    }
    public String getNickName() {
        return NickName;
    }
    public void setNickName(String nickName) {
        NickName = nickName;
    }
    public String getWx_UnionID() {
        return Wx_UnionID;
    }
    public void setWx_UnionID(String wx_UnionID) {
        Wx_UnionID = wx_UnionID;
    }
    public String getGender() {
        return Gender;
    }
    public void setGender(String gender) {
        Gender = gender;
    }
    public String getAge() {
        return Age;
    }
    public void setAge(String age) {
        Age = age;
    }
    public String getMainDoctor() {
        return MainDoctor;
    }
    public void setMainDoctor(String mainDoctor) {
        MainDoctor = mainDoctor;
    }
    public String getDiagnosisType() {
        return DiagnosisType;
    }
    public void setDiagnosisType(String diagnosisType) {
        DiagnosisType = diagnosisType;
    }
    public String getDrugName() {
        return DrugName;
    }
    public void setDrugName(String drugName) {
        DrugName = drugName;
    }
    public int getIsRegister() {
        return IsRegister;
    }
    public void setIsRegister(int isRegister) {
        IsRegister = isRegister;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
   
}
