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
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (lastHeight == -1){
			maxHeight = height;
		}else{
			SoftInputType type = null ;
			// The heights of the measure specs are compared, whatever their modes. For example,
			// with a baseline of 1000, a height of 600 reports show and a return to 1000 reports
			// hide.
			if (lastHeight > height && height < maxHeight){
				type = SoftInputType.show;
			}else if (lastHeight < height && height == maxHeight){
				type = SoftInputType.hide;
			}
			if (type!=null){
				maxHeight = maxHeight>lastHeight?maxHeight : lastHeight;
			}
			if (type!=null && softInputListener!=null){
				softInputListener.onSoftInputTypeChanged(type);
			}
			
		}
		lastHeight = height;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	
	
	SoftInputTypeListener softInputListener ;
	
	public void setOnSoftInputTypeChangeListener(SoftInputTypeListener listener){
		softInputListener = listener;
	}
	
	
}
