/*
 * Shows the result screen after an item is added, with a share panel and an item action panel for
 * that item. On first creation onCreate reads the item id, H5 URL, share URL, title, description
 * and image URL from the launching intent. On recreation it reads them from the saved state
 * instead, and onSaveInstanceState writes the same six keys back. These values feed a
 * ShareBuilder, which is bound through ShareViewBinder, and an ItemState with status
 * item_add_finish, which is passed to ItemActionPanel.
 */
package com.jalvadex.wxd.ui.item;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.itemaction.ItemActionPanel;
import com.jalvadex.wxd.ui.common.itemaction.ItemState;
import com.jalvadex.wxd.ui.common.itemaction.ItemStatus;
import com.jalvadex.wxd.ui.common.share.ShareViewBinder;
import com.jalvadex.wxd.ui.common.share.model.ShareBuilder;

public class AddItemFinishActivity extends TopZActivity implements
		AdapterView.OnItemClickListener {

	String itemId;
	String shareUrl;

	/**
	 * Becomes the url of the ItemState in onCreate, and is set to null when the intent has no
	 * extras.
	 */
	String h5Url;

	/**
	 * These "" defaults last only when the intent has no extras. With extras present, a missing
	 * key makes getString return null and replaces them.
	 */
	String title = "";
	String description = "";
	String imageUrl = "";

	@Override
	public Object getTitleText() {
		return getSuccessTitle();
	}

	public String getSuccessTitle() {
		return "成功添加\t";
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

	ItemActionPanel adapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_add_finish_activity);

		// A null bundle means first creation, so the values come from the intent. Otherwise they
		// come from what onSaveInstanceState stored.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if (extras == null) {
				h5Url = null;
			} else {
				itemId = extras.getString("itemid");
				h5Url = extras.getString("h5url");
				title = extras.getString("title");
				description = extras.getString("desc");
				imageUrl = extras.getString("imgurl");
				shareUrl = extras.getString("shareurl");
			}
		} else {
			// The values were written with putString and are read back with getSerializable plus a
			// cast, which works because a String is Serializable.
			itemId = (String) savedInstanceState
					.getSerializable("itemid");
			h5Url = (String) savedInstanceState
					.getSerializable("h5url");
			shareUrl = (String) savedInstanceState
					.getSerializable("shareurl");
			title = (String) savedInstanceState
					.getSerializable("title");
			description = (String) savedInstanceState
					.getSerializable("desc");
			imageUrl = (String) savedInstanceState
					.getSerializable("imgurl");
		}

		String id = itemId;
		String t = title;
		String d = description;
		String i = imageUrl;
		String u = h5Url;

		View view = this.findViewById(R.id.share_layout_include);
		// The share text is built from the title and AppPrefs.getShareItemDesc(), not from the
		// description field.
		ShareBuilder shareBuilder = new ShareBuilder(t,
				AppPrefs.getShareItemDesc(), shareUrl);
		shareBuilder.imageUrl(i).link(id).enabled(false).slogan("").resId(R.color.white);

		ShareViewBinder.bindShareView(activity, view, shareBuilder.getParams());

		adapter = new ItemActionPanel(activity, null);
		// The URL is set on the state before updateState, so the panel receives the item id and
		// the H5 URL together.
		ItemState itemState = new ItemState(ItemStatus.item_add_finish, itemId,
				false);
		itemState.url = u;
		adapter.updateState(itemState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read in onCreate, or the values are lost when the screen
		// is recreated.
		outState.putString("itemid", itemId);
		outState.putString("h5url", h5Url);
		outState.putString("shareurl", shareUrl);
		outState.putString("title", title);
		outState.putString("desc", description);
		outState.putString("imgurl", imageUrl);
	}

}
