/*
 * Shows the photos of one patient visit in a list and lets the host FollowDetailsActivity drive a
 * long-press mode through a flag that both of them share. Each onResume builds a FollowDetailsMode
 * request from the fragment arguments, and onSuccess hands the returned Picture list to
 * PictureListAdapter. On attach the fragment registers itself with the activity as its
 * FragmentBack, so the activity's button calls onBack; on detach it unregisters and clears the
 * flag. The adapter's long-click callback sets the flag and the title, and onBack reads the flag
 * to undo both.
 */
package com.lordator.syz.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lordator.syz.R;
import com.lordator.syz.adapter.PictureAdapter;
import com.lordator.syz.adapter.PictureListAdapter;
import com.lordator.syz.base.BaseFragment;
import com.lordator.syz.common.DialogUtil;
import com.lordator.syz.common.T;
import com.lordator.syz.entity.Picture;
import com.lordator.syz.interface_pack.FragmentBack;
import com.lordator.syz.mvp.mode.FollowDetailsMode;
import com.lordator.syz.ui.activity.FollowDetailsActivity;

import java.util.List;

/**
 * 照片
 */
public class PictureFragment extends BaseFragment implements FollowDetailsMode.FollowDetailsCallback,FragmentBack {
    private ListView my_listview;
    private RecyclerView my_recycler;
    private PictureListAdapter pictureListAdapter;
    private FollowDetailsMode followDetailsMode;
    private PictureAdapter pictureAdapter;
    /**
     * Filled in initData from the "ARGS" argument, which newInstance stores from its content
     * parameter.
     */
    private String patientId;
    private  String visitId;

    //如果Fragment的父Activity为FollowDetailsActivity，那么让其持有PictuerFragment实例；
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i("jsc", "onAttach: activity");
        // Only a FollowDetailsActivity host gets the back hook; any other host never calls onBack.
        if (activity instanceof FollowDetailsActivity) {
            ((FollowDetailsActivity) activity).setFragmentBack(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // In the platform and support Fragment classes, super.onAttach(Context) calls
        // onAttach(Activity) when the host is an activity, so this super call is what runs the
        // registration above.
        super.onAttach(context);
        Log.i("jsc", "onAttach: context");

    }

    @Override
    public void onPause() {
        Log.i("jsc", "onPause:");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i("jsc", "onStop:");
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering stops the activity from calling onBack on a detached fragment, and
        // resetting the flag keeps the long-press state from outliving this fragment.
        if (getActivity() instanceof FollowDetailsActivity) {
            ((FollowDetailsActivity) getActivity()).setFragmentBack(null);
            //activity退出页面的时候，把表示标志位归零；
            ((FollowDetailsActivity) getActivity()).setIsPicktureBack(false);
        }
    }

    /**
     * 把数据传入Fragment
     */
    public static PictureFragment newInstance(String content,String visitId) {
        // Arguments live in a Bundle so they survive the fragment being recreated; initData reads
        // both keys back on every resume.
        Bundle args = new Bundle();
        args.putString("ARGS", content);
        args.putString("VisitId",visitId);
        PictureFragment fragment = new PictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so initView and initEvent run once and
        // the adapter and its listener are built only once.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_test, null);
            initView();
            initEvent();
        } else {
            // A view can have only one parent, and adding a view that still has one throws
            // IllegalStateException, so a reused view is first removed from its old container.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the picture request is sent again each time the fragment
        // returns to the foreground, not only on first display.
        initData();
    }

    private void initEvent() {
        //长按监听事件
        pictureListAdapter.setLongClick(new PictureListAdapter.longClick() {
            // Requires the host to be FollowDetailsActivity, because getActivity() is cast without
            // a check.
            @Override
            public void onLongClick(boolean flag) {
                // true enters the long-press state by setting the shared flag and calling
                // setTitleName; false leaves it by clearing the flag and calling hyTitleName.
                if (flag) {
                    ((FollowDetailsActivity) getActivity()).setIsPicktureBack(true);
                    ((FollowDetailsActivity) getActivity()).setTitleName();
                } else {
                    ((FollowDetailsActivity) getActivity()).setIsPicktureBack(false);
                    ((FollowDetailsActivity) getActivity()).hyTitleName();
                }
            }
        });

    }

    private void initView() {
        // The ListView is looked up by the id R.id.my_recycler.
        my_listview = (ListView) findViewById(R.id.my_recycler);
        pictureListAdapter = new PictureListAdapter(getActivity());
        my_listview.setAdapter(pictureListAdapter);
    }

    //设置可删除
    public void setDeleteIcon() {
        Log.i("jsc", "setDeleteIcon()");
        // Can be called from outside before onCreateView has built the adapter, so it does nothing
        // until the adapter exists.
        if (pictureListAdapter != null) {
            Log.i("jsc", "pictureListAdapter!=null()");
            pictureListAdapter.setDeleteIcon(0);
        } else {
            Log.i("jsc", "pictureListAdapter==null()");
        }

    }
    //数据请求
    private void initData() {
        // Assumes the fragment was made through newInstance; without arguments getArguments()
        // returns null here.
        patientId = getArguments().getString("ARGS");
        visitId=getArguments().getString("VisitId");
        T.testLog(PictureFragment.class, "ARGS:" + patientId);
        // A new mode object is made for each request, with this fragment as the callback for
        // success, error and loading.
        followDetailsMode = new FollowDetailsMode();
        followDetailsMode.getData(patientId,visitId,this);

    }
    //成功的回调方法
    @Override
    public void onSuccess(List<Picture> pictureList) {
        // A null list is ignored and the adapter keeps showing whatever it had before.
        if (pictureList!=null)
        {Log.i("onSuccess", ""+pictureList.size());
            pictureListAdapter.setAdapterData(pictureList);}
    }

    @Override
    public void onError(String error) {
        T.showToast(getActivity(), error);
    }

    @Override
    public void onShowLoading() {
        // The shared round progress dialog covers the request; onEndLoading closes it through
        // DialogUtil.
        DialogUtil.showRoundProcessDialog(getActivity());
    }

    @Override
    public void onEndLoading() {
        DialogUtil.closeDialog();
    }


    //这里是由于activity 中按钮事件引起的 返回事件
    @Override
    public void onBack() {
        T.testLog(PictureFragment.class, "onBack()");
        // Acts only while the long-press flag is set; otherwise the back event passes through this
        // fragment without any change.
        boolean isBack = ((FollowDetailsActivity) getActivity()).getIsPicktureBack();
        if (isBack) {
            // Calls the same adapter method as setDeleteIcon with 0, then restores the title and
            // clears the flag so the next back press does nothing here.
            pictureListAdapter.setDeleteIcon(0);
            ((FollowDetailsActivity) getActivity()).hyTitleName();
            ((FollowDetailsActivity) getActivity()).setIsPicktureBack(false);
        }
    }

}
