/*
 * Shows one page at a time of SyzPatient records in a RecyclerView inside a SpringView
 * pull-to-refresh container, with separate empty and error views. Each onResume calls
 * springview.callFresh, whose refresh listener sends TYPE_LOAD to the handler; pulling up sends
 * TYPE_MORE. The handler asks SyzPatientListMode for the page given by patientType, code and
 * index, and the results come back through onSuccess for the first page and onNexPage for later
 * pages. The list held in syzPatientList is read by item clicks to fill the intent that opens
 * PatientDetailsActivity.
 */
package com.lordator.syz.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.adapter.SyzPatientRecycleAdapter;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.entity.SyzPatient;
import com.lordator.syz.mvp.mode.SyzPatientListMode;
import com.lordator.syz.ui.activity.PatientDetailsActivity;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class TestFragment1 extends BaseFragment implements SyzPatientListMode.SyzPatientCallback<List<SyzPatient>> {
    public static final String ARG_JTBC = "jtbf";
    public static final String ARG_ZYHZ = "his";
    /**
     * Keys read back in onCreate; newInstance_code sets both, newInstance only the patient type.
     */
    public static final String ARG_PATIENT_TYPE = "patientType";
    public static final String ARG_CODE = "CODE";
    @BindView(R.id.rl_patient_list)
    RecyclerView rlPatientList;
    @BindView(R.id.view_empty)
    EmptyDataView viewEmpty;
    @BindView(R.id.view_error)
    ErrorView viewError;
    @BindView(R.id.springview)
    SpringView springview;
    private SyzPatientListMode syzPatientListMode;
    private String patientType = "";
    private SyzPatientRecycleAdapter syzPatientRecycleAdapter;
    /**
     * Starts as "0", but onCreate overwrites it with null when the arguments lack ARG_CODE,
     * because Bundle.getString returns null for a missing key; the handler then restores "0"
     * before each request.
     */
    private String code = "0";
    /**
     * The message codes the handler switches on: one reloads from the first page, the other
     * requests the next page.
     */
    private final int TYPE_LOAD = 1;
    private final int TYPE_MORE = 2;
    /**
     * Page number, counted from 1. A refresh resets it to 1, and each load-more raises it first,
     * so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int index = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "TestFragment1-onCreate（）:");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            patientType = getArguments().getString(ARG_PATIENT_TYPE);
            code = getArguments().getString(ARG_CODE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_demo1, null);
        } else {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        // Binding and initView run on every onCreateView, even when the view is reused, so the
        // fields point at the current layout and a new adapter replaces the old one each time.
        ButterKnife.bind(this, mContentView);
        initView();
        initEvent();
        return mContentView;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_LOAD:
                    if (syzPatientListMode == null) {
                        syzPatientListMode = new SyzPatientListMode();
                    }
                    //把初始化code值放在这里就不用，再判断是否手动设置Code值了。
                    if (code == null) {
                        code = "0";
                    }
                    // A refresh always starts again from page 1, whatever page was loaded last.
                    index = 1;
                    syzPatientListMode.getSyzPatientList("", patientType, code, index, TestFragment1.this);
                    break;
                case TYPE_MORE:
                    if (syzPatientListMode == null) {
                        syzPatientListMode = new SyzPatientListMode();
                    }
                    if (code == null) {
                        code = "0";
                    }
                    // The index is raised before the request, so the request is for the page after
                    // the last one asked for.
                    index++;
                    syzPatientListMode.getSyzPatientList("", patientType, code, index, TestFragment1.this);
                    break;
            }
        }
    };

    private void initEvent() {
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                Log.i("jsc", "onRefresh()");
                // Reached both by a user pull and by callFresh in initData, so every resume
                // reloads page 1.
                handler.sendEmptyMessage(TYPE_LOAD);
            }

            @Override
            public void onLoadmore() {
                handler.sendEmptyMessage(TYPE_MORE);
            }
        });
        viewError.setOnRefreshLinstener(new ErrorView.onRefreshLinstener() {
            @Override
            public void onRefresh(View view) {
                // The error view's retry takes the same path as a pull refresh.
                handler.sendEmptyMessage(TYPE_LOAD);
            }
        });
        syzPatientRecycleAdapter.setOnClick(new SyzPatientRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int postion) {
                // The position indexes the list last passed to the adapter, because onSuccess and
                // onNexPage both give the adapter this same list.
                SyzPatient item = syzPatientList.get(postion);
                Intent intent = new Intent(getActivity(), PatientDetailsActivity.class);
                intent.putExtra("sex", item.getSex());
                // The "age" extra is filled from getBirthday.
                intent.putExtra("age", item.getBirthday());
                intent.putExtra("name", item.getRealName());
                intent.putExtra("phone", item.getMobile());
                intent.putExtra("patientid", item.getUserID());
                intent.putExtra("idcard", item.getIDCard());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        Log.i(TAG, "TestFragment1-onResume-patientType: " + patientType + "-code:" + code);
        super.onResume();
        initData();
    }

    private void initData() {
        // Posting with a 1 ms delay runs callFresh in a later pass of the message loop, after
        // onResume has returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                springview.callFresh();
            }
        }, 1);
    }

    private void initView() {
        // The header handles pull-down refresh and the footer handles pull-up load-more; both
        // report to the listener set in initEvent.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new AliHeader(getActivity(), true));
        springview.setFooter(new AliFooter(getActivity(), false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlPatientList.setLayoutManager(linearLayoutManager);
        syzPatientRecycleAdapter = new SyzPatientRecycleAdapter(getActivity());
        rlPatientList.setAdapter(syzPatientRecycleAdapter);
        rlPatientList.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * No code is stored here, so requests from this instance use "0".
     */
    public static TestFragment1 newInstance(String patientType) {
        TestFragment1 fragment = new TestFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PATIENT_TYPE, patientType);
        fragment.setArguments(args);
        return fragment;
    }

    public static TestFragment1 newInstance_code(String patientType, String code) {
        TestFragment1 fragment = new TestFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PATIENT_TYPE, patientType);
        args.putString(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each of the three show methods makes exactly one of springview, viewEmpty and viewError
     * visible; here the error view and its retry replace the list.
     */
    private void showErrorView() {
        springview.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewError.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        springview.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
    }

    private void showRecycleView() {
        springview.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
    }

    /**
     * The loading callbacks do nothing; no dialog is shown for these requests.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onEndLoading() {

    }
    private List<SyzPatient> syzPatientList;
    @Override
    public void onSuccess(List<SyzPatient> syzPatientList) {
        // Ends the SpringView refresh and load animations before the result is shown.
        springview.onFinishFreshAndLoad();
        if (syzPatientList != null) {
            // A null or empty result shows the empty view and leaves syzPatientList and the
            // adapter unchanged.
            if (syzPatientList.size() == 0) {
                showEmptyView();
            } else {
                showRecycleView();
                // Storing the same reference the adapter gets lets onNexPage append to it and
                // click positions line up with the rows.
                this.syzPatientList=syzPatientList;
                syzPatientRecycleAdapter.setAdapter(syzPatientList);
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onNexPage(List<SyzPatient> syzPatientList) {
        springview.onFinishFreshAndLoad();
        // An empty page only shows a toast saying there is no more data; a non-empty page is
        // appended to the stored list, and the adapter is given the whole list again.
        if (syzPatientList.size()==0)
        {Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_SHORT).show();}
        else
        { this.syzPatientList.addAll(syzPatientList);
            syzPatientRecycleAdapter.setAdapter(this.syzPatientList);}
    }

    @Override
    public void onError(String error) {
        // Any failed request, first page or later, shows the message and switches to the error
        // view.
        Toast.makeText(mActivity, "" + error, Toast.LENGTH_SHORT).show();
        showErrorView();
    }
}
