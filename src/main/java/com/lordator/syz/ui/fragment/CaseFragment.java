/*
 * Lists a patient's follow-up records one page at a time and opens the tapped record in
 * FollowDetailsActivity. The patient id travels in the fragment arguments set by newInstance and
 * is read back on every load. load() records the requested page in pageIndex before asking the
 * presenter. The success callback uses that value to choose between replacing and appending rows.
 * SpringView's pull-down reloads page 1 and its pull-up asks for the next page, and the end
 * callback stops its indicators.
 */
package com.lordator.syz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;
import com.lordator.syz.R;
import com.lordator.syz.adapter.PatientDetailsRecycleAdapter;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.PatientFollowDetail;
import com.lordator.syz.mvp.presenter.Impl.PatientDetailPresenterImpl;
import com.lordator.syz.mvp.view.PatientDetailModeView;
import com.lordator.syz.ui.activity.FollowDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访详情的病例页：该患者的随访记录，每页10条，点击打开那次随访
 */
public class CaseFragment extends BaseFragment implements PatientDetailModeView {
    private static final String ARG_ID = "id";

    /**
     * All rows loaded so far, across pages. The click handler indexes into this list, so it must
     * hold exactly what the adapter shows.
     */
    private final List<PatientFollowDetail> details = new ArrayList<>();
    private PatientDetailPresenterImpl presenter;
    private PatientDetailsRecycleAdapter adapter;
    private SpringView springView;
    /**
     * The page most recently requested. It starts at 1 and is stepped back when a later page comes
     * back empty.
     */
    private int pageIndex = 1;

    /**
     * Stores the id under ARG_ID, which load() reads back from getArguments(), so the fragment
     * should be created through this factory.
     */
    public static CaseFragment newInstance(String id) {
        CaseFragment fragment = new CaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_case, container, false);
        presenter = new PatientDetailPresenterImpl(this);
        adapter = new PatientDetailsRecycleAdapter(getActivity());
        adapter.setPatientDetailsRecycleAdapterLinsener(new PatientDetailsRecycleAdapter.PatientDetailsRecycleAdapterLinsener() {
            @Override
            public void onItemClick(int position) {
                PatientFollowDetail detail = details.get(position);
                Intent intent = new Intent(getActivity(), FollowDetailsActivity.class);
                // Copies every extra of the hosting activity first, so the visit fields put
                // afterwards win on any key they share.
                intent.putExtras(getActivity().getIntent());
                intent.putExtra(FollowDetailsActivity.FollowId, detail.getVisitId());
                intent.putExtra(FollowDetailsActivity.InterView, detail.getVisitMonth());
                intent.putExtra(FollowDetailsActivity.TIME, detail.getVisitTime());
                intent.putExtra(FollowDetailsActivity.CONFIGID, detail.getConfigId());
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_case);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        springView = (SpringView) findViewById(R.id.springview);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadmore() {
                // Asks for the page after the last one requested, for example page 3 when
                // pageIndex is 2.
                load(pageIndex + 1);
            }
        });
        load(1);
        return mContentView;
    }

    private void load(int page) {
        // Set before the request so onGetPatientFollowSucee knows which page its result belongs
        // to.
        pageIndex = page;
        presenter.getPatientFollowDetail(getArguments().getString(ARG_ID), String.valueOf(page));
    }

    @Override
    public void onGetPatientFollowStart() {
    }

    @Override
    public void onGetPatientFollowSucee(List<PatientFollowDetail> patientFollowDetails) {
        // Page 1 replaces all rows. For a later page with no rows, pageIndex steps back; for
        // example, an empty page 3 leaves pageIndex at 2, so the next pull-up asks for page 3
        // again.
        if (pageIndex == 1) {
            details.clear();
        } else if (patientFollowDetails.isEmpty()) {
            pageIndex--;
            T.showToast(getActivity(), "没有数据了");
        }
        // An empty page adds nothing, so the adapter is handed the unchanged list.
        details.addAll(patientFollowDetails);
        adapter.setData(details);
    }

    @Override
    public void onGetPatientFollowFail(String msg) {
        T.showToast(getActivity(), msg);
    }

    @Override
    public void onGetPatientFollowEnd() {
        // Stops both the refresh and the load-more indicators started by the pull gestures.
        springView.onFinishFreshAndLoad();
    }
}
