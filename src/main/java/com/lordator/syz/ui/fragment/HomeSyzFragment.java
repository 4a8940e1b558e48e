/*
 * Home screen that shows a refreshable list of patient messages and two patient counts.
 * onCreateView keeps one content view and reuses it. Only the first inflation binds and runs
 * initView and intiEvent. Pull-to-refresh and the error view's retry both post TYPE_LOAD to
 * handler. Handler starts a HomeNewModeImpl request for the current doctor, and the result arrives
 * in homeSucess or homeFail, which stop the spinner and swap the visible view. Taps on the header
 * controls either open activities or broadcast a tab switch. Taps on a list item open details
 * chosen by the message type.
 */
package com.lordator.syz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.adapter.HomeSysRecycleAdapter;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.entity.HomeNewData;
import com.lordator.syz.entity.MessagePatient;
import com.lordator.syz.mvp.mode.HomeNewMode;
import com.lordator.syz.mvp.mode.Impl.HomeNewModeImpl;
import com.lordator.syz.mvp.mode.Impl.NotiDetailModeImpl;
import com.lordator.syz.ui.activity.AddNewPatientActivity;
import com.lordator.syz.ui.activity.MessageActivity;
import com.lordator.syz.ui.activity.NotiDetailsActivity;
import com.lordator.syz.ui.activity.PatientSearchSyzActivity;
import com.lordator.syz.ui.activity.QuestionDetailsActivity;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 首页
 * Use the {@link HomeSyzFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeSyzFragment extends BaseFragment implements  HomeNewMode.HomeModeLinsener , HomeSysRecycleAdapter.IItemClick{
    /**
     * These fields are filled by ButterKnife.bind and are reset to null when the binding is
     * cleared.
     */
    @BindView(R.id.syz_home_recycler)
    RecyclerView syzHomeRecycler;
    @BindView(R.id.iv_syz_zyzs)
    ImageView ivSyzZyzs;
    /**
     * Shows the in-hospital patient count set in homeSucess, despite the layout id textView3.
     */
    @BindView(R.id.textView3)
    TextView tvHospatient;
    @BindView(R.id.iv_syz_jthzzs)
    ImageView ivSyzJthzzs;
    @BindView(R.id.iv_addpatient)
    ImageView ivAddpatient;
    @BindView(R.id.tv_homepatient)
    TextView tvHomepatient;
    @BindView(R.id.rl_zyzs)
    RelativeLayout rlZyzs;
    @BindView(R.id.rl_jthzzs)
    RelativeLayout rlJthzzs;
    private static final String TAG = "HomeSyzFragment";
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.view_empty)
    EmptyDataView viewEmpty;
    @BindView(R.id.view_error)
    ErrorView viewError;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.et_syz_search)
    EditText etSyzSearch;


    /**
     * Copied from the arguments bundle in onCreate.
     */
    private String mParam1;
    private String mParam2;

    private HomeSysRecycleAdapter homeSysRecycleAdapter;
    /**
     * Message codes for handler: a full reload, or the end of a load-more gesture.
     */
    private final int TYPE_LOAD = 1;
    private final int TYPE_MORE = 2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeSyzFragment.
     */
    public static HomeSyzFragment newInstance(String param1, String param2) {
        HomeSyzFragment fragment = new HomeSyzFragment();
        // Values go into the arguments bundle because the framework keeps that bundle when it
        // recreates the fragment; fields set directly would be lost.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeSyzFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {

            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (mContentView == null) {
            Log.i(TAG, "onCreateView:null ");
            mContentView = inflater.inflate(R.layout.fragment_home_syz, null);

            ButterKnife.bind(this, mContentView);
            initView();
            intiEvent();
        } else {
            // A reused view may still be attached to its old container. Adding a view that already
            // has a parent throws, so it is detached first.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
            Log.i(TAG, "onCreateView:!null ");
        }
        //如果有刷新操作放在这里进行
        initData();
        // Runs on every call so the fields point at the reused views again; on first creation this
        // repeats the bind above.
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }


    private void initData() {


    }

    private void initView() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new AliHeader(getActivity(), true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        syzHomeRecycler.setLayoutManager(layoutManager);
        homeSysRecycleAdapter = new HomeSysRecycleAdapter(getActivity());
        homeSysRecycleAdapter.setiItemClick(this);
        syzHomeRecycler.setAdapter(homeSysRecycleAdapter);
        syzHomeRecycler.setItemAnimator(new DefaultItemAnimator());
        // Posting callFresh lets it run after the view is attached. It fires onRefresh, which
        // posts TYPE_LOAD, so the first load starts without a pull.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                springview.callFresh();
            }
        }, 1);
        // Not focusable so a tap does not raise the keyboard; the click listener in intiEvent
        // opens the search screen instead.
        etSyzSearch.setFocusable(false);
    }

    private void intiEvent() {
        etSyzSearch.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               startActivity(new Intent(getActivity(), PatientSearchSyzActivity.class));
            }
        });

        // Both gestures post to handler rather than acting directly, so every load takes the same
        // path through handleMessage.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                Log.i("jsc", "onRefresh()");
                handler.sendEmptyMessage(TYPE_LOAD);
            }

            @Override
            public void onLoadmore() {
                handler.sendEmptyMessage(TYPE_MORE);
            }
        });
        // Retrying from the error view posts the same TYPE_LOAD as a pull-to-refresh.
        viewError.setOnRefreshLinstener(new ErrorView.onRefreshLinstener() {
            @Override
            public void onRefresh(View view) {
                handler.sendEmptyMessage(TYPE_LOAD);
            }
        });


    }


    private HomeNewModeImpl homeNewMode;
    /**
     * Request code passed to startActivityForResult when opening the add-patient screen.
     */
    public static final int APPPATIENT = 3000;

    /**
     * Each TYPE_LOAD creates a new model and fetches data for the current doctor, with this
     * fragment as listener for homeSucess or homeFail. The home data has no further pages, so
     * TYPE_MORE only stops the load-more spinner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_LOAD:
                    homeNewMode = new HomeNewModeImpl();
                    // App.getDoctor() must return a doctor here, or this call throws before any
                    // request is made.
                    homeNewMode.getHomeData(App.getDoctor().getId(), HomeSyzFragment.this);
                    break;
                case TYPE_MORE:
                    springview.onFinishFreshAndLoad();
                    break;
            }
        }

    };

    /**
     * The list most recently passed to the adapter; each successful load replaces it.
     */
    List<MessagePatient> patientMeg;

    @Override
    public void homeSucess(HomeNewData homeData) {
        // The spinner is stopped before checking the data, so it ends whether or not data arrived.
        springview.onFinishFreshAndLoad();
        if (homeData != null) {
            showRecycleView();
            patientMeg = homeData.getPatientMeg();
            homeSysRecycleAdapter.setData(patientMeg);
            int patientInHomeCount = homeData.getPatientInHomeCount();
            int patientInHosCount = homeData.getPatientInHosCount();
            // Prepending "" turns the int into text. Passing a bare int to setText would look it
            // up as a string resource id instead.
            tvHospatient.setText("" + patientInHosCount);
            tvHomepatient.setText("" + patientInHomeCount);
        } else {
            showEmptyView();
        }

    }

    @Override
    public void homeFail(String errmsg) {
        springview.onFinishFreshAndLoad();
        showErrorView();
        // Concatenating with "" shows a null message as the text "null".
        Toast.makeText(mActivity, "" + errmsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * The binder routes taps on these four ids here; the switch below tells them apart by id.
     */
    @OnClick({R.id.iv_addpatient, R.id.rl_zyzs, R.id.rl_jthzzs ,R.id.tv_more})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_addpatient:
                intent = new Intent(getContext(), AddNewPatientActivity.class);
                startActivityForResult(intent, APPPATIENT);
                break;

            case R.id.rl_zyzs:
                // The in-hospital row sends 0 and the home row sends 1; sendBroadcase maps them to
                // ARG "1" and "2".
                sendBroadcase(0);
                break;
            case R.id.rl_jthzzs:
                sendBroadcase(1);
                break;
            case R.id.tv_more:
                intent=new Intent(getActivity(), MessageActivity.class);
                intent.putExtra("TITLE","更多");
                startActivity(intent);
                break;
        }
    }

    private void sendBroadcase(int position) {
        // Any position other than 0 or 1 still sends the broadcast, but with no ARG extra.
        Intent intent = new Intent("setCurrentTab0");
        if (position == 0) {
            intent.putExtra("ARG", "1");
        } else if (position == 1) {
            intent.putExtra("ARG", "2");
        }
        getActivity().sendBroadcast(intent);
    }

    /**
     * Hiding the spring container hides the list with it, so the list returns only when a retry
     * succeeds and showRecycleView runs.
     */
    private void showErrorView() {
        springview.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewError.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {

    }

    /**
     * Restores the list after an earlier error by hiding both the empty and error views.
     */
    private void showRecycleView() {
        springview.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
    }

    @Override
    public void onItem(int position, MessagePatient messagePatient) {
        Intent intent;
        // Type 2 opens question details keyed by QAMasterID, and type 3 opens notification details
        // keyed by the message ID. Any other type is ignored.
        switch (messagePatient.getMessageType()) {
            case 2:
                intent = new Intent(getActivity(), QuestionDetailsActivity.class);
                intent.putExtra(QuestionDetailsActivity.QQUESTIONID, messagePatient.getQAMasterID());
                startActivity(intent);
                NotiDetailModeImpl notiDetailMode = new NotiDetailModeImpl();
                // A detail request for the message ID, made with no listener, so nothing in this
                // fragment reacts to its outcome.
                notiDetailMode.getDetails(messagePatient.getID(), null);
                break;
            case 3:
                intent = new Intent(getActivity(), NotiDetailsActivity.class);
                intent.putExtra(NotiDetailsActivity.NOTIFICATIONIDKEY, messagePatient.getID());
                startActivity(intent);
                break;
        }
    }

}
