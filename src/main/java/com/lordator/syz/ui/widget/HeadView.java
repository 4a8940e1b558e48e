/*
 * Builds a title bar with a left icon, a right icon, a right text label, a title and a divider
 * line, all inflated from one layout. The constructors inflate first, then apply XML attributes
 * when there are any, then wire the clicks. That order matters: the attribute step decides which
 * icons are visible, and the click handlers later test that visibility. Clicks go to two optional
 * channels: an interface with left and right methods, and a list of Action1 handlers whose index
 * depends on whether the left icon is shown.
 */
package com.lordator.syz.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordator.syz.R;

import java.util.ArrayList;
import java.util.List;

public class HeadView extends LinearLayout {
    private ImageView mLeft = null, mRigth = null;
    private TextView mTile = null,mTvRight= null;
    private View root = null;
    private View m_RootView = null;
    private OnHeadViewClickListener onHeadViewClickListener = null;
    private View mLine;
    /**
     * Null until the varargs setter is called; the click handlers pick an entry by the left icon's
     * visibility and the list size.
     */
    private List<Action1> action1s = null;

    /**
     * The one-argument constructor skips initAttr, so every child keeps the visibility and text
     * set in the layout file.
     */
    @SuppressLint("ResourceType")

    public HeadView(Context context) {
        super(context);
        init();
        initEvent();
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttr(attrs, context);
        initEvent();
    }

    public void setTvRightTileSize(float size) {
        if(mTvRight!=null){
            mTvRight.setTextSize(size);
        }
    }
    public void setTvRightTileColor(int color) {
        if(mTvRight!=null){
            mTvRight.setTextColor(color);
        }
    }
    public void setmTvRightText(String s) {
        mTvRight.setText(s);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttr(attrs, context);
        initEvent();
    }

    public void initEvent() {
        // Passes mRigth, not the text view, to both channels. With the left icon shown, only a
        // list of two or more handlers reacts, through entry 1. With the left icon hidden, only a
        // list of exactly one reacts, through entry 0, so a two-entry list does nothing here.
        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadViewClickListener != null) {
                    onHeadViewClickListener.onRight(mRigth);
                }
                if(action1s!=null&& action1s.size()>=1){
                    if(mLeft.isShown()){
                        if(action1s.size()>=2){
                            action1s.get(1).onClick(mRigth);
                        }
                    }else {
                        if(action1s.size()==1){
                            action1s.get(0).onClick(mRigth);
                        }
                    }
                }
            }
        });
        mRigth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadViewClickListener != null) {
                    onHeadViewClickListener.onRight(mRigth);
                }

                if(action1s!=null&& action1s.size()>=1){
                    // Example: two handlers and a visible left icon call entry 1, while a single
                    // handler or a hidden left icon calls entry 0.
                    if(mLeft.isShown()&&action1s.size()>=2){
                        action1s.get(1).onClick(mRigth);
                    }else {
                            action1s.get(0).onClick(mRigth);
                    }
                }
            }
        });
        mLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadViewClickListener != null) {
                    onHeadViewClickListener.onLeft(mLeft);
                }

                // Entry 0 serves the left icon whatever the list length.
                if(action1s!=null&& action1s.size()>=1){
                    action1s.get(0).onClick(mLeft);
                }
            }
        });
    }

    private void initAttr(AttributeSet attrs, Context context) {
        // showLine defaults to true and showRightTitle to false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.headView_attrs);

        String title = ta.getString(R.styleable.headView_attrs_titleText);
        boolean showLine = ta.getBoolean(R.styleable.headView_attrs_showLine, true);
        Drawable left = ta.getDrawable(R.styleable.headView_attrs_leftDrawable);
        Drawable right = ta.getDrawable(R.styleable.headView_attrs_rightDrawable);
        // titleSize is read with default 16, but the result is discarded. The title size is fixed
        // at 16 below.
        ta.getInt(R.styleable.headView_attrs_titleSize, 16);

        boolean isShowRightTitle = ta.getBoolean(R.styleable.headView_attrs_showRightTitle,false);
        String rightTile = ta.getString(R.styleable.headView_attrs_rightTitle);

        // The default colour applies when the attribute is absent, and the colour is set even if
        // the label ends up hidden.
        int rightColor = ta.getColor(R.styleable.headView_attrs_rightTitleColor,Color.parseColor("#428BCA"));
        mTvRight.setTextColor(rightColor);

        // A missing or empty rightTitle leaves the layout's own text in place.
        if(!TextUtils.isEmpty(rightTile)){
            mTvRight.setText(rightTile);
        }
        ta.recycle();
        mTile.setText(title);
        mTile.setTextSize(16);
        // A missing drawable hides the icon with GONE, which frees its space, and initEvent then
        // treats the icon as not shown.
        if (left != null) {
            mLeft.setImageDrawable(left);
        } else {
            mLeft.setVisibility(GONE);
        }
        if (right != null) {
            mRigth.setImageDrawable(right);
        }else{
            mRigth.setVisibility(GONE);
        }
        if (!showLine) {
            mLine.setVisibility(GONE);
        }
        // The right text is shown only when the flag is set and the right icon is hidden.
        if(isShowRightTitle&&mRigth.getVisibility()!=VISIBLE){
            mTvRight.setVisibility(VISIBLE);
        }else {
            mTvRight.setVisibility(GONE);
        }
    }

    public void setOnHeadViewClickListener(OnHeadViewClickListener onHeadViewClickListener) {
        this.onHeadViewClickListener = onHeadViewClickListener;
    }

    public void setOnHeadViewClickListener(Action1... actions) {
        // Each call replaces the previous list rather than adding to it, and a call with no
        // arguments leaves an empty list, so no Action1 handler fires.
        action1s = new ArrayList<>();
        for (int i = 0; i < actions.length; i++) {
            action1s.add(actions[i]);
        }

    }

    public interface OnHeadViewClickListener {
        void onLeft(ImageView leftImg);

        void onRight(ImageView rightImg);
    }

    public interface  Action1 {
        void onClick(ImageView view);
    }


    private void init() {
        // Inflating with this as root attaches the layout and returns this view, so root and this
        // are the same and the lookups can use either.
        root = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_head, this);
        mLeft = (ImageView) root.findViewById(R.id.iv_left);
        mRigth = (ImageView) root.findViewById(R.id.iv_right);
        mTvRight = (TextView) root.findViewById(R.id.tv_right);
        mTile = (TextView) root.findViewById(R.id.tv_title);
        mLine = findViewById(R.id.mLine);
        m_RootView = root.findViewById(R.id.rl_root);
    }

    public ImageView getmLeft() {
        return mLeft;
    }

    public ImageView getmRigth() {
        return mRigth;
    }

    public TextView getmTile() {
        return mTile;
    }

    public void setTitle(String str) {
        mTile.setText(str);
    }

    public View getM_RootView() {
        return m_RootView;
    }
}
