/*
 * A RecyclerView adapter for Picture groups. Each row shows the group's upload time and a GridView
 * of its pictures, backed by a new PictureGridAdapter on each bind. Tapping a grid cell only shows
 * a toast with that cell's index.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lordator.syz.R;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.Picture;

import java.util.List;

/**
 * 报到病例图片适配器
 */

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {

    private Context context;

    private List<Picture> pictureList;

    public PictureAdapter(Context context) {
        this.context = context;
    }

    public void setAdapterData(List<Picture> pictureList) {
        this.pictureList = pictureList;
        notifyDataSetChanged();
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.patient_picture_item,null);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        final Picture picture = pictureList.get(position);
        holder.tv_picture_time.setText(picture.getUpTime());
        // A new grid adapter is made on every bind, so the grid shows the group's current picture
        // list. Delete mode is left at its default of 0, so status badges show instead of delete
        // icons.
        PictureGridAdapter pictureAdapter = new PictureGridAdapter(context, picture.getPictures());
        holder.gridView.setAdapter(pictureAdapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the cell index inside the grid; it hides the row position of
                // onBindViewHolder.
                T.showToast(context,"position:"+position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictureList != null ? pictureList.size() : 0;
    }

    /**
     * The holder keeps the grid and time views, looked up once per inflated row.
     */
    public class PictureViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_picture_time;
        private GridView gridView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            gridView = (GridView) itemView.findViewById(R.id.gv_patient_picture);
            tv_picture_time = (TextView) itemView.findViewById(R.id.tv_picture_time);
        }
    }

}
