/*
 * Binds the views of AddOrEditItemActivityV3 by resource ID, wires four buttons to the activity's
 * click handlers, and can later clear those fields again. inject looks up each view in source
 * through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target activity. Each clickable button also gets a debounced listener that calls the matching
 * perform_ method. reset sets every field that inject filled back to null. inject must run before
 * the activity reads any of these fields.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvadex.wxd.R;

/**
 * Has only static methods and keeps no state, so inject and reset can be called for any number of
 * activity instances.
 */
public class AddOrEditItemActivityV3$$ViewInjector
{
	/**
	 * findRequiredView throws when an ID is missing from the view tree and puts the quoted field
	 * description in its message, so a layout without one of these IDs fails here instead of
	 * leaving a null field. Each cast throws ClassCastException when the layout holds a different
	 * widget type under that ID. source may be an activity or a view; the Finder decides how to
	 * search it.
	 */
	public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3 target, Object source)
	{
		target.scrollView1 = (android.widget.ScrollView) finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
		target.list1 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.list1, "field 'list1'");
		target.add_item_image_selector = (ca.laplanete.mobile.pageddragdropgrid.PagedDragDropGrid) finder.findRequiredView(source, R.id.add_item_image_selector, "field 'add_item_image_selector'");
		target.list_title = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
		target.add_item_label_title = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_label_title, "field 'add_item_label_title'");
		target.add_item_edit_title = (android.widget.EditText) finder.findRequiredView(source, R.id.add_item_edit_title, "field 'add_item_edit_title'");
		target.add_item_category_list = (com.jalvadex.base.ui.view.ZListViewNoScroll) finder.findRequiredView(source, R.id.add_item_category_list, "field 'add_item_category_list'");
		target.add_new_item_layout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.add_new_item_layout, "field 'add_new_item_layout'");
		// Stored without a cast, so this ID may point at any View subclass.
		target.add_new_item_layout_view = finder.findRequiredView(source, R.id.add_new_item_layout_view, "field 'add_new_item_layout_view'");
		// view is reused for each clickable button, because each one needs both the field
		// assignment and a listener on the same looked-up object.
		View view;
		view = finder.findRequiredView(source, R.id.add_item_button_add_category, "field 'add_item_button_add_category' and method 'perform_add_item_button_add_category'");
		target.add_item_button_add_category = (android.widget.Button) view;
		// DebouncingOnClickListener ignores further clicks on bound views until the main thread
		// has processed the current one. A quick double tap therefore adds only one category row.
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				// The clicked view p0 is ignored because the target handler takes no arguments.
				@Override public void doClick(
					android.view.View p0
				) {
					target.perform_add_item_button_add_category(
					);
				}
			}
		);
		target.add_new_item_label = (android.widget.TextView) finder.findRequiredView(source, R.id.add_new_item_label, "field 'add_new_item_label'");
		target.add_item_image_new = (android.widget.ImageView) finder.findRequiredView(source, R.id.add_item_image_new, "field 'add_item_image_new'");
		target.list_title1 = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.list_title1, "field 'list_title1'");
		target.add_item_label_desc = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_label_desc, "field 'add_item_label_desc'");
		target.add_item_edit_desc = (android.widget.EditText) finder.findRequiredView(source, R.id.add_item_edit_desc, "field 'add_item_edit_desc'");
		target.add_item_expand_lay = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.add_item_expand_lay, "field 'add_item_expand_lay'");
		target.list_ship_layout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.list_ship_layout, "field 'list_ship_layout'");
		target.add_item_label_ship = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_label_ship, "field 'add_item_label_ship'");
		target.add_item_edit_ship = (android.widget.EditText) finder.findRequiredView(source, R.id.add_item_edit_ship, "field 'add_item_edit_ship'");
		target.list_title2 = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.list_title2, "field 'list_title2'");
		// Its handler opens the category chooser for result code 1.
		view = finder.findRequiredView(source, R.id.add_item_button_change_category, "field 'add_item_button_change_category' and method 'perform_add_item_button_change_category'");
		target.add_item_button_change_category = (android.widget.Button) view;
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.perform_add_item_button_change_category(
					);
				}
			}
		);
		target.add_item_label_category = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_label_category, "field 'add_item_label_category'");
		target.add_item_label_category_desc = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_label_category_desc, "field 'add_item_label_category_desc'");
		target.list_address_layout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.list_address_layout, "field 'list_address_layout'");
		target.add_item_label_address = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_label_address, "field 'add_item_label_address'");
		target.add_item_label_address_edit = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_label_address_edit, "field 'add_item_label_address_edit'");
		target.add_item_repair = (android.widget.CheckBox) finder.findRequiredView(source, R.id.add_item_repair, "field 'add_item_repair'");
		target.add_item_invoice = (android.widget.CheckBox) finder.findRequiredView(source, R.id.add_item_invoice, "field 'add_item_invoice'");
		target.add_item_commit_layout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.add_item_commit_layout, "field 'add_item_commit_layout'");
		// The save and commit buttons get fields but no listener here, so clicks on them do
		// nothing unless a listener is set elsewhere.
		target.add_item_save_button = (android.widget.Button) finder.findRequiredView(source, R.id.add_item_save_button, "field 'add_item_save_button'");
		target.add_item_commit_button = (android.widget.Button) finder.findRequiredView(source, R.id.add_item_commit_button, "field 'add_item_commit_button'");
		// Its handler toggles the extra-info section between shown and hidden.
		view = finder.findRequiredView(source, R.id.add_item_expand_but, "field 'add_item_expand_but' and method 'perform_add_item_expand_but'");
		target.add_item_expand_but = (android.widget.Button) view;
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.perform_add_item_expand_but(
					);
				}
			}
		);
		// Its handler opens the region picker for result code 44.
		view = finder.findRequiredView(source, R.id.list_address_layout_but, "field 'list_address_layout_but' and method 'perform_list_address_layout_but'");
		target.list_address_layout_but = (android.widget.Button) view;
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.perform_list_address_layout_but(
					);
				}
			}
		);
		// The three error labels are bound last. initViews hides them until validation shows one.
		target.add_item_err_img = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_err_img, "field 'add_item_err_img'");
		target.add_item_err_ship = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_err_ship, "field 'add_item_err_ship'");
		target.add_item_err_title = (android.widget.TextView) finder.findRequiredView(source, R.id.add_item_err_title, "field 'add_item_err_title'");
	}
	/**
	 * Nulls each of the fields that inject set, in the same order, so the views can be released.
	 * The click listeners stay attached to the views themselves. The activity must not use these
	 * fields after reset.
	 */
	public static void reset(com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3 target)
	{
		target.scrollView1 = null;
		target.list1 = null;
		target.add_item_image_selector = null;
		target.list_title = null;
		target.add_item_label_title = null;
		target.add_item_edit_title = null;
		target.add_item_category_list = null;
		target.add_new_item_layout = null;
		target.add_new_item_layout_view = null;
		target.add_item_button_add_category = null;
		target.add_new_item_label = null;
		target.add_item_image_new = null;
		target.list_title1 = null;
		target.add_item_label_desc = null;
		target.add_item_edit_desc = null;
		target.add_item_expand_lay = null;
		target.list_ship_layout = null;
		target.add_item_label_ship = null;
		target.add_item_edit_ship = null;
		target.list_title2 = null;
		target.add_item_button_change_category = null;
		target.add_item_label_category = null;
		target.add_item_label_category_desc = null;
		target.list_address_layout = null;
		target.add_item_label_address = null;
		target.add_item_label_address_edit = null;
		target.add_item_repair = null;
		target.add_item_invoice = null;
		target.add_item_commit_layout = null;
		target.add_item_save_button = null;
		target.add_item_commit_button = null;
		target.add_item_expand_but = null;
		target.list_address_layout_but = null;
		target.add_item_err_img = null;
		target.add_item_err_ship = null;
		target.add_item_err_title = null;
	}
}
