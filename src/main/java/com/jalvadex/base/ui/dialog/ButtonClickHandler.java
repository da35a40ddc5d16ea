/*
 * Handles clicks on the controller's three buttons. The clicked view is matched by identity
 * against the controller's button fields, and if that button has a stored Message, a copy of it is
 * sent. A message with what 1 that carries the dialog then always goes to the controller's
 * handler.
 */
package com.jalvadex.base.ui.dialog;

import android.os.Message;
import android.view.View;
import android.widget.Button;

class ButtonClickHandler implements View.OnClickListener {
    final DialogController controller;
    
    ButtonClickHandler(DialogController mController) {
        this.controller = mController;
    }
    
    @Override
    public void onClick(View v) {
    	Button b = (Button) v;

    	Message m = null;
        if (v ==controller.positiveButton && controller.positiveMessage != null) {
            // Message.obtain(Message) makes a copy, so the stored original can be sent again on
            // later clicks.
            m = Message.obtain(controller.positiveMessage);
        } else if (v == controller.negativeButton && controller.negativeMessage != null) {
            m = Message.obtain(controller.negativeMessage);
        } else if (v == controller.neutralButton && controller.neutralMessage != null) {
            m = Message.obtain(controller.neutralMessage);
        }
        
        if ( m != null ){
            m.sendToTarget();
        }
        
        // Sent on every click, even for a button with no message; when both messages target the
        // same handler, the button's message is queued first.
        controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
    }
}
