/*
 * Feeds a ListView with the entries of one question's details, using three row layouts. Position 0
 * is always a head row. Every later entry is a patient row when its QAType is 1 and a doctor row
 * otherwise. setAdapter supplies the entry list and triggers a refresh. getView then picks the
 * layout through getItemViewType and reuses recycled rows through the holder kept in each view's
 * tag. The head row also fills a three-column grid of pictures taken from the entry's
 * comma-separated image string.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.entity.QuestionDetils;

import java.util.List;

/**
 * 功能描述：
 * 问题详情界面的数据适配ListView
 */

public class QuestionDetailsAdapter extends BaseAdapter {

    //患者的标记
    public static final int PATIENT_TYPE=0;
    //医生标记
    public static final int DOCTOR_TYPE=1;
    /**
     * Used only for position 0, whatever that entry's QAType holds.
     */
    public static final int HEAD_TYPE=2;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until setAdapter runs, and getCount reports zero meanwhile, so the ListView asks for no
     * rows.
     */
    private List<QuestionDetils.QAInfoListBean> qasBeanList;

    public QuestionDetailsAdapter(Context context) {
        this.context = context;
        layoutInflater=LayoutInflater.from(context);
        qasBeanList=null;

    }

    /*问题详情数据的加载*/
    public void setAdapter(List<QuestionDetils.QAInfoListBean> qaInfoListBeans){
        // On the first call the caller's list is kept by reference; later calls clear that same
        // list and copy into it, unless the caller passes the list already held.
        if (qasBeanList!=null&&qasBeanList!=qaInfoListBeans){
            if (qasBeanList.size()>0){
                qasBeanList.clear();
            }
            qasBeanList.addAll(qaInfoListBeans);
            notifyDataSetChanged();
        }else {
            // Reached on the first call and when the held list is passed again; a null argument
            // here empties the adapter.
            qasBeanList=qaInfoListBeans;
        }
        notifyDataSetChanged();
        Log.i("Marshmallow", "QuestionDetailsAdapter: ");
    }



    @Override
    public int getCount() {
        return qasBeanList==null ? 0 :qasBeanList.size();
    }

    /**
     * Returned values stay within 0..2 to match getViewTypeCount, which lets the ListView recycle
     * rows only between views of the same type. For example, QAType 1 at position 3 gives
     * PATIENT_TYPE, and QAType 2 there gives DOCTOR_TYPE.
     */
    @Override
    public int getItemViewType(int position) {
        // 第一条为头部，QAType为1时是患者，否则是医生
        return position != 0 ? (qasBeanList.get(position).getQAType() == 1 ? PATIENT_TYPE : DOCTOR_TYPE) : HEAD_TYPE;
    }

    @Override
    public int getViewTypeCount() {


        // One slot for each of PATIENT_TYPE, DOCTOR_TYPE and HEAD_TYPE.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        // A position outside the current list throws, as does any call made before setAdapter has
        // supplied a list.
        return qasBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an entry when the list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.i("Marshmallow", "getView: ");

        // convertView, when not null, comes from a row of this same type, so each tag cast below
        // meets the holder built for that layout.
        switch (getItemViewType(position)){
            case PATIENT_TYPE:
                PatientViewHolder patientViewHolder;
                if (convertView==null){
                    convertView=layoutInflater.inflate(R.layout.question_deatils_patient,null);
                    patientViewHolder=new PatientViewHolder();
                    patientViewHolder.tv_qdetails_pt_name= (TextView) convertView.findViewById(R.id.tv_qdetails_pt_name);
                    patientViewHolder.tv_qdetails_pt_date= (TextView) convertView.findViewById(R.id.tv_qdetails_pt_date);
                    patientViewHolder.tv_qdetails_pt_content= (TextView) convertView.findViewById(R.id.tv_qdetails_pt_content);
                    patientViewHolder.iv_test= (ImageView) convertView.findViewById(R.id.iv_test);
                    // Stores the holder as the tag, so a recycled row skips the findViewById
                    // lookups.
                    convertView.setTag(patientViewHolder);
                }else {
                    patientViewHolder= (PatientViewHolder) convertView.getTag();
                }

                /*加载患者对应的问题信息*/
                patientViewHolder.tv_qdetails_pt_name.setText(qasBeanList.get(position).getDoctorName());
                patientViewHolder.tv_qdetails_pt_date.setText(qasBeanList.get(position).getCreateDate());
                patientViewHolder.tv_qdetails_pt_content.setText(qasBeanList.get(position).getMessage());


                break;
            case DOCTOR_TYPE:
                DoctorViewHolder doctorViewHolder;
                if (convertView==null){
                    convertView=layoutInflater.inflate(R.layout.question_deatils_docotr,null);
                    doctorViewHolder=new DoctorViewHolder();
                    doctorViewHolder.tv_qdetails_dt_date= (TextView) convertView.findViewById(R.id.tv_qdetails_dt_date);
                    doctorViewHolder.tv_qdetails_dt_name= (TextView) convertView.findViewById(R.id.tv_qdetails_dt_name);
                    doctorViewHolder.tv_qdetails_dt_content= (TextView) convertView.findViewById(R.id.tv_qdetails_dt_content);
                    doctorViewHolder.iv_qdetails_dt_head= (ImageView) convertView.findViewById(R.id.iv_qdetails_dt_head);
                    convertView.setTag(doctorViewHolder);
                }else {
                    doctorViewHolder= (DoctorViewHolder) convertView.getTag();
                }

                // Only date and message are set, so the name and head image views keep what the
                // layout or an earlier binding left in them.
                doctorViewHolder.tv_qdetails_dt_date.setText(qasBeanList.get(position).getCreateDate());
                doctorViewHolder.tv_qdetails_dt_content.setText(qasBeanList.get(position).getMessage());
                break;
            case HEAD_TYPE:
                HeadHolder headHolder;
                if (convertView==null) {
                    convertView=layoutInflater.inflate(R.layout.question_deatils_head_docotr,null);
                    // The constructor fills the holder's four fields through ButterKnife.
                    headHolder = new HeadHolder(convertView);
                    convertView.setTag(headHolder);
                }else {
                    headHolder= (HeadHolder) convertView.getTag();
                }
                headHolder.tvPatientName.setText(qasBeanList.get(position).getDoctorName());
                headHolder.tvTime.setText(qasBeanList.get(position).getCreateDate());
                headHolder.tvTitle2.setText(qasBeanList.get(position).getMessage());
                // A new three-column layout manager and a new PicAdapter are made on every call,
                // including for a recycled head row.
                headHolder.mRecyclerViewPic.setLayoutManager(new GridLayoutManager(context, 3));
                PicAdapter picAdapter=new PicAdapter(context);
                String qAImgUrl = qasBeanList.get(position).getQAImgUrl();
                // QAImgUrl is a comma-separated list, e.g. "a.jpg,b.jpg" gives two pictures; a
                // null value shows none, and an empty string yields one empty entry.
                String[] split = qAImgUrl==null ? null : qAImgUrl.split(",");
                picAdapter.setPics(split);
                headHolder.mRecyclerViewPic.setAdapter(picAdapter);


        }


        // The row inflated or recycled above, now filled for this position.
        return convertView;
    }

    /**
     * Caches the patient row's views; as an inner class each instance also refers to the adapter.
     */
    class PatientViewHolder{
        TextView tv_qdetails_pt_content,tv_qdetails_pt_name,tv_qdetails_pt_date;
        ImageView iv_test;


    }

    /**
     * Caches the doctor row's views, built and filled in getView.
     */
    class DoctorViewHolder{
        TextView tv_qdetails_dt_date,tv_qdetails_dt_name,tv_qdetails_dt_content;
        ImageView iv_qdetails_dt_head;

    }

    /**
     * Its fields are package-visible so the ButterKnife binder for this class can assign them and
     * null them again.
     */
    static class HeadHolder {

        @BindView(R.id.tv_patientName)
        TextView tvPatientName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.mRecyclerViewPic)
        RecyclerView mRecyclerViewPic;

        HeadHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
