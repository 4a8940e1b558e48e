/*
 * Lists question messages in a RecyclerView, one row per QuestionsMessage, and reports row taps to
 * an optional OnItemClick listener. setData replaces the list and redraws everything. Each bind
 * writes the doctor name, first message and creation date into the row, attaches a click handler
 * to the item layout, and loads the doctor's image through the app-wide Glide instance with a
 * default icon while it loads.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.entity.QuestionsMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DataBasicAdapter extends RecyclerView.Adapter<DataBasicAdapter.DataBasicHolder> {

    Context context = null;
    List<QuestionsMessage> childrens = null;
    private OnItemClick onItemClick = null;

    public DataBasicAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setData(List<QuestionsMessage> childrens) {
        this.childrens = childrens;
        notifyDataSetChanged();
    }

    @Override
    public DataBasicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without the parent, so the root layout attributes in the item XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_databasic_item_layout, null);
        return new DataBasicHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataBasicHolder holder, final int position) {
        QuestionsMessage questionsModel = childrens.get(position);
        holder.tvName.setText(questionsModel.getDoctorName());
        holder.tvContent.setText(questionsModel.getFirstMessage());
        holder.tvWReplyTime.setText(questionsModel.getCreateDate());
        // A new listener replaces the old one on each bind; it captures the bind-time position, so
        // the index reported is the row's position when it was last bound.
        holder.llQuestionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onItemClick != null) {
                    onItemClick.onPosition(position);
                }
            }
        });
        if (childrens != null) {
            // placeholder shows default_icon until the image URL loads, and covers the recycled
            // view so a previous doctor's picture does not linger.
            App.getGlide().load(questionsModel.getDoctorImgUrl())
                    .placeholder(R.mipmap.default_icon)
                    .into(holder.ivQuestionHead);
        }


    }


    @Override
    public int getItemCount() {
        return childrens != null ? childrens.size() : 0;
    }

    public class DataBasicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mLine)
        View mLine;
        @BindView(R.id.iv_question_head)
        CircleImageView ivQuestionHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_question_tag)
        LinearLayout llQuestionTag;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_w_reply_time)
        TextView tvWReplyTime;
        @BindView(R.id.ll_wait_reply)
        LinearLayout llWaitReply;
        @BindView(R.id.ll_question_item)
        LinearLayout llQuestionItem;

        public DataBasicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback that receives the tapped row's position.
     */
    public interface OnItemClick {
        void onPosition(int position);
    }
}
