/*
 * Shows an error-state panel with an icon, a description and a refresh label, all inflated into
 * this RelativeLayout from one layout file. Every constructor runs the same inflation and listener
 * wiring, so the child views exist as soon as construction returns. Tapping the refresh label
 * hands the tapped view to whatever refresh listener is set at that moment. With no listener set,
 * the tap does nothing. The setters return this so that calls can be chained.
 */
package com.lordator.syz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.syz.R;

/**
 * 异常状态时，显示该View
 */

public class ErrorView extends RelativeLayout {

    /**
     * Holds the same object as this view, because inflate with a non-null root attaches the layout
     * to that root and returns the root.
     */
    private View mContainLayout;
    private TextView tv_error_description, tv_error_refresh;
    private ImageView iv_error_icon;
    /** onRefreshLinstener事件回调
     * 在 点击刷新时 回调
     */
    private onRefreshLinstener onRefreshLinstener;

    public ErrorView(Context context) {
        super(context);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private View ById(int id) {
        return mContainLayout.findViewById(id);
    }

    private void init(Context context) {
        mContainLayout = LayoutInflater.from(context).inflate(R.layout.layout_common_error, this);

        tv_error_description = ((TextView) ById(R.id.tv_error_description));
        iv_error_icon = ((ImageView) ById(R.id.iv_error_icon));
        tv_error_refresh = ((TextView) ById(R.id.tv_error_refresh));


        // Must run after the lookups above, because it attaches the listener to tv_error_refresh.
        initEvent();
    }

    private void initEvent() {
        tv_error_refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRefreshLinstener != null) {
                    onRefreshLinstener.onRefresh(v);
                }
            }
        });
    }

    /**
     * A replaced listener takes effect on the next tap, because the click handler reads the field
     * each time.
     */
    public void setOnRefreshLinstener(onRefreshLinstener onRefreshLinstener) {
        this.onRefreshLinstener = onRefreshLinstener;
    }

    /**
     * 设置不同的刷新事件处理事件
     */
    public interface onRefreshLinstener {
        void onRefresh(View view);
    }

    /**
     * tv_error_description
     * setter start
     */

    private ErrorView setErrorDescription(String str) {
        tv_error_description.setText(str);
        return this;
    }

    private ErrorView setErrorDescriptionSize(float size) {
        tv_error_description.setTextSize(size);
        return this;
    }


    private ErrorView setErrorDescriptionColor(int color) {
        tv_error_description.setTextColor(color);
        return this;
    }
    /**
     * tv_error_description
     * setter end
     */

    /**
     * tv_error_refresh
     * setter start
     */

    private ErrorView setErrorRefresh(String str) {
        tv_error_description.setText(str);
        return this;
    }

    private ErrorView setErrorRefreshSize(float size) {
        tv_error_description.setTextSize(size);
        return this;
    }


    private ErrorView setErrorRefreshColor(int color) {
        tv_error_description.setTextColor(color);
        return this;
    }
    /**
     * tv_error_refresh
     * setter end
     */

}
