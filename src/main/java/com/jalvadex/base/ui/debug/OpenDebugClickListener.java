/*
 * Starts the debug screen when the floating button is clicked, including the tap that
 * DragTouchListener detects.
 */
package com.jalvadex.base.ui.debug;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvadex.base.ZApplication;

/**
 * 打开调试窗口
 */
class OpenDebugClickListener implements View.OnClickListener   {
	
	final FloatWindow floatWindow;

	OpenDebugClickListener( FloatWindow floatWindow ){
		this.floatWindow = floatWindow;
	}

	@Override
	public void onClick(View v) {
		Context context = ZApplication.getAppContext();
		Intent intent = new Intent(context, DebugActivity.class);
		// The application context is not an activity, so Android requires the new-task flag to
		// start an activity from it.
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		context.startActivity( intent );
	}
}
