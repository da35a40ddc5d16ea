package com.jalvadex.wxd.ui.statistics.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalvadex.wxd.R;

/**
 * Ring chart of a rate card: a grey rim, an arc over the share of the rim the rate covers, and the
 * rate as a percentage in the middle. barColor and rimColor come from the layout.
 */
public class ProgressWheel extends View {

	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private float percent;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		barPaint.setColor(a.getColor(R.styleable.ProgressWheel_barColor, 0xffff7f31));
		rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_rimColor, 0xffdddddd));
		a.recycle();
		float stroke = dp(6);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(stroke);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(stroke);
		textPaint.setColor(barPaint.getColor());
		textPaint.setTextSize(dp(14));
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/**
	 * The rate as a share of 1: 0.25 draws a quarter of the ring and shows "25%". Shares outside
	 * 0..1 draw an empty or a full ring but still show their own figure.
	 */
	public void setPercent(float percent) {
		this.percent = percent;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float half = barPaint.getStrokeWidth() / 2;
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
		bounds.set(left + half, top + half, left + size - half, top + size - half);
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		canvas.drawArc(bounds, -90, 360 * Math.max(0, Math.min(1, percent)), false, barPaint);
		float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
		canvas.drawText(Math.round(percent * 100) + "%", bounds.centerX(), baseline, textPaint);
	}
}
