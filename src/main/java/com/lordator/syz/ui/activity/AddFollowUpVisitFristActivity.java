/*
 * Lists follow-up types from the system configuration and opens the matching follow-up form for
 * the patient given in the intent, then closes itself. The configuration JSON is cached in
 * BGSharedPreference under "config". It is fetched from the server only when that cache is empty;
 * once stored, it is reused on every later open. Both paths end in show, which parses the JSON and
 * hands the follow-up list to the adapter. A tap in the adapter comes back through the OperItem
 * callback onItem.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;

import com.chen.concise.http.HttpManager;
import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.adapter.FollowUpTypeAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.BGSharedPreference;
import com.lordator.syz.common.CustomStringCallBack;
import com.lordator.syz.entity.Config;
import com.lordator.syz.entity.FollowupVisitConfig;
import com.lordator.syz.ui.widget.HeadView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新患者的首次随访：从系统配置列出随访类型；临时随访另有页面
 */
public class AddFollowUpVisitFristActivity extends BaseActivity implements FollowUpTypeAdapter.OperItem {
    private FollowUpTypeAdapter adapter;
    private String patientId;
    private String patientName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_up_visit_frist);
        ((HeadView) findViewById(R.id.mHeadView)).setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                finish();
            }
        });
        // Extras are read with AddFollowUpVisitActivity's keys, so senders must use those keys.
        // The name may be empty, as when AddNewPatientActivity opens this page.
        patientId = getIntent().getStringExtra(AddFollowUpVisitActivity.PATIENTID);
        patientName = getIntent().getStringExtra(AddFollowUpVisitActivity.PATIENTNAME);
        adapter = new FollowUpTypeAdapter(this);
        adapter.setOperItem(this);
        ((ListView) findViewById(R.id.lv_follow_type)).setAdapter(adapter);
        // A stored empty string counts as no cache, so the request is made again.
        String config = (String) BGSharedPreference.get(this, "config", "");
        if (TextUtils.isEmpty(config)) {
            loadConfig();
        } else {
            show(config);
        }
    }

    /**
     * 本机还没有系统配置时先取一次并保存
     */
    private void loadConfig() {
        // The config is requested by doctor id, so App.getDoctor() must already be set.
        HttpManager.get().url(ApiUrl.CONFIG).addParams("id", App.getDoctor().getId()).build()
                .execute(new CustomStringCallBack() {
                    @Override
                    public void onSuccess(int code, String data, String attach) {
                        // The whole data string is stored before it is shown, so later opens skip
                        // the request.
                        BGSharedPreference.put(AddFollowUpVisitFristActivity.this, "config", data);
                        show(data);
                    }

                    @Override
                    public void onCustomError(int code, String data, String attach) {
                        showToast(attach);
                    }

                    @Override
                    public void onOntherError(String message) {
                        showToast("网络错误！" + message);
                    }
                });
    }

    private void show(String config) {
        // Parses the JSON on every call; only the adapter keeps the resulting list.
        adapter.setData(App.getmGson().fromJson(config, Config.class).getFollowupVisitConfig());
    }

    @Override
    public void onItem(int position, FollowupVisitConfig followUpType) {
        Intent intent;
        // Only the exact name for a temporary follow-up opens the separate form, which needs just
        // the patient id and name. Every other type also carries its name, config id and a start
        // date.
        if ("临时随访".equals(followUpType.getRoleName())) {
            intent = new Intent(this, AddFollowUpVisitlinshiActivity.class);
            intent.putExtra(AddFollowUpVisitlinshiActivity.PATIENTID, patientId);
            intent.putExtra(AddFollowUpVisitlinshiActivity.PATIENTNAME, patientName);
        } else {
            intent = new Intent(this, AddFollowUpVisitActivity.class);
            intent.putExtra(AddFollowUpVisitActivity.TYPE, followUpType.getRoleName());
            intent.putExtra(AddFollowUpVisitActivity.PATIENTID, patientId);
            intent.putExtra(AddFollowUpVisitActivity.PATIENTNAME, patientName);
            intent.putExtra(AddFollowUpVisitActivity.CONFIGID, followUpType.getRoleId());
            // The first visit date is today, formatted as year-month-day with a zero-padded month
            // and day.
            intent.putExtra(AddFollowUpVisitActivity.FIRSTTIME, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        }
        startActivity(intent);
        // Finishing drops this chooser, so going back from the form does not return to it.
        finish();
    }
}
