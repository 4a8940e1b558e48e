/*
 * Shows a paged patient list inside a pull-to-refresh SpringView, filtered by a patient type
 * chosen from a dropdown popup. Each onResume reads the cached config from shared preferences,
 * builds the type labels from it, puts the chosen type id in Type_Web, and then triggers a
 * refresh. Refresh, retry and popup selection post TYPE_LOAD to the handler, which resets the page
 * index to 1. Pulling up posts TYPE_MORE, which increments the index, and both messages ask
 * PatientMode for that page with this fragment as callback. PatientMode answers through onSuccess,
 * onNexPage or onError, which update the adapter and switch between the list, the empty view and
 * the error view.
 */
package com.lordator.syz.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.adapter.PatientListAdapter;
import com.lordator.syz.adapter.PopAdapter;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.common.ApiUrl;
import com.lordator.syz.common.BGSharedPreference;
import com.lordator.syz.common.Constant;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.Config;
import com.lordator.syz.entity.PatientManager;
import com.lordator.syz.entity.PatientTypeConfig;
import com.lordator.syz.mvp.mode.PatientMode;
import com.lordator.syz.ui.activity.AddNewPatientActivity;
import com.lordator.syz.ui.activity.PatientDetailsActivity;
import com.lordator.syz.ui.activity.PatientSearchActivity;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.chen.concise.http.HttpManager;
import com.chen.concise.http.callback.JsonCallBack;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 患者Fragment
 */

public class PatientFragment extends BaseFragment implements PatientMode.PatientCallBack {


    private SpringView springView;
    private EmptyDataView emptyDataView;
    private ErrorView errorView;
    private RecyclerView mRecyclerView;
    private PatientListAdapter patientListAdapter;
    /**
     * Rows currently shown. onSuccess replaces this list with the one it receives and onNexPage
     * appends to it, and item clicks index into it by adapter position.
     */
    private List<PatientManager> patientManagerList = new ArrayList<>();
    /**
     * Page number sent with each request. It is 1 after a fresh load and goes up by one for each
     * load-more, so after a load and two load-mores it is 3.
     */
    private int index = 1;
    private int pageSize = 10;

    private PatientMode patientMode;
    /**
     * Message codes for the handler: TYPE_LOAD restarts at page 1 and TYPE_MORE asks for the next
     * page.
     */
    private final int TYPE_LOAD = 1;
    private final int TYPE_MORE = 2;
    private ImageView tv_left;
    private ImageView tv_right;
    private TextView tv_show_popwindow;
    private LinearLayout ll_show_popwindow;
    private PopupWindow popupWindow;
    private ListView lv_pop_list;
    private View pop_view;
    private List<String> groups;
    private List<PatientTypeConfig> patientTypeConfigList;
    /**
     * Patient type id sent with each request. Because it is static, every instance of this class
     * shares it, and it keeps its value when the fragment is recreated.
     */
    private static String Type_Web = "";
    PopAdapter popAdapter;
    private LinearLayout linearLayout;

    /**
     * Built with the no-argument constructor, so it delivers messages on the Looper of the thread
     * that creates the fragment. Every list request goes through it, and the PatientMode is
     * created lazily on first use.
     */
    Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i("jsc", "handler");
            switch (msg.what) {
                case TYPE_LOAD:

                    if (patientMode == null) {
                        patientMode = new PatientMode();
                    }
                    // A fresh load always restarts paging, whatever page was reached before.
                    index = 1;
                    patientMode.getPatientData(Type_Web, index, PatientFragment.this);

                    break;

                case TYPE_MORE:

                    if (patientMode == null) {
                        patientMode = new PatientMode();
                    }
                    // Incremented before the request, so the page asked for is one past the last
                    // one requested.
                    index++;
                    patientMode.getPatientData(Type_Web, index, PatientFragment.this);

                    break;
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and kept in mContentView. On later calls it is first
        // detached from its old parent, because a view can have only one parent when it is
        // returned again.
        if (null == mContentView) {
            mContentView = inflater.inflate(R.layout.fragment_patient, null);
        } else {
            ViewGroup viewGroup = (ViewGroup) mContentView.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(mContentView);
            }
        }
        // Binding, initView and initEvent run on every call, so a new adapter and a new header and
        // footer are set each time the view is handed back.
        ButterKnife.bind(this, mContentView);
        initView();
        initEvent();
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("jsc", "PatientFragment-onResume()");
        // Config and filter are read again on every resume, and this also starts a refresh of the
        // list.
        initData();
    }

    /**
     * Row index highlighted in the type popup. -1 means none has been chosen yet; initData sets 0,
     * 1 or 2.
     */
    int tag = -1;


    public void setI(int i) {
        Log.i("material", "setI: " + i);
    }

    private void initEvent() {

        errorView.setOnRefreshLinstener(new ErrorView.onRefreshLinstener() {
            @Override
            public void onRefresh(View view) {
                handler.sendEmptyMessage(TYPE_LOAD);
            }
        });

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PatientSearchActivity.class));
            }
        });

        ll_show_popwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showWindow(view);


            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AddNewPatientActivity.class));
            }
        });


        // The position is used directly as an index into patientManagerList, so that list must
        // match what the adapter shows. The age extra carries the birthday value as stored in the
        // entity.
        patientListAdapter.setOnItemClickListener(new PatientListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                PatientManager patientManager = patientManagerList.get(position);
                Intent intent = new Intent(getActivity(), PatientDetailsActivity.class);
                intent.putExtra("sex", patientManager.getSex());
                intent.putExtra("age", patientManager.getBirthday());
                intent.putExtra("name", patientManager.getRealName());
                intent.putExtra("phone", patientManager.getMobile());
                intent.putExtra("patientid", patientManager.getUserID());
                intent.putExtra("idcard", patientManager.getIDCard());
                startActivity(intent);

            }

            @Override
            public void onLongClick(int position) {

            }
        });

        // Pull-down and pull-up only post messages; the handler makes the actual request.
        springView.setListener(new SpringView.OnFreshListener() {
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

    }

    private void initData() {
        Log.i("jsc", "initData()1");
        showRecycleView();
        // The config is a JSON string cached under the key config; an empty string means it has
        // not been fetched yet.
        String conf = (String) BGSharedPreference.get(getActivity(), "config", "");
        if (!TextUtils.isEmpty(conf)) {
            Config config = App.getmGson().fromJson(conf, Config.class);
            patientTypeConfigList = config.getPatientTypeConfig();
            groups = new ArrayList<>();
            // groups holds the type names in the same order as patientTypeConfigList, so a popup
            // row position is also an index into the config list.
            for (int i = 0; i < patientTypeConfigList.size(); i++) {
                groups.add(patientTypeConfigList.get(i).getName());
            }
            // The popup is built again over the new groups on the next tap.
            popupWindow = null;

            // Defaults to the first configured type, which requires at least one entry in the
            // list.
            Type_Web = patientTypeConfigList.get(0).getId();
            Log.i("jsc", "initData():Type_Web:" + Type_Web);
            // When entered from the home screen, Constant.Value overrides the type. For example, a
            // value of 3 sets the label to 随访过期 and highlights popup row 2. Values other than 2 or
            // 3 leave both the label and the tag unchanged.
            if (Constant.IsHome) {
                Log.i("jsc", "是从首页跳入");
                Type_Web = Constant.Value;
                if (Type_Web.equals("2")) {
                    tv_show_popwindow.setText("应随访");
                    tag = 1;
                    if (popAdapter != null)
                        popAdapter.setTag(tag);
                }
                else if (Type_Web.equals("3")) {
                    tv_show_popwindow.setText("随访过期");
                    tag=2;
                    if(popAdapter!=null)
                        popAdapter.setTag(tag);
                }
            } else {
                Log.i("jsc", "不是从首页跳入");
                tv_show_popwindow.setText("全部");
                tag=0;
                if (popAdapter != null)
                    popAdapter.setTag(tag);
            }

        } else {
            // Without config there are no groups. pushConfig only stores the fetched config, so it
            // is read on the next initData.
            T.showToast(getActivity(), "配置信息为空！请重试一次");
            pushConfig();
        }
        //延迟1毫秒后自动刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                springView.callFresh();
            }
        }, 1);
    }

    private void initView() {

        Log.i("jsc", "initView()1");
        springView = (SpringView) findViewById(R.id.springview);
        emptyDataView = (EmptyDataView) findViewById(R.id.view_empty);
        errorView = (ErrorView) findViewById(R.id.view_error);
        tv_left = (ImageView) findViewById(R.id.tv_left);
        tv_right = (ImageView) findViewById(R.id.tv_right);
        tv_show_popwindow = (TextView) findViewById(R.id.tv_show_popwindow);
        ll_show_popwindow = (LinearLayout) findViewById(R.id.ll_show_popwindow);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        patientListAdapter = new PatientListAdapter(getActivity());
        mRecyclerView.setAdapter(patientListAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        //对springView属性设置
        // 设置刷新模式
        springView.setType(SpringView.Type.FOLLOW);
        // 设置头部和底部视图
        springView.setHeader(new AliHeader(getActivity(), true));
        springView.setFooter(new AliFooter(getActivity(), false));


    }

    public void pushConfig() {

        // Fetches the config for the current doctor id. The Data field is cached only when Result
        // is 1, and failures are only logged.
        HttpManager.get()
                .url(ApiUrl.CONFIG)
                .addParams("id", App.getDoctor().getId())
                .build().execute(new JsonCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("jsc", "onError:");


            }

            @Override
            public void onResponse(JSONObject response, int id) {

                int result = response.optInt("Result");
                String errMsg = response.optString("ErrMsg");
                String data = response.optString("Data");
                Log.i("jsc", "data:" + data);
                if (result == 1) {
                    BGSharedPreference.put(getContext(), "config", data);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the private mChildFragmentManager field of the support Fragment through
            // reflection. If the field is missing or cannot be set, the checked exception is
            // rethrown unchecked.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onEndLoading() {

    }

    @Override
    public void onSuccess(List<PatientManager> patientManagerList) {


        Log.i("jsc", "onSuccess");
        // Stops both the refresh header and the load-more footer animation before the list is
        // updated.
        springView.onFinishFreshAndLoad();
        if (null != patientManagerList) {
            Log.i("jsc-onSuccess", "个数：" + patientManagerList.size());
            // The field now points at the received list itself, so pages from onNexPage are
            // appended into that same list. A null list leaves the previous rows and adapter
            // untouched but still shows the empty view.
            this.patientManagerList = patientManagerList;
            patientListAdapter.setAdapterData(patientManagerList);
        }
        if (patientManagerList == null || patientManagerList.size() == 0) {
            //显示空界面
            showEmptyView();
        } else {
            showRecycleView();
        }
    }

    @Override
    public void onNexPage(List<PatientManager> patientManagerList) {
        springView.onFinishFreshAndLoad();
        // The adapter gets the whole accumulated list, not only the new page. An empty page adds
        // nothing and tells the user that no more data exists.
        this.patientManagerList.addAll(patientManagerList);
        patientListAdapter.setAdapterData(this.patientManagerList);
        if (patientManagerList.size() == 0) {
            T.showToast(getActivity(), "没有数据了");
        }

    }

    @Override
    public void onError(String errMessage) {
        // Any failure replaces the list with the error view, whose refresh listener posts
        // TYPE_LOAD again.
        Toast.makeText(getActivity(), errMessage, Toast.LENGTH_SHORT).show();
        showErrorView();
    }

    /**
     * Each of the three show methods makes one of the list, the empty view and the error view
     * visible and hides the other two.
     */
    private void showErrorView() {
        springView.setVisibility(View.GONE);
        emptyDataView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        springView.setVisibility(View.GONE);
        emptyDataView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showRecycleView() {
        springView.setVisibility(View.VISIBLE);
        emptyDataView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }


    /**
     * The popup and its adapter are built on first use, and again after initData rebuilds groups,
     * so the adapter always lists the current groups.
     */
    private void showWindow(View view) {
        if (popupWindow == null) {

            pop_view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list, null);

            linearLayout = (LinearLayout) pop_view.findViewById(R.id.ll_pop_bg);
            // Alpha 250 out of 255 leaves the popup background almost opaque.
            linearLayout.getBackground().setAlpha(250);
            lv_pop_list = (ListView) pop_view.findViewById(R.id.lv_pop_list);
            popAdapter = new PopAdapter(getActivity(), groups);
            lv_pop_list.setAdapter(popAdapter);
            // Highlights the row chosen in initData, if one was chosen.
            if (tag != -1)
                popAdapter.setTag(tag);
            popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that the focusable popup can be dismissed by outside
        // touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
        // A row click picks the type by position: the label comes from groups and the id from
        // patientTypeConfigList at the same index, then the list reloads from page 1 and the popup
        // closes.
        popAdapter.setOnItemClick(new PopAdapter.onIitemClick() {
            @Override
            public void onClick(int pos) {
                popAdapter.setTag(pos);
                tv_show_popwindow.setText(groups.get(pos));
                Type_Web = patientTypeConfigList.get(pos).getId();
                handler.sendEmptyMessage(TYPE_LOAD);
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });


    }


}
