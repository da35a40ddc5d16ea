/*
 * An AlertDialog whose layout, buttons, title, icon and message are handled by a DialogController
 * built on the dialog's own window. Every setter, getter and key event here is passed on to that
 * controller. Values set before the dialog is first created are only stored there. onCreate then
 * calls setupDialog, which builds the views from them. show() catches a window BadTokenException
 * instead of letting it propagate.
 */
package com.jalvadex.base.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.jalvadex.base.R;
import com.jalvadex.base.io.log.D;

public class AppAlertDialog extends AlertDialog implements DialogInterface {
	/**
	 * Package-visible so AppDialogBuilder can pass it to DialogParams.apply before the dialog is
	 * shown; in this class it is only assigned in the constructor.
	 */
	DialogController controller;

    protected AppAlertDialog(Context context) {
        this(context, R.style.EtDialog);
    }

    protected AppAlertDialog(Context context, int theme) {
        super(context, theme);
        // getWindow() is usable right after super(), so the controller receives the window that
        // setupDialog later fills.
        controller = new DialogController(context, this, getWindow());
    }

	@Override
	public Button getButton(int whichButton) {
		// Returns null until onCreate has run, because the controller only looks up its buttons in
		// setupButtons; a constant other than the three DialogInterface buttons also gives null.
		return controller.getButton(whichButton);
	}

	@Override
	public ListView getListView() {
		return controller.getListView();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Does not call super.onCreate, so the window content comes only from setupDialog, which
        // requests FEATURE_NO_TITLE before it sets the layout.
        controller.setupDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller's onKeyDown and onKeyUp return false, so every key event falls through to
        // the superclass.
        if (controller.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (controller.onKeyUp(keyCode, event)) return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setButton(int whichButton, CharSequence text,
                             OnClickListener listener) {
        // A listener without a Message is wrapped by setButtonInternal into a message aimed at the
        // controller's handler.
        controller.setButtonInternal(whichButton, text, listener, null);
    }

    @Override
    public void setButton(int whichButton, CharSequence text, Message msg) {
    	// The caller's Message is stored as given; ButtonClickHandler sends a copy of it on each
    	// click.
    	controller.setButtonInternal(whichButton, text, null, msg);
    }

    @Override
    @Deprecated
    public void setButton(CharSequence text,
                          OnClickListener listener) {
        // The deprecated setButton, setButton2 and setButton3 variants map to the positive,
        // negative and neutral slots, in that order.
        setButton(BUTTON_POSITIVE, text, listener);
    }

    @Override
    @Deprecated
    public void setButton(CharSequence text, Message msg) {
		setButton(BUTTON_POSITIVE, text, msg);
	}

    @Override
    @Deprecated
	public void setButton2(CharSequence text,
                           OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }

    @Override
    @Deprecated
    public void setButton2(CharSequence text, Message msg) {
		setButton(BUTTON_NEGATIVE, text, msg);
	}

    @Override
    @Deprecated
	public void setButton3(CharSequence text,
                           OnClickListener listener) {
        setButton(BUTTON_NEUTRAL, text, listener);
    }

    @Override
    @Deprecated
    public void setButton3(CharSequence text, Message msg) {
		setButton(BUTTON_NEUTRAL, text, msg);
	}

    @Override
	public void setCustomTitle(View customTitleView) {
    	controller.setCustomTitleView(customTitleView);
    }

    @Override
    public void setIcon(int resId) {
        controller.setIconResource(resId);
    }

    @Override
    public void setIcon(Drawable icon) {
       controller.setIconDrawable(icon);
    }

    @Override
    public void setInverseBackgroundForced(boolean forceInverseBackground) {
    	controller.setInverseBackgroundForced(forceInverseBackground);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes to the superclass as well. setTitleText only touches a title view that
        // already exists; otherwise the text waits for setupDialog.
        super.setTitle(title);
        controller.setTitleText(title);
    }

    @Override
    public void setView(View view) {
        // Clears any custom padding set earlier; the view is attached only when setupContent runs.
        controller.setViewNoPadding(view);
    }

    @Override
    public void setView(View view, int viewSpacingLeft, int viewSpacingTop,
            int viewSpacingRight, int viewSpacingBottom) {
        controller.setViewWithPadding(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight,
                viewSpacingBottom);
    }

	@Override
	public void show() {
		try {
			// The window manager throws BadTokenException when the dialog's window token is no
			// longer valid, for example when its activity is no longer running. The exception is
			// passed to D.e, and the dialog stays unshown.
			super.show();
		} catch (WindowManager.BadTokenException e) {
			D.e("弹框失败");
		}
	}
}
