/*
 * Draws a load bar in three pieces along one centered line: a filled segment proportional to
 * progress, the percent label just after it, and a grey remainder out to the right padding.
 * setProgress stores a value and redraws, onMeasure sizes the view to the taller of bar and text,
 * and onDraw recomputes every position from the current width on each frame.
 */
package com.jalvadex.wxd.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalvadex.wxd.R;

/**
 * Thin horizontal progress bar for page loading: the done part, the percentage as text, then the
 * part still to load.
 */
public class NumberProgressBar extends View {

	private static final int MAX = 100;

	private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float barHeight;
	private final float textOffset;
	private int progress;

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		int doneColor = context.getResources().getColor(R.color.progress_done_color);
		reachedPaint.setColor(doneColor);
		unreachedPaint.setColor(0xffcccccc);
		textPaint.setColor(doneColor);
		textPaint.setTextSize(dp(10));
		barHeight = dp(2);
		textOffset = dp(3);
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/** Values outside 0..100 are ignored. */
	public void setProgress(int progress) {
		if (progress >= 0 && progress <= MAX) {
			this.progress = progress;
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) Math.max(barHeight, textPaint.descent() - textPaint.ascent()) + getPaddingTop()
				+ getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String text = progress + "%";
		float textWidth = textPaint.measureText(text);
		float left = getPaddingLeft();
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float centerY = getHeight() / 2f;
		// The label and its two gaps are taken out of the width first, so the label never runs
		// past the right edge; e.g. width 300, text 30, offset 3 at progress 50 gives reachedEnd =
		// left + (300-30-6)*50/100 = left + 132.
		float reachedEnd = left + (width - textWidth - textOffset * 2) * progress / MAX;

		if (progress > 0) {
			canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
		}
		float textStart = reachedEnd + textOffset;
		// Subtracting half of descent+ascent (ascent is negative) centers the glyphs on centerY
		// instead of seating them on the baseline.
		canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		float unreachedStart = textStart + textWidth + textOffset;
		// At 100 the remainder starts exactly at left + width, so nothing is drawn.
		if (unreachedStart < left + width) {
			canvas.drawRect(unreachedStart, centerY - barHeight / 2, left + width, centerY + barHeight / 2,
					unreachedPaint);
		}
	}
}
