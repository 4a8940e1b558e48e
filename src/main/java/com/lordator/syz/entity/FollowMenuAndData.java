/*
 * Pairs one FollowupVisitConfig.MenusBean with an EditVisit. The only constructor takes the menu
 * item, so editVisit stays null until setEditVisit is called, and a no-argument construction is
 * not possible.
 */
package com.lordator.syz.entity;

public class FollowMenuAndData {

    /**
     * ID : D420680CD3131BCE2B20AD28
     * Name : 血尿素
     * Type : 200
     * Unit :
     * VisitNun : 0
     */
    private FollowupVisitConfig.MenusBean menusBean;
    private EditVisit editVisit;

    public FollowupVisitConfig.MenusBean getMenusBean() {
        return menusBean;
    }

    public void setMenusBean(FollowupVisitConfig.MenusBean menusBean) {
        this.menusBean = menusBean;
    }

    public EditVisit getEditVisit() {
        return editVisit;
    }

    public void setEditVisit(EditVisit editVisit) {
        this.editVisit = editVisit;
    }

    public FollowMenuAndData(FollowupVisitConfig.MenusBean menusBean) {
        this.menusBean = menusBean;
    }

}
