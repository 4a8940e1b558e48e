/*
 * Feeds a list of FollowupVisitConfig entries to an AdapterView and draws each one as a button
 * labelled with its role name. setData replaces the list and notifies observers. getView reuses
 * convertView when given, keeping its Holdler in the view tag. It wires the button so that a click
 * passes the position and the entry to the OperItem callback if one is set.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.lordator.syz.R;
import com.lordator.syz.entity.FollowupVisitConfig;

import java.util.List;

public class FollowUpTypeAdapter extends BaseAdapter {

    List<FollowupVisitConfig> followupVisitConfigs = null;
    private Context context = null;
    private OperItem operItem = null;


    public FollowUpTypeAdapter(Context context) {
        this.context = context;
    }

    public void setOperItem(OperItem operItem) {
        this.operItem = operItem;
    }

    public void setData(List<FollowupVisitConfig> followupVisitConfigs) {
        this.followupVisitConfigs = followupVisitConfigs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return followupVisitConfigs != null ? followupVisitConfigs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return followupVisitConfigs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holdler holdler = null;
        // The first use inflates the layout and caches the Holdler in the tag; later calls get it
        // back from the tag and skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_followuptype_layout, null);
            holdler = new Holdler(convertView);
            convertView.setTag(holdler);
        } else {
            holdler = (Holdler) convertView.getTag();
        }
        final FollowupVisitConfig followUpType = followupVisitConfigs.get(position);
        holdler.btn_sel.setText(followUpType.getRoleName());
        // The listener is reset on every call because a reused view still holds the one from its
        // earlier position.
        holdler.btn_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operItem != null) {
                    operItem.onItem(position, followUpType);
                }
            }
        });

        return convertView;
    }

    public interface OperItem {
        void onItem(int position, FollowupVisitConfig followUpType);
    }

    public class Holdler {
        Button btn_sel;

        public Holdler(View itemview) {
            btn_sel = itemview.findViewById(R.id.btn_sele);
        }


    }
}
