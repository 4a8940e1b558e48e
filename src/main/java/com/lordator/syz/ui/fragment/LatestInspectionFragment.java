/*
 * Shows a per-patient web page in a WebView, built from pageUrl() plus a PatientID query
 * parameter. The id can be set before or after the view exists. Before that, setPatientId only
 * stores it and onCreateView replays it. Subclasses change only pageUrl() to show a different
 * page.
 */
package com.lordator.syz.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.common.ApiUrl;

/**
 * 患者详情的化验单页：显示该患者最新化验的网页
 */
public class LatestInspectionFragment extends BaseFragment {
    private String patientId;
    private WebView webView;

    /**
     * 页面已创建时立即按新患者重新加载
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
        if (webView != null) {
            // For example, a pageUrl() of "X" and an id of "P02" load "X?PatientID=P02". The id is
            // appended without URL-encoding.
            webView.loadUrl(pageUrl() + "?PatientID=" + patientId);
        }
    }

    protected String pageUrl() {
        return ApiUrl.NEWINSPECTION_WEB;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_web, container, false);
        webView = (WebView) findViewById(R.id.web_patient);
        // A plain WebViewClient makes links load inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // Replays an id stored before the view existed, now that webView is set.
        setPatientId(patientId);
        return mContentView;
    }
}
