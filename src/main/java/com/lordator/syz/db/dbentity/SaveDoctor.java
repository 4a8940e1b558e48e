/*
 * Holds one doctor's profile as nine nullable strings, with a full constructor and a getter and
 * setter for each field. SaveDoctorDao fills it from SAVE_DOCTOR rows and writes it back.
 */
package com.lordator.syz.db.dbentity;

/**
 * @describe 描述:对应后台的医生Id，登陆成功时，服务器返回的id值
 */
public class SaveDoctor {

    //医生ID
    private String Id;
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
    /**
     * The parameter order must match the SAVE_DOCTOR column order, because
     * SaveDoctorDao.readEntity passes cursor columns by position. Since every parameter is a
     * String, swapping two would compile and silently store values in the wrong fields.
     */
    public SaveDoctor(String Id, String HeadImg, String RealName, String HosName, String DepartName, String Mobile, String RoleTpye, String DepId, String HosId) {
        this.Id = Id;
        this.HeadImg = HeadImg;
        this.RealName = RealName;
        this.HosName = HosName;
        this.DepartName = DepartName;
        this.Mobile = Mobile;
        this.RoleTpye = RoleTpye;
        this.DepId = DepId;
        this.HosId = HosId;
    }
    /**
     * Leaves every field null; each field stays null, and is bound as SQL NULL, until its setter
     * is called.
     */
    public SaveDoctor() {
    }
    /**
     * Any getter may return null, either because its setter was never called or because the stored
     * column was NULL.
     */
    public String getId() {
        return this.Id;
    }
    /**
     * Id is an ordinary TEXT column, not a table key, so nothing stops two saved rows from sharing
     * the same Id.
     */
    public void setId(String Id) {
        this.Id = Id;
    }
    public String getHeadImg() {
        return this.HeadImg;
    }
    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }
    public String getRealName() {
        return this.RealName;
    }
    public void setRealName(String RealName) {
        this.RealName = RealName;
    }
    public String getHosName() {
        return this.HosName;
    }
    public void setHosName(String HosName) {
        this.HosName = HosName;
    }
    public String getDepartName() {
        return this.DepartName;
    }
    public void setDepartName(String DepartName) {
        this.DepartName = DepartName;
    }
    public String getMobile() {
        return this.Mobile;
    }
    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
    public String getRoleTpye() {
        return this.RoleTpye;
    }
    public void setRoleTpye(String RoleTpye) {
        this.RoleTpye = RoleTpye;
    }
    public String getDepId() {
        return this.DepId;
    }
    public void setDepId(String DepId) {
        this.DepId = DepId;
    }
    public String getHosId() {
        return this.HosId;
    }
    public void setHosId(String HosId) {
        this.HosId = HosId;
    }
   
}
