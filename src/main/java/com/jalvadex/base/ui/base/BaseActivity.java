/*
 * A base FragmentActivity that subclasses extend. It locks the screen to portrait and reports
 * create, pause, resume and destroy to ZApplication.uiManager. It passes each lifecycle callback
 * on to the registered LifecycleListener objects and injects ButterKnife views whenever content is
 * set. It also offers helpers for toasts, for field validation that focuses the field and shows a
 * toast, for a single non-cancelable loading dialog, and for a PhotoPicker created on first use
 * whose results arrive through onActivityResult. onDestroy sets the destroyed flag, and showToast
 * checks it so toasts are not shown after teardown.
 */
package com.jalvadex.base.ui.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.base.ZApplication;
import com.jalvadex.base.crash.ExceptionUtil;
import com.jalvadex.base.net.LoadingDialog;
import com.jalvadex.base.ui.photo.PhotoCallback;
import com.jalvadex.base.ui.photo.PhotoPicker;
import com.jalvadex.base.ui.toast.ToastDismissCallback;
import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@TargetApi(5)
public class BaseActivity extends FragmentActivity {

	/**
	 * Null until the first addListener call, so every lifecycle override checks it before
	 * dispatching; dispatchLifecycle also synchronizes on this list.
	 */
	List<LifecycleListener> listeners;
	
	/**
	 * Alias for this, used as the Context for toasts, the loading dialog and the PhotoPicker.
	 */
	public BaseActivity activity = this;
	/**
	 * Bound to the constructing thread's looper; onDestroy removes all of its pending callbacks
	 * and messages so posted work does not run after destruction.
	 */
	public Handler handler = new Handler();
	/**
	 * Set to true only in onDestroy and read through isActivityDestroyed.
	 */
	boolean destroyed = false;
	
	protected LoadingDialog progressDialog;
	/**
	 * Applied to the dialog by showProgress, so a subclass must change it before calling
	 * showProgress.
	 */
	protected String loadingMessage ="加载中...";
	
	/**
	 * Holds a PhotoPicker that any of the three methods below creates on first use;
	 * onActivityResult forwards results to it only once it exists.
	 */
	PhotoPicker crouton;

	/**
	 * Passes the output size and callback to PhotoPicker.startCrop.
	 */
	public void showCrouton(int output_X,int output_Y,PhotoCallback iresult) {
		if (crouton == null) {
			crouton = new PhotoPicker(activity);
		}
		crouton.startCrop(output_X, output_Y, iresult);
	}
	/**
	 * Passes the token and callback to PhotoPicker.pickPhoto.
	 */
	public void showCrouton(int token,PhotoCallback iresult) {
		if (crouton == null) {
			crouton = new PhotoPicker(activity);
		}
		crouton.pickPhoto(token, iresult);
	}
	/**
	 * Starts a pick through PhotoPicker.startPick with the given output width and height.
	 */
	public void hideCrouton(int outWidth,int outHeight, PhotoCallback iresult) {
		if (crouton == null) {
			crouton = new PhotoPicker(activity);
		}
		crouton.startPick(outWidth, outHeight, iresult);
	}
	public BaseActivity() {
	}
	/**
	 * Calls the matching method on each listener in insertion order while holding the list's lock.
	 * onCreate has no case, so it is ignored.
	 */
	void dispatchLifecycle(LifecycleEvent lifecycleEvent, Bundle... args) {
		try {
			synchronized (listeners) {
				switch (lifecycleEvent) {
				case onStop:
					for (LifecycleListener lifecycle : listeners)
						lifecycle.onStop();
					break;
				case onStart:
					for (LifecycleListener lifecycle : listeners)
						lifecycle.onStart();
					break;
				case onResume:
					for (LifecycleListener lifecycle : listeners)
						lifecycle.onResume();
					break;
				case onRestart:
					for (LifecycleListener lifecycle : listeners)
						lifecycle.onRestart();
					break;
				case onPause:
					for (LifecycleListener lifecycle : listeners)
						lifecycle.onPause();
					break;
				case onDestroy:
					for (LifecycleListener lifecycle : listeners)
						lifecycle.onDestroy();
					break;
				case onPostResume:
					for (LifecycleListener lifecycle : listeners)
						lifecycle.onPostResume();
					break;
				}
			}
		} catch (Exception e) {
			// The exception is logged and not rethrown, so a failing listener cannot crash the
			// lifecycle callback. However, the listeners after it miss this event.
			ExceptionUtil.logException(e);
		}
	}
	/**
	 * Creates the list on first use. A listener already present by equals is not added again, so
	 * it is notified once per event.
	 */
	public void addListener(LifecycleListener listener) {
		if (null == listeners) {
			listeners = new ArrayList<LifecycleListener>();
		}
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	public void showMessage(String msg) {
		showMessage(msg, null);
	}
	/**
	 * A null message is ignored. Unlike showToast, this does not check whether the activity is
	 * destroyed.
	 */
	public void showMessage(String msg, ToastDismissCallback callbackOnDismiss) {
		if (msg != null) {
			ToastUtil.getInstance().showWithCallback(activity, msg, callbackOnDismiss);
		}
	}

	/**
	 * Returns true on failure, after focusing the field and showing msg. For example, with count 6
	 * and text "abc" (length 3) it returns true, and the caller is expected to stop.
	 */
	protected boolean checkMinLength(EditText et, int count, String msg) {
		if (et.getText().length() < count) {
			et.requestFocus();
			showToast(msg);
			return true;
		} else
			return false;
	}
	/**
	 * Returns true when StringUtils.isEmpty treats the text as empty, after focusing the field and
	 * showing msg.
	 */
	public boolean checkEmpty(EditText et, String msg) {
		if (StringUtils.isEmpty(et.getText().toString())) {
			et.requestFocus();
			showToast(msg);
			return true;
		} else
			return false;
	}
	/**
	 * Same check as the EditText overload, for any TextView.
	 */
	public boolean checkEmpty(TextView et, String msg) {
		if (StringUtils.isEmpty(et.getText().toString())) {
			et.requestFocus();
			showToast(msg);
			return true;
		} else
			return false;
	}
	/**
	 * Does nothing if no listener was ever added or if the argument is null.
	 */
	public void removeListener(LifecycleListener listener) {
		if (listeners != null && listener != null) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}

	public void showError(String msg) {
		showToast(msg);
	}
	/**
	 * Returns true when the length is anything other than count. For example, count 11 with 10
	 * characters fails, after focusing the field and showing msg.
	 */
	protected boolean checkLengthMismatch(EditText et, int count, String msg) {
		if (et.getText().length() != count) {
			et.requestFocus();
			showToast(msg);
			return true;
		} else
			return false;
	}
	/**
	 * Skipped when msg is null or after onDestroy has run.
	 */
	public void showToast(String msg) {
		if (msg != null && !isActivityDestroyed()) {
			ToastUtil.getInstance().showWithCallback(activity, msg, null);
		}
	}

	public void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the decor view's window token, so the keyboard is hidden whichever view holds
		// focus.
		if (inputManager != null && inputManager.isActive()) {
			inputManager.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 2); // HIDE_NOT_ALWAYS = 2
		}
	}
	
	public boolean isActivityDestroyed() {
		return destroyed;
	}
	
	/**
	 * setCancelable(false) blocks back-press cancel, and outside touches are ignored. Each call
	 * first dismisses the dialog it replaces.
	 */
	protected void showProgress() {
		
		// Dismissing first keeps at most one dialog referenced, so repeated calls never leave an
		// older dialog orphaned on screen.
		hideProgress();
		progressDialog = LoadingDialog.show(activity);
		progressDialog.setMessage(loadingMessage);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		// DialogCancelListener takes no action on cancel.
		progressDialog.setOnCancelListener(new DialogCancelListener(this));
		progressDialog.show();
	}
	public void hideProgress() {
				
		// Dismiss failures are logged. The finally block clears the reference either way, so the
		// next showProgress starts fresh.
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				ExceptionUtil.logException(e);
			}finally{
				progressDialog = null;
			}			
		}		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The orientation is requested before super.onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		ZApplication.uiManager.onActivityCreated(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After the flag is set, uiManager is informed and the handler is emptied. Listeners then
		// receive onDestroy before the list is cleared, so they are not kept after destruction.
		destroyed = true;
		ZApplication.uiManager.onActivityDestroyed(this);
		handler.removeCallbacksAndMessages(null);
		if (listeners != null) {
			dispatchLifecycle(LifecycleEvent.onDestroy);
			listeners.clear();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZApplication.uiManager.onActivityPaused(this);
		if (listeners != null) {
			dispatchLifecycle(LifecycleEvent.onPause);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (listeners != null) {
			dispatchLifecycle(LifecycleEvent.onPostResume);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (listeners != null) {
			dispatchLifecycle(LifecycleEvent.onRestart);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZApplication.uiManager.onActivityResumed(this);
		if (listeners != null) {
			dispatchLifecycle(LifecycleEvent.onResume);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (listeners != null) {
			dispatchLifecycle(LifecycleEvent.onStart);
		}
	}

	@TargetApi(5)
	@Override
	protected void onStop() {
		super.onStop();
		if (listeners != null) {
			dispatchLifecycle(LifecycleEvent.onStop);
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Injection runs after super.setContentView so the views already exist; the other two
		// overloads follow the same order.
		ButterKnife.inject(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		ButterKnife.inject(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		ButterKnife.inject(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach the picker only if one of the photo methods created it.
		if (crouton != null) {
			crouton.onActivityResult(requestCode, resultCode, data);
		}
		// A result code of -2 from any started activity also finishes this one.
		if (resultCode == -2) {
			finish();
		}
	}
}
