/*
 * Shows the logged-in doctor's profile from App.getDoctor() and lets the user replace the avatar.
 * initData fills the name, mobile, hospital and department views and loads the head image with
 * Picasso twice: once into the round avatar and once into the header background, where it is
 * re-encoded through a file and blurred. Tapping the avatar opens a camera-or-gallery sheet;
 * onActivityResult hands the chosen image to SelectHeadTools for cropping, then saves the cropped
 * bitmap into tempFile and uploads it. The upload returns an image URL, which updateUserIcon sends
 * with the doctor ID. Its reply goes through handler, which stores the new HeadImg in the local
 * SaveLogin row and in App, then reruns initData.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.SelectHeadTools;
import com.lordator.syz.common.T;
import com.lordator.syz.db.DaoMaster;
import com.lordator.syz.db.SaveLoginDao;
import com.lordator.syz.db.dbentity.SaveLogin;
import com.lordator.syz.entity.Doctor;
import com.lordator.syz.ui.widget.DampView;
import com.lordator.syz.ui.widget.HeadView;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.chen.concise.http.callback.StringCallBack;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.squareup.picasso.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.greendao.query.Query;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 个人详情界面
 */
public class UserDetilsActivity extends BaseActivity {

    private TextView mUserNameTextView;
    /**
     * Bound to R.id.tv_hospital and filled with the hospital name, not a phone number.
     */
    private TextView mUserPhoneTextView;

    private CircleImageView mUserIconImageView;

    private ActionSheetDialog mUserIconSelector;

    private HeadView mHeadView;
    private LinearLayout mUpdateNameLinearLayout;
    private LinearLayout mUpdatePhoneLinearLayout;

    private Button mUpdatePwdButton;
    private LinearLayout ll_update_bind;
    /**
     * Shows the mobile number, but initData only sets it when the doctor has a non-empty real
     * name.
     */
    private TextView mUserNameOrPhone;
    private DampView mSrcollView;
    /**
     * Set by initData from App.getDoctor(). updateUserIcon reads its ID, so that call relies on
     * initData having found a doctor.
     */
    private Doctor doctor;
    private ImageView iv_bind_back;
    private TextView tv_bind;
    private ImageView mUserBg;
    /**
     * Rebuilt on every updateUserHead call from App's open helper.
     */
    private DaoMaster daoMaster;
    private TextView tv_office;
    /**
     * Values for Message.what, sent from updateUserIcon's callback and switched on in handler.
     */
    private final int ERRORTAG = 1;//返回错误
    private final int SUCCESSTAG = 2;//请求成功

    /**
     * onActivityResult maps REQUEST_CODE_CAMERA and REQUEST_CODE_IMAGE to starting a crop, and
     * REQUESTCODE_CUTTING to saving and uploading the crop result.
     */
    private static final int REQUEST_CODE_CAMERA = 0x01;
    private static final int REQUEST_CODE_IMAGE = 0x02;
    private static final int REQUESTCODE_CUTTING = 0x03;//去系统裁剪
    private File cametempfiel;

    /**
     * setContentView must come before initView so findViewById finds the layout's views, and
     * initView must come before initData and initEvent because both use the fields it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detils);
        setStatuColor(R.color.login_color);
        initView();
        initData();
        initEvent();
    }

    /**
     * Reruns initData on return to this screen, so the views reflect whatever App.getDoctor()
     * holds at that moment.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    private void initView() {
        mUserNameTextView = (TextView) findViewById(R.id.tv_name);
        tv_bind = (TextView) findViewById(R.id.tv_bind);
        tv_office = (TextView) findViewById(R.id.tv_office);
        mUserPhoneTextView = (TextView) findViewById(R.id.tv_hospital);
        mUserIconImageView = (CircleImageView) findViewById(R.id.user_image);
        mUserNameOrPhone = (TextView) findViewById(R.id.tv_username);
        mSrcollView = (DampView) findViewById(R.id.mSrcollView);
        mUserBg = (ImageView) findViewById(R.id.tv_userbg);
        iv_bind_back = (ImageView) findViewById(R.id.iv_bind_back);
        mSrcollView.setImageView(mUserBg);
        mHeadView = (HeadView) findViewById(R.id.mHeadView);
        mUpdatePhoneLinearLayout = (LinearLayout) findViewById(R.id.ll_update_hospital);
        mUpdateNameLinearLayout = (LinearLayout) findViewById(R.id.ll_update_name);
        ll_update_bind = (LinearLayout) findViewById(R.id.ll_update_bind);
        mUpdatePwdButton = (Button) findViewById(R.id.btn_user_updatepwd);
    }

    private void initData() {
        // With no doctor, the views keep their layout defaults and only tempFile is prepared
        // below.
        if (App.getDoctor() != null) {
            doctor = App.getDoctor();
            // An empty real name shows the prompt text instead, and the mobile view is then left
            // untouched.
            if (!TextUtils.isEmpty(doctor.getRealname())) {
                mUserNameTextView.setText(doctor.getRealname());
                mUserNameOrPhone.setText(doctor.getMobile());
            } else {
                mUserNameTextView.setText("请输入姓名");
            }

            if (!TextUtils.isEmpty(doctor.getHospitalName())) {
                mUserPhoneTextView.setText(doctor.getHospitalName());

            }
            if (!TextUtils.isEmpty(doctor.getDepartmentName())) {
                tv_office.setText(doctor.getDepartmentName());
            }
            // Both the avatar and the background load the same URL. If the load fails, they fall
            // back to the head_portrait_right image.
            App.getPicasso().load(doctor.getHeadImg()).error(R.mipmap.head_portrait_right).into(mUserIconImageView);
            App.getPicasso().load(doctor.getHeadImg()).error(R.mipmap.head_portrait_right).into(mUserBg, new Callback() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onSuccess() {
                    // On success the background holds the loaded image, and this cast requires it
                    // to be a BitmapDrawable.
                    BitmapDrawable bd= (BitmapDrawable) mUserBg.getDrawable();
                   Bitmap bio = bd.getBitmap();
//此时File仅是一个路径名，并没有在手机上建立文件
                    File file = new File(getFilesDir(), "user.png");
                    FileOutputStream fos = null;
                    // Removes the previous user.png so the current image replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        fos = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Log.i("cya", "catch: ");
                    }

                    // PNG is lossless, so compress ignores the quality value of 99. A null bitmap
                    // only produces a toast and leaves the file empty.
                    if (bio == null) {
                        Toast.makeText(UserDetilsActivity.this, "为空", Toast.LENGTH_SHORT).show();
                    } else {
//将得到的bitmap转化为数据流存在file中
                        bio.compress(Bitmap.CompressFormat.PNG, 99, fos);
                    }
                    // The stream is closed before the file is read back, so the compressed bytes
                    // are in user.png when FileInputStream opens it.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmapBlur = null;
                    // Decodes user.png into a new bitmap. If opening or reading fails, bitmapBlur
                    // stays null.
                    try (FileInputStream in = new FileInputStream(file)) {
                        bitmapBlur = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Blurs the re-decoded copy at radius 25 and replaces the sharp image Picasso
                    // put into mUserBg.
                    Bitmap blurred=blur(bitmapBlur,25);
                    mUserBg.setImageBitmap(blurred);
                }

                @Override
                public void onError() {

                }
            });
        }

        //创建获取压缩图像的路径
        tempFile = new File(Environment.getExternalStorageDirectory(), "tempFile.jpg");
        // Created whenever it is missing, so the file exists before a camera capture, a crop or
        // saveCroppedImage writes to it.
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs API 17 because ScriptIntrinsicBlur is only available from there. The input is copied
     * with Bitmap.createBitmap, and the copy serves as the output allocation, so the blurred
     * pixels land in the returned bitmap.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Bitmap blur(Bitmap bitmap, float radius) {
        // 复制一份bitmap作为输出
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(this);
        // 创建高斯模糊脚本
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));
        // 创建用于输入的脚本类型
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        // 创建用于输出的脚本类型
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
        // 设置模糊半径，范围0f<radius<=25f
        blurScript.setRadius(radius);
        // 设置blurScript对象的输入脚本类型
        blurScript.setInput(allIn);
        // 执行高斯模糊算法，并将结果填入输出脚本类型中
        blurScript.forEach(allOut);
        // 将输出数据保存到输出bitmap中
        allOut.copyTo(outBitmap);
        // 销毁
        rs.destroy();
        return outBitmap;
    }

    /**
     * Finds the SaveLogin rows whose Id equals App.doctor's ID and writes headpic into the first
     * one. When no row matches, nothing is changed.
     */
    public void updateUserHead(String headpic) {
        SQLiteDatabase db = App.devOpenHelper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        SaveLoginDao saveLoginDao = daoMaster.newSession().getSaveLoginDao();
        Query<SaveLogin> query = saveLoginDao.queryBuilder().where(SaveLoginDao.Properties.Id.eq(App.doctor.getId())).build();
        List<SaveLogin> list = query.list();
        if (list != null && list.size() > 0) {
            SaveLogin saveLogin = list.get(0);
            saveLogin.setHeadImg(headpic);
            saveLoginDao.update(saveLogin);
        }
    }

    /**
     * Uploads file to PUSH_IMAGE_URL. A reply with Result 1 carries the stored image's URL in
     * Data, which is passed on to updateUserIcon. Any other Result shows ErrMsg, a transport
     * failure shows the exception message, and malformed JSON only prints a stack trace.
     */
    private void updateimage(File file) {
        HttpManager.postFile()
                .url(ApiUrl.PUSH_IMAGE_URL)
                .file(file).build().execute(new StringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.testLog(UserDetilsActivity.class,"updateimage-onError()" + e.getMessage());
                Toast.makeText(UserDetilsActivity.this, "201"+e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("body", "onResponse: " + response);
                    T.testLog(UserDetilsActivity.class,"onResponse-response()" + response);
                    JSONObject json = new JSONObject(response);
                    // optInt returns 0 when Result is missing, so such a reply is treated as a
                    // failure.
                    int result = json.optInt("Result");
                    String msg = json.optString("ErrMsg");
                    if (result == 1) {
                        String headImgUrl = json.optString("Data");
                        updateUserIcon(headImgUrl);
                    } else {
                        Toast.makeText(UserDetilsActivity.this, "201"+msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }
        });

    }

    /**
     * Sends a PUT to UPDATE_USERNAME with the map from ApiUrl plus ID and Headimg. Both outcomes
     * are forwarded to handler as Messages: ERRORTAG on failure, or SUCCESSTAG with the response
     * text in obj.
     */
    private void updateUserIcon(String path) {
        HashMap<String, String> stringHashMap = ApiUrl.getHashMap();
        stringHashMap.put("ID", doctor.getId());
        stringHashMap.put("Headimg", path);
        Log.i("body", "onResponse: " + path);
        HttpManager.put().url(ApiUrl.UPDATE_USERNAME)
                .params(stringHashMap)
                .build().execute(new JsonCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.what = ERRORTAG;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                T.testLog(UserDetilsActivity.class,"updateUserIcon()", "-response" + response.toString());
                Message message = new Message();
                message.obj = response.toString();
                message.what = SUCCESSTAG;
                handler.sendMessage(message);

            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity object is constructed, so it uses
     * that thread's Looper. handleMessage therefore runs on that thread, whatever thread the HTTP
     * callback used.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ERRORTAG:
                    Toast.makeText(UserDetilsActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    break;
                case SUCCESSTAG:
                    try {
                        String body = (String) msg.obj;
                        JSONObject jsonObject = new JSONObject(body);
                        int result = jsonObject.optInt("Result");
                        String errmsg = jsonObject.optString("ErrMsg");
                        // On Result 1, Data must be a JSON object string holding HeadImg. That
                        // value goes into the local database and App's doctor, then initData
                        // reloads both images from it. If Data is not an object, a JSONException
                        // is thrown and all three steps are skipped.
                        if (result == 1) {
                            Toast.makeText(UserDetilsActivity.this, "" + errmsg, Toast.LENGTH_SHORT).show();
                            String data = jsonObject.optString("Data");
                            JSONObject dataJson = new JSONObject(data);
                            T.testLog(UserDetilsActivity.class,"handler()", "-HeadImg:" + dataJson.optString("HeadImg"));
                            updateUserHead(dataJson.optString("HeadImg"));
                            App.getDoctor().setHeadImg(dataJson.optString("HeadImg"));
                            initData();
                        } else {
                            Toast.makeText(UserDetilsActivity.this, "" + errmsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds a system crop request for the image at path: 1:1 aspect and 320 by 320 JPEG output.
     * The result is written into tempFile rather than returned in the Intent, and the request
     * reports back with REQUESTCODE_CUTTING.
     */
    private void crop(String path) {
        Log.i("material.chen", path + "===" + tempFile.getAbsolutePath());
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile();//创建裁剪后的临时文件路径
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //裁剪图片的intent
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");//允许拖动
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));//传入截图后的指定路径
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);//如果需要的话，可以进行拉伸放大，否则只能从原图缩小
        intent.putExtra("return-data", false);//是否将数据返回
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * Shared across the screen. initData creates it, photoUri points at it for the camera, and
     * saveCroppedImage overwrites it with the crop before updateimage uploads it.
     */
    private File tempFile = null;
    /**
     * Set to tempFile's URI each time a sheet item is chosen. The camera result is then cropped
     * from this URI.
     */
    private Uri photoUri = null;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED is filtered out, so any other result code proceeds into the switch.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // The camera wrote its photo to photoUri, so cropping starts from that URI,
                // passing 320 to SelectHeadTools.
                case REQUEST_CODE_CAMERA:
                    SelectHeadTools.startPhotoZoom(this, photoUri, 320);
                    url = photoUri;
                    break;
                // A gallery pick delivers the chosen image's URI in the result Intent.
                case REQUEST_CODE_IMAGE:
                    SelectHeadTools.startPhotoZoom(this, data.getData(), 320);
                    url = data.getData();
                    break;
                case REQUESTCODE_CUTTING:
                    // Reads the cropped bitmap from the result extras under "data", then saves it
                    // over tempFile and uploads that file.
                    if (data != null) {
                        Bitmap bit = data.getExtras().getParcelable("data");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bit.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                        tempFile.getPath();
                        updateimage(saveCroppedImage(bit));
                    }
                    break;
            }
        }
    }

    /**
     * Holds the source URI of the last camera or gallery image passed on for cropping.
     */
    Uri url = null;


    /**
     * 保存裁剪之后的图片数据
     */
    public File saveCroppedImage(Bitmap bmp) {
        try {
            FileOutputStream fos = new FileOutputStream(tempFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFile;
    }

    private void initEvent() {
        ll_update_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserDetilsActivity.this, AccountBindActivity.class));
            }
        });


        mHeadView.setOnHeadViewClickListener(new HeadView.OnHeadViewClickListener() {
            @Override
            public void onLeft(ImageView ivleft) {
                finish();
            }

            @Override
            public void onRight(ImageView ivright) {

            }
        });

        mUserIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is rebuilt on each tap. Position 0 is the camera item, and any other
                // position opens the gallery.
                mUserIconSelector = new ActionSheetDialog(UserDetilsActivity.this, new String[]{"拍照", "相册选择"}, null).isTitleShow(false);
                mUserIconSelector.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // photoUri is refreshed before either branch, so the camera result can
                            // later be found at tempFile's URI.
                            photoUri = Uri.fromFile(tempFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (position == 0) {//相机裁剪
                            SelectHeadTools.startCameraCapture(UserDetilsActivity.this, photoUri);
                        } else {//图库裁剪
                            SelectHeadTools.startImagePick(UserDetilsActivity.this);
                        }
                        // Hides the sheet after the camera or gallery has been launched.
                        if (mUserIconSelector != null) {
                            mUserIconSelector.hide();
                        }
                    }
                });
                mUserIconSelector.show();
            }
        });

        mUpdateNameLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserDetilsActivity.this, UpdateUserNameActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        mUpdatePwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserDetilsActivity.this, UpdateUserPwdActivity.class);
                startActivity(intent);
            }
        });
    }
}
