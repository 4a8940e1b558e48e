/*
 * Shows one patient's details as three swipeable tabs under a header with the patient's name.
 * onCreate binds the views and then runs initView, initData and initEvent in that order. initView
 * reads the patient fields from the intent extras, initData builds the three fragments and the tab
 * indicator tied to the pager, and initEvent wires the add button, both header buttons and page
 * changes. The patient id is given to each fragment when it is created and again when its page is
 * selected or a child screen returns OK. The header's right button asks TurnHomeSickBedMode to
 * convert the patient, which answers through onTurnSuccess or onTurnError.
 */
package com.lordator.syz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.adapter.IndicationCommonNavigatorAdapter;
import com.lordator.syz.adapter.PatientDetailsPagerAdapter;
import com.lordator.syz.adapter.PatientDetailsRecycleAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.mvp.mode.TurnHomeSickBedMode;
import com.lordator.syz.ui.fragment.IndividualCasesFragment;
import com.lordator.syz.ui.fragment.LatestInspectionFragment;
import com.lordator.syz.ui.fragment.PharmacySchemeFragment;
import com.lordator.syz.ui.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 病患详情页面
 */
public class PatientDetailsActivity extends BaseActivity implements TurnHomeSickBedMode.TurnHomeSickBedModeLinsenter {
    @BindView(R.id.mHeadView)
    HeadView mHeadView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.activity_patient_details)
    LinearLayout activityPatientDetails;
    private PatientDetailsRecycleAdapter patientDetailsRecycleAdapter;
    private List<Fragment> fragments;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    private String headImage;

    /**
     * Request codes matched in onActivityResult; this class itself starts only the add screen,
     * with ADDPHARMACY_CODE.
     */
    private final static int ADDPHARMACY_CODE = 2000;
    public final static int EDITPATIENT_CODE = 2001;

    /**
     * Extra keys that initView reads, both when the screen opens and again after an edit returns.
     */
    public static final String SEXKEY = "sex";
    public static final String NAMEKEY = "name";
    public static final String AGEKEY = "age";
    public static final String PHONEKEY = "phone";
    public static final String PATIENTIDKEY = "patientid";
    public static final String IDCARD = "idcard";
    private String sex;
    private String age;
    private String name;
    private String  phone;
    /**
     * initView runs before initData and overwrites this value with the PATIENTIDKEY extra (null if
     * absent), so the fragments never receive the initial value.
     */
    private String patientid = "89aaffcc-4f3f-40ff-be9f-df93ebb5e65b";
    private String idcard ;  //身份证号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_details);
        ButterKnife.bind(this);
        // initView must come before initData so the fragments are built with the id from the
        // intent.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the add screen returns OK, the medication fragment at index 2 has its id set
        // again, but only if it is visible at that moment.
        if(requestCode== ADDPHARMACY_CODE&&resultCode== Activity.RESULT_OK){
            PharmacySchemeFragment fragment = (PharmacySchemeFragment) fragments.get(2);
            if(fragment.isVisible()){
                fragment.setPatientId(patientid);
            }
        }
        if (requestCode == EDITPATIENT_CODE && resultCode == Activity.RESULT_OK) {
            // The edited values replace the extras, so the title and a later edit show them.
            getIntent().putExtras(data);
            // initView rereads every extra, so patientid holds the edited value before the case
            // fragment at index 0 receives it.
            initView();
            ((IndividualCasesFragment) fragments.get(0)).setPatientId(patientid);
        }
    }

    private void initView() {
        sex = getIntent().getStringExtra(SEXKEY);
        age = getIntent().getStringExtra(AGEKEY);
        name = getIntent().getStringExtra(NAMEKEY);
        phone = getIntent().getStringExtra(PHONEKEY);
        patientid = getIntent().getStringExtra(PATIENTIDKEY);
        idcard = getIntent().getStringExtra(IDCARD);
        mHeadView.setTitle(name);
        mHeadView.setTvRightTileColor(Color.parseColor("#157BE0"));
    }

    private void initData() {
        // The pager adapter is given the support FragmentManager.
        PatientDetailsPagerAdapter patientDetailsPagerAdapter = new PatientDetailsPagerAdapter(getSupportFragmentManager());

        fragments = new ArrayList<>();

        IndividualCasesFragment individualCasesFragment = new IndividualCasesFragment();
        individualCasesFragment.setPatientId(patientid);
        fragments.add(individualCasesFragment);

        LatestInspectionFragment latestInspectionFragment = new LatestInspectionFragment();
        latestInspectionFragment.setPatientId(patientid);
        PharmacySchemeFragment pharmacySchemeFragment = new PharmacySchemeFragment();
        pharmacySchemeFragment.setPatientId(patientid);
        fragments.add(latestInspectionFragment);
        // The list order is fixed: 0 is the case fragment, 1 the inspection fragment and 2 the
        // medication fragment; the casts in onActivityResult and onPageSelected depend on it.
        fragments.add(pharmacySchemeFragment);

        patientDetailsPagerAdapter.setFragments(fragments);
        viewPager.setAdapter(patientDetailsPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setBackgroundColor(Color.WHITE);
        // The three titles line up with the fragment order above, and adjust mode spreads them
        // across the indicator's width.
        commonNavigator.setAdapter(new IndicationCommonNavigatorAdapter(viewPager, new String[]{"个人病例", "化验单", "用药方案"}));
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator and the pager in step, whether the user swipes or taps a title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initEvent() {
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatientDetailsActivity.this, AddPharmacyActivity.class);
                // The add screen receives the id under the key "patientId", not PATIENTIDKEY.
                intent.putExtra("patientId",patientid);
                startActivityForResult(intent, ADDPHARMACY_CODE);
            }
        });

        mHeadView.setOnHeadViewClickListener(new HeadView.OnHeadViewClickListener() {
            @Override
            public void onLeft(ImageView ivleft) {
                finish();
            }

            @Override
            public void onRight(ImageView ivright) {
                TurnHomeSickBedMode turnHomeSickBedMode = new TurnHomeSickBedMode();
                // Each tap builds a new model and sends the current patientid, with this activity
                // receiving the result.
                turnHomeSickBedMode.Turn(patientid,PatientDetailsActivity.this);

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 1 or 2 gives that fragment the current id again; page 0 only
                // receives it at creation and after an edit.
                if(position==1){
                    LatestInspectionFragment fragment = (LatestInspectionFragment) fragments.get(position);
                    fragment.setPatientId(patientid);
                }else if(position==2){
                    PharmacySchemeFragment fragment = (PharmacySchemeFragment) fragments.get(position);
                    fragment.setPatientId(patientid);
                }
                // The bottom bar appears only on page 2, where its text reads as adding a
                // medication plan.
                if(position==0||position==1){
                    rlAdd.setVisibility(View.GONE);
                }else {
                    rlAdd.setVisibility(View.VISIBLE);
                    tvBottom.setText("添加用药方案");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onTurnSuccess() {
        // A successful conversion only shows a toast; the screen stays open.
        Toast.makeText(this,"转换成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTurnError(String error) {
        // The model's error text is shown as given.
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }
}
