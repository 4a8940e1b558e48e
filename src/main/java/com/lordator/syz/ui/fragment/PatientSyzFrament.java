/*
 * Hosts three child fragments in fl_syz_content and shows one at a time. It switches between them
 * from a three-row dropdown popup or, on resume, from Constant.Value when Constant.IsHome is set.
 * The view, the ButterKnife bindings, the child fragment list and the click listeners are created
 * only on the first onCreateView. Positions 0 to 2 in fragmentList match the labels 全部, 住院患者 and
 * 家庭病床 that initData puts in groups, and tag holds the chosen position for the popup highlight.
 * initView must have filled fragmentList before onResume calls initData, which indexes into it.
 */
package com.lordator.syz.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.adapter.PopAdapter;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.common.Constant;
import com.lordator.syz.ui.activity.AddNewPatientActivity;
import com.lordator.syz.ui.activity.PatientSearchSyzActivity;

import java.util.ArrayList;
import java.util.List;

public class PatientSyzFrament extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.fl_syz_content)
    FrameLayout flSyzContent;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    private PopupWindow popupWindow;
    private ListView lv_pop_list;
    private View pop_view;
    private List<String> groups;
    /**
     * Static, so every instance shares it. It only holds the last Constant.Value read when the
     * fragment is entered from home.
     */
    private static String Type_Web = "";
    PopAdapter popAdapter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_show_popwindow)
    TextView tvShowPopwindow;
    @BindView(R.id.ll_show_popwindow)
    LinearLayout llShowPopwindow;
    private LinearLayout linearLayout;

    /**
     * The two strings go into the arguments bundle and are read back into mParam1 and mParam2 in
     * onCreate.
     */
    public static PatientSyzFrament newInstance(String param1, String param2) {
        PatientSyzFrament fragment = new PatientSyzFrament();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PatientSyzFrament() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Everything that builds state runs only on first inflation. On later calls the kept view
        // is just detached from its old parent, so the existing child fragments and listeners are
        // reused.
        if (null == mContentView) {
            // Inflate the layout for this fragment
            mContentView = inflater.inflate(R.layout.fragment_patient_syz_frament, null);
            ButterKnife.bind(this, mContentView);
            initView();
            initEvent();
        } else {
            ViewGroup viewGroup = (ViewGroup) mContentView.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(mContentView);
            }
        }

        return mContentView;
    }

    /**
     * Selected position from 0 to 2, or -1 before any choice. It indexes both groups and
     * fragmentList.
     */
    int tag = -1;

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "PatientSyzFrament-onResume()");
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initData() {
        // groups is rebuilt on every resume with the same three labels. A popup adapter built
        // earlier keeps the list it was created with.
        groups = new ArrayList<>();
        groups.add("全部");
        groups.add("住院患者");
        groups.add("家庭病床");
        // Value "1" selects index 1 and "2" selects index 2. Any other value leaves tag unchanged,
        // or selects 全部 (index 0) when none is set yet, so tag is 0 to 2 for the get calls below.
        if (Constant.IsHome) {
            Log.i("jsc", "是从首页跳入");
            Type_Web = Constant.Value;
            if (Type_Web.equals("1")) {

                tag = 1;
                if (popAdapter != null)
                    popAdapter.setTag(tag);
            } else if (Type_Web.equals("2")) {
                tag = 2;
                if (popAdapter != null)
                    popAdapter.setTag(tag);

            } else if (tag == -1) {
                tag = 0;
            }
            // For example, a Value of 2 sets tag to 2, so the label becomes 家庭病床 and the third
            // child fragment is shown.
            tvShowPopwindow.setText(groups.get(tag));
            // Dismisses the popup if it has been built, since the selection has just changed.
            if (popupWindow != null)
                popupWindow.dismiss();
            showFragment(fragmentList.get(tag));
        } else {
            // Without a home entry, the child fragment and label from the last choice stay as they
            // are.
            Log.i("jsc", "不是从首页跳入");
        }
    }

    private void showFragment(Fragment fragment) {

        // Every child is hidden first, so only the target stays visible. A child not yet added is
        // added into fl_syz_content on its first showing, and isAdded prevents it from being added
        // twice. commit schedules the transaction instead of running it at once.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            ft.hide(fragmentList.get(i));
        }
        if (fragment.isAdded()) {

            ft.show(fragment);
        } else {
            ft.add(R.id.fl_syz_content, fragment).show(fragment);

        }
        ft.commit();

    }

    private void initView() {
        // The order here fixes what each popup position shows. The first child is shown right away
        // so the container is not empty before any choice is made.
        fragmentList.add(TestFragment1.newInstance(""));
        fragmentList.add(TestFragment2.newInstance());
        fragmentList.add(TestFragment3.newInstance());

        showFragment(fragmentList.get(0));
    }

    private void initEvent() {


        llShowPopwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showWindow(view);
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PatientSearchSyzActivity.class));
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AddNewPatientActivity.class));
            }
        });

    }

    /**
     * The popup is built once, on the first tap, with the groups current at that time; if a choice
     * already exists, its row is highlighted from tag.
     */
    private void showWindow(View view) {
        if (popupWindow == null) {

            pop_view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);

            linearLayout = (LinearLayout) pop_view.findViewById(R.id.ll_pop_bg);
            linearLayout.getBackground().setAlpha(250);
            lv_pop_list = (ListView) pop_view.findViewById(R.id.lv_pop_list);
            popAdapter = new PopAdapter(getActivity(), groups);
            lv_pop_list.setAdapter(popAdapter);
            if (tag != -1)
                popAdapter.setTag(tag);
            popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
        // A row click only switches the visible child fragment; no data request is made here.
        popAdapter.setOnItemClick(new PopAdapter.onIitemClick() {
            @Override
            public void onClick(int pos) {
                popAdapter.setTag(pos);
                tvShowPopwindow.setText(groups.get(pos));
                if (popupWindow != null)
                    popupWindow.dismiss();

                showFragment(fragmentList.get(pos));
            }
        });


    }
}
