package com.lordator.syz.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.syz.R;
import com.lordator.syz.adapter.PhotoPagerAdapter;
import com.lordator.syz.common.Constant;
import com.lordator.syz.ui.widget.PhotoViewPager;

import java.util.ArrayList;

/**
 * 图片查看
 */
public class PhotoViewActivity extends Activity implements PhotoPagerAdapter.CloseLinsener {

    /**
     * Only ever set in initView; it receives the taps that onClose relays from the adapter.
     */
    private PhotoViewPager mPV_photoView;
    private PhotoPagerAdapter photoPagerAdapter;
    private RelativeLayout rl_root;
    private TextView tv_pager;
    private ArrayList<String> mImageData;
    private int mImagePosition;
    private ArrayList<String> mShownImages;
    private ImageView iv_left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // initView must run first because initData writes the page counter into tv_pager.
        initView();
        initData();
        initEvent();
        // initAdapter must follow initData, which builds mShownImages and reads the start position.
        initAdapter();
    }

    private void initEvent() {
        mPV_photoView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The index is zero-based, so the second page shows as "2/N". N is the size of the
                // filtered list.
                tv_pager.setText((position + 1) + "/" + mImageData.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initAdapter() {
        photoPagerAdapter = new PhotoPagerAdapter(this);
        photoPagerAdapter.setCloseLinsener(this);
        // Only the filtered list reaches the pager, so page indexes refer to mShownImages, not to
        // the raw extra.
        photoPagerAdapter.setData(mShownImages);
        mPV_photoView.setAdapter(photoPagerAdapter);
        // The position from the intent, moved to its place in the filtered list.
        mPV_photoView.setCurrentItem(mImagePosition);
    }

    private void initData() {
        mImageData = getIntent().getStringArrayListExtra(Constant.PHOTODATA);
        // Defaults to 0 (the first page) when the caller passes no position.
        mImagePosition = getIntent().getIntExtra(Constant.POSITION, 0);

        if (mImageData != null) {
            mShownImages = new ArrayList<>();
            int position = mImagePosition;
            for (int i = 0; i < mImageData.size(); i++) {
                String str = mImageData.get(i);
                // Drops both empty entries and the literal text "null". For example, ["a", "null",
                // "", "b"] leaves ["a", "b"], so the counter reads "1/2"; each entry dropped before
                // the chosen one moves the position back by one.
                if (TextUtils.isEmpty(str) || str.equals("null")) {
                    if (i < position) {
                        mImagePosition--;
                    }
                    continue;
                }
                mShownImages.add(mImageData.get(i));
            }

            // From here on the counter always uses the filtered size.
            mImageData = mShownImages;
            tv_pager.setText((mImagePosition + 1) + "/" + mShownImages.size());
        }
    }

    private void initView() {
        mPV_photoView = (PhotoViewPager) findViewById(R.id.mPV_photo);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        tv_pager = (TextView) findViewById(R.id.tv_pager);
        iv_left = (ImageView) findViewById(R.id.iv_left);

    }

    @Override
    public void onClose() {
        // Each call from the adapter flips the overlay between shown and hidden.
        if (rl_root.isShown()) {
            rl_root.setVisibility(View.GONE);
        } else {
            rl_root.setVisibility(View.VISIBLE);
        }
    }
}
