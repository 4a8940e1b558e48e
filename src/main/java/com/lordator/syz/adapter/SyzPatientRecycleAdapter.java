/*
 * Shows a list of patients in a RecyclerView and reports which row was tapped. setAdapter stores
 * the list and refreshes, and getItemCount reads its size. onBindViewHolder copies one patient's
 * fields into the row's views and chooses a family or inpatient style. A click anywhere on the row
 * passes that position to the listener registered through setOnClick.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.entity.SyzPatient;

import java.util.List;

public class SyzPatientRecycleAdapter extends RecyclerView.Adapter<SyzPatientRecycleAdapter.SyzPatientViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<SyzPatient> syzPatientList;


    /**
     * Keeps the caller's list by reference; a null list leaves getItemCount at zero.
     */
    public void setAdapter( List<SyzPatient>syzPatientList ){
        this.syzPatientList = syzPatientList;
        notifyDataSetChanged();
    }

    public SyzPatientRecycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SyzPatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the RecyclerView's layout params without attaching the
        // view, since the RecyclerView attaches it itself.
        View view = LayoutInflater.from( context ).inflate( R.layout.syz_patient_item, parent, false );
        return new SyzPatientViewHolder( view );
    }

    @Override
    public void onBindViewHolder(SyzPatientViewHolder holder, final int position) {
        final SyzPatient syzPatient = syzPatientList.get( position );
        holder.tvPatientName.setText( syzPatient.getRealName() );//病人姓名
        holder.tvSex.setText( syzPatient.getSex() );//病人性别
        holder.tvPatientAge.setText( syzPatient.getBirthday() );//生日
        // A weight of 65 shows as 65KG; a null or empty weight shows nothing.
        holder.tvTz.setText( TextUtils.isEmpty( syzPatient.getWeight() )?"":(syzPatient.getWeight()+"KG"));//体重
        // Only the exact value jtbf picks the family style; any other value, even one differing
        // only in case, gets the inpatient style. The patient type must not be null, since equals
        // is called on it.
        if (syzPatient.getPatientType().equals( "jtbf" )){
            holder.tvPatientType.setText( "家庭" );
            holder.tvPatientType.setTextColor( Color.parseColor( "#EF801E" ) );
            holder.tvPatientType.setBackgroundResource( R.drawable.zhuyan );

        }else {
            holder.tvPatientType.setText( "住院" );
            holder.tvPatientType.setBackgroundResource( R.drawable.zhuyan2 );
            holder.tvPatientType.setTextColor( Color.parseColor( "#1C7BEF" ) );
        }

        holder.tvRecentVisit.setText( syzPatient.getTransplantData() );
        // The listener keeps the position this row was bound with and is replaced on each new
        // bind.
        holder.llPatientList.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setOnClick has given a listener are ignored.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClick( position );
                }
            }
        } );
    }

    @Override
    public int getItemCount() {
        return syzPatientList!=null?syzPatientList.size():0;
    }

    public class SyzPatientViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_patient_name)//姓名
        TextView tvPatientName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_patient_age)//年龄
        TextView tvPatientAge;
        @BindView(R.id.tv_tz)//体重
        TextView tvTz;
        @BindView(R.id.tv_recent_visit)
        TextView tvRecentVisit;
        @BindView(R.id.tv_patient_type)//类型
        TextView tvPatientType;
        @BindView(R.id.ll_patient_list)//整个条目
        LinearLayout llPatientList;

        public SyzPatientViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click reporting.
     */
    public void setOnClick(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface  OnItemClickListener{
        void onClick(int position);
    }
}
