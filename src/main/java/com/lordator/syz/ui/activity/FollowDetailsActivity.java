/*
 * Shows one follow-up visit for a patient: a collapsing header with the patient's name, sex, age,
 * phone and picture, and two tabbed pages for the visit's case and pictures. onCreate binds views
 * and sets up the toolbar, then reads the intent in initData. Only after that does it build the
 * pager, because the follow-up and patient ids read there are passed into both page fragments.
 * Tapping the header opens an edit page in WebViewActivity, and the camera icon starts
 * AddNewFollowUpVisitActivity. A fragment can take over the back key through setFragmentBack and
 * setIsPicktureBack.
 */
package com.lordator.syz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.T;
import com.lordator.syz.interface_pack.FragmentBack;
import com.lordator.syz.ui.fragment.CaseFragment;
import com.lordator.syz.ui.fragment.PictureFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访详情页面
 */
@SuppressWarnings("ALL")
public class FollowDetailsActivity extends BaseActivity {

    /**
     * Visit title from the intent; hyTitleName shows it again after setTitleName has replaced it.
     */
    String interView;
    @BindView(R.id.mPatientIocn)
    CircleImageView mPatientIocn;
    @BindView(R.id.tv_patientname)
    TextView tvPatientname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    public static final String NAME = "NAME";
    public static final String HEARDIMG = "HEARDIMG";
    public static final String SEX = "SEX";
    public static final String AGE = "AGE";
    public static final String MOBILE = "MOBILE";
    public static final String FollowId = "FOLLOWID";
    public static final String InterView = "InterView";
    public static final String PatientId = "PatientId";
    public static final String CONFIGID = "configid";
    public static final String TIME = "TIME";
    private String followId;//随访Id
    private String patientId;
    private String configid;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Found again in setupViewPager by the same id as the bound viewpager field, so both refer to
     * one view.
     */
    private ViewPager viewPager;
    @BindView(R.id.rl_patient_manage_userinfo)
    RelativeLayout rlPatientManageUserinfo;
    /**
     * Same view as mPatientIocn, looked up again in setupToolbar; initEvent needs it set before it
     * runs.
     */
    private CircleImageView circleImageView;
    private Toolbar toolbar;
    /**
     * Back handler that a page can install; onKeyDown uses it only while isPicktureBack is true.
     */
    public FragmentBack fragmentBack;
    private boolean isPicktureBack = false;
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_details);
        ButterKnife.bind(this);
        //状态栏颜色
        setStatuColor(R.color.login_color);

        // Must come before initEvent, which dereferences the circleImageView found here.
        setupToolbar();
        // 设置顶部折叠区域
        setupCollapsingToolbar();
        /**
         * 绑定数据
         */
        initData();
        /**
         * 初始化ViewPager，关联TabLayout
         */
        setupViewPager();

        initEvent();
    }

    private void initEvent() {

        circleImageView.setClickable(false);
        // A tap anywhere on the header opens the patient edit page. The patient id is joined into
        // the query string, so a missing id appears there as the text null.
        rlPatientManageUserinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入编辑患者信息界面
                Intent intent = new Intent(FollowDetailsActivity.this, WebViewActivity.class);
                //webview  url
                String url = ApiUrl.PATIENT_USER_INFO + "?token=YOUR_API_TOKEN&dataid=1&tableid=15708ff2-4a1f-4b8d-92c2-16ecdb83664f&patientid=" + patientId + "&ActivityName=edit&isedit=0";
                // Passed under the key url; the receiving activity must read the same key.
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initData() {

        // Any exception while reading extras or filling views is caught, logged and reported with
        // a toast, so the screen still opens with whatever was set before the failure.
        try {
            T.testLog(FollowDetailsActivity.class, "initData()");
            Intent intent = getIntent();
            String name = intent.getStringExtra(NAME);
            String heardimg = intent.getStringExtra(HEARDIMG);
            String sex = intent.getStringExtra(SEX);
            String age = intent.getStringExtra(AGE);
            String mobile = intent.getStringExtra(MOBILE);
            // These four are kept in fields because the pager, the header tap and the camera click
            // use them later; the other extras are only displayed.
            followId = intent.getStringExtra(FollowId);
            patientId = intent.getStringExtra(PatientId);
            interView = intent.getStringExtra(InterView);
            configid = intent.getStringExtra(CONFIGID);
            time = intent.getStringExtra(TIME);

            /**
             * 设置相关信息
             */
            tvTitle.setText(interView != null ? interView : "- -随访");
            // Each missing extra shows the placeholder - - instead; for example, a null age gives
            // 年龄：- -.
            tvPatientname.setText(name != null ? name : "- -");
            tvSex.setText("性别：" + (sex != null ? sex : "- -"));
            tvAge.setText("年龄：" + (age != null ? age : "- -"));
            tvPhone.setText("手机：" + (mobile != null ? mobile : "- -"));

            /**
             * 有头像时加载头像
             */
            if (heardimg != null && heardimg.trim().length() != 0) {
                // Blank or whitespace-only addresses are skipped, which leaves the layout's own
                // image. Otherwise Picasso shows default_icon while loading and error_icon if the
                // load fails.
                App.getPicasso().load(heardimg).error(R.mipmap.error_icon).placeholder(R.mipmap.default_icon).into(mPatientIocn);
            }

            T.testLog(FollowDetailsActivity.class, "tvPatientname:" + name +
                    "-tvSex" + sex +
                    "-tvAge" + age +
                    "-tvPhone" + mobile +
                    "-heardimg");

        } catch (Exception e) {
            T.testLog(FollowDetailsActivity.class, "Exception()");
            Toast.makeText(this, "传入值有误！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        // Guards against the toolbar not having been found by setupToolbar.
        if (null != toolbar) {
            toolbar.setTitle("零钱");
            toolbar.setSubtitle("微信安全支付");
        }
    }

    /**
     * 设置Toolbar
     */
    private void setupToolbar() {
        // The toolbar found here becomes the support action bar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        circleImageView = (CircleImageView) findViewById(R.id.mPatientIocn);
        setSupportActionBar(toolbar);
    }

    /**
     * @description 初始化ViewPager，并设置Title，关联TabLayout
     */
    private void setupViewPager() {

        // The adapter is filled and set on the pager first; setupWithViewPager then builds one tab
        // per page from getPageTitle.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("jsc", "position:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("jsc", "tate:" + state);
            }
        });


    }

    /**
     *
     * @param viewPager 关联ViewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The instance created here is discarded; only the one from newInstance is added.
        // Page 0 is the case tab and page 1 the picture tab; changing this order changes which
        // index listeners see.
        adapter.addFrag(CaseFragment.newInstance(followId), "病例");
        // followId and patientId come from initData, which onCreate runs before this; called
        // earlier, both fragments would get null.
        adapter.addFrag(PictureFragment.newInstance(patientId, followId), "图片");

        // All pages are added before the adapter is attached, because addFrag does not notify the
        // pager of changes.
        viewPager.setAdapter(adapter);
    }

    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // Turns off the collapsing layout's own title, so it draws no heading of its own.
        collapsingToolbarLayout.setTitleEnabled(false);
    }

    /**
     * ViewPager 对应的Adapter
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: index i holds a page and its tab label, and addFrag always appends to
         * both together.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are created once in setupViewPager and returned as stored; an index outside 0
            // to count minus 1 throws.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * 是否允许fragment资源回退
     */
    public boolean getIsPicktureBack() {
        return isPicktureBack;
    }

    /**
     * 设置是否允许fragment资源回退
     */
    public void setIsPicktureBack(boolean isPicktureBack) {
        this.isPicktureBack = isPicktureBack;
    }

    public FragmentBack getFragmentBack() {
        return fragmentBack;
    }

    public void setFragmentBack(FragmentBack fragmentBack) {
        this.fragmentBack = fragmentBack;
    }

    /**
     * 判断fragment是否允许回退
     *
     * @return boolean
     */
    private boolean isFragmentBack() {
        // Same flag that getIsPicktureBack returns; onKeyDown checks it before looking at the
        // handler.
        return isPicktureBack;
    }

    /**
     * 修改标题为编辑
     */
    public void setTitleName() {
        // Replaces the visit title; hyTitleName puts back the intent value or the - -随访 fallback.
        tvTitle.setText("编辑");
    }

    /**
     * 恢复之前的标题
     */
    public void hyTitleName() {
        tvTitle.setText(interView != null ? interView : "- -随访");
    }

    /**
     * 重写onKeyDown()方法
     * 1.判断keyCode是返回键
     * 2.判断fragment是可以返回处理的
     * 3.自定义返回操作
     *
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the installed handler only when the flag is true and a handler
        // exists. For example, a true flag with no handler falls through to the normal back
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFragmentBack() && null != fragmentBack) {
            fragmentBack.onBack();//返回处理逻辑
            // super.onKeyDown is not called for this press, so the activity does not begin its own
            // back handling.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_camera})
    public void onClick(View view) {
        // Reached through the click listeners that the view binder attaches to iv_back and
        // iv_camera.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_camera:
                Intent intent = new Intent(this, AddNewFollowUpVisitActivity.class);
                // These extra keys differ from the ones this activity reads, so the receiving
                // activity must read VisitId, PATIENTID, configid and time.
                intent.putExtra("VisitId", followId);
                intent.putExtra("PATIENTID", patientId);
                intent.putExtra("configid", configid);
                intent.putExtra("time", time);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
