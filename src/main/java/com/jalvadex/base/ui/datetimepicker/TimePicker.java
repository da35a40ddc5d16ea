/*
 * A compound view of two NumberPicker columns from a layout: hours 0–23 and minutes 0–59. This
 * class formats both columns as two digits. The picker starts at the current time. setCalendar
 * moves it to another Calendar's hour of day and minute, and the getters read the columns back.
 */
package com.jalvadex.base.ui.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jalvadex.base.R;

import java.util.Calendar;

/**
 * 时间选择：24小时制的时、分两列。
 */
public class TimePicker extends LinearLayout implements NumberPicker.Formatter {

	private final NumberPicker hourPicker;
	private final NumberPicker minutePicker;

	public TimePicker(Context context) {
		this(context, null);
	}

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		inflate(context, R.layout.timepicker_time_picker, this);
		hourPicker = (NumberPicker) findViewById(R.id.time_hours);
		minutePicker = (NumberPicker) findViewById(R.id.time_minutes);
		hourPicker.setMinValue(0);
		hourPicker.setMaxValue(23);
		hourPicker.setFormatter(this);
		minutePicker.setMinValue(0);
		minutePicker.setMaxValue(59);
		minutePicker.setFormatter(this);
		setCalendar(Calendar.getInstance());
	}

	public void setCalendar(Calendar calendar) {
		// HOUR_OF_DAY is the 0–23 field, which matches the hour column's range.
		hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
		minutePicker.setValue(calendar.get(Calendar.MINUTE));
	}

	public int getHourOfDay() {
		return hourPicker.getValue();
	}

	public int getMinute() {
		return minutePicker.getValue();
	}

	/** Two digits, e.g. 5 shows as 05. */
	@Override
	public String format(int value) {
		return String.format("%02d", value);
	}
}
