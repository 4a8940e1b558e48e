/*
 * ListView adapter for a popup of string choices. setTag marks one position as selected and
 * redraws; getView paints that row with the selection background and the other rows transparent,
 * and each row's click reports its position to onIitemClick.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordator.syz.R;

import java.util.List;

/**
 * 弹出筛选列表：选中的一行带底色，点击一行交给onIitemClick
 */
public class PopAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> groups;
    /**
     * The value -1 matches no position, so no row is highlighted until setTag is called; a tag
     * past the end of the list also highlights nothing.
     */
    private int tag = -1;
    private onIitemClick onItemClick;

    public PopAdapter(Context context, List<String> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setTag(int tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }

    public void setOnItemClick(onIitemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so text, background and listener are all set on every call;
            // otherwise a reused view would keep the values from its previous position.
            convertView = View.inflate(context, R.layout.item_pop, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_pop_item);
        textView.setText(groups.get(position));
        convertView.setBackgroundResource(position == tag ? R.mipmap.pop_list_slelect : R.color.transparent);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(position);
                }
            }
        });
        return convertView;
    }

    public interface onIitemClick {
        void onClick(int pos);
    }
}
