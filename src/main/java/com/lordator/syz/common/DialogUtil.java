package com.lordator.syz.common;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lordator.syz.R;

public class DialogUtil {
    /**
     * Only one dialog is tracked, so a second call to show closes the earlier dialog first; the
     * reference is let go once the dialog is closed.
     */
    private static AlertDialog mDialog;

    public static void showRoundProcessDialog(Context mContext) {
        try {
            closeDialog();
            mDialog = new AlertDialog.Builder(mContext).create();
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setCancelable(true);
            // The content view is set after show(), because the dialog's content view replacement
            // is meant to be applied once the dialog is showing.
            mDialog.show();
            View v = View.inflate(mContext, R.layout.loading_process_dialog_anim, null);
            mDialog.setContentView(v);
        } catch (Exception e) {
            // Failures such as a context that is no longer valid are logged and then ignored, so
            // no dialog appears.
            e.printStackTrace();
        }
    }

    public static AlertDialog getDialog() {
        return mDialog;
    }

    public static void closeDialog() {
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = null;
    }
}
