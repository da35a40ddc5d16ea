/*
 * Drives a bar of up to four buttons according to an item or shop status. The constructor looks up
 * the buttons and three dividers by id, builds every ActionItem once, and then hides the bar
 * through a none state. updateState picks the ActionItems for a status. Each listener keeps a
 * reference to this panel and reads activity, state and item when clicked, so its behaviour
 * follows the latest state. Item details are fetched only when an action first needs them.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.ItemInfoTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

public class ItemActionPanel {
	Activity activity;
	/**
	 * The ActionItems currently on the buttons, in button order.
	 */
	ActionItem[] actions;

	/**
	 * Null until the fetch in runAfterItemLoad completes; after that, later calls run their
	 * runnable immediately.
	 */
	Iteminfo item;
	/**
	 * Status, item id, pc flag and url. The shelf callbacks change its status in place and then
	 * pass the same object back to updateState.
	 */
	ItemState state;
	/**
	 * May be null; the shelf callbacks check for null before reporting a status change.
	 */
	ItemStatusListener listener;

	ActionItem editButton;
	ActionItem offShelfButton;
	ActionItem onShelfButton;
	ActionItem deleteButton;
	ActionItem shareButton;
	ActionItem shopManageButton;
	ActionItem shopManageAltButton;
	ActionItem shopShareButton;
	ActionItem previewButton;
	ActionItem continueAddButton;

	/**
	 * Parallel slots: divider i-1 sits before button i, so with n buttons shown, dividers 0 to n-2
	 * are visible.
	 */
	LinearLayout container;
	Button[] buttons;
	View[] dividers;

	public ItemActionPanel(Activity activity, ItemStatusListener listener) {
		this.activity = activity;
		this.listener = listener;
		container = (LinearLayout) activity.findViewById(R.id.ll_item_actions);
		buttons = new Button[4];
		buttons[0] = (Button) activity.findViewById(R.id.tv_action_0);
		buttons[1] = (Button) activity.findViewById(R.id.tv_action_1);
		buttons[2] = (Button) activity.findViewById(R.id.tv_action_2);
		buttons[3] = (Button) activity.findViewById(R.id.tv_action_3);

		dividers = new View[3];
		dividers[0] = activity.findViewById(R.id.view_divider_0);
		dividers[1] = activity.findViewById(R.id.view_divider_1);
		dividers[2] = activity.findViewById(R.id.view_divider_2);

		createActions();
		// Starts hidden, because the none branch sets the container to GONE.
		updateState(new ItemState(ItemStatus.none, null, false));
	}

	/**
	 * 当item状态信息获取完毕时执行runnable,异步操作完成后,this.item会被赋值
	 */
	void runAfterItemLoad(Runnable runnable) {
		// 当item信息已获取时,直接执行runnable
		if (item != null) {
			runnable.run();
		}
		// 否则,先获取item信息
		else {
			// state.itemId must be set. ItemLoadCallback stores the result in item and then runs
			// the runnable; on an error the runnable never runs.
			new ItemInfoTask(activity, state.itemId, true)
					.executeWithListener(new ItemLoadCallback(this, runnable));
		}
	}

	/**
	 * Also makes the container visible. When more than four items are passed, only the first four
	 * are shown.
	 */
	private void showActions(ActionItem... actions) {
		container.setVisibility(View.VISIBLE);
		this.actions = actions;

		for (int i = 0; i < 4; ++i) {
			if (i < actions.length) {
				ActionItem action = actions[i];
				buttons[i].setText(action.label);
				buttons[i].setCompoundDrawablesWithIntrinsicBounds(
						action.iconRes, 0, 0, 0);
				// Side padding shrinks as more buttons share the row: 2 buttons give (4-2)*13+15 =
				// 41dp, 3 give 28dp, and 4 give 15dp.
				int sidePadding = DensityUtil.dip2px(activity, (4 - actions.length)
						* 13 + 15);
				int topBottomPadding = DensityUtil.dip2px(activity, 15.0F);
				buttons[i].setPadding(sidePadding, topBottomPadding,
						sidePadding, topBottomPadding);

				buttons[i].setOnClickListener(action.listener);
				buttons[i].setVisibility(View.VISIBLE);
				// Button 0 has no divider before it.
				if (i >= 1) {
					dividers[i - 1].setVisibility(View.VISIBLE);
				}
			} else {
				// Unused slots are set to GONE rather than INVISIBLE, so they take no layout
				// space.
				buttons[i].setVisibility(View.GONE);
				if (i >= 1) {
					dividers[i - 1].setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Each ActionItem is created once and reused across state changes. The two shop-manage items
	 * share a label and icon, but one closes the activity and the other opens the shop screen for
	 * a result.
	 */
	private void createActions() {
		editButton = new ActionItem("编辑", R.drawable.ic_edit,
				new EditItemClickListener(this));
		offShelfButton = new ActionItem("下架", R.drawable.ic_item_off_shelf,
				new OffShelfClickListener(this));
		onShelfButton = new ActionItem("上架", R.drawable.ic_item_on_shelf,
				new OnShelfClickListener(this));
		deleteButton = new ActionItem("删除", R.drawable.ic_delete_item,
				new DeleteClickListener(this));
		shareButton = new ActionItem("分享", R.drawable.ic_share,
				new ShareClickListener(this));
		shopManageButton = new ActionItem("店铺管理", R.drawable.ic_shop_class,
				new CloseClickListener(this));
		shopManageAltButton = new ActionItem("店铺管理", R.drawable.ic_shop_class,
				new ShopClickListener(this));
		shopShareButton = new ActionItem("店铺分享", R.drawable.ic_share,
				new ShopShareClickListener(this));
		previewButton = new ActionItem("预览", R.drawable.ic_preview,
				new PreviewClickListener(this));
		continueAddButton = new ActionItem("继续添加", R.drawable.ic_shop_class,
				new AddItemClickListener(this));
	}

	public void hide() {
		container.setVisibility(View.GONE);
	}

	/**
	 * The object passed in is stored as it is, so later changes to it are seen by every listener.
	 */
	public void updateState(ItemState state) {
		this.state = state;

		// 上架/下架状态缺少itemId时不显示操作栏
		ItemStatus status = state.status;
		// Only the local status is downgraded; state.status keeps its original value.
		if ((status == ItemStatus.item_online || status == ItemStatus.item_offline)
				&& StringUtils.isEmpty(state.itemId)) {
			status = ItemStatus.none;
		}

		switch (status) {
		case item_add_finish:
			// The add-finish states are shown even without an item id; only online and offline are
			// checked.
			showActions(previewButton, continueAddButton);
			container.setVisibility(View.VISIBLE);
			break;
		case item_add_finish_look:
			showActions(editButton, deleteButton);
			container.setVisibility(View.VISIBLE);
			break;
		case item_offline:
			showActions(editButton, onShelfButton, deleteButton);
			container.setVisibility(View.VISIBLE);
			break;
		case item_online:
			showActions(editButton, offShelfButton, deleteButton, shareButton);
			container.setVisibility(View.VISIBLE);
			break;
		case none:
			container.setVisibility(View.GONE);
			break;
		case shop_finish:
			// The shop statuses differ only in the first button: close versus open the shop
			// screen.
			showActions(shopManageButton, shopShareButton);
			container.setVisibility(View.VISIBLE);
			break;
		case shop_startActivity:
			showActions(shopManageAltButton, shopShareButton);
			container.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

}
