/*
 * A compound view of three NumberPicker columns inflated from a layout: year 1900–2100, month
 * 1–12, and day. A change to the year or month calls onValueChange, which works out how many days
 * the chosen month has and limits the day column to that. setCalendar fills the columns from a
 * Calendar, and the getters read them back, with the month shifted to Calendar's zero-based
 * numbering.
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
 * 日期选择：年、月、日三列。getMonth is zero-based like Calendar.MONTH.
 */
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;

	public DatePicker(Context context) {
		this(context, null);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		inflate(context, R.layout.timepicker_date_picker, this);
		yearPicker = (NumberPicker) findViewById(R.id.date_year);
		monthPicker = (NumberPicker) findViewById(R.id.date_month);
		dayPicker = (NumberPicker) findViewById(R.id.date_day);
		yearPicker.setMinValue(1900);
		yearPicker.setMaxValue(2100);
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		// The day maximum is set by updateDayRange. The day column has no listener because
		// changing the day never changes the range.
		dayPicker.setMinValue(1);
		yearPicker.setOnValueChangedListener(this);
		monthPicker.setOnValueChangedListener(this);
		setCalendar(Calendar.getInstance());
	}

	public void setCalendar(Calendar calendar) {
		yearPicker.setValue(calendar.get(Calendar.YEAR));
		// The column shows months 1–12, so Calendar's 0–11 value is shifted up by one.
		monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
		// The range is set before the day value. Otherwise a day such as 31 would be fitted to the
		// previous month's range instead of the new one.
		updateDayRange();
		dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * The day column runs to the last day of the chosen month, e.g. 29 for February 2016.
	 */
	private void updateDayRange() {
		Calendar month = Calendar.getInstance();
		// clear removes the current time fields, so only the year, the month and day 1 decide the
		// date whose length is measured.
		month.clear();
		month.set(getYear(), getMonth(), 1);
		dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		updateDayRange();
	}

	public int getYear() {
		return yearPicker.getValue();
	}

	public int getMonth() {
		return monthPicker.getValue() - 1;
	}

	public int getDay() {
		return dayPicker.getValue();
	}
}
