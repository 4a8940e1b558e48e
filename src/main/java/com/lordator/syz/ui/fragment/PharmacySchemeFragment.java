/*
 * Behaves like LatestInspectionFragment but loads the drug information page for the patient.
 */
package com.lordator.syz.ui.fragment;

import com.lordator.syz.common.ApiUrl;

/**
 * 患者详情的用药方案页：显示该患者用药方案的网页
 */
public class PharmacySchemeFragment extends LatestInspectionFragment {

    @Override
    protected String pageUrl() {
        return ApiUrl.DRUGINFO_WEB;
    }
}
