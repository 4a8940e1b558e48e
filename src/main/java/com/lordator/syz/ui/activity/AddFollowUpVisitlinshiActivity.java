/*
 * Lets the user pick a follow-up date and one or more photos for a patient, then uploads the
 * photos and submits a temporary follow-up record. initData reads the patient from the intent and
 * the temporary follow-up config from shared preferences, and sets up a three-column photo grid
 * whose list mData ends with a placeholder entry for the add button. Submitting from the header's
 * right button compresses large files, gathers them in files and counts them through the handler.
 * Once all are counted, push uploads them, addVisit joins the returned URLs and passes them to the
 * presenter, and a success callback finishes the activity.
 */
package com.lordator.syz.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddFollowUpVisitlinshiActivity extends BaseActivity implements AddFollowUpVisitRecyleryAdapter.OnOperateFollowUpVisitMonitor, AddFollowupvisitView {
    /**
     * Intent extra key for the patient id read in initData.
     */
    public static final String PATIENTID = "PATIENTID";
    /**
     * Request code for the image selector; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    private static final String TAG = "AddFollowUpVisitActivity";
    /**
     * Handler message sent once every upload has reported back; it triggers addVisit.
     */
    private static final int PUSHIMAGE_OK = 2000;
    /**
     * Intent extra key for the patient name shown in the header title.
     */
    public static final String PATIENTNAME = "name";
    @BindView(R.id.mHeadView)
    HeadView mHeadView;
    @BindView(R.id.mSelectTime)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_followtime)
    TextView tvFollowtime;
    @BindView(R.id.mPhotoRecycler)
    RecyclerView mPhotoRecycler;
    @BindView(R.id.tv_showtitle)
    TextView tvShowtitle;
    @BindView(R.id.tv_showcontent)
    TextView tvShowcontent;
    /**
     * Shared by initData, onDelete and onActivityResult, which change mData in place and then
     * notify this adapter.
     */
    AddFollowUpVisitRecyleryAdapter addFollowUpVisitRecyleryAdapter = null;
    private AlertDialog mDialog;
    /**
     * Photo paths in display order followed by one "null" placeholder, so every size check in this
     * class subtracts that entry; three photos give a size of 4.
     */
    private ArrayList<String> mData = null;
    //存放选择图库后选中图片的集合
    private ArrayList<String> mSelectPath;
    //医生id
    private String DocotorId;
    //患者id
    private String patientId;
    //图片链接
    private String ImageUrl;
    //随访时间
    private String VisitTime;
    //随访时间间隔
    private String VisitMonth = "-1";
    //临时随访id
    private String ConfigId;
    //接收随访间隔配置
    private List<FollowupVisitConfig.ConfigBean> configItems;
    /**
     * Built anew on each back press that finds pending photos.
     */
    private NormalDialog dialogBack;
    //随访表单配置
    private List<FollowupVisitConfig> followupVisitConfigs;
    //接受患者名称
    private String getPatientName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_up_visitlinshi);
        // Must come before initData, which writes to the bound views; before bind those fields are
        // null.
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    /**
     * 显示加载对话框
     */
    private void show() {
        // Each call makes a new dialog and stores it in mDialog, so close dismisses only the most
        // recent one.
        mDialog = new AlertDialog.Builder(this).create();
        //要设置这句，要不然内容区域跟预设效果背景会有些白边出现
        mDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(true);
        // The dialog is shown before its content view is set, because an AlertDialog installs its
        // own layout when first shown and would replace a view set earlier.
        mDialog.show();
        //加载内容布局
        View view = View.inflate(FeedbackAPI.mContext,
                R.layout.loading_process_dialog_anim, null);
        mDialog.setContentView(view);
        // The progress view's background must be an AnimationDrawable for the cast below to
        // succeed.
        View imageView = view.findViewById(R.id.loading_process_dialog_progressBar);
        //获得imageView图像的骨架
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        //开始动画，不调用是不执行的
        animationDrawable.start();
    }

    /**
     * 隐藏加载对话框
     */
    private void close() {
        // The null and showing checks let close run before show, or more than once, without error.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void initData() {
        //获取患者的id和name
        patientId = getIntent().getStringExtra(PATIENTID);
        getPatientName = getIntent().getStringExtra(PATIENTNAME);
        String data = BGSharedPreference.get(this, "config", "").toString();
        /***
         * 得到随访配置表
         */

        try {
            // Reads the cached config and keeps the entry whose role name is "临时随访". Any parse
            // failure is swallowed, which leaves configItems null when the loop below uses it.
            Config config = App.getmGson().fromJson(data, Config.class);
            followupVisitConfigs = config.getFollowupVisitConfig();
            for (int i = 0; i < followupVisitConfigs.size(); i++) {
                // The loop does not stop at a match, so if several entries share this role name
                // the last one sets configItems and ConfigId.
                if (followupVisitConfigs.get(i).getRoleName().equals("临时随访")) {
                    configItems = followupVisitConfigs.get(i).getConfig();
                    ConfigId = followupVisitConfigs.get(i).getRoleId();
                }
            }
        } catch (Exception e) {

        }

        /**
         * 拼接字符串
         */
        StringBuffer sb = new StringBuffer();
        // The null check leaves the summary empty when no matching config was found; items named X
        // and Y produce "1X 2Y ".
        for (int i = 0; configItems != null && i < configItems.size(); i++) {
            sb.append((i + 1) + configItems.get(i).getName() + " ");
        }
        tvShowcontent.setText(sb.toString());
        mHeadView.setTitle(getPatientName + "*临时随访");
        mData = new ArrayList<>();
        //末尾保留一个占位项，用于显示添加图片的按钮
        mData.add("null");
        // Three columns per row in the photo grid.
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
                // A size above 1 means at least one real photo besides the placeholder; only then
                // is the user asked before leaving.
                if (mData != null && mData.size() > 1) {
                    dialog = new NormalDialog(AddFollowUpVisitlinshiActivity.this);
                    dialog.setTitle("温馨提示");
                    dialog.isTitleShow(false);
                    dialog.content("是否放弃本次填写？");
                    dialog.setCanceledOnTouchOutside(false);
                    // The first button only dismisses the dialog; the second finishes the
                    // activity.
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
                // The date comes from the text view, which the picker in onClick fills in
                // yyyy-MM-dd form.
                VisitTime = tvFollowtime.getText().toString();
                if (TextUtils.isEmpty(VisitTime)) {
                    Toast.makeText(AddFollowUpVisitlinshiActivity.this, "请填写随访日期", Toast.LENGTH_SHORT).show();
                } else if (mData.size() == 1) {
                    Toast.makeText(AddFollowUpVisitlinshiActivity.this, "请添加随访图片", Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing files and count lets a repeated submit start from zero instead of
                    // adding to the previous attempt.
                    files.clear();
                    count = 0;
                    show();
                    // Stops before the last index to skip the placeholder.
                    for (int i = 0; i < mData.size() - 1; i++) {
                        final File file = new File(mData.get(i));
                        // Size in KB by integer division; only files above 1024 KB are compressed,
                        // so a 1500 KB file goes through Luban and an 800 KB one is added as it
                        // is.
                        long size = file.length() / 1024;
                        if (size > 1024) {
                            /*****
                             * 开始压缩
                             */
                            Luban.get(AddFollowUpVisitlinshiActivity.this)
                                    .load(file)
                                    .putGear(Luban.THIRD_GEAR)
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file, int id) {
                                            // Compression ends asynchronously, so files can end up
                                            // in a different order than mData.
                                            files.add(file);
                                            handler.sendEmptyMessage(1);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Toast.makeText(AddFollowUpVisitlinshiActivity.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                                            // Dismisses the loading dialog; no message 1 is sent
                                            // for this photo, so the upload step is not reached.
                                            close();
                                        }
                                    }).launch();

                        } else {
                            files.add(file);
                            // A small file is ready at once and sends the same message 1 a
                            // compressed one would.
                            handler.sendEmptyMessage(1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Photos ready for upload in the current submit, compared in the handler against mData.size()
     * - 1.
     */
    int count = 0;
    List<File> files = new ArrayList<>();
    /**
     * Drives the submit steps by message code: 1 counts a ready photo, PUSHIMAGE_OK starts
     * addVisit, and -1 finishes the activity with a success toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                count++;
                // The upload starts only once every picked photo has reported in, counting all of
                // mData except the trailing placeholder. A compression onError is reported instead of
                // sending message 1, so in that case push is never called.
                if (count == mData.size() - 1) {
                    push();
                }
            } else if (msg.what == PUSHIMAGE_OK) {
                addVisit();
            } else if (msg.what == -1) {
                finish();
                Toast.makeText(AddFollowUpVisitlinshiActivity.this, "临时随访添加成功", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void addVisit() {
        /**
         * 处理提交的图片链接
         */
        DocotorId = App.doctor.getId();
        // Joins the uploaded URLs with commas and no trailing comma, so two URLs a and b give
        // "a,b" and an empty list gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            if (i != images.size() - 1) {
                sb.append(images.get(i) + ",");
            } else {
                sb.append(images.get(i));
            }
        }
        ImageUrl = sb.toString();
        // A new presenter is created for each submit and given this activity as its view.
        AddFollowupvisitPresenterImpl addFollowupvisitPresenter = new AddFollowupvisitPresenterImpl();
        addFollowupvisitPresenter.setAddFollowupvisitView(this);
        // VisitMonth is still its initial "-1", since nothing in this class assigns it again;
        // ConfigId stays null if no config entry matched.
        addFollowupvisitPresenter.AddFollowupvisi(DocotorId, patientId, VisitTime, VisitMonth, ConfigId, ImageUrl);
    }

    /**
     * Callbacks counted for the current push, failures included, compared against files.size().
     */
    int pushImageCount = 0;

    public void push() {
        // Reset on each push so the callbacks compare against this batch only, and only its URLs
        // are submitted.
        pushImageCount = 0;
        images.clear();
        //遍历图片数组 开始上传
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            HttpManager.postFile().url(ApiUrl.PUSH_IMAGE_URL)
                    .id(1000 + i)
                    .file(file)
                    .build()
                    .execute(new JsonCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed upload still counts so the batch can complete; its URL is
                            // simply absent from images.
                            pushImageCount++;
                            if (pushImageCount == files.size()) {
                                // This toast appears only when the last callback to arrive is an
                                // error.
                                Toast.makeText(AddFollowUpVisitlinshiActivity.this, "上传完成", Toast.LENGTH_SHORT).show();
                                handler.sendEmptyMessage(PUSHIMAGE_OK);
                            }
                        }

                        @Override
                        public void onResponse(JSONObject response, int id) {
                            // optInt and optString return 0 and "" for missing keys, so a response
                            // without them is counted but adds no URL.
                            int result = response.optInt("Result");
                            String data = response.optString("Data");
                            // Only a Result of 1 counts as a successful upload whose Data is kept.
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

    /**
     * URLs returned by successful uploads, filled by push and read by addVisit.
     */
    private List<String> images = new ArrayList<>();

    @OnClick(R.id.mSelectTime)
    public void onClick() {
        // Year-month-day picker limited to 1999 through 2030 and starting at today.
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setRange(1999, 2030);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvFollowtime.setText(getTime(date));
            }
        });
        pvTime.show();
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is made per call; months and days come out zero-padded to two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onDelete(int viewId, int position) {
        // Removes the same position from mData and mSelectPath; they stay aligned because
        // onActivityResult puts the selection at the front of mData and the placeholder last.
        mData.remove(position);
        mSelectPath.remove(position);
        addFollowUpVisitRecyleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdd(int viewid, int position) {
        MultiImageSelector selector = MultiImageSelector.create(this);
        // Allows up to 16 images, and passing mSelectPath preselects the current choice, so the
        // result replaces rather than extends it.
        selector.count(16);
        selector.multi();
        selector.origin(mSelectPath);
        selector.start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //监听图库选中后回调的照片路径
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            //获得路径的数组
            mSelectPath = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            // The list is rebuilt: cleared, the placeholder added, then the selection inserted
            // ahead of it at index 0 so the placeholder stays last.
            mData.clear();
            //末尾保留一个占位项，用于显示添加图片的按钮
            mData.add("null");
            //添加当前选中的List集合
            mData.addAll(0, mSelectPath);
            addFollowUpVisitRecyleryAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStartAdd() {

    }

    @Override
    public void onSucceAdd(AddFristReturn addFristReturn) {
        // Success goes through the handler as -1, which finishes the activity and shows the toast.
        handler.sendEmptyMessage(-1);
    }


    @Override
    public void onSucceFail(final String msg) {
        // Posting to the handler runs the toast on the handler's thread, whatever thread reports
        // the failure.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AddFollowUpVisitlinshiActivity.this, msg + "ssssss", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onEndAdd() {
        // Dismisses the loading dialog that the submit opened.
        close();
    }

    @Override
    public void onBackPressed() {
        // Same guard as the header's left button: the user is asked only when a real photo is in
        // mData.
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
