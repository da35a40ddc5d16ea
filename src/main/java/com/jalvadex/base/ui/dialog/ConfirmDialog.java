/*
 * A fluent wrapper that collects a title, a message and two View.OnClickListeners. show builds and
 * displays an AppAlertDialog through SimpleDialogBuilder, with this object acting as both the
 * OkCallback and the CancelCallback. The builder reports the user's choice through ok or cancel,
 * and each forwards to its stored listener when one is set. Several setters are other names that
 * delegate to setTitle, setMessage or setButtons, so changes belong in those three.
 */
package com.jalvadex.base.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * Confirm/cancel dialog over SimpleDialogBuilder. The listeners are called (with a null view)
 * after the dialog closes.
 */
public class ConfirmDialog implements OkCallback, CancelCallback {

	private final Context context;
	private final SimpleDialogBuilder builder;
	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;

	public ConfirmDialog(Context context) {
		this.context = context;
		// The builder exists from construction, so each setter writes straight into it, and
		// setters may be called in any order before show.
		this.builder = new SimpleDialogBuilder(context);
	}

	public ConfirmDialog setTitle(CharSequence title) {
		builder.setTitle(title);
		return this;
	}

	public ConfirmDialog setTitle(int titleId) {
		return setTitle(context.getText(titleId));
	}

	public ConfirmDialog setTitleText(CharSequence title) {
		return setTitle(title);
	}

	public ConfirmDialog setTitleText(int titleId) {
		return setTitle(titleId);
	}

	public ConfirmDialog setMessage(CharSequence message) {
		builder.setMessage(message);
		return this;
	}

	public ConfirmDialog setMessage(int messageId) {
		return setMessage(context.getText(messageId));
	}

	public ConfirmDialog setMessageText(int messageId) {
		return setMessage(messageId);
	}

	/**
	 * Passing null for either listener makes that choice do nothing beyond closing the dialog.
	 */
	public ConfirmDialog setButtons(View.OnClickListener confirm, View.OnClickListener cancel) {
		this.confirmListener = confirm;
		this.cancelListener = cancel;
		return this;
	}

	public ConfirmDialog setButtonListeners(View.OnClickListener confirm, View.OnClickListener cancel) {
		return setButtons(confirm, cancel);
	}

	public ConfirmDialog setListeners(View.OnClickListener confirm, View.OnClickListener cancel) {
		return setButtons(confirm, cancel);
	}

	/**
	 * The cancel listener is left as it was.
	 */
	public ConfirmDialog setOnConfirmListener(View.OnClickListener confirm) {
		this.confirmListener = confirm;
		return this;
	}

	public ConfirmDialog setConfirmListener(View.OnClickListener confirm) {
		return setOnConfirmListener(confirm);
	}

	public AppAlertDialog show() {
		AppAlertDialog dialog = builder.showWithCallbacks(this, this);
		dialog.show();
		return dialog;
	}

	@Override
	public void ok() {
		if (confirmListener != null) {
			confirmListener.onClick(null);
		}
	}

	@Override
	public void cancel() {
		if (cancelListener != null) {
			cancelListener.onClick(null);
		}
	}
}
