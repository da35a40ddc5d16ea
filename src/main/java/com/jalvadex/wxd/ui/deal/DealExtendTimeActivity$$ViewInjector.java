/*
 * Binds the five buttons of the extend-time screen to the activity's fields and sends each click
 * to the matching perform method. Four buttons are day choices and one confirms. reset drops the
 * field references so the activity no longer holds the views.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

// Code-generated "injector" class for DealExtendTimeActivity that finds and injects
// views defined in an XML layout file. Generated code should not be modified.
public class DealExtendTimeActivity$$ViewInjector {
	/**
	 * ButterKnife's findRequiredView throws with the given description when an id is absent from
	 * source, so every field is non-null once inject returns.
	 */
	public static void inject(ButterKnife.Finder finder, final DealExtendTimeActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131427893, "field 'button1' and method 'perform_button1'");
		target.button1 = (Button) view;
		// Each listener captures target, so clicks call the activity's method directly; the view
		// local is reassigned before each new listener is attached.
		view.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(
					View p0
				) {
					target.performButton1();
				}
			}
		);
		view = finder.findRequiredView(source, 2131427894, "field 'button2' and method 'perform_button2'");
		target.button2 = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(
					View p0
				) {
					target.performButton2();
				}
			}
		);
		view = finder.findRequiredView(source, 2131427895, "field 'button3' and method 'perform_button3'");
		target.button3 = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(
					View p0
				) {
					target.performButton3();
				}
			}
		);
		view = finder.findRequiredView(source, 2131427897, "field 'button4' and method 'perform_button4'");
		target.button4 = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(
					View p0
				) {
					target.performButton4();
				}
			}
		);
		// The confirm button shares its id with the one bound on the note screen, since both
		// screens use an ok_button.
		view = finder.findRequiredView(source, 2131427416, "field 'ok_button' and method 'perform_ok_button'");
		target.ok_button = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(
					View p0
				) {
					target.performOkButton();
				}
			}
		);
	}

	/**
	 * Clears only the fields; the click listeners set in inject stay on the views.
	 */
	public static void reset(DealExtendTimeActivity target) {
		target.button1 = null;
		target.button2 = null;
		target.button3 = null;
		target.button4 = null;
		target.ok_button = null;
	}
}
