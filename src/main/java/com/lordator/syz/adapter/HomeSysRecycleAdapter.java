/*
 * Binds a list of MessagePatient objects to rows that show the name, content and creation date
 * exactly as the entity returns them, with no formatting. A click anywhere on a row calls
 * IItemClick with the position and the bound message, and setData swaps the list and redraws
 * everything.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordator.syz.R;
import com.lordator.syz.entity.MessagePatient;

import java.util.List;

/**
 * 首页与消息列表的消息：谁、什么、什么时候；点击一行交给IItemClick
 */
public class HomeSysRecycleAdapter extends RecyclerView.Adapter<HomeSysRecycleAdapter.MessageHolder> {
    private final Context context;
    /**
     * Holds the caller's list reference; while it is null, getItemCount reports 0 and no row is
     * bound.
     */
    private List<MessagePatient> messagePatients;
    private IItemClick iItemClick;

    public HomeSysRecycleAdapter(Context context) {
        this.context = context;
    }

    public HomeSysRecycleAdapter(Context context, boolean all) {
        this.context = context;
    }

    public void setData(List<MessagePatient> messagePatients) {
        this.messagePatients = messagePatients;
        notifyDataSetChanged();
    }

    public void setiItemClick(IItemClick iItemClick) {
        this.iItemClick = iItemClick;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_home_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, final int position) {
        // The message is captured at bind time, so a click hands over the object that was shown on
        // that row.
        final MessagePatient messagePatient = messagePatients.get(position);
        holder.tvName.setText(messagePatient.getRealName());
        holder.tvContent.setText(messagePatient.getContent());
        // The date is shown as the string getCreateDate returns, without any parsing or
        // formatting.
        holder.tvTime.setText(messagePatient.getCreateDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, rows ignore taps. The listener is read at click time, so
                // setting it after binding still takes effect.
                if (iItemClick != null) {
                    iItemClick.onItem(position, messagePatient);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messagePatients == null ? 0 : messagePatients.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;
        final TextView tvTime;

        MessageHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_message_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_message_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_message_time);
        }
    }

    public interface IItemClick {
        void onItem(int position, MessagePatient messagePatient);
    }
}
