/*
 * Shows one notification's title, time and body. onCreate reads the id from the NOTIFICATIONIDKEY
 * extra, binds the views, makes the header's back button close the screen, and asks
 * NotiDetailModeImpl for the detail with this activity as listener. The model then calls back to
 * open a round progress dialog, fill the text fields, show an error toast, and close the dialog.
 */
package com.lordator.syz.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.common.DialogUtil;
import com.lordator.syz.entity.NotificationDetail;
import com.lordator.syz.mvp.mode.Impl.NotiDetailModeImpl;
import com.lordator.syz.mvp.mode.NotiDetailMode;
import com.lordator.syz.ui.widget.HeadView;

public class NotiDetailsActivity extends AppCompatActivity implements NotiDetailMode.NotiDetailModeLinsenter{

    /**
     * Extra key under which MessageActivity passes the notification id.
     */
    public static final String NOTIFICATIONIDKEY = "NotificationID";
    @BindView(R.id.mHeadView)
    HeadView mHeadView;
    @BindView(R.id.tv_title2)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private NotiDetailModeImpl notiDetailMode = new NotiDetailModeImpl();

    private String NotificationID ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_details);

        // If the extra is absent, the empty default is replaced by null.
        NotificationID = getIntent().getStringExtra(NOTIFICATIONIDKEY);

        // Views are bound before getDetails, so the text fields are set when the callbacks fill
        // them.
        ButterKnife.bind(this);
        initEvent();
        notiDetailMode.getDetails(NotificationID,this);
    }

    private void initEvent() {
        mHeadView.setOnHeadViewClickListener(new HeadView.Action1() {
            @Override
            public void onClick(ImageView imageView) {
                finish();
            }
        });
    }

    @Override
    public void shoLoad() {
        DialogUtil.showRoundProcessDialog(this);
    }

    @Override
    public void onDetail(NotificationDetail notificationDetail) {
        // A null detail leaves the text fields as the layout set them.
        if(notificationDetail!=null){
            tvContent.setText(notificationDetail.getBody());
            tvTime.setText(notificationDetail.getCreateDate());
            tvTitle.setText(notificationDetail.getTitle());
        }
    }

    @Override
    public void onDetailError(String error) {
        // Joining with "" turns a null error into the text "null" instead of passing null to
        // makeText.
        Toast.makeText(this,""+error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEnd() {
        DialogUtil.closeDialog();
    }
}
