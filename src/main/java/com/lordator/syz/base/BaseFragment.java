/*
 * Fragment base that keeps its host activity from onAttach and looks up views inside mContentView,
 * which subclasses are expected to set.
 */
package com.lordator.syz.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment基类
 */

public class BaseFragment extends Fragment {
    static public String TAG = "MarshMallow";
    public Activity mActivity = null;
    protected View mContentView = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs mContentView to be set first; while it is still null this call throws a
     * NullPointerException.
     */
    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }



}
