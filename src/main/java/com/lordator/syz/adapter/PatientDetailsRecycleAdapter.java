/*
 * Shows a patient's follow-up records in a RecyclerView, one card per PatientFollowDetail. setData
 * swaps the list and redraws. Each bind adjusts the first card's top margin and routes taps on the
 * card frame, with the bound position, to the optional listener. It then shows HBV-DNA, visit
 * month and visit time, shows a status label only when the status is 0, and picks the month
 * label's background from its text. getData returns the same list reference that setData stored.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.entity.PatientFollowDetail;

import java.util.List;

public class PatientDetailsRecycleAdapter extends RecyclerView.Adapter<PatientDetailsRecycleAdapter.FollowHolder> {


    private Context context = null;
    private List<PatientFollowDetail> patientFollowDetails = null;
    private PatientDetailsRecycleAdapterLinsener patientDetailsRecycleAdapterLinsener = null;

    public PatientDetailsRecycleAdapter(Context context) {
        this.context = context;
    }

    public void setPatientDetailsRecycleAdapterLinsener(PatientDetailsRecycleAdapterLinsener patientDetailsRecycleAdapterLinsener) {
        this.patientDetailsRecycleAdapterLinsener = patientDetailsRecycleAdapterLinsener;
    }


    @Override
    public FollowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_followup_detilsrecyclerview_layout, null);
        return new FollowHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowHolder holder, final int position) {
        if (position == 0) {
            // The cast requires mFramet to sit inside a LinearLayout in the item layout. The first
            // card copies its bottom margin into its top margin, so the list starts with the same
            // gap that follows each card; for example, a bottomMargin of 10 gives a topMargin of
            // 10.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mFramet.getLayoutParams();
            layoutParams.topMargin = layoutParams.bottomMargin;
            holder.mFramet.setLayoutParams(layoutParams);

        } else {
            // Other rows reset topMargin to 0, which is needed because a holder recycled from row
            // 0 still carries the copied margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mFramet.getLayoutParams();
            layoutParams.topMargin = 0;
            holder.mFramet.setLayoutParams(layoutParams);
        }

        holder.mFramet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (patientDetailsRecycleAdapterLinsener != null) {
                    patientDetailsRecycleAdapterLinsener.onItemClick(position);
                }
            }
        });

        PatientFollowDetail patientFollowDetail = patientFollowDetails.get(position);
        // A null entry skips filling, so the row's views keep whatever they showed before.
        if (patientFollowDetail != null) {
            int visitStatus = patientFollowDetail.getVisitStatus();
            String hbvdna = patientFollowDetail.getHBVDNA();
            String visitMonth = patientFollowDetail.getVisitMonth();
            String visitTime = patientFollowDetail.getVisitTime();
            // An empty or null HBV-DNA value shows a dash placeholder instead of a blank.
            if (TextUtils.isEmpty(hbvdna)) {
                hbvdna = "- -";

            }
            // INVISIBLE rather than GONE keeps the status label's space, so the layout does not
            // shift between rows.
            if (visitStatus == 0) {
                holder.tvStatu.setVisibility(View.VISIBLE);
            } else {
                holder.tvStatu.setVisibility(View.INVISIBLE);
            }
            holder.tvHbvdna.setText(hbvdna);
            holder.tvVisitmonth.setText(visitMonth);
            holder.tvVisittime.setText(visitTime);

            // The label text is matched exactly. The first two strings get color_bg2 and
            // color_bg3, the three strings in the next branch share color_bg1, and any other text,
            // including a variant spelling, falls back to color_bg4.
            if (visitMonth.equals("3个月随访")) {
                holder.tvVisitmonth.setBackgroundResource(R.mipmap.color_bg2);
            } else if (visitMonth.equals("6个月随访")) {
                holder.tvVisitmonth.setBackgroundResource(R.mipmap.color_bg3);
            } else if (visitMonth.equals("12个月随访") ||
                    visitMonth.equals("0周随访") || visitMonth.equals("首次录入")) {
                holder.tvVisitmonth.setBackgroundResource(R.mipmap.color_bg1);
            } else {
                holder.tvVisitmonth.setBackgroundResource(R.mipmap.color_bg4);
            }


        }

    }


    public List<PatientFollowDetail> getData() {
        return this.patientFollowDetails;
    }

    public void setData(List<PatientFollowDetail> patientFollowDetails) {
        this.patientFollowDetails = patientFollowDetails;
        notifyDataSetChanged();
    }


    public PatientDetailsRecycleAdapterLinsener getPatientDetailsRecycleAdapterLinsener() {
        return patientDetailsRecycleAdapterLinsener;
    }


    public interface PatientDetailsRecycleAdapterLinsener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding starts only after setData.
        return patientFollowDetails != null ? patientFollowDetails.size() : 0;
    }


    public class FollowHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_statu)
        TextView tvStatu;
        @BindView(R.id.tv_visittime)
        TextView tvVisittime;
        @BindView(R.id.tv_hbvdna)
        TextView tvHbvdna;
        @BindView(R.id.tv_visitmonth)
        TextView tvVisitmonth;
        @BindView(R.id.mFramet)
        FrameLayout mFramet;

        public FollowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
