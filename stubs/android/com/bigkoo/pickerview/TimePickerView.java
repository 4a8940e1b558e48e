// Stand-in for com.bigkoo.pickerview.TimePickerView (no registry serves it): a dialog with a
// DatePicker limited to the year range; 确定 reports the chosen day.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * The type passed to the constructor is ignored in this stub, which always shows a year-month-day
 * date picker dialog, unlike the pickerview library, whose type chooses which wheels are shown.
 */
public class TimePickerView {

    public enum Type { YEAR_MONTH_DAY }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context mContext;
    private final Calendar mTime = Calendar.getInstance();
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private boolean mCancelable = true;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    public void setTime(Date date) {
        mTime.setTime(date);
    }

    /**
     * Does nothing in this stub, unlike the pickerview library, where it makes the wheels wrap
     * around from the last value to the first.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        final DatePicker picker = new DatePicker(mContext);
        Calendar bound = Calendar.getInstance();
        bound.set(mStartYear, Calendar.JANUARY, 1, 0, 0, 0);
        picker.setMinDate(bound.getTimeInMillis());
        bound.set(mEndYear, Calendar.DECEMBER, 31, 23, 59, 59);
        picker.setMaxDate(bound.getTimeInMillis());
        picker.updateDate(mTime.get(Calendar.YEAR), mTime.get(Calendar.MONTH), mTime.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(mContext).setView(picker).setCancelable(mCancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            Calendar chosen = Calendar.getInstance();
                            chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0, 0, 0);
                            chosen.set(Calendar.MILLISECOND, 0);
                            mListener.onTimeSelect(chosen.getTime());
                        }
                    }
                }).show();
    }
}
