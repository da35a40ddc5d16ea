/*
 * Binds the item form's views to AddItemActivity. inject looks up thirteen views by resource id,
 * assigns each to the activity field of the same role, and gives four buttons a click listener
 * object that holds the activity. reset sets every one of those fields back to null.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.base.ui.view.ZGridViewNoScroll;
import com.jalvadex.wxd.R;

public class AddItemActivity$$ViewInjector {
	/**
	 * Each findRequiredView call fails with an exception when the id is absent from source, and
	 * the quoted description names the field (and method) in the message. A layout missing one of
	 * these ids therefore fails here rather than later as a null field.
	 */
	public static void inject(ButterKnife.Finder finder, final AddItemActivity target, Object source) {
		target.gridView = (ZGridViewNoScroll) finder.findRequiredView(source, R.id.add_item_grid_view, "field 'add_item_grid_view'");
		target.formLayout = (LinearLayout) finder.findRequiredView(source, R.id.list_item_model_form_list, "field 'list_item_model_form_list'");
		target.categoryDescLabel = (TextView) finder.findRequiredView(source, R.id.add_item_label_category_desc, "field 'add_item_label_category_desc'");
		target.titleEdit = (EditText) finder.findRequiredView(source, R.id.add_item_edit_title, "field 'add_item_edit_title'");
		target.descEdit = (EditText) finder.findRequiredView(source, R.id.add_item_edit_desc, "field 'add_item_edit_desc'");
		target.shipPriceEdit = (EditText) finder.findRequiredView(source, R.id.add_item_edit_ship, "field 'add_item_edit_ship'");
		// The four buttons share one local view. Each lookup is cast for its field and then gets
		// its own listener instance wrapping target.
		View view = finder.findRequiredView(source, R.id.add_item_button_change_category, "field 'add_item_button_change_category' and method 'perform_add_item_button_change_category'");
		target.changeCategoryButton = (Button) view;
		view.setOnClickListener(new ChangeCategoryClickListener(target));
		view = finder.findRequiredView(source, R.id.add_item_button_add_category, "field 'add_item_button_add_category' and method 'perform_add_item_button_add_category'");
		target.addCategoryButton = (Button) view;
		view.setOnClickListener(new AddCategoryClickListener(target));
		view = finder.findRequiredView(source, R.id.add_item_save_button, "field 'add_item_save_button' and method 'perform_add_item_save_button'");
		target.saveButton = (Button) view;
		view.setOnClickListener(new SaveClickListener(target));
		view = finder.findRequiredView(source, R.id.add_item_commit_button, "field 'add_item_commit_button' and method 'perform_add_item_commit_button'");
		target.commitButton = (Button) view;
		view.setOnClickListener(new CommitClickListener(target));
		target.commitLayout = (LinearLayout) finder.findRequiredView(source, R.id.add_item_commit_layout, "field 'add_item_commit_layout'");
		target.invoiceCheck = (CheckBox) finder.findRequiredView(source, R.id.add_item_invoice, "field 'add_item_invoice'");
		target.repairCheck = (CheckBox) finder.findRequiredView(source, R.id.add_item_repair, "field 'add_item_repair'");
	}

	/**
	 * Sets all thirteen fields that inject filled back to null. It does not touch the click
	 * listeners already attached to the views.
	 */
	public static void reset(AddItemActivity target) {
		target.gridView = null;
		target.formLayout = null;
		target.categoryDescLabel = null;
		target.titleEdit = null;
		target.descEdit = null;
		target.shipPriceEdit = null;
		target.changeCategoryButton = null;
		target.addCategoryButton = null;
		target.saveButton = null;
		target.commitButton = null;
		target.commitLayout = null;
		target.invoiceCheck = null;
		target.repairCheck = null;
	}
}
