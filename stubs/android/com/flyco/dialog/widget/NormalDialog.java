// Stand-in for com.flyco.dialog.widget.NormalDialog (no registry serves it): a title, a message
// and two buttons, 取消 on the left and 确定 on the right, each with its own listener.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    private CharSequence mTitle = "温馨提示";
    private String mContent = "";
    private boolean mTitleShow = true;
    private int mStyle = STYLE_ONE;
    private float mTitleTextSize = 18;
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    /**
     * Ignores the height in this stub, unlike FlycoDialog, where it sets the height of the line
     * under the title.
     */
    public NormalDialog titleLineHeight(float height) {
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        mTitleTextSize = size;
        return this;
    }

    public NormalDialog isTitleShow(boolean show) {
        mTitleShow = show;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (mTitleShow) {
            TextView title = text(mTitle, mTitleTextSize);
            title.setGravity(mStyle == STYLE_TWO ? Gravity.CENTER : Gravity.START);
            root.addView(title);
        }
        root.addView(text(mContent, 15));
        LinearLayout buttons = new LinearLayout(getContext());
        String[] labels = {"取消", "确定"};
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            TextView button = text(labels[i], 16);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.parseColor(i == 0 ? "#333333" : "#157BE0"));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mListeners.length && mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        return root;
    }

    private TextView text(CharSequence text, float size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }
}
