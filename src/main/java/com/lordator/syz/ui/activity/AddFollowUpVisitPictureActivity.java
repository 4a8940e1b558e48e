/*
 * Lets the user pick up to 16 local photos, compresses large ones, uploads each to the server, and
 * then records the returned addresses and a description against a follow-up visit. mData holds the
 * chosen paths plus one trailing "null" placeholder, so a size of 1 means no photos. The header's
 * right button fills files and posts message 1 for each ready file. When count reaches the photo
 * count, push uploads every file. Once every upload has replied, PUSHIMAGE_OK leads addVisit to
 * pass the joined addresses to AddPicturePresenterImpl, whose outcome callbacks post -1 or 0 back
 * to the same handler.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.adapter.AddFollowUpVisitRecyleryAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.mvp.presenter.Impl.AddPicturePresenterImpl;
import com.lordator.syz.mvp.view.AddPictureView;
import com.lordator.syz.ui.widget.HeadView;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Call;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Function:新增随访的照片
 */
public class AddFollowUpVisitPictureActivity extends BaseActivity implements AddFollowUpVisitRecyleryAdapter.OnOperateFollowUpVisitMonitor, AddPictureView {
    private static final String TAG = "AddFollowUpVisitActivity";
    /**
     * Request code matched in onActivityResult to recognise the image selector's reply.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Keys of the intent extras read in initKey and initData.
     */
    public static String MENUID = "menuId";   //菜单id
    public static String MENUNAME = "menuName";  //菜单名字
    public static final String REMARK = "remark";  //描述
    public static final String TITLE = "title";
    public static final String VISITID = "visitid";
    /**
     * Posted once every upload has replied; it differs from the codes 1, 0 and -1 that the handler
     * also reads.
     */
    private static final int PUSHIMAGE_OK = 2000;
    private AlertDialog mDialog;
    @BindView(R.id.mHeadView)
    HeadView mHeadView;
    @BindView(R.id.mPhotoRecycler)
    RecyclerView mPhotoRecycler;
    @BindView(R.id.et_ms)
    EditText etMs;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    @BindView(R.id.tv_titleshow)
    TextView tvTitleshow;
    /**
     * 患者id
     */
    public static final String PATIENTID = "PATIENTID";
    AddFollowUpVisitRecyleryAdapter addFollowUpVisitRecyleryAdapter = null;
    /**
     * Null until the selector first returns; afterwards it is passed back as origin so the
     * selector reopens with these photos preselected.
     */
    private ArrayList<String> mSelectPath;  //返回选取的图片路径的路径
    /**
     * Selected paths first, then the "null" placeholder as the last element.
     */
    private ArrayList<String> mData = null;
    //菜单id，名字，描述
    private String menuId = "";
    private String menuName = "";
    private String remark = "";
    //title的小提示
    private String title;


    private String patientId;  //获取患者id
    String visitid;  //随访id
    private NormalDialog dialogBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_up_visit_picture);
        ButterKnife.bind(this);
        initKey();
        initView();
        initData();
        initEvent();
    }

    /**
     * Runs after ButterKnife.bind because it writes into tvTishi and mHeadView, which are null
     * before binding.
     */
    private void initKey() {
        menuId = getIntent().getStringExtra(MENUID);
        menuName = getIntent().getStringExtra(MENUNAME);
        remark = getIntent().getStringExtra(REMARK);
        title = getIntent().getStringExtra(TITLE);
        tvTishi.setText(title);
        mHeadView.setTitle("上传" + menuName + "图片");
    }

    private void initView() {

    }

    /**
     * The list starts with only the placeholder, so both close paths finish at once until photos
     * are chosen; the grid shows three tiles per row.
     */
    private void initData() {
        patientId = getIntent().getStringExtra(PATIENTID);
        visitid = getIntent().getStringExtra(VISITID);

        mData = new ArrayList<String>();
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
                // A size of 1 or less means nothing is pending; otherwise a dialog asks first,
                // where the left button only dismisses it and the right button closes the screen.
                if (mData == null || mData.size() <= 1) {
                    finish();
                } else {
                    dialog = new NormalDialog(AddFollowUpVisitPictureActivity.this);
                    dialog.setTitle("温馨提示");
                    dialog.isTitleShow(false);
                    dialog.content("您有未上传的图片,是否继续关闭?");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() { //left btn click listener
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() { //right btn click listener
                                @Override
                                public void onBtnClick() {
                                    finish();
                                }
                            }
                    );
                    dialog.show();
                }
            }

            @Override
            public void onRight(ImageView ivright) {
                // Resets the shared state so that a second tap starts a fresh round instead of
                // adding to the previous one.
                files.clear();
                count = 0;
                if (mData.size() == 1) {
                    Toast.makeText(AddFollowUpVisitPictureActivity.this, "请添加图片", Toast.LENGTH_SHORT).show();
                } else {
                    show();
                    // The bound stops one short so the trailing placeholder is never treated as a
                    // file.
                    for (int i = 0; i < mData.size() - 1; i++) {
                        File file = new File(mData.get(i));
                        // Integer division gives whole kilobytes. For example, a 1,572,864-byte
                        // file gives 1536, which is over 1024 and is compressed, while a 900 KB
                        // file is added unchanged.
                        long size = file.length() / 1024;
                        if (size > 1024) {
                            Luban.get(AddFollowUpVisitPictureActivity.this)
                                    .load(file)
                                    .putGear(Luban.THIRD_GEAR)  //设置压缩率
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file, int id) {
                                            // The compressed output, not the original, is queued
                                            // for upload, and the handler counts it like any other
                                            // ready file.
                                            files.add(file);
                                            handler.sendEmptyMessage(1);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Toast.makeText(AddFollowUpVisitPictureActivity.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                                            close();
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
     * 开始添加图片
     */
    private void addVisit() {
        // Joins the addresses with commas and no trailing comma. For example, ["a","b","c"] gives
        // "a,b,c", and an empty list gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            if (i != images.size() - 1) {
                sb.append(images.get(i) + ",");
            } else {
                sb.append(images.get(i));
            }
        }
        ImageUrl = sb.toString();
        // The description is read at submit time and overwrites the remark extra read in initKey.
        remark = etMs.getText().toString();
        AddPicturePresenterImpl addPicturePresenter = new AddPicturePresenterImpl();
        // This activity is registered as the presenter's view, so the add result comes back
        // through the AddPictureView methods below.
        addPicturePresenter.setAddPictureView(this);
        addPicturePresenter.addImage(ImageUrl, visitid, patientId, App.getDoctor().getId(), menuId, menuName, remark);
    }

    /**
     * Each call builds a new loading dialog, and mDialog keeps only the latest one. The content
     * view is set after show(), which replaces the dialog's own layout with the animated loading
     * layout.
     */
    private void show() {
        mDialog = new AlertDialog.Builder(this).create();
        //设置对话框背景透明
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击其他地方影藏对话框
        mDialog.setCancelable(true);
        mDialog.show();
        //设置动画资源文件
        View inflate = View.inflate(FeedbackAPI.mContext, R.layout.loading_process_dialog_anim, null);
        mDialog.setContentView(inflate);
    }

    /**
     * Does nothing when no dialog has been created yet or the current one is already hidden.
     */
    private void close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The handler is created while the activity is constructed, so it is tied to that thread's
     * looper. Messages posted from compression and upload callbacks are therefore handled one at a
     * time there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes: 1 means a file is ready, PUSHIMAGE_OK means all uploads have replied, -1
            // means saved, and 0 means the save failed, with msg.obj holding the reason.
            if (msg.what == 1) {
                count++;
                // The target is mData.size() - 1, the photo count without the placeholder. A
                // compression error is reported instead of posting message 1, so push() won't run.
                if (count == mData.size() - 1) {
                    push();
                }
            } else if (msg.what == PUSHIMAGE_OK) {
                addVisit();
            } else if (msg.what == -1) {
                Toast.makeText(AddFollowUpVisitPictureActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, null);
                finish();
            } else if (msg.what == 0) {
                // msg.obj is the presenter's message, wrapped in onAddImageFail.
                Toast.makeText(AddFollowUpVisitPictureActivity.this, "添加失败" + msg.obj.toString(), Toast.LENGTH_SHORT).show();
                close();
            }
        }
    };


    private String ImageUrl;
    /**
     * Counts upload replies, both successes and errors, and is compared with files.size() to
     * detect the last reply.
     */
    int pushImageCount = 0;
    /**
     * 已上传的图片地址
     */
    private List<String> images = new ArrayList<>();
    /**
     * Files ready to upload, either originals or compressed copies.
     */
    List<File> files = new ArrayList<>();
    /**
     * Number of ready files so far, raised by message 1.
     */
    int count = 0;

    /**
     * 新增上传本地图片
     */
    public void push() {
        // Reset before the uploads start, so replies from this round are counted from zero.
        pushImageCount = 0;
        images.clear();
        for (int i = 0; i < files.size(); i++) {
            //本地图片路径
            File push = files.get(i);
            //本地图片地址
            Log.i("dbg", "新增上传本地图片地址push: " + push.getAbsolutePath().toString());
            // The request id is i + 1000, so the first file gets 1000 and the third gets 1002.
            HttpManager.postFile().url(ApiUrl.PUSH_IMAGE_URL).id(i + 1000).file(push).build().execute(new JsonCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.i("dbg", "新增上传本地图片地址push失败: ");
                    pushImageCount++;
                    // An error still counts as a reply, so the round can complete, but that file's
                    // address is left out of images and therefore out of the saved list.
                    if (pushImageCount == files.size()) {
                        Toast.makeText(AddFollowUpVisitPictureActivity.this, "上传完成", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(PUSHIMAGE_OK);
                    }
                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    int result = response.optInt("Result");
                    String data = response.optString("Data");
                    Log.i("dbg", "新增上传本地图片地址push成功: " + data);
                    // A reply whose Result is not 1 is counted but adds no address. For example,
                    // with 3 files and one such reply, addVisit gets two addresses.
                    if (result == 1) {
                        images.add(data);
                    }
                    pushImageCount++;
                    // The last reply, whichever file it belongs to, triggers addVisit through the
                    // handler.
                    if (pushImageCount == files.size()) {
                        handler.sendEmptyMessage(PUSHIMAGE_OK);
                    }
                }
            });
        }
    }


    @Override
    public void onDelete(int viewid, int postion) {
        //删除列表当中的数据
        this.mData.remove(postion);
        mSelectPath.remove(postion);
        addFollowUpVisitRecyleryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdd(int viewid, int postion) {
        //图库选择器
        MultiImageSelector selector = MultiImageSelector.create(this);
        // Caps a single selection at 16 photos.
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
                // The selector result replaces the whole previous selection rather than adding to
                // it.
                mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                for (int i = 0; i < mSelectPath.size(); i++) {
                    Log.i("dbg", "onActivityResult: " + mSelectPath.get(i));
                }

                // Rebuilds mData by clearing it, adding the placeholder, then inserting the
                // selection at index 0. For example, a selection of [a,b] gives [a,b,"null"].
                mData.clear();
                mData.add("null");
                mData.addAll(0, mSelectPath);
                addFollowUpVisitRecyleryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAddStart() {

    }

    @Override
    public void onAddImageSucee() {
        // Posts -1, so the handler shows success, sets RESULT_OK for the caller, and finishes.
        handler.sendEmptyMessage(-1);
    }

    @Override
    public void onAddImageFail(String message) {
        // The failure text travels in obj to the handler's code 0 branch.
        Message mes = handler.obtainMessage();
        mes.what = 0;
        mes.obj = message;
        handler.sendMessage(mes);
    }

    @Override
    public void onAddEnd() {
        // Hides the loading dialog shown when the submit started.
        close();
    }

    @Override
    public void onBackPressed() {
        // Uses the same check and dialog as the header's left button, so back and the header
        // behave alike.
        if (mData == null || mData.size() <= 1) {
            finish();
        } else {
            dialogBack = new NormalDialog(this);
            dialogBack.setTitle("温馨提示");
            dialogBack.isTitleShow(false);
            dialogBack.content("您有未上传的图片,是否继续关闭?");
            dialogBack.setCanceledOnTouchOutside(false);
            dialogBack.setOnBtnClickL(
                    new OnBtnClickL() { //left btn click listener
                        @Override
                        public void onBtnClick() {
                            dialogBack.dismiss();
                        }
                    },
                    new OnBtnClickL() { //right btn click listener
                        @Override
                        public void onBtnClick() {
                            finish();
                        }
                    }
            );
            dialogBack.show();
        }
    }
}
