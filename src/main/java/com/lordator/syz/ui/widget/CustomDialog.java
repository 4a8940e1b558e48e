/*
 * Builds a two-button dialog at an 85% width scale. The view at tv_cancel runs a caller-supplied
 * update callback, and tv_exit closes the dialog. The callback can be set at any time before a
 * click, because the listener reads the field when it is clicked.
 */
package com.lordator.syz.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lordator.syz.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class CustomDialog extends BaseDialog<CustomDialog> {

    private TextView tv_cancel, tv_exit;
    private Context context;
    private updateCallback updateCallback;
    public interface updateCallback{
        void onUpdate();
    }

    public void setUpdateCallback(CustomDialog.updateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.dialog_custom, null);
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_exit = inflate.findViewById(R.id.tv_exit);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // This button does not dismiss the dialog. It only forwards to the update callback, and
        // with no callback set the click does nothing.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateCallback != null) {
                    updateCallback.onUpdate();
                }
            }
        });
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.this.dismiss();
            }
        });
    }
}
