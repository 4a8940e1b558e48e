/*
 * A GridView adapter for the pictures of one Picture group. Each cell shows a thumbnail, a
 * menu-name caption and one of two overlays: a delete (cross) icon in delete mode, or a status
 * badge otherwise. Cells reuse convertView with a holder kept in its tag. Taps on the cross icon
 * go to the optional setImageClick listener with the cell position. setDeleteIcon switches the
 * mode and redraws all cells.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.lordator.syz.entity.Picture;

import java.util.List;

/**
 * 报到病例图片适配器
 */
public class PictureGridAdapter extends BaseAdapter {
    private Context context;
    private List<Picture.PicturesBean> pictureBeanList;
    /**
     * 0 shows status badges; any other value shows delete icons.
     */
    private int showDeleteIcon = 0;

    public PictureGridAdapter(Context context, List<Picture.PicturesBean> pictureBeanList) {
        this.context = context;
        this.pictureBeanList = pictureBeanList;
    }

    public void setDeleteIcon(int i) {
        this.showDeleteIcon = i;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictureBeanList != null ? pictureBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself; getItemId uses the position as the id.
        return pictureBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PictureGridViewHolder pictureGridViewHolder;
        // A new cell inflates the layout and caches its views in the tag, and a recycled cell
        // reuses them. Recycled cells keep their old visibility, so each branch below sets both
        // overlay icons explicitly.
        if (convertView == null) {
            pictureGridViewHolder = new PictureGridViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.qs_deatils_gv_item, null);
            pictureGridViewHolder.iv_qdeatils_gv = (ImageView) convertView.findViewById(R.id.iv_qdeatils_gv);
            pictureGridViewHolder.iv_deatils_chacha = (ImageView) convertView.findViewById(R.id.iv_deatils_chacha);
            pictureGridViewHolder.iv_deatils_status = (ImageView) convertView.findViewById(R.id.iv_deatils_status);
            pictureGridViewHolder.tv_deatils_menu = (TextView) convertView.findViewById(R.id.tv_deatils_menu);
            pictureGridViewHolder.rl_deatils_menu = (RelativeLayout) convertView.findViewById(R.id.rl_deatils_menu);
            pictureGridViewHolder.rl_deatils_menu.getBackground().setAlpha(180);//0~255透明度值 ，0为完全透明，255为不透明
            convertView.setTag(pictureGridViewHolder);
        } else {
            pictureGridViewHolder = (PictureGridViewHolder) convertView.getTag();
        }
        Picture.PicturesBean picturesBean = pictureBeanList.get(position);
        pictureGridViewHolder.tv_deatils_menu.setText(picturesBean.getMenuName());
        Log.i("jsc2","getViewcc: "+picturesBean.getPictureStatus());
        // The thumbnail is requested through a resize query with width 300 appended to the image
        // URL. It shows default_icon while loading and error_icon on failure.
        App.getGlide().load(picturesBean.getImgUrl()+"?x-oss-process=image/resize,w_300,limit_0").error(R.mipmap.error_icon).placeholder(R.mipmap.default_icon).into(pictureGridViewHolder.iv_qdeatils_gv);
        if (showDeleteIcon == 0) {
            pictureGridViewHolder.iv_deatils_chacha.setVisibility(View.GONE);
            // Status -1 shows follow_wtg and status 1 shows follow_tg; any other status hides the
            // badge.
            if(picturesBean.getPictureStatus()==-1){
                pictureGridViewHolder.iv_deatils_status.setVisibility(View.VISIBLE);
                pictureGridViewHolder.iv_deatils_status.setImageResource(R.mipmap.follow_wtg);
            }else if(picturesBean.getPictureStatus()==1){
                pictureGridViewHolder.iv_deatils_status.setVisibility(View.VISIBLE);
                pictureGridViewHolder.iv_deatils_status.setImageResource(R.mipmap.follow_tg);
            }else{
                pictureGridViewHolder.iv_deatils_status.setVisibility(View.GONE);
            }


        } else {
            // Delete mode hides the status badge, so only the cross icon sits over the thumbnail.
            pictureGridViewHolder.iv_deatils_chacha.setVisibility(View.VISIBLE);
            pictureGridViewHolder.iv_deatils_status.setVisibility(View.GONE);
        }
        // The listener is set again for each getView, so a recycled cell reports its current
        // position.
        pictureGridViewHolder.iv_deatils_chacha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setImageClick != null) {
                    setImageClick.OnChaChaClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * If no listener is set, cross-icon taps do nothing.
     */
    public void setClick(setImageClick setImageClick) {
        this.setImageClick = setImageClick;
    }

    private setImageClick setImageClick;

    public interface setImageClick {
        void OnChaChaClick(int position);
    }

    /**
     * The holder is stored in the cell's tag by getView and read back when the cell is reused.
     */
    public class PictureGridViewHolder {
        public ImageView iv_qdeatils_gv;
        public ImageView iv_deatils_chacha;
        public ImageView iv_deatils_status;
        public TextView tv_deatils_menu;
        private RelativeLayout rl_deatils_menu;
    }
}
