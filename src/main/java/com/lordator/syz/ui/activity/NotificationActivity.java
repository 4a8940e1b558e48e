/*
 * Shows the notification layout under a header whose back button closes the screen; the header is
 * looked up only after setContentView has put the layout in place.
 */
package com.lordator.syz.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.ui.widget.HeadView;

public class NotificationActivity extends BaseActivity {

    private HeadView mHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        mHeadView = (HeadView) findViewById(R.id.mHeadView);
        mHeadView.setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                finish();
            }
        });
    }
}
