/*
 * A ListView adapter for Picture groups. Each row shows an upload time and a nested GridView
 * backed by a new PictureGridAdapter. Tapping a cell opens PhotoViewActivity with all of that
 * group's image URLs and the tapped index. A long press on any cell toggles delete mode for the
 * whole list and reports the new state to the longClick listener. In delete mode a cross-icon tap
 * opens a confirm dialog and calls FollowDetailsMode.deletePicture. On success the picture is
 * removed from the group, and a message to the handler shows a toast and redraws the list.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lordator.syz.R;
import com.lordator.syz.common.Constant;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.Picture;
import com.lordator.syz.mvp.mode.FollowDetailsMode;
import com.lordator.syz.ui.activity.PhotoViewActivity;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 报到病例图片适配器
 */
public class PictureListAdapter extends BaseAdapter {
    private Context context;
    private List<Picture> pictureList;
    private int showDeleteIcon = 0;//0不显示，1显示
    /**
     * Created lazily on the first delete request and reused after that.
     */
    private FollowDetailsMode followDetailsMode;
    /**
     * Tracks the delete-mode toggle; it changes only when a longClick listener is set.
     */
    private boolean isLongClick=false;
    /**
     * Rebuilt on every cell tap from the tapped group's URLs.
     */
    private ArrayList<String> mImageData;
    private longClick longClick;

    public PictureListAdapter(Context context) {
        this.context = context;
    }

    public void setAdapterData(List<Picture> pictureList) {
        this.pictureList = pictureList;
        notifyDataSetChanged();
    }

    public void setDeleteIcon(int showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictureList != null ? pictureList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not looked up through getItem; getView reads pictureList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictrueListViewHolder pictrueListViewHolder;
        // A new row inflates the layout and caches its views in the tag; a recycled row reuses
        // them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.patient_picture_item, null);
            pictrueListViewHolder = new PictrueListViewHolder();
            pictrueListViewHolder.gridView = (GridView) convertView.findViewById(R.id.gv_patient_picture);
            pictrueListViewHolder.tv_picture_time = (TextView) convertView.findViewById(R.id.tv_picture_time);
            convertView.setTag(pictrueListViewHolder);
        } else {
            pictrueListViewHolder = (PictrueListViewHolder) convertView.getTag();
        }
        final Picture picture = pictureList.get(position);
        pictrueListViewHolder.tv_picture_time.setText(picture.getUpTime());
        // The grid adapter is rebuilt on each getView, so notifyDataSetChanged picks up both
        // delete-mode changes and removed pictures.
        PictureGridAdapter pictureAdapter = new PictureGridAdapter(context, picture.getPictures());
        pictrueListViewHolder.gridView.setAdapter(pictureAdapter);
        pictrueListViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the cell index in the grid, and PhotoViewActivity opens at it.
                mImageData=new ArrayList<>();
                for (int i = 0; i <picture.getPictures().size() ; i++) {
                    mImageData.add(picture.getPictures().get(i).getImgUrl());
                    Log.i("jsc","Namw:"+picture.getPictures().get(i).getImgUrl());
                }
                Intent intent = new Intent(context, PhotoViewActivity.class);
                // This uses the Serializable putExtra overload, under the same PHOTODATA and
                // POSITION keys as PicAdapter.
                intent.putExtra(Constant.PHOTODATA, mImageData);
                intent.putExtra(Constant.POSITION, position);
                context.startActivity(intent);

            }
        });
        // The grid adapter starts with its delete mode at 0, so it is switched only when this list
        // is in delete mode.
        if (showDeleteIcon != 0) {
            pictureAdapter.setDeleteIcon(1);
        }
        pictureAdapter.setClick(new PictureGridAdapter.setImageClick() {
            // Kept as a field so the button listeners below can dismiss the dialog they belong to.
            private NormalDialog dialogBack;
            @Override
            public void OnChaChaClick(final int pos) {
                if (followDetailsMode == null) {
                    followDetailsMode = new FollowDetailsMode();
                }
                dialogBack = new NormalDialog(context);
                dialogBack.setTitle("是否确认删除");
                dialogBack.isTitleShow(false);
                dialogBack.content("删除图片无法恢复,是否确认删除?");
                dialogBack.setCanceledOnTouchOutside(false);
                // The first listener only closes the dialog; the second sends the delete request.
                dialogBack.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialogBack.dismiss();

                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // pos is the grid index captured at the cross-icon tap, and it picks which
                        // picture id to delete.
                        followDetailsMode.deletePicture(picture.getPictures().get(pos).getId(), new FollowDetailsMode.DeletePictureCallback() {
                            @Override
                            public void onSuccess(String success) {
                                // The local entry is removed first. The handler then shows the
                                // success text and calls notifyDataSetChanged, which rebuilds the
                                // grid without it.
                                picture.getPictures().remove(pos);
                                Message message=new Message();
                                message.obj=success;
                                handler.sendMessage(message);
                                dialogBack.dismiss();
                            }

                            @Override
                            public void onError(String error) {
                                // On error the toast shows the error text and the local list is
                                // left unchanged.
                                T.showToast(context, error);
                                dialogBack.dismiss();
                            }
                        });
                    }
                });
                dialogBack.show();
            }
        });
        pictrueListViewHolder.gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press even with no listener, so the item click
                // does not also fire. For example, the first long press sets delete mode 1 and
                // reports true, and the next one sets 0 and reports false.
                if(longClick!=null){
                    if(isLongClick){
                        setDeleteIcon(0);
                        isLongClick=false;
                        longClick.onLongClick(isLongClick);
                    }else{
                        setDeleteIcon(1);
                        isLongClick=true;
                        longClick.onLongClick(isLongClick);
                    }
                }
                return true;
            }
        });
        return convertView;
    }

    /**
     * A Handler built with no Looper argument binds to the looper of the thread that creates the
     * adapter, and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // obj carries the success text passed from deletePicture.
            String msgResult = (String) msg.obj;
            T.showToast(context, msgResult);
            notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };

    /**
     * Without this listener, long presses do not toggle delete mode.
     */
    public void setLongClick(longClick longClick) {
        this.longClick = longClick;
    }

    public  interface longClick{
       void onLongClick(boolean isLongClick);
    }

    /**
     * The holder is stored in the row's tag by getView and read back when the row is reused.
     */
    public class PictrueListViewHolder {
        public GridView gridView;
        public TextView tv_picture_time;
    }

}
