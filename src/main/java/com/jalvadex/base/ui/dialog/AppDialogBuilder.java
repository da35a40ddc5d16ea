/*
 * Collects dialog settings in a DialogParams and turns them into an AppAlertDialog. Each named
 * setter writes to params and returns the builder for chaining. The AlertDialog.Builder overrides
 * only forward to those setters, and create() is routed to buildDialog, so only values stored in
 * params reach the dialog. buildDialog copies params into the new dialog's controller and then
 * sets cancel and key behaviour on the dialog itself. Resource ids are turned into text when a
 * setter is called, not at build time.
 */
package com.jalvadex.base.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class AppDialogBuilder extends AlertDialog.Builder {
	 /**
	  * Shared by every buildDialog call, so settings carry over between dialogs built from the
	  * same builder.
	  */
	 private final DialogParams params;
	 
	 public AppDialogBuilder(Context context) {
	     super(context);
	     // DialogParams starts with cancelable true, no view padding and a message link mask of
	     // Linkify.ALL.
	     params = new DialogParams(context);
	 }
	 
	 public AppAlertDialog buildDialog() {
		 AppAlertDialog dialog = new AppAlertDialog(params.context);
		 // apply runs before the dialog's onCreate, so the controller only stores these values;
		 // setupDialog turns them into views when the dialog is first created.
		 params.apply(dialog.controller);
		 dialog.setCancelable(params.cancelable);
		 // The cancel listener is set even when it is null, while the key listener below is set
		 // only when one was given.
		 dialog.setOnCancelListener(params.cancelListener);
		 if (params.keyListener != null) {
		     dialog.setOnKeyListener(params.keyListener);
		 }
		 return dialog;
	 }

	public AppDialogBuilder setTitleResource(int titleId) {
		// getText keeps styled text, and the resource is resolved now with the builder's context.
		this.params.title = params.context.getText(titleId);
		return this;
	}

	public AppDialogBuilder setPositiveButtonResource(int textId,DialogInterface.OnClickListener listener) {
		params.positiveText = params.context.getText(textId);
        // A null listener gives the button no message of its own. A click still makes
        // ButtonClickHandler send its what 1 message to the controller's handler.
        params.positiveListener = listener;
        return this;
	}

	public AppDialogBuilder setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		params.cancelListener = onCancelListener;
        return this;
	}

	public AppDialogBuilder setKeyListener(DialogInterface.OnKeyListener onKeyListener) {
		params.keyListener = onKeyListener;
        return this;
	}

	public AppDialogBuilder setIconDrawable(Drawable icon) {
        params.icon = icon;
        return this;
	}

	public AppDialogBuilder setCustomTitleView(View customTitleView) {
		params.customTitleView = customTitleView;
        return this;
	}

	public AppDialogBuilder setTitleText(CharSequence title) {
		params.title = title;
        return this;
	}

	/**
	 * The mask reaches setAutoLinkMask on the message view; 0 turns linking off.
	 */
	public AppDialogBuilder setMessageText(CharSequence message, int messageAutoLinkMask) {
		this.params.message = message;
		this.params.messageAutoLinkMask = messageAutoLinkMask;
        return this;
	}

	public AppDialogBuilder setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener onClickListener) {
		params.positiveText = text;
        params.positiveListener = onClickListener;
        return this;
	}

	public AppDialogBuilder setCancelableFlag(boolean cancelable) {
		params.cancelable = cancelable;
        return this;
	}

	public AppDialogBuilder setIconResource(int resId) {
		params.iconId = resId;
        return this;
	}

	public AppDialogBuilder setNegativeButtonResource(int textId, DialogInterface.OnClickListener mOnClickListener) {
        params.negativeText = params.context.getText(textId);
        params.negativeListener = mOnClickListener;
        return this;
    };

	public AppDialogBuilder setViewContent(View mView) {
		this.params.view  = mView;
		// Always clears hasViewPadding, so apply attaches the view through setViewNoPadding.
		this.params.hasViewPadding = false;
        return this;
	}

	public AppDialogBuilder setNegativeButtonText(CharSequence text, DialogInterface.OnClickListener mOnClickListener) {
		params.negativeText = text;
        params.negativeListener = mOnClickListener;
        return this;
	}

	public AppDialogBuilder setInverseBackground(boolean useInverseBackground) {
		this.params.inverseBackground = useInverseBackground;
        return this;
	}

	public AppDialogBuilder setNeutralButtonResource(int textId, DialogInterface.OnClickListener mOnClickListener) {
	     params.neutralText = params.context.getText(textId);
	     params.neutralListener = mOnClickListener;
	     return this;
	}

	public AppDialogBuilder setNeutralButtonText(CharSequence text, DialogInterface.OnClickListener mOnClickListener) {
	     params.neutralText = text;
	     params.neutralListener = mOnClickListener;
	     return this;
	}
	
	
	@Override
	public android.app.AlertDialog create() {
		// Code that uses the standard Builder API still gets an AppAlertDialog built from params.
		return buildDialog();
	}

	@Override
	public AlertDialog.Builder setCancelable(boolean cancelable) {
		// Each override returns this builder through its named setter, so chains that mix standard
		// and named setters all write to the same params.
		return setCancelableFlag(cancelable);
	}

	@Override
	public AlertDialog.Builder setCustomTitle(View customTitleView) {
		return setCustomTitleView(customTitleView);
	}

	@Override
	public AlertDialog.Builder setIcon(int resId) {
		return setIconResource(resId);
	}

	@Override
	public AlertDialog.Builder setIcon(Drawable icon) {
		return setIconDrawable(icon);
	}

	@Override
	public AlertDialog.Builder setInverseBackgroundForced(boolean useInverseBackground) {
		return setInverseBackground(useInverseBackground);
	}

	@Override
	public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener mOnClickListener) {
		return setNegativeButtonResource(textId, mOnClickListener);
	}

	@Override
	public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener mOnClickListener) {
		return setNegativeButtonText(text, mOnClickListener);
	}

	@Override
	public AlertDialog.Builder setNeutralButton(int textId, DialogInterface.OnClickListener mOnClickListener) {
		return setNeutralButtonResource(textId, mOnClickListener);
	}

	@Override
	public AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener mOnClickListener) {
		return setNeutralButtonText(text, mOnClickListener);
	}

	@Override
	public AlertDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		return setCancelListener(onCancelListener);
	}

	@Override
	public AlertDialog.Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
		return setKeyListener(onKeyListener);
	}

	@Override
	public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener mOnClickListener) {
		return setPositiveButtonResource(textId, mOnClickListener);
	}

	@Override
	public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener mOnClickListener) {
		return setPositiveButtonText(text, mOnClickListener);
	}

	@Override
	public AlertDialog.Builder setTitle(int titleId) {
		return setTitleResource(titleId);
	}

	@Override
	public AlertDialog.Builder setTitle(CharSequence title) {
		return setTitleText(title);
	}

	@Override
	public AlertDialog.Builder setView(View view) {
		return setViewContent(view);
	}
	 
}
