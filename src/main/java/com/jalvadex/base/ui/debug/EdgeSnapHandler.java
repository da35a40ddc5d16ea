/*
 * Animates the floating window toward the target position held in arg1 and arg2, one step per
 * message, and re-sends itself every 50 ms until the window reaches it. snapping stays true while
 * steps remain, which makes DragTouchListener ignore touches.
 */
package com.jalvadex.base.ui.debug;

import android.os.Handler;
import android.os.Message;

import com.jalvadex.base.io.log.D;

class EdgeSnapHandler extends Handler {
	final DragTouchListener touchListener;

	EdgeSnapHandler(DragTouchListener touchListener) {
		super();
		this.touchListener = touchListener;
	}

	@Override
	public void handleMessage(Message msg) {
		if ( FloatWindow.layoutParams.x == msg.arg1 && FloatWindow.layoutParams.y == msg.arg2 ) {
			touchListener.snapping = false;
		} else {
			touchListener.snapping = true;
			// Each step covers a tenth of the remaining distance by integer division; once that
			// step is under 5 pixels, the coordinate jumps to the target. Example: x 400 heading
			// to 0 moves to 360, then 324, and so on until it is under 50 away, then to 0.
			int xm = (FloatWindow.layoutParams.x - msg.arg1) / 10;
			int ym = (FloatWindow.layoutParams.y - msg.arg2) / 10;

			if (Math.abs(xm) < 5) {
				FloatWindow.layoutParams.x = msg.arg1;
			} else {
				FloatWindow.layoutParams.x = FloatWindow.layoutParams.x - xm;
			}

			// snapToEdge passes the current y as the target, so ym is 0 and y is set to the target
			// at once.
			if (ym < 5) {
				FloatWindow.layoutParams.y = msg.arg2;
			} else {
				FloatWindow.layoutParams.y = FloatWindow.layoutParams.y - ym;
			}
			
			D.i( "msg.arg1,msg.arg2,params.x,params.y,xmove,ymove",msg.arg1, msg.arg2,FloatWindow.layoutParams.x,FloatWindow.layoutParams.y, xm,ym );

			FloatWindow.windowManager.updateViewLayout(
					FloatWindow.floatView, FloatWindow.layoutParams);

			Message msg2 = Message.obtain(
					this.touchListener.snapHandler, 0);
			msg2.arg1 = msg.arg1;
			msg2.arg2 = msg.arg2;
			this.touchListener.snapHandler.sendMessageDelayed(msg2, 50);
			
		}
	}
}
