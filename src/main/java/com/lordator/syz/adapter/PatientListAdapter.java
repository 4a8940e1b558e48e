/*
 * A RecyclerView adapter that shows patient rows, one per PatientManager entry, with the real
 * name, the sex and the birthday text. Row taps go to an optional OnItemClickListener as the bound
 * position. setAdapterData swaps in a new list and redraws every row; until it is called the list
 * is null and the count is zero. scalOver turns a "yyyy-MM-dd" date into an overdue label in days,
 * weeks or months.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordator.syz.R;
import com.lordator.syz.entity.PatientManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.MyViewHoler> {

    /**
     * Used by onCreateViewHolder to get the LayoutInflater for each row.
     */
    private Context context;
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds the caller's list reference, so later changes to that list appear only after
     * setAdapterData or another notify call.
     */
    private List<PatientManager> patientManagerList;

    public PatientListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Passing null empties the list view, since getItemCount treats null as zero rows.
     */
    public void setAdapterData(List<PatientManager> patientManagerList) {
        this.patientManagerList = patientManagerList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.patient_list_item, null);
        return new MyViewHoler(view);
    }

    @Override
    public void onBindViewHolder(MyViewHoler holder, final int position) {
        PatientManager patientManager = patientManagerList.get(position);
        holder.tv_patient_name.setText(patientManager.getRealName());
        holder.tv_sex.setText(patientManager.getSex());
        // The birthday string goes into the age view as it is; no age is computed here.
        holder.tv_patient_age.setText(patientManager.getBirthday());
        // The click listener is set again on each bind, so a recycled row view reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // This adapter calls only onClick; it sets no long-click listener, so
                    // onLongClick is not called from here.
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    /**
     * 计算超期时间
     */
    public String scalOver(String time) {
        // msg starts as the input, so non-positive day counts and unparseable text both return the
        // input unchanged.
        String msg = time;
        Date now = new Date(System.currentTimeMillis());
        // The formatter uses the default time zone. DateFormat.parse(String) reads from the start
        // of the text, so text after the date part is ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parse = simpleDateFormat.parse(time);
            long elapsed = now.getTime() - parse.getTime();

            // Counts whole 24-hour periods since local midnight of the date, truncated. For
            // yesterday, days is 1 from midnight on.
            int days = (int) (elapsed / 1000 / 60 / 60 / 24);
            // A day count of zero or less means the date is today or later, so no overdue label is
            // made.
            if (days <= 0) {
                return msg;
            } else if (days >= 7) {
                if (days < 28) {
                    // The first i with days < 7*i gives i-1 whole weeks. For example, 10 days
                    // stops at i=2 and gives "超期1周", and 27 days stops at i=4 and gives "超期3周".
                    for (int i = 2; i < 28; i++) {
                        if (days < i * 7) {
                            msg = "超期" + (i - 1) + "周";
                            break;
                        }

                    }
                } else {
                    // From 28 days on the result is 30-day months, days/30 and at least one. For
                    // example, 75 days gives "超期2个月", and 28 or 29 days give "超期1个月". When i
                    // passes 13 (390 days or more) the result is the over-one-year text, also when
                    // no i matches at 2970 days or more.
                    msg = "超期一年以上";
                    for (int i = 2; i < 100; i++) {
                        if (days < i * 30) {
                            msg = "超期" + (i - 1) + "个月";
                            if (i > 13) {
                                msg = "超期一年以上";
                            }
                            break;
                        }
                    }
                }
            } else {
                // 1 to 6 days give the day count, for example 3 days gives "超期3天".
                msg = "超期" + days + "天";
            }

        } catch (ParseException e) {
            // On a parse failure the trace is printed and the original text is returned.
            e.printStackTrace();
        }
        return msg;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding is never reached before data is set.
        return patientManagerList == null ? 0 : patientManagerList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(int position);

        public void onLongClick(int position);
    }

    /**
     * The holder looks up its views once per inflated row. Only the name, sex and age views are
     * filled by onBindViewHolder.
     */
    class MyViewHoler extends RecyclerView.ViewHolder {
        private TextView tv_sex, tv_recent_visit;
        private TextView tv_patient_name, tv_patient_age, tv_bq, tv_patient_time;
        private ImageView iv_recent_visit, iv_patient_gth, iv_patient_time, iv_patient_picture;

        public MyViewHoler(View itemView) {
            super(itemView);
            tv_patient_name = (TextView) itemView.findViewById(R.id.tv_patient_name);
            tv_patient_time = (TextView) itemView.findViewById(R.id.tv_patient_time);
            tv_sex = (TextView) itemView.findViewById(R.id.tv_sex);
            tv_patient_age = (TextView) itemView.findViewById(R.id.tv_patient_age);
            tv_bq = (TextView) itemView.findViewById(R.id.tv_bq);
            tv_recent_visit = (TextView) itemView.findViewById(R.id.tv_recent_visit);
            iv_patient_gth = (ImageView) itemView.findViewById(R.id.iv_patient_gth);
            iv_patient_time = (ImageView) itemView.findViewById(R.id.iv_patient_time);
            iv_patient_picture = (ImageView) itemView.findViewById(R.id.iv_patient_picture);
            iv_recent_visit = (ImageView) itemView.findViewById(R.id.iv_recent_visit);
        }
    }
}
