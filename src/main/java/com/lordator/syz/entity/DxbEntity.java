/*
 * Holds one set of check results for a person in fourteen string fields: a name, birthday, sex and
 * check time plus ten value fields such as GFR and WBC. Each getter and setter stores or returns
 * its value unchanged, with no parsing or range checks.
 */
package com.lordator.syz.entity;

public class DxbEntity {

    /**
     * Cr : 177
     * GFR : 25
     * Gai : 35
     * HB : 160
     * Jia : 45
     * Lv : 55
     * Na : 65
     * Realname : 爷爷
     * WBC : 75
     * XueGLU : 85
     * birthday : 1953/6/18 0:00:00
     * checkTime : 2019-01-01
     * erYang : 95
     * sex : 男
     */

    private String Cr;
    /**
     * The values are strings, so callers must parse them before comparing: as text "100" sorts
     * before "25", although 100 is the larger number.
     */
    private String GFR;
    private String Gai;
    private String HB;
    private String Jia;
    private String Lv;
    private String Na;
    private String Realname;
    private String WBC;
    private String XueGLU;
    /**
     * The sample uses different layouts for birthday (slashes plus a time) and checkTime (dashes,
     * date only), so code parsing both needs a separate format for each.
     */
    private String birthday;
    private String checkTime;

    public String getErYang() {
        return erYang;
    }

    public void setErYang(String erYang) {
        this.erYang = erYang;
    }

    /**
     * erYang is declared after its accessors; where a field is declared in the class body has no
     * effect on how it behaves.
     */
    private String erYang;
    private String sex;

    public String getCr() {
        return Cr;
    }

    public void setCr(String Cr) {
        this.Cr = Cr;
    }

    public String getGFR() {
        return GFR;
    }

    public void setGFR(String GFR) {
        this.GFR = GFR;
    }

    public String getGai() {
        return Gai;
    }

    public void setGai(String Gai) {
        this.Gai = Gai;
    }

    public String getHB() {
        return HB;
    }

    public void setHB(String HB) {
        this.HB = HB;
    }

    public String getJia() {
        return Jia;
    }

    public void setJia(String Jia) {
        this.Jia = Jia;
    }

    public String getLv() {
        return Lv;
    }

    public void setLv(String Lv) {
        this.Lv = Lv;
    }

    public String getNa() {
        return Na;
    }

    public void setNa(String Na) {
        this.Na = Na;
    }

    public String getRealname() {
        return Realname;
    }

    public void setRealname(String Realname) {
        this.Realname = Realname;
    }

    public String getWBC() {
        return WBC;
    }

    public void setWBC(String WBC) {
        this.WBC = WBC;
    }

    public String getXueGLU() {
        return XueGLU;
    }

    public void setXueGLU(String XueGLU) {
        this.XueGLU = XueGLU;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
