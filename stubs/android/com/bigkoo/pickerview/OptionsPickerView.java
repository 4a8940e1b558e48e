// Stand-in for com.bigkoo.pickerview.OptionsPickerView (no registry serves it): a dialog with a
// NumberPicker over the given options; 确定 reports the chosen index.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context mContext;
    private String mTitle;
    private ArrayList<String> mOptions = new ArrayList<>();
    private boolean mCyclic;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setPicker(ArrayList<String> options) {
        mOptions = options;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, mOptions.size() - 1));
        picker.setDisplayedValues(mOptions.toArray(new String[0]));
        picker.setWrapSelectorWheel(mCyclic);
        new AlertDialog.Builder(mContext).setTitle(mTitle).setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onOptionsSelect(picker.getValue(), 0, 0);
                        }
                    }
                }).show();
    }
}
