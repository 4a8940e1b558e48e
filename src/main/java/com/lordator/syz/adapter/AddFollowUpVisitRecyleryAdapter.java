/*
 * Shows a grid of picture file paths, where any entry equal to the string "null" is drawn as an
 * add tile instead of a photo. Clicks are reported to an OnOperateFollowUpVisitMonitor with the
 * clicked view's id and the bound position. The adapter never edits the list; changes come from
 * outside through setData.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordator.syz.App;
import com.lordator.syz.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 随访图片网格：每张图片带删除标记；最后一项为字面值"null"，是添加按钮
 */
public class AddFollowUpVisitRecyleryAdapter extends RecyclerView.Adapter<AddFollowUpVisitRecyleryAdapter.PhotoHolder> {
    private final Context context;
    /**
     * Holds the caller's list reference rather than a copy, so edits made to that list outside
     * show up on the next bind. It stays null until setData is called, which keeps the item count
     * at 0.
     */
    private ArrayList<String> mData;
    private OnOperateFollowUpVisitMonitor monitor;

    public AddFollowUpVisitRecyleryAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<String> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnOperateFollowUpVisitMonitor(OnOperateFollowUpVisitMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_add_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, final int position) {
        // The marker is the four-character text "null", not a null reference, so every entry must
        // be either a real file path or that text.
        final boolean add = "null".equals(mData.get(position));
        // Visibility is set on every bind, because recycled holders may come from the other kind
        // of tile.
        holder.ivDelete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.ivPhoto.setImageResource(R.drawable.ic_add);
        } else {
            // Each photo entry is a local file path; Picasso decodes it off the main thread and
            // shows error_icon when the file cannot be loaded.
            App.getPicasso().load(new File(mData.get(position))).error(R.mipmap.error_icon).into(holder.ivPhoto);
        }
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a real photo does nothing; only the add tile reports onAdd.
                if (add && monitor != null) {
                    // The position passed is the one captured at bind time; because setData calls
                    // notifyDataSetChanged, every row is rebound and the captured positions match
                    // the new list.
                    monitor.onAdd(v.getId(), position);
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon is GONE on the add tile, so onDelete only ever comes from a
                // photo entry.
                if (monitor != null) {
                    monitor.onDelete(v.getId(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final ImageView ivDelete;

        PhotoHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_photo_delete);
        }
    }

    public interface OnOperateFollowUpVisitMonitor {
        void onDelete(int viewId, int position);

        void onAdd(int viewId, int position);
    }
}
