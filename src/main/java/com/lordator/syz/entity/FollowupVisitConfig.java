/*
 * Describes one follow-up type: its id and name, the items to check (Config) and the upload menus
 * (Menus), each list element a nested bean. The fields have no setters, so they are set only by
 * reflection.
 */
package com.lordator.syz.entity;

import java.util.List;

/**
 * 随访类型配置：类型ID、名称、需检查的项目与上传图片的菜单
 */
public class FollowupVisitConfig {

    /**
     * RoleId : 3
     * RoleName : 3个月随访
     * Config : [{"Name":"血常规"}]
     * Menus : [{"ID":"D420680CD3131BCE2B20AD28","Name":"血尿素","Type":200,"Unit":"","VisitNun":0}]
     */

    private String RoleId;
    private String RoleName;
    private List<ConfigBean> Config;
    private List<MenusBean> Menus;

    public String getRoleId() {
        return RoleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    /**
     * Returns the stored list itself, which is null until something sets it, so check for null
     * before iterating.
     */
    public List<ConfigBean> getConfig() {
        return Config;
    }

    public static class ConfigBean {
        /**
         * Name : 血常规
         */

        private String Name;

        public String getName() {
            return Name;
        }
    }

    public static class MenusBean {
        /**
         * ID : D420680CD3131BCE2B20AD28
         * Name : 血尿素
         * Type : 200
         * Unit :
         * VisitNun : 0
         */

        private String ID;
        private String Name;
        /**
         * Type and VisitNun are ints, so they read 0 when never set; Unit is empty in the sample,
         * so expect an empty unit.
         */
        private int Type;
        private String Unit;
        private int VisitNun;
    }
}
