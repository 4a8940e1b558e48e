/*
 * Shows a date-filtered list of DxbEntity rows that loads page by page through SyzPatientListMode.
 * A refresh or load-more gesture on the SpringView posts TYPE_LOAD or TYPE_MORE to the handler.
 * The handler sets the page index and calls getCheckInfo with the current date. The model answers
 * through onSuccess, which replaces the list, onNexPage, which appends to it, or onError. The
 * fields time, index and dxbEntities are shared by the listener, the handler, the date picker and
 * these callbacks. Every onResume triggers a fresh page-1 load.
 */
package com.lordator.syz.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.entity.DxbEntity;
import com.lordator.syz.mvp.mode.SyzPatientListMode;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.bigkoo.pickerview.TimePickerView;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TestFragment4 extends BaseFragment implements SyzPatientListMode.SyzPatientCallback<List<DxbEntity>> {
    @BindView(R.id.rl_hyd_list)
    RecyclerView rlHydList;
    @BindView(R.id.ll_select_time)
    RelativeLayout llSelectTime;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the selected day as yyyy-MM-dd and is sent with every request. It is set in
     * onCreateView only when still empty, and it is replaced whenever a date is picked.
     */
    private String time;
    private String mParam1;
    /**
     * newInstance puts no values into the arguments, so both params read in onCreate end up null.
     */
    private String mParam2;
    @BindView(R.id.tv_hyd_date)
    TextView tvHydDate;
    private SyzPatientHydRecycleAdapter syzPatientRecycleAdapter;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.view_empty)
    EmptyDataView viewEmpty;
    @BindView(R.id.view_error)
    ErrorView viewError;
    private SyzPatientListMode syzPatientListMode;
    /**
     * Holds the last non-empty first page. onNexPage appends into this same object, which is also
     * the list the adapter displays.
     */
    private List<DxbEntity> dxbEntities;
    private final int TYPE_LOAD = 1;
    private final int TYPE_MORE = 2;
    /**
     * Page number for the next request. A refresh or new date sets it to 1 and each load-more adds
     * one, so a refresh followed by two load-mores sends 1, 2 and then 3.
     */
    private int index = 1;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_LOAD: {
                    // The model is created lazily on first use. The handler and the date picker
                    // both create it the same way, so whichever runs first creates it.
                    if (syzPatientListMode == null) {
                        syzPatientListMode = new SyzPatientListMode();
                    }
                    index = 1;
                    syzPatientListMode.getCheckInfo(time, index, TestFragment4.this);
                }
                break;
                case TYPE_MORE: {
                    if (syzPatientListMode == null) {
                        syzPatientListMode = new SyzPatientListMode();
                    }
                    // The page number advances before the request, so the call asks for the page
                    // after the last one requested.
                    index++;
                    syzPatientListMode.getCheckInfo(time, index, TestFragment4.this);
                }
                break;
            }
        }
    };


    public TestFragment4() {
        // Required empty public constructor
    }

    public static TestFragment4 newInstance() {
        TestFragment4 fragment = new TestFragment4();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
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
        // The inflated view is cached in mContentView and reused when the view is recreated.
        // Because of this, binding, initView and initEvent run only on the first inflation.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_demo4, null);
            ButterKnife.bind(this, mContentView);
            initView();
            initEvent();
        } else {
            // A reused view may still be attached to its old container. It is detached first,
            // because a view can have only one parent and returning it while attached would make
            // the framework's addView throw.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        // Fills in today only when no date is set yet, so a date picked earlier survives
        // recreation of the view.
        if (TextUtils.isEmpty(time)) {
            time = getTime(new Date());
            tvHydDate.setText(time);
        }
        return mContentView;
    }

    private void initEvent() {
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                Log.i("jsc", "onRefresh()");
                // The listener only posts a message; the handler makes the actual request, and the
                // model reports back through the callbacks below.
                handler.sendEmptyMessage(TYPE_LOAD);
            }

            @Override
            public void onLoadmore() {
                handler.sendEmptyMessage(TYPE_MORE);
            }
        });

        llSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                // The picker offers years 1999 to 2030 and always opens at today, not at the date
                // currently shown.
                pvTime.setRange(1999, 2030);
                pvTime.setTime(new Date());
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                //时间选择后回调
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // A newly picked date restarts paging at page 1 and requests directly,
                        // without posting to the handler or showing the refresh header.
                        index = 1;
                        time = getTime(date);
                        tvHydDate.setText(time);
                        if (syzPatientListMode == null) {
                            syzPatientListMode = new SyzPatientListMode();
                        }
                        syzPatientListMode.getCheckInfo(time, index, TestFragment4.this);
                    }
                });
                pvTime.show();
            }
        });
    }

    /**
     * A new formatter is created on each call, so no formatter state is shared between callers.
     * The pattern yields a zero-padded year-month-day string.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onResume() {
        Log.i(TAG, "TestFragment4-onResume: ");
        // Every resume starts a page-1 refresh of the current date.
        initData();
        super.onResume();
    }

    private void initData() {
        // callFresh is posted rather than called inline, so it runs in a later main-thread
        // message, after onResume and super.onResume have returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                springview.callFresh();
            }
        }, 1);
    }

    private void initView() {
        // The header and footer let the SpringView start refresh and load-more. Each gesture
        // reaches onRefresh or onLoadmore in initEvent.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new AliHeader(getActivity(), true));
        springview.setFooter(new AliFooter(getActivity(), false));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlHydList.setLayoutManager(layoutManager);
        syzPatientRecycleAdapter = new SyzPatientHydRecycleAdapter(getActivity());
        rlHydList.setAdapter(syzPatientRecycleAdapter);
        rlHydList.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no list, so nothing shows until onSuccess supplies rows.
        tvHydDate.setText(getTime(new Date()));
    }

    @Override
    public void onSuccess(List<DxbEntity> dxbEntities) {
        // The refresh and load animations are finished first in every callback, whatever the
        // result.
        springview.onFinishFreshAndLoad();
        if (dxbEntities != null) {
            if (dxbEntities.size() == 0) {
                showEmptyView();
            } else {
                showRecycleView();
                // The result is kept and also handed to the adapter, so the fragment and the
                // adapter share one list that onNexPage later grows.
                this.dxbEntities = dxbEntities;
                syzPatientRecycleAdapter.setAdapter(dxbEntities);
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onNexPage(List<DxbEntity> dxbEntities) {
        springview.onFinishFreshAndLoad();
        if (dxbEntities.size() == 0) {
            Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_SHORT).show();
        } else {
            this.dxbEntities.addAll(dxbEntities);
            syzPatientRecycleAdapter.setAdapter(this.dxbEntities);
        }
    }

    @Override
    public void onError(String error) {
        springview.onFinishFreshAndLoad();
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to makeText.
        Toast.makeText(mActivity, "" + error, Toast.LENGTH_SHORT).show();
        showErrorView();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onEndLoading() {

    }


    /**
     * Each of the three show methods leaves exactly one of list, empty view and error view
     * visible. Only onSuccess with data brings the list back.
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
     * Shows one row per DxbEntity from a list it keeps by reference and does not copy; setAdapter
     * swaps that list and redraws every row.
     */
    public class SyzPatientHydRecycleAdapter extends RecyclerView.Adapter<SyzPatientHydRecycleAdapter.HydViewHolder> {
        private Context context;

        private List<DxbEntity> dxbEntityList;

        public SyzPatientHydRecycleAdapter(Context context) {
            this.context = context;
        }

        public void setAdapter(List<DxbEntity> dxbEntityList) {
            this.dxbEntityList = dxbEntityList;
            notifyDataSetChanged();
        }


        @Override
        public HydViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_patient_hyd, parent, false);
            return new HydViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HydViewHolder holder, int position) {
            // The patient name is set as plain text. The ten measurement fields go through
            // setTextItem so each can be colored by its arrow mark.
            DxbEntity dxbEntity = dxbEntityList.get(position);
            holder.tvPatientName.setText(dxbEntity.getRealname());
            setTextItem(holder.tvDxbK, dxbEntity.getJia());
            setTextItem(holder.tvDxbCa, dxbEntity.getGai());
            setTextItem(holder.tvDxbGfr, dxbEntity.getGFR());
            setTextItem(holder.tvDxbWbc, dxbEntity.getWBC());
            setTextItem(holder.tvDxbNa, dxbEntity.getNa());
            setTextItem(holder.tvDxbCocp, dxbEntity.getErYang());
            setTextItem(holder.tvDxbXt, dxbEntity.getXueGLU());
            setTextItem(holder.tvDxbCi, dxbEntity.getLv());
            setTextItem(holder.tvDxbJg, dxbEntity.getCr());
            setTextItem(holder.tvDxbHb, dxbEntity.getHB());
        }

        /**
         * Values containing "↑" turn red and values containing "↓" turn blue. Other values get the
         * row's plain color back, so a recycled row keeps no color from an earlier item.
         */
        public void setTextItem(TextView textView, String content) {
            // An empty or null value skips the color step, so the row keeps whatever color it had
            // and only its text is replaced.
            if (!TextUtils.isEmpty(content)) {
                if (content.contains("↑")) {
                    textView.setTextColor(Color.parseColor("#FF0000"));
                } else if (content.contains("↓")) {
                    textView.setTextColor(Color.parseColor("#3693ff"));
                } else {
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }
            textView.setText(content);
        }

        @Override
        public int getItemCount() {
            // Before the first setAdapter the list is null, so the adapter reports zero rows.
            return dxbEntityList != null ? dxbEntityList.size() : 0;
        }

        /**
         * Binds its eleven fields once when the row is created; onBindViewHolder then only
         * rewrites their text and color as the row is reused.
         */
        public class HydViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_patient_name)
            TextView tvPatientName;
            @BindView(R.id.tv_dxb_k)
            TextView tvDxbK;
            @BindView(R.id.tv_dxb_ca)
            TextView tvDxbCa;
            @BindView(R.id.tv_dxb_gfr)
            TextView tvDxbGfr;
            @BindView(R.id.tv_dxb_wbc)
            TextView tvDxbWbc;
            @BindView(R.id.tv_dxb_na)
            TextView tvDxbNa;
            @BindView(R.id.tv_dxb_cocp)
            TextView tvDxbCocp;
            @BindView(R.id.tv_dxb_xt)
            TextView tvDxbXt;
            @BindView(R.id.tv_dxb_ci)
            TextView tvDxbCi;
            @BindView(R.id.tv_dxb_jg)
            TextView tvDxbJg;
            @BindView(R.id.tv_dxb_hb)
            TextView tvDxbHb;

            public HydViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
