/*
 * Shows the app's installed version name and offers two actions: a click on the header finishes
 * the screen, and tapping the update icon runs an Update version check. onCreate looks up the
 * views before filling and wiring them, since the later steps use the fields that initView sets.
 */
package com.lordator.syz.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.Update;
import com.lordator.syz.ui.widget.HeadView;

//关于

public class AboutActivity extends BaseActivity {
    private HeadView mHeadView;
    private ImageView ivUpdate;
    private TextView tv_version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setStatuColor(R.color.login_color);
        initView();
        initData();
        initEvent();
    }


    private void initEvent() {
        mHeadView.setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
              finish();
            }
        });
        ivUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new Update for this activity and starts its network version
                // check.
                new Update(AboutActivity.this, true).getNetVersion();
            }
        });
    }

    private void loadUpgradeInfo() {

    }

    private void initData() {
        PackageManager pm = getPackageManager();

        try {
            // Flag 0 asks for no optional fields, and only versionName is used below.
            PackageInfo packInfo = pm.getPackageInfo(getPackageName(), 0);
            int versionCode  = packInfo.versionCode  ;
            String version = packInfo.versionName ;
            StringBuffer sb = new StringBuffer();
            // With a version name of 1.2 the label reads "版本号:1.2".
            sb.append("版本号:").append(version);
            tv_version.setText(sb.toString());
        }catch (PackageManager.NameNotFoundException e){
            // If the app's own package is not found, the label keeps whatever text the layout
            // gives it.
            e.printStackTrace();
        }

    }

    private void initView() {
        mHeadView = (HeadView) findViewById(R.id.mHeadView);
        tv_version = (TextView) findViewById(R.id.tv_version);
        ivUpdate = (ImageView) findViewById(R.id.iv_update);
    }
}
