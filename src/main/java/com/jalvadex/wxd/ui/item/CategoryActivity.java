/*
 * Shows the item categories under the title "商品类目" and returns the one the user taps. onCreate
 * starts with an empty categories list and runs CategoryListTask. CategoryLoadCallback then
 * appends the loaded entries and calls refreshList, which rebuilds the adapter from categories.
 * Tapping a row puts that category's cid and name into the result with RESULT_OK and finishes the
 * screen.
 */
package com.jalvadex.wxd.ui.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.CategoryListTask;
import com.jalvadex.wxd.base.task.item.model.Category;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryActivity extends TopZActivity implements AdapterView.OnItemClickListener {

	@InjectView(R.id.category_list_view)
	ListView category_list_view;
	
	/**
	 * Owned here and filled by CategoryLoadCallback. List rows index straight into it, so every
	 * change needs a refreshList call to keep rows and entries in step.
	 */
	ArrayList<Category> categories;

	/**
	 * Builds a new adapter on each call instead of updating the old one, mapping each row's
	 * "category" value to the category_list_item text view.
	 */
	final void refreshList() {
		SimpleAdapter adapter = new SimpleAdapter(this,
				buildCategoryData(), R.layout.category_list_item_lay,
				new String[]{"category"}, 
				new int[] { R.id.category_list_item});
		category_list_view.setAdapter(adapter);
	}

	public String getScreenTitle() {
		return "商品类目";
	}

	private void loadCategories() {
		CategoryListTask task = new CategoryListTask(this);
		task.executeWithListener(new CategoryLoadCallback(this));
	}

	/**
	 * Turns each category into a one-entry map whose "category" key holds its name, in list order.
	 * An empty categories list gives an empty list and so an empty screen.
	 */
	private List<Map<String, Object>> buildCategoryData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Category category : categories) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("category", category.name);
			list.add(map);
		}
		return list;
	}
	

	@Override
	public Object getTitleText() {
		return getScreenTitle();
	}

	@Override
	public Object getMenuTitle() {
		return getRightText();
	}

	@Override
	public void onMenuClick() {

	}

	public String getRightText() {
		return null;
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_activity);
		// category_list_view must already be bound once setContentView returns, or this call
		// fails.
		category_list_view.setOnItemClickListener(this);
		
		// Created before loadCategories so the callback has a list to add to; without it the first
		// addAll would throw a NullPointerException.
		categories = new ArrayList<Category>();
		
		loadCategories();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position comes from the adapter built over categories, so it is the same index. For
		// example, tapping the third row returns categories.get(2).
		Category category = categories.get(position);
		Intent data = new Intent();
		data.putExtra("cid", category.cid);
		data.putExtra("name", category.name);
		this.setResult(RESULT_OK, data);
		finish();
	}
}
