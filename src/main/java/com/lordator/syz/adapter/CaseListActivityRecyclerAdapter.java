/*
 * Shows a list of case entries as a vertical timeline in a RecyclerView. setData stores the list
 * and triggers a full redraw, and getItemCount reports zero until a list is set. Each bound row
 * hides its top connector line on the first item and its bottom line on the last, then fills year,
 * month-day and description from the entry. CaseHolder gets its views through ButterKnife when it
 * is created.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.R;
import com.lordator.syz.common.TimeParse;
import com.lordator.syz.entity.CaseListItemEntity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CaseListActivityRecyclerAdapter extends RecyclerView.Adapter<CaseListActivityRecyclerAdapter.CaseHolder> {
    private Context context = null;
    private List<CaseListItemEntity> caseListItemEntities = null;


    public CaseListActivityRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CaseListItemEntity> caseListItemEntities) {
        this.caseListItemEntities = caseListItemEntities;
        notifyDataSetChanged();

    }

    @Override
    public CaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item's root are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_caselist_adapter, null);
        return new CaseHolder(inflate);
    }


    @Override
    public void onBindViewHolder(CaseHolder holder, int position) {
        // Connector rules by position: with three items, row 0 shows only the bottom line, row 1
        // shows both and row 2 shows only the top; with one item, row 0 hides both.
        if (position == 0) {
            holder.lineTop.setVisibility(View.GONE);
            if (caseListItemEntities.size() == 1) { //只有一个的情况
                holder.lineButtom.setVisibility(View.GONE);
            } else {
                holder.lineButtom.setVisibility(View.VISIBLE);
            }

        } else if (position == caseListItemEntities.size() - 1) {
            holder.lineButtom.setVisibility(View.GONE);
            holder.lineTop.setVisibility(View.VISIBLE);
        } else {
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineButtom.setVisibility(View.VISIBLE);

        }

        CaseListItemEntity caseListItemEntity = caseListItemEntities.get(position);
        String checkDate = caseListItemEntity.getCheckDate();
        try {
            // If the check date cannot be parsed, the year and day fields are cleared, so a
            // recycled holder shows no earlier entry's date.
            Date date = TimeParse.parseTime(checkDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based, hence the +1; a parsed date on day 5 of March gives
            // the day text 3-5.
            holder.tvYes.setText(calendar.get(Calendar.YEAR) + "");
            holder.tvDay.setText((calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            holder.tvContent.setText(caseListItemEntity.getResultDescribe());
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvYes.setText("");
            holder.tvDay.setText("");
        }


        // The description is set again outside the try, so it shows even when the check date fails
        // to parse.
        holder.tvContent.setText(caseListItemEntity.getResultDescribe());


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs before setData.
        return caseListItemEntities != null ? caseListItemEntities.size() : 0;
    }


    public class CaseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_yes)
        TextView tvYes;
        @BindView(R.id.line_buttom)
        View lineButtom;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public CaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
