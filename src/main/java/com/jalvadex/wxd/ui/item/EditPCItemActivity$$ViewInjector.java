/*
 * Binds the activity's form views from the layout by resource id and attaches click listener
 * objects to the change-category, save and commit buttons. reset nulls the same fields afterwards,
 * so the activity stops holding the views. inject must run before any activity code reads these
 * fields.
 */
package com.jalvadex.wxd.ui.item;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.base.ui.view.ZGridViewNoScroll;
import com.jalvadex.wxd.R;

import butterknife.ButterKnife;

public class EditPCItemActivity$$ViewInjector
{
	/**
	 * findRequiredView looks up each id in source. The description string goes into the error
	 * raised when the view is absent, so a missing view fails here rather than later as a null
	 * field.
	 */
	public static void inject(ButterKnife.Finder findView, EditPCItemActivity activity, Object source)
	{
		activity.gridView = (ZGridViewNoScroll)findView.findRequiredView(source, R.id.add_item_grid_view, "field 'add_item_grid_view'");
		
		activity.formList = (LinearLayout)
				findView.findRequiredView(source, R.id.list_item_model_form_list, "field 'list_item_model_form_list'");
		
		activity.categoryDescLabel = (TextView)
				findView.findRequiredView(source, R.id.add_item_label_category_desc, "field 'add_item_label_category_desc'");
		
		activity.titleEdit = (EditText)
				findView.findRequiredView(source, R.id.add_item_edit_title, "field 'add_item_edit_title'");
		
		activity.descEdit = (EditText)
				findView.findRequiredView(source, R.id.add_item_edit_desc, "field 'add_item_edit_desc'");
		
		activity.shipEdit = (EditText)
				findView.findRequiredView(source, R.id.add_item_edit_ship, "field 'add_item_edit_ship'");
		
		activity.changeCategoryButton = (Button)findView.findRequiredView(source, R.id.add_item_button_change_category, "field 'add_item_button_change_category' and method 'perform_add_item_button_change_category'");
		// Each listener is built with the activity itself, so a click on the button is routed back
		// into the activity.
		activity.changeCategoryButton.setOnClickListener(new ChangeCategoryListener(activity));
		
		activity.saveButton = (Button)findView.findRequiredView(source, R.id.add_item_save_button, "field 'add_item_save_button' and method 'perform_add_item_save_button'");
		activity.saveButton.setOnClickListener(new SaveListener(activity));
		
		activity.commitButton = (Button)findView.findRequiredView(source, R.id.add_item_commit_button, "field 'add_item_commit_button' and method 'perform_add_item_commit_button'");
		activity.commitButton.setOnClickListener(new CommitListener(activity));
		
		activity.commitLayout = (LinearLayout)
				findView.findRequiredView(source, R.id.add_item_commit_layout, "field 'add_item_commit_layout'");
		
		activity.invoiceCheck = (CheckBox)
				findView.findRequiredView(source, R.id.add_item_invoice, "field 'add_item_invoice'");
		
		activity.repairCheck = (CheckBox)
				findView.findRequiredView(source, R.id.add_item_repair, "field 'add_item_repair'");
	}
	
	/**
	 * Clears the same twelve fields that inject assigns. The click listeners set on the buttons
	 * remain attached to the views.
	 */
	public static void reset(EditPCItemActivity activity)
	{
		activity.gridView = null;
		activity.formList = null;
		activity.categoryDescLabel = null;
		activity.titleEdit = null;
		activity.descEdit = null;
		activity.shipEdit = null;
		activity.changeCategoryButton = null;
		activity.saveButton = null;
		activity.commitButton = null;
		activity.commitLayout = null;
		activity.invoiceCheck = null;
		activity.repairCheck = null;
	}
}
