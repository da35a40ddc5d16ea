/*
 * A centered loading dialog with a fixed style and layout. show() builds the dialog without
 * displaying it, and the caller displays it separately.
 */
package com.jalvadex.base.net;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.jalvadex.base.R;

public class LoadingDialog extends Dialog {

	/**
	 * Replaced on every call to show(); setMessage writes to this last-built dialog, not to its
	 * receiver, and returns it.
	 */
	private static LoadingDialog instance = null;
	@SuppressWarnings("unused")
	private Context context = null;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog show(Context context) {
		instance = new LoadingDialog(context, R.style.PPProgressDialog);
		instance.setContentView(R.layout.z_dialog_progress_loading);
		// The gravity is set on the window's attributes object returned here.
		LayoutParams params = instance.getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		return instance;
	}

	public LoadingDialog setMessage(String text) {
		TextView fontdp_msg = (TextView) instance.findViewById(R.id.id_tv_loadingmsg);
		if (fontdp_msg != null) {
			fontdp_msg.setText(text);
		}
		return instance;
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		if (instance == null) {
			return;
		}

	}

}
