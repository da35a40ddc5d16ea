/*
 * Manages a process-wide floating button drawn over other apps through the window manager. Tapping
 * it opens the debug screen, long-pressing hides it and dragging moves it. The window manager,
 * view and layout params are static so the touch and snap helpers can update the window directly;
 * show sets them and hide nulls them. show removes any existing view first, so repeated calls
 * leave one button.
 */
package com.jalvadex.base.ui.debug;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvadex.base.ZApplication;
import com.jalvadex.base.util.DensityUtil;

/**
 * 可显示在任意Activity上的悬浮窗, 用来打开调试窗口
 */
public class FloatWindow {

	static WindowManager windowManager; 
	static TextView floatView;			
	static WindowManager.LayoutParams layoutParams;
	
	// 长按任务
	LongPressRunnable pressRunnable;
	/**
	 * Runs the long-press task that DragTouchListener posts and also removes.
	 */
	Handler handler = new Handler();
	
	private WindowManager.LayoutParams createLayoutParams(View view){
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		
		// A system alert window type, which Android shows above other apps only when the overlay
		// permission is granted.
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		
		params.format = PixelFormat.RGBA_8888; 
		
		// 不能获得焦点，并且不影响事件响应
		params.flags = 
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | 
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;			

		// Measuring with 0, 0 (unspecified) gives the text's natural size, and the window is 1.5
		// times that: 60x40 becomes 90x60.
		view.measure(0, 0);
		params.width = (int) (  view.getMeasuredWidth() * 1.5 );
		params.height = (int) ( view.getMeasuredHeight() * 1.5 );
		
		// Places the window against the right edge, so 1080 minus 90 gives 990; this relies on
		// windowManager already being set by show.
		params.x = windowManager.getDefaultDisplay().getWidth() - params.width;
		
		//什么位置都行，只要能看见
		params.y = DensityUtil.dipToPx( ZApplication.getAppContext(), 150.0F);
		
		params.gravity = Gravity.LEFT | Gravity.TOP;
		
		return params;
	}
	

	private static FloatWindow instance = new FloatWindow();
	
	private FloatWindow(){
		
	}
	
	public static FloatWindow getInstance(){
		return instance;
	}
	
	private TextView createView(){
		Context context = ZApplication.getAppContext()   ;
		TextView view = new TextView( context );
		
		view.setBackgroundColor( Color.argb(200, 0, 0, 0) );
		view.setText("log");
		view.setGravity( Gravity.CENTER );
		
		return view;
	}
	
	
	
	
	/**
	 * 显示日志悬浮窗
	 */
	public synchronized TextView show() {
		// Fetched before createLayoutParams, which reads it.
		windowManager = (WindowManager) ZApplication.getAppContext().getSystemService( Context.WINDOW_SERVICE );
		if ( floatView != null ){
			hide();
		}
		
		floatView = createView();
		layoutParams = createLayoutParams( floatView );
		
		//单击打开调试窗口
		floatView.setOnClickListener( new OpenDebugClickListener( this ) );
		
		//长按隐藏悬浮窗
		floatView.setOnLongClickListener( new HideWindowLongClickListener( this ) );
		
		//拖动悬浮窗
		floatView.setOnTouchListener( new DragTouchListener( this ) );
		
		// 添加悬浮视图
		windowManager.addView( floatView, layoutParams );
		return floatView;
	}

	/**
	 * 隐藏日志悬浮窗
	 */
	public synchronized void hide() {
		if ( floatView != null ){
			windowManager.removeView( floatView );
			floatView = null;
			layoutParams = null;
		}
	}
}
