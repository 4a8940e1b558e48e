/*
 * Shows one patient's list of case entries, fetched through CaseListMode, and switches among a
 * loading view, the list, an empty view and an error view. onCreate binds the views, then initData
 * reads the title, patient id and detail tag from the launching intent. It starts the request with
 * this activity as listener and attaches an adapter. The request ends in onOk or onError, which
 * pick the visible view. The error view's refresh repeats the same request with the stored id and
 * tag.
 */
package com.lordator.syz.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.adapter.CaseListActivityRecyclerAdapter;
import com.lordator.syz.base.BaseActivity;
import com.lordator.syz.entity.CaseListItemEntity;
import com.lordator.syz.mvp.mode.CaseListMode;
import com.lordator.syz.ui.widget.EmptyDataView;
import com.lordator.syz.ui.widget.ErrorView;
import com.lordator.syz.ui.widget.HeadView;

import java.util.List;

/**
 * 病程列表activity
 */
@SuppressWarnings("ALL")
public class CaseListActivity extends BaseActivity implements CaseListMode.CaseListModeLinsenter {

    @BindView(R.id.mHeadView)
    HeadView mHeadView;
    @BindView(R.id.mCaseRecyclerView)
    RecyclerView mCaseRecyclerView;
    @BindView(R.id.mLoadView)
    LinearLayout mLoadView;
    @BindView(R.id.mErrorView)
    ErrorView mErrorView;
    @BindView(R.id.mEmptyDataView)
    EmptyDataView mEmptyDataView;
    /**
     * Created once in initData and kept for every later result, so onOk only swaps its data.
     */
    private CaseListActivityRecyclerAdapter caseListActivityRecyclerAdapter;
    private CaseListMode caseListMode;

    /**
     * Last list passed to onOk; it stays null until the first successful result.
     */
    List<CaseListItemEntity> caseListItemEntities = null;
    public static final String TITLE_KEY = "title";
    public static final String PATIENT_KEY = "patientid";
    public static final String DETAILTAG_KEY = "detailTag";
    private String title = "";
    private String patiendId = "";
    private String detailTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        // bind the annotated views to this activity
        ButterKnife.bind(this);
        initData();
        initEvent();

    }

    private void initEvent() {
        // The left icon closes the screen; the right icon only shows a short toast.
        mHeadView.setOnHeadViewClickListener(new HeadView.OnHeadViewClickListener() {
            @Override
            public void onLeft(ImageView ivleft) {
                finish();
            }

            @Override
            public void onRight(ImageView ivright) {
                Toast.makeText(CaseListActivity.this, "编辑", Toast.LENGTH_SHORT).show();
            }
        });
        mErrorView.setOnRefreshLinstener(new ErrorView.onRefreshLinstener() {
            @Override
            public void onRefresh(View view) {
                // Reuses the id and tag read from the intent, then resets the screen to its
                // loading state. Only mLoadView shows until onOk or onError answers.
                caseListMode.getCaseList(patiendId, detailTag, CaseListActivity.this);
                mLoadView.setVisibility(View.VISIBLE);
                mCaseRecyclerView.setVisibility(View.GONE);
                mEmptyDataView.setVisibility(View.GONE);
                mErrorView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * init data for activity
     */
    private void initData() {
        //get data from other activities
        title = this.getIntent().getStringExtra(TITLE_KEY);
        // getStringExtra gives null for an extra the caller did not supply, and that null is
        // passed on to the request as is.
        patiendId = this.getIntent().getStringExtra(PATIENT_KEY);
        detailTag = this.getIntent().getStringExtra(DETAILTAG_KEY);

        //set title data
        mHeadView.setTitle(title);
        //initialize  model
        caseListMode = new CaseListMode();
        //get data from server
        caseListMode.getCaseList(patiendId, detailTag, this);

        //initialize recyclerview
        //set layout
        mCaseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //initialize adapter
        caseListActivityRecyclerAdapter = new CaseListActivityRecyclerAdapter(this);
        //set data
        caseListActivityRecyclerAdapter.setData(caseListItemEntities);
        //set adapter
        mCaseRecyclerView.setAdapter(caseListActivityRecyclerAdapter);
    }

    @Override
    public void onOk(List<CaseListItemEntity> caseListItemEntitys) {
        mLoadView.setVisibility(View.GONE);
        // Null and an empty list are both shown as the empty view. For example, a result of size 0
        // hides the list and shows mEmptyDataView, while a result of size 3 shows the list.
        if (caseListItemEntitys == null || caseListItemEntitys.size() == 0) {
            mCaseRecyclerView.setVisibility(View.GONE);
            mEmptyDataView.setVisibility(View.VISIBLE);
        } else {
            mEmptyDataView.setVisibility(View.GONE);
            mCaseRecyclerView.setVisibility(View.VISIBLE);
        }
        // The result is stored and handed to the adapter in both branches, including the empty
        // case.
        caseListItemEntities = caseListItemEntitys;
        caseListActivityRecyclerAdapter.setData(caseListItemEntities);
    }

    @Override
    public void onError(String error) {
        mLoadView.setVisibility(View.GONE);
        mCaseRecyclerView.setVisibility(View.GONE);
        mEmptyDataView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        // Joining with an empty string turns a null message into the text "null" rather than
        // failing.
        Toast.makeText(this, "" + error, Toast.LENGTH_SHORT).show();
    }
}
