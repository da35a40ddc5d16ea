/*
 * Lets the floating log button be dragged, tapped or long-pressed through one touch listener. A
 * press records start positions and schedules a long-press task. Moving shifts the overlay window
 * by the finger's offset and cancels that task once past 5 pixels. Releasing either clicks the
 * view or starts an animated snap to the nearer side. Window state lives in FloatWindow's static
 * fields, and EdgeSnapHandler sets and clears the snapping flag.
 */
package com.jalvadex.base.ui.debug;

import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.jalvadex.base.ZApplication;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.io.log.D;

class DragTouchListener implements View.OnTouchListener {
	
	final FloatWindow floatWindow;
	int startRawX;
	int startRawY;
	int startWindowX;
	int startWindowY;
	long pressTime;
	
	Handler snapHandler;
	boolean snapping;
	
	DragTouchListener(FloatWindow floatWindow ){
		this.floatWindow = floatWindow;
		snapping = false;
		snapHandler = new EdgeSnapHandler(this);
	}
	
	private void snapToEdge(){
		// Picks 0 when the window's x is left of mid-screen, otherwise the screen width, and keeps
		// y. Example: with width 1080, x 400 gives 0 and x 600 gives 1080.
		Point size = DeviceInfo.getScreenSize(ZApplication.getAppContext());
		int y = FloatWindow.layoutParams.y ;
		int x;
		if ( FloatWindow.layoutParams.x < (size.x/2) ){
			x = 0;
		}else{
			x = size.x;
		}
		
		
		Message msg = Message.obtain( snapHandler, 0);
		msg.arg1 = x;
		msg.arg2 = y;
		D.i( " ",x, y );
		snapHandler.sendMessage( msg );
	}
	
	@Override
	public boolean onTouch( View v, MotionEvent event) {
		boolean returned = false;
		// While a snap is animating, touches are ignored, and returning false leaves them
		// unconsumed.
		if (snapping){
			return returned;
		}
		
		switch ( event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			returned = true;
			this.startRawX = (int) event.getRawX();
			this.startRawY = (int) event.getRawY();
			this.startWindowX = FloatWindow.layoutParams.x;
			this.startWindowY = FloatWindow.layoutParams.y;
			this.pressTime = System.currentTimeMillis();

			// If the finger stays put for the long-press timeout, this task long-clicks the view,
			// which hides the window.
			floatWindow.pressRunnable = new LongPressRunnable(floatWindow, FloatWindow.floatView );
			floatWindow.handler.postDelayed( 
					floatWindow.pressRunnable,
					ViewConfiguration.getLongPressTimeout() );
			break;
			
		case MotionEvent.ACTION_UP:
			returned = true;
			if ( floatWindow.pressRunnable != null ){
				floatWindow.handler.removeCallbacks( floatWindow.pressRunnable );
			}
			// A quick release within 5 pixels of the start counts as a tap and fires the click
			// listener; a longer press or a drag ends with a snap.
			if (( System.currentTimeMillis() - pressTime ) < ViewConfiguration.getLongPressTimeout()) {
				if (Math.abs( FloatWindow.layoutParams.x - startWindowX ) < 5
						&& Math.abs(FloatWindow.layoutParams.y - startWindowY) < 5) {
					// 如果移动的距离小于5，则触发单击事件，进入详情
					FloatWindow.floatView.performClick();
				} else {
					//要求自动靠近边缘
					snapToEdge();
				}
			} else {
				//要求自动靠近边缘
				snapToEdge();
			}

			break;

		case MotionEvent.ACTION_MOVE:
			returned = true;
			
			// Offsets use raw screen coordinates. Example: pressed at raw 100,200 with the window
			// at 300,400, a move to 130,190 puts the window at 330,390.
			int x = (int) (event.getRawX() - startRawX);
			int y = (int) (event.getRawY() - startRawY);
			
			FloatWindow.layoutParams.x = x + startWindowX;
			FloatWindow.layoutParams.y = y + startWindowY;
			
			//差距过去原地址，取消长按任务
			if ( floatWindow.pressRunnable != null ){
				if ( Math.abs( FloatWindow.layoutParams.x - startWindowX) > 5 ||
						Math.abs( FloatWindow.layoutParams.y - startWindowY ) > 5 ){
					floatWindow.handler.removeCallbacks( floatWindow.pressRunnable );
				}
			}
			
			// 更新悬浮球控件位置
			FloatWindow.windowManager.updateViewLayout(FloatWindow.floatView, FloatWindow.layoutParams);

			break;

		default:
			returned = true;
			break;
		}

		return returned;
	}
}
