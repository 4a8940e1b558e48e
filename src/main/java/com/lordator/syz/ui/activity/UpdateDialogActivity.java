/*
 * Shows a non-cancelable update dialog with a bounce-in and slide-out animation, creating it in
 * onStart whenever none is showing. When the dialog's callback reaches onUpdate, one lazily
 * created Update object is asked for the network version with this activity as its callback.
 * noUpdate closes the dialog and finishes the activity one second later.
 */
package com.lordator.syz.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.lordator.syz.R;
import com.lordator.syz.common.Update;
import com.lordator.syz.ui.widget.CustomDialog;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;

public class UpdateDialogActivity extends Activity implements CustomDialog.updateCallback,
		Update.NetWorkCallBack {

	CustomDialog customDialog;
	private Update update;
	private BaseAnimatorSet mBasIn;
	private BaseAnimatorSet mBasOut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_update_dialog);

	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i("Marshmallow", "onStart()");
		// The animators are rebuilt on each onStart and must exist before showDiolog runs, because
		// showDiolog attaches them to the new dialog.
		mBasIn = new BounceTopEnter();
		mBasOut = new SlideBottomExit();
		// Runs on every onStart; returning to this activity keeps the dialog that is still showing.
		if (customDialog == null || !customDialog.isShowing()) {
			showDiolog();
		}

	}

	private void showDiolog() {
		customDialog = new CustomDialog(this);
		customDialog.setUpdateCallback(this);
		customDialog.setCancelable(false);
		customDialog.setCanceledOnTouchOutside(false);// 点击上下背景时不能退出
		customDialog.showAnim(mBasIn).dismissAnim(mBasOut);

		// The isFinishing check keeps show() from running against an activity that is already
		// closing.
		if (!isFinishing() && !customDialog.isShowing()) {
			customDialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// customDialog is assigned by showDiolog from onStart, so it is set here once onStart has
		// run.
		customDialog.dismiss();
	}

	@Override
	public void onUpdate() {
		if (update == null) {
			update = new Update(UpdateDialogActivity.this, true);
		}
		update.setNetWorkCallBack(this);
		update.getNetVersion();
	}

	@Override
	public void noUpdate() {
		customDialog.dismiss();
		// finish() is posted 1000 ms later on this thread's looper, so the activity stays alive
		// while the dismissed dialog plays its exit animation.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
			}
		}, 1000);

	}

}
