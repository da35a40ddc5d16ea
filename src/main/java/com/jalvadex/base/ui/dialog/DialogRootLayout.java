package com.jalvadex.base.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Guesses soft keyboard state from height changes. It relies on adjustResize so that the window
 * shrinks when the keyboard opens.
 */
public class DialogRootLayout extends LinearLayout {

	public DialogRootLayout(Context context) {
		super(context);
	}

	public DialogRootLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	int maxHeight = -1;
	int lastHeight = -1;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (lastHeight == -1){
			maxHeight = heightMeasureSpec;
		}else{
			SoftInputType type = null ;
			// Whole measure specs are compared, mode bits included. For example, with a baseline
			// of 1000, a spec of 600 reports show and a return to 1000 reports hide.
			if (lastHeight > heightMeasureSpec && heightMeasureSpec < maxHeight){
				type = SoftInputType.show;
			}else if (lastHeight < heightMeasureSpec && heightMeasureSpec == maxHeight){
				type = SoftInputType.hide;
			}
			if (type!=null){
				maxHeight = maxHeight>lastHeight?maxHeight : lastHeight;
			}
			if (type!=null && softInputListener!=null){
				softInputListener.onSoftInputTypeChanged(type);
			}
			
		}
		lastHeight = heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	
	
	SoftInputTypeListener softInputListener ;
	
	public void setOnSoftInputTypeChangeListener(SoftInputTypeListener listener){
		softInputListener = listener;
	}
	
	
}
