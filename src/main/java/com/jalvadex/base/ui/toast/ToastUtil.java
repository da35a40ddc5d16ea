/*
 * Shows a short text message as a translucent dialog that closes itself after 2000 ms, tracking
 * one message at a time. A new message replaces the visible one, and ToastDismissTask and
 * ToastDismissListener share the dialog, handler and dismissTask fields to coordinate dismissal.
 */
package com.jalvadex.base.ui.toast;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvadex.base.R;
import com.jalvadex.base.crash.ExceptionUtil;

public class ToastUtil {

	private ToastUtil() {}
	
	private static ToastUtil instance = new ToastUtil();
	
	public static ToastUtil getInstance() {
		return instance;
	}
	
	Dialog dialog;
	
	Handler handler = new Handler(Looper.getMainLooper());
	
	Runnable dismissTask = new ToastDismissTask(this);
	
	private ToastDismissListener dismissListener;
	
	public void show(Context ctx, String txt) {
		showWithCallback(ctx, txt, null);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void showWithCallback(Context ctx, String txt, ToastDismissCallback callback) {
		try {
			// To replace a visible message, the timer is cancelled and the listener detached so
			// the manual dismiss does not fire it; the old listener is then called directly,
			// clearing dialog and running the old callback once.
			if (dialog != null && dialog.isShowing()) {
				handler.removeCallbacks(dismissTask);
				dialog.setOnDismissListener(null);
				try {
					dismissTask.run();
				} catch (RuntimeException e) {
					// The old toast's window may be gone already; the new toast still shows.
					ExceptionUtil.logException(e);
				}
				if (dismissListener != null) {
					dismissListener.onDismiss(dialog);
					dismissListener = null;
				}
			}

			// The themed AlertDialog.Builder constructor needs API 11, so older devices get a
			// plain themed Dialog.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				dialog = new AlertDialog.Builder(ctx,
						R.style.Translucent_Dialog).create();
			} else {
				dialog = new Dialog(ctx, R.style.Translucent_Dialog);
			}

			dialog.show();
			Window window = dialog.getWindow();
			View z_toast_msg = View.inflate(ctx, R.layout.z_toast_msg, null);
			TextView msgTV = (TextView) z_toast_msg
					.findViewById(R.id.z_toast_msg_tv);
			
			msgTV.setText(txt);

			window.setContentView(z_toast_msg);
			dismissListener = new ToastDismissListener(this,callback);
			dialog.setOnDismissListener(dismissListener);
			
			handler.postDelayed(dismissTask, 2000);
			
		} catch (Exception e) {
			ExceptionUtil.logException(e);
		}
	}
}
