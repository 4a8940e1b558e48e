// Stand-in for the magic indicator's SimpleImagePagerTitleView (no registry serves it): an image
// title; its callers give image resources as the normal and selected "colours", and the title
// shows the one that fits its state.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.widget.ImageView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimpleImagePagerTitleView extends ImageView implements IPagerTitleView {
    private int mNormalImage;
    private int mSelectedImage;

    public SimpleImagePagerTitleView(Context context) {
        super(context);
    }

    public void setNormalColor(int normalImage) {
        mNormalImage = normalImage;
    }

    public void setSelectedColor(int selectedImage) {
        mSelectedImage = selectedImage;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setImageResource(mSelectedImage);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setImageResource(mNormalImage);
    }
}
