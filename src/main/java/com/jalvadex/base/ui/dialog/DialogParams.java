/*
 * Plain holder of dialog settings that AppDialogBuilder fills and apply copies into a
 * DialogController before the dialog is created. Null, negative or false defaults mean "not set"
 * and are skipped, so the controller keeps its own values for them. Cancelable and the cancel and
 * key listeners are not passed on here; buildDialog sets them on the dialog.
 */
package com.jalvadex.base.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;

public class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * -1 means no icon resource was chosen, so apply skips setIconResource and the controller's
     * own 0 hides the icon beside a text title; setting 0 explicitly has the same effect.
     */
    public int iconId = -1;
    public Drawable icon;

    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public int messageAutoLinkMask;
    public boolean cancelable;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnKeyListener keyListener;

    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;


    public int checkedItem = -1;
	public boolean inverseBackground;
	public View view;
	public boolean forceInverseBackground;
    
    public int viewPaddingLeft;
    
    public int viewPaddingTop;
    
    public int viewPaddingRight;
    
    public int viewPaddingBottom;
	public boolean hasViewPadding;

    public boolean showTitle = true;

    public DialogParams(Context context) {
        // Linkify.ALL turns web addresses, e-mail addresses, phone numbers and map addresses in
        // the message into links unless another mask is given.
        this.messageAutoLinkMask = Linkify.ALL;
        this.hasViewPadding = false;
        this.cancelable = true;
        this.showTitle = true;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void apply(DialogController dialog) {
        // A custom title view takes the place of the title text and both icon settings, which are
        // not passed on at all.
        if (customTitleView != null) {
            dialog.setCustomTitleView(customTitleView);
        } else {
            if (title != null) {
                dialog.setTitleText(title);
            }
            if (icon != null) {
                dialog.setIconDrawable(icon);
            }
            // When both a drawable and a resource id are set, both are passed on, and
            // setupTitlePanel prefers a positive resource id.
            if (iconId >= 0) {
                dialog.setIconResource(iconId);
            }
        }
        if (message != null) {
            dialog.setMessageText(message,messageAutoLinkMask);
        }
        // An empty string still reaches the controller, but setupButtons hides a button whose text
        // is empty.
        if (positiveText != null) {
            dialog.setButtonInternal(DialogInterface.BUTTON_POSITIVE, positiveText,
                    positiveListener, null);
        }
        if (negativeText != null) {
            dialog.setButtonInternal(DialogInterface.BUTTON_NEGATIVE, negativeText,
                    negativeListener, null);
        }
        if (neutralText != null) {
            dialog.setButtonInternal(DialogInterface.BUTTON_NEUTRAL, neutralText,
                    neutralListener, null);
        }
        // Only true is passed on; false leaves the controller's default in place.
        if (inverseBackground) {
            dialog.setInverseBackgroundForced(true);
        }
        
        if ( view != null ) {
        	dialog.customView = null;
             dialog.setForceInverseBackground(forceInverseBackground);
             // hasViewPadding chooses between the padded and unpadded setters; the four padding
             // values are used only when it is true.
             if ( hasViewPadding){
                     dialog.setViewWithPadding(view, viewPaddingLeft, viewPaddingTop, viewPaddingRight,
                             viewPaddingBottom);
             } else {
                     dialog.setViewNoPadding(view);
            }
        }
       
    }
}
