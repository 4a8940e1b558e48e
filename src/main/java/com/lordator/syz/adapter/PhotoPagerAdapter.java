/*
 * A ViewPager adapter that pages full-screen through a list of image paths. Each page is a
 * PhotoView with a progress bar, loaded through the app's shared Picasso instance. A tap on the
 * image calls the optional CloseLinsener. Each page view is built in instantiateItem, added to the
 * container and returned as the page key. destroyItem removes it again, and isViewFromObject
 * matches by identity.
 */
package com.lordator.syz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lordator.syz.App;
import com.lordator.syz.R;
import com.squareup.picasso.Callback;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 相册图片浏览Adapter
 */
public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * A null list means zero pages.
     */
    private ArrayList<String> imagelist = null;
    private Context context = null;
    /**
     * This listener is optional; taps do nothing when it is unset.
     */
    private CloseLinsener closeLinsener = null;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    public void setCloseLinsener(CloseLinsener closeLinsener) {
        this.closeLinsener = closeLinsener;
    }

    public void setData(ArrayList<String> imagelist) {
        this.imagelist = imagelist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imagelist != null ? imagelist.size() : 0;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // A new page view is inflated for every instantiated position, with no reuse of views.
        View inflate = View.inflate(container.getContext(), R.layout.pic_item_view, null);
        final ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.pb);
        final PhotoView photoView = (PhotoView) inflate.findViewById(R.id.pv);
        photoView.setBackgroundColor(Color.parseColor("#000000"));
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (closeLinsener != null) {
                    closeLinsener.onClose();
                }
            }
        });
        String path = imagelist.get(position);
        // Paths containing "storage" are treated as local files and loaded through File. Any other
        // path goes to Picasso as a string, for example a URL.
        if (path.contains("storage")) {
            App.getPicasso().load(new File(path)).error(R.mipmap.error_icon).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    // The spinner is hidden on both success and error; on error Picasso shows
                    // error_icon.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            App.getPicasso().load(path).error(R.mipmap.error_icon).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

        container.addView(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    public interface CloseLinsener {
        void onClose();
    }
}
