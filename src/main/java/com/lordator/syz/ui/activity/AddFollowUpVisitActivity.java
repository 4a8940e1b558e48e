/*
 * Lets a doctor record a follow-up visit for one patient: pick a visit date, attach photos, then
 * compress, upload and save them. The visit name comes from the days elapsed since the first-visit
 * date passed in the intent. Submitting runs a chain driven by the handler. Each ready photo sends
 * message 1, push uploads them once all are ready, and PUSHIMAGE_OK then triggers addVisit, whose
 * presenter success sends -1 to close the screen. mData holds the chosen paths followed by one
 * placeholder entry for the add tile, and the size checks throughout rely on that trailing entry.
 */
package com.lordator.syz.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.adapter.AddFollowUpVisitRecyleryAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.BGSharedPreference;
import com.lordator.syz.entity.AddFristReturn;
import com.lordator.syz.entity.Config;
import com.lordator.syz.entity.FollowupVisitConfig;
import com.lordator.syz.mvp.presenter.Impl.AddFollowupvisitPresenterImpl;
import com.lordator.syz.mvp.view.AddFollowupvisitView;
import com.lordator.syz.ui.widget.HeadView;
import com.bigkoo.pickerview.TimePickerView;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Receives add and delete events from the photo adapter and save results from the presenter, and
 * both sets of callbacks act on the same submit state.
 */
public class AddFollowUpVisitActivity extends BaseActivity implements AddFollowUpVisitRecyleryAdapter.OnOperateFollowUpVisitMonitor, AddFollowupvisitView {
    @BindView(R.id.mHeadView)
    HeadView mHeadView;

    @BindView(R.id.mSelectTime)
    LinearLayout llSelectTime;

    @BindView(R.id.tv_followtime)
    TextView tvFollowtime;

    @BindView(R.id.tv_followname)
    TextView tvFollowname;

    @BindView(R.id.mPhotoRecycler)
    RecyclerView mPhotoRecycler;

    @BindView(R.id.tv_showtitle)
    TextView tvShowtitle;

    @BindView(R.id.tv_showcontent)
    TextView tvShowcontent;

    AddFollowUpVisitRecyleryAdapter addFollowUpVisitRecyleryAdapter = null;

    /**
     * Image paths shown in the grid, ending with the placeholder string "null" that stands for the
     * add tile; a size of 1 means no photo has been chosen.
     */
    private ArrayList<String> mData = null;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Last selection returned by the image picker, in the same order as the leading entries of
     * mData, which lets onDelete remove the same index from both.
     */
    private ArrayList<String> mSelectPath;
    private String ImageUrl;
    private String VisitTime;
    /**
     * Passed to the presenter as is; no code here changes it from 0.
     */
    private String VisitMonth = "0";
    private static final String TAG = "AddFollowUpVisitActivity";
    private String DocotorId;
    private String patientId;
    private String fristtime;
    private List<FollowupVisitConfig> followupVisitConfigs;
    private List<FollowupVisitConfig.ConfigBean> configItems;
    public static final String TYPE = "TYPE";
    public static final String PATIENTID = "PATIENTID";
    public static final String PATIENTNAME = "PATIENTNAME";
    public static final String FIRSTTIME = "frist";
    public static final String CONFIGID = "configid";
    private String patientName;
    private String typeId;
    private String ConfigId;
    private AlertDialog mDialog;

    /**
     * files collects the ready photos in completion order, which can differ from selection order
     * because compressed photos arrive later. count tallies message 1 events toward the upload
     * trigger.
     */
    List<File> files = new ArrayList<>();
    int count = 0;

    /**
     * Message codes: 1 means one photo is ready, PUSHIMAGE_OK means every upload has answered, and
     * -1 means the presenter saved the visit.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                count++;
                // Upload starts only once every real path (size() - 1, which excludes the
                // placeholder) has produced a file. A failed compression is reported instead, and
                // the count never reaches this value.
                if (count == mData.size() - 1) {
                    push();
                }
            } else if (msg.what == PUSHIMAGE_OK) {
                // A failed upload is reported, and the visit is not saved without its images.
                if (failedUploads.isEmpty()) {
                    addVisit();
                } else {
                    onSucceFail("图片上传失败");
                }
            } else if (msg.what == -1) {
                Toast.makeText(AddFollowUpVisitActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };

    private static final int PUSHIMAGE_OK = 2000;
    /**
     * Counts upload answers of either kind, while images keeps the server paths returned by
     * successful uploads in response order.
     */
    int pushImageCount = 0;
    private List<String> images = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_up_visit);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {

    }

    private void show() {
        // The content view is set after show() because an AlertDialog builds its own layout when
        // it is first shown and would replace one set earlier.
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(true);
        mDialog.show();
        View inflate = View.inflate(FeedbackAPI.mContext, R.layout.loading_process_dialog_anim, null);
        mDialog.setContentView(inflate);

    }

    private void close() {
        // Does nothing when no dialog was created or it is already dismissed, so both the failure
        // and end callbacks can call it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    private void initData() {
        typeId = getIntent().getStringExtra(TYPE);
        patientId = getIntent().getStringExtra(PATIENTID);
        patientName = getIntent().getStringExtra(PATIENTNAME);
        fristtime = getIntent().getStringExtra(FIRSTTIME);
        ConfigId = getIntent().getStringExtra(CONFIGID);

        // Reads the stored config JSON. configItems ends up as the config of the last entry whose
        // roleId equals ConfigId. A parse failure leaves configItems unset, and no items are
        // listed.
        String configJson = BGSharedPreference.get(this, "config", "").toString();
        try {
            Config config = App.getmGson().fromJson(configJson, Config.class);
            followupVisitConfigs = config.getFollowupVisitConfig();
            for (int i = 0; i < followupVisitConfigs.size(); i++) {
                if (followupVisitConfigs.get(i).getRoleId().equals(ConfigId)) {
                    configItems = followupVisitConfigs.get(i).getConfig();
                }
            }
        } catch (Exception e) {
            //随访信息为null
        }

        // Lists the items numbered from 1, each followed by a space; names A and B give "1A 2B ".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; configItems != null && i < configItems.size(); i++) {
            sb.append((i + 1) + configItems.get(i).getName() + " ");
        }
        tvShowcontent.setText(sb.toString());
        mHeadView.setTitle(patientName + "添加随访");

        // The grid starts with only the placeholder, so it shows just the add tile.
        mData = new ArrayList<>();
        mData.add("null");

        mPhotoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        addFollowUpVisitRecyleryAdapter = new AddFollowUpVisitRecyleryAdapter(this);
        addFollowUpVisitRecyleryAdapter.setData(mData);
        addFollowUpVisitRecyleryAdapter.setOnOperateFollowUpVisitMonitor(this);
        mPhotoRecycler.setAdapter(addFollowUpVisitRecyleryAdapter);
    }


    private void initEvent() {
        mHeadView.setOnHeadViewClickListener(new HeadView.OnHeadViewClickListener() {

            private NormalDialog dialog;

            @Override
            public void onLeft(ImageView ivleft) {
                // More than one entry means at least one photo besides the placeholder, so leaving
                // asks for confirmation. The first button only dismisses the dialog, and the
                // second finishes the screen.
                if (mData != null && mData.size() > 1) {
                    dialog = new NormalDialog(AddFollowUpVisitActivity.this);
                    dialog.setTitle("温馨提示");
                    dialog.isTitleShow(false);
                    dialog.content("是否放弃本次填写？");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
            }

            @Override
            public void onRight(ImageView ivright) {

                VisitTime = tvFollowtime.getText().toString();
                if (TextUtils.isEmpty(VisitTime)) {
                    Toast.makeText(AddFollowUpVisitActivity.this, "请填写随访日期", Toast.LENGTH_SHORT).show();
                } else if (mData.size() == 1) {
                    Toast.makeText(AddFollowUpVisitActivity.this, "请添加随访图片", Toast.LENGTH_SHORT).show();
                } else {
                    // Resetting files and count lets a repeated submit start again from zero.
                    files.clear();
                    count = 0;
                    AddFollowUpVisitActivity.this.show();
                    // The loop stops before the placeholder. file.length() / 1024 is the size in
                    // KB: a 3 MB photo is 3072 KB, above 1024, and gets compressed, while a 500 KB
                    // photo is used as is.
                    for (int i = 0; i < mData.size() - 1; i++) {
                        File file = new File(mData.get(i));
                        long size = file.length() / 1024;
                        if (size > 1024) {
                            // Compression runs asynchronously, and its output file, not the
                            // original, is what gets uploaded.
                            Luban.get(AddFollowUpVisitActivity.this)
                                    .load(file)
                                    .putGear(Luban.THIRD_GEAR)
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file, int bitmap) {
                                            files.add(file);
                                            handler.sendEmptyMessage(1);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Shows a toast and closes the loading dialog; this
                                            // photo never sends message 1, so the upload does not
                                            // start.
                                            onSucceFail("图片压缩失败");
                                        }
                                    }).launch();
                        } else {
                            files.add(file);
                            handler.sendEmptyMessage(1);
                        }

                    }
                }
            }
        });
    }

    /**
     * Joins the uploaded paths with commas and no trailing comma, so ["a","b"] gives "a,b". A new
     * presenter is created for each save and reports back through the AddFollowupvisitView
     * callbacks below.
     */
    private void addVisit() {
        DocotorId = App.doctor.getId();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            if (i != images.size() - 1) {
                sb.append(images.get(i) + ",");
            } else {
                sb.append(images.get(i));
            }
        }
        ImageUrl = sb.toString();

        AddFollowupvisitPresenterImpl addFollowupvisitPresenter = new AddFollowupvisitPresenterImpl();
        addFollowupvisitPresenter.setAddFollowupvisitView(this);
        addFollowupvisitPresenter.AddFollowupvisi(DocotorId, patientId, VisitTime, VisitMonth, ConfigId, ImageUrl);
    }

    private List<String> failedUploads = new ArrayList<>();

    /**
     * Starts one upload per ready file, clearing the results of any earlier run first. Each
     * request id is 1000 plus the file's index, and onError turns it back into that index for
     * failedUploads. Both callbacks count an answer, and whichever one brings pushImageCount to
     * files.size() sends PUSHIMAGE_OK, so the save waits for every upload.
     */
    public void push() {
        pushImageCount = 0;
        failedUploads.clear();
        images.clear();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            HttpManager.postFile()
                    .url(ApiUrl.PUSH_IMAGE_URL)
                    .id(1000 + i)
                    .file(file)
                    .build()
                    .execute(new JsonCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            failedUploads.add(String.valueOf(id - 1000));
                            pushImageCount++;
                            if (pushImageCount == files.size()) {
                                handler.sendEmptyMessage(PUSHIMAGE_OK);
                            }
                        }

                        @Override
                        public void onResponse(JSONObject response, int id) {
                            // Only Result 1 adds the returned Data path; any other result still
                            // counts as an answer.
                            int result = response.optInt("Result");
                            String data = response.optString("Data");
                            if (result == 1) {
                                images.add(data);
                            }
                            pushImageCount++;
                            if (pushImageCount == files.size()) {
                                handler.sendEmptyMessage(PUSHIMAGE_OK);
                            }
                        }
                    });
        }

    }

    @OnClick(R.id.mSelectTime)
    public void onClick() {
        // The picker covers the years 1999 to 2030 and opens on today's date. A selection fills
        // both the visit name and the yyyy-MM-dd date text.
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setRange(1999, 2030);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvFollowname.setText(getVistName(date, fristtime));
                tvFollowtime.setText(getTime(date));

            }
        });
        pvTime.show();

    }

    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Whole days from fristtime to date choose the visit in 90-day steps: 1 to 90 days give the
     * 3-month visit, 91 to 180 the 6-month one, and so on. For example, 100 days fails i=1 (90)
     * and passes i=2 (180), which gives 6. Zero or negative days keep the unknown-visit text, as
     * do more than 8910 days, where the loop ends at i=99 without a match. If fristtime does not
     * parse, the chosen date itself is returned.
     */
    public String getVistName(Date date, String fristtime) {
        String msg = "未知随访";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date firstDate = format.parse(fristtime);
            long elapsed = date.getTime() - firstDate.getTime();
            // Integer division truncates, so 23 hours after the first date counts as 0 days.
            int days = (int) (elapsed / 1000 / 60 / 60 / 24);
            if (days > 0) {
                // every 90 days counts as a further 3-month visit
                for (int i = 1; i < 100; i++) {

                    if (days <= i * 90) {
                        msg = (i * 3) + "个月随访";
                        break;
                    }

                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            msg = format.format(date);
        }
        return msg;
    }


    @Override
    public void onDelete(int viewId, int position) {
        // Removing the same position from both lists works because onActivityResult put
        // mSelectPath at the front of mData.
        mData.remove(position);
        mSelectPath.remove(position);
        addFollowUpVisitRecyleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdd(int viewid, int position) {

        MultiImageSelector selector = MultiImageSelector.create(this);
        // Allows up to 16 photos in multi-select mode. Passing mSelectPath preselects the previous
        // choice, so the result replaces the whole selection rather than adding to it.
        selector.count(16);
        selector.multi();
        selector.origin(mSelectPath);
        selector.start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                mSelectPath = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);

                // Rebuilds mData from the new selection with the placeholder kept last; two paths
                // give [p1, p2, "null"].
                mData.clear();
                mData.add("null");
                mData.addAll(0, mSelectPath);
                addFollowUpVisitRecyleryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStartAdd() {

    }

    @Override
    public void onSucceAdd(AddFristReturn o) {
        // Routed through the handler, so the success toast and finish run in its message handling.
        handler.sendEmptyMessage(-1);
    }

    @Override
    public void onSucceFail(final String msg) {
        // Posting through the handler keeps the toast and dialog dismissal on the handler's
        // thread, even when compression or network callbacks call this method.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AddFollowUpVisitActivity.this, msg, Toast.LENGTH_SHORT).show();
                close();
            }
        });
    }

    @Override
    public void onEndAdd() {
        close();
        Log.i("material.chen", "关闭");
    }

    private NormalDialog dialogBack;

    @Override
    public void onBackPressed() {
        // Same rule as the header's left button: confirm only when a photo besides the placeholder
        // is present.
        if (mData != null && mData.size() > 1) {
            dialogBack = new NormalDialog(this);
            dialogBack.setTitle("温馨提示");
            dialogBack.isTitleShow(false);
            dialogBack.content("您有未上传的图片,是否继续关闭?");
            dialogBack.setCanceledOnTouchOutside(false);
            dialogBack.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialogBack.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    finish();
                }
            });
            dialogBack.show();
        } else {
            finish();
        }
    }
}
