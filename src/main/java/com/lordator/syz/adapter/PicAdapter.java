/*
 * A RecyclerView adapter that shows a grid of image thumbnails from a String array, loaded through
 * the app's shared Glide instance. Tapping a thumbnail opens PhotoViewActivity with the whole
 * array as a list and the tapped index. setPics replaces the array and redraws the grid.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.common.Constant;
import com.lordator.syz.ui.activity.PhotoViewActivity;

import java.util.ArrayList;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicHolde> {

    private Context context;
    private String[] strings = null;

    public PicAdapter(Context context) {
        this.context = context;
    }

    public void setPics(String[] strings) {
        this.strings = strings;
        notifyDataSetChanged();
    }

    @Override
    public PicHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_item_layout,null);
        return new PicHolde(view);
    }

    @Override
    public void onBindViewHolder(PicHolde holder, int position) {
        // The position is stored as a view tag under a resource-id key, as View.setTag(int,
        // Object) requires. The click reads it back, so a recycled view reports its latest bind.
        holder.iv_qdeatils_gv.setTag(R.mipmap.default_icon,position);
        holder.iv_qdeatils_gv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p= (int) v.getTag(R.mipmap.default_icon);
                Intent intent = new Intent(context, PhotoViewActivity.class);
                ArrayList<String> ics = new ArrayList<>();
                // The array is copied into an ArrayList because putStringArrayListExtra takes only
                // ArrayList.
                for (int i = 0; i < strings.length; i++) {
                    ics.add(strings[i]);
                }
                intent.putStringArrayListExtra(Constant.PHOTODATA, ics);
                intent.putExtra(Constant.POSITION, p);
                context.startActivity(intent);
            }
        });


        // The placeholder shows while loading and error_icon shows on failure.
        App.getGlide().load(strings[position]).placeholder(R.mipmap.default_icon).error(R.mipmap.error_icon).into(holder.iv_qdeatils_gv);
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty grid.
        return strings != null ? strings.length : 0;
    }

    public class PicHolde extends RecyclerView.ViewHolder {

        private ImageView iv_qdeatils_gv;

        public PicHolde(View itemView) {
            super(itemView);
            iv_qdeatils_gv = (ImageView) itemView.findViewById(R.id.iv_qdeatils_gv);
        }
    }

}
