/*
 * Binds each row of an item list, in the off-shelf layout, to an Item and wires the row's actions.
 * Preview opens the item's web page. Edit opens AddOrEditItemActivityV3 for a result with code
 * 0x21. Put-on sets the item's state to 1 through UpdateItemStateTask and then reloads the list.
 * Delete asks for confirmation, then sets state 3. Click listeners are attached only when a row
 * view is first inflated, and on each bind getView tags the clickable views with the current
 * position, so a recycled row acts on the item it now shows. A violation reason, when present, is
 * shortened on the row, and tapping it opens the full text.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.ui.view.ViewFinder;
import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.UpdateItemStateCallback;
import com.jalvadex.wxd.base.task.item.UpdateItemStateTask;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.itemaction.ItemState;
import com.jalvadex.wxd.ui.common.itemaction.ItemStatus;
import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;
import com.jalvadex.wxd.ui.item.ItemDownInfoActivity;
import com.jalvadex.wxd.ui.item.list.base.BaseItemAdapter;

import java.util.Date;

public class OffShelfItemAdapter extends BaseItemAdapter {

	/**
	 * Text colors of the stock label, read from resources in the constructor: R1 for a stock of
	 * exactly "0", W1 otherwise.
	 */
	int zeroStockColor = 0;
	int stockColor = 0;
	/**
	 * True only when the cached user exists and its isppseller value is "1"; a missing cached user
	 * leaves it false.
	 */
	boolean isPpSeller;

	public OffShelfItemAdapter(Activity activity,
			PullToRefreshListView pullToRefreshListView) {
		super(activity, 2, pullToRefreshListView);
		zeroStockColor = activity.getResources().getColor(R.color.R1);
		stockColor = activity.getResources().getColor(R.color.W1);

		UserInfo userInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
		if (userInfo != null && "1".equals(userInfo.getIsppseller())) {
			isPpSeller = true;
		}
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup arg2) {
		// The listeners are created once per inflated view and survive recycling, so they read the
		// position from the view's tag rather than from this call's pos.
		if (convertView == null) { // 优化
			convertView = View.inflate(activity, R.layout.onsaleitem, null);

			LinearLayout previewLayout = ViewFinder.findView(convertView,
					R.id.onsaleitem_preview);

			final ImageView itemimg_flag = ViewFinder.findView(convertView,
					R.id.itemimg_flag);
			final ImageView itemimg_flag2 = ViewFinder.findView(convertView,
					R.id.itemimg_flag2);
			previewLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tag is reset to the bound position on every getView, so this is the
					// row's current item.
					int pos = (int) v.getTag();
					Item item = items.get(pos);
					// The preview's item state is item_offline when the item's state is "2" and
					// item_online otherwise; the last flag is true when iswxditem is "0".
					WebTopZActivity.startWithShareConfig(
							activity, 
							"预览商品", 
							item.getH5url(),
							false,
							false,
							null,
							new ItemState("2".equals(item.getState()) ? ItemStatus.item_offline
									: ItemStatus.item_online, item.getItemid(),
									"0".equals(item.getIswxditem())));
				}
			});

			LinearLayout editLayout = ViewFinder.findView(convertView,
					R.id.onsaleitem_option_edit);
			editLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = (int) v.getTag();
					Item item = items.get(pos);
					Intent intent = new Intent(
							activity,
							AddOrEditItemActivityV3.class);
					intent.putExtra("itemid", item.getItemid());
					// The editor gets "pc" true for items whose iswxditem is "0".
					intent.putExtra("pc", "0".equals(item.getIswxditem()));
					activity.startActivityForResult(
							intent, 0x21);
				}
			});

			LinearLayout putonLayout = ViewFinder.findView(convertView, R.id.onsaleitem_option_puton);
			putonLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = (int) v.getTag();
					Item item = items.get(pos);
					// On success the callback shows a toast, calls setRefreshing(false) on the
					// list and reloads it with refresh().
					new UpdateItemStateTask(activity, item.getItemid(),
							1)
							.executeWithListener(new UpdateItemStateCallback() {
								@Override
								public void onItemStateUpdated() {
									ToastUtil.getInstance().show(
											mContext, "上架成功");
									listView.setRefreshing(false);
									refresh();
								}
							});
				}
			});

			LinearLayout deleteLayout = ViewFinder.findView(convertView,
					R.id.onsaleitem_option_delete);
			deleteLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = (int) v.getTag();
					// The item is taken when the delete button is clicked, so the dialog's later
					// ok() acts on that item even if the row is rebound meanwhile.
					final Item item = items.get(pos);
					new SimpleDialogBuilder(activity)
							.setTitle("确定删除此商品？")
							.showWithOkCallback(new OkCallback() {
								@Override
								public void ok() {
									new UpdateItemStateTask(activity, item
											.getItemid(),
											3)
											.executeWithListener(new UpdateItemStateCallback() {
												@Override
												public void onItemStateUpdated() {
													ToastUtil
															.getInstance()
															.show(
																	mContext,
																	"删除商品成功");
													listView.setRefreshing(false);
												}
											});
								}
							}).show();
				}
			});

			final LinearLayout reasonLayout = ViewFinder.findView(convertView,
					R.id.onsaleitem_reason);
			final TextView reasonMore = ViewFinder.findView(convertView,
					R.id.onsaleitem_reason_more);
			// Only reasons longer than 15 characters show the "more" view, so only those open the
			// detail screen, which gets the full text stored in the layout's tag.
			reasonLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (reasonMore.getVisibility() == View.VISIBLE) {
						String reasonLong = (String) reasonLayout.getTag();
						ItemDownInfoActivity.start(activity, reasonLong);
					}
				}
			});

		}
		final ImageView itemimg_flag = ViewFinder.findView(convertView,
				R.id.itemimg_flag);
		final ImageView itemimg_flag2 = ViewFinder.findView(convertView,
				R.id.itemimg_flag2);
		LinearLayout previewLayout = ViewFinder.findView(convertView,
				R.id.onsaleitem_preview);
		ImageView itemImage = ViewFinder.findView(convertView,
				R.id.item_image);
		TextView titleText = ViewFinder.findView(convertView,
				R.id.item_title);
		TextView priceText = ViewFinder.findView(convertView,
				R.id.item_price);
		TextView salesText = ViewFinder.findView(convertView,
				R.id.item_sales);
		TextView stockText = ViewFinder.findView(convertView,
				R.id.item_stock);
		TextView dateText = ViewFinder.findView(convertView,
				R.id.onsaleitem_date);

		LinearLayout editLayout = ViewFinder.findView(convertView,
				R.id.onsaleitem_option_edit);
		LinearLayout putonLayout = ViewFinder.findView(convertView,
				R.id.onsaleitem_option_puton);
		LinearLayout deleteLayout = ViewFinder.findView(convertView,
				R.id.onsaleitem_option_delete);

		ImageView editLayoutArrow = ViewFinder.findView(
				convertView, R.id.onsaleitem_option_edit_arrow_to_right);

		View middleLine = ViewFinder.findView(convertView,
				R.id.middle_space);
		// The divider is hidden under the last row and shown under every other one, since recycled
		// rows keep their earlier visibility.
		if (pos == items.size() - 1) {
			middleLine.setVisibility(View.GONE);
		} else {
			middleLine.setVisibility(View.VISIBLE);
		}

		previewLayout.setTag(pos);
		editLayout.setTag(pos);
		putonLayout.setTag(pos);
		deleteLayout.setTag(pos);

		LinearLayout reasonLayout = ViewFinder.findView(convertView,
				R.id.onsaleitem_reason);
		TextView reasonShort = ViewFinder.findView(convertView,
				R.id.onsaleitem_reason_short);
		TextView reasonMore = ViewFinder.findView(convertView,
				R.id.onsaleitem_reason_more);

		Item item = items.get(pos);

		// Both branches set visibility, so a recycled row that showed a reason hides it for an
		// item without one.
		if (StringUtils.isEmpty(item.getViolationreason())) {
			reasonLayout.setVisibility(View.GONE);
		} else {
			reasonLayout.setVisibility(View.VISIBLE);
			reasonLayout.setTag(item.getViolationreason());

			// For a 20-character reason the row shows its first 15 characters plus "..." and the
			// "more" view; a reason of 15 characters or fewer is shown whole and "more" is hidden.
			if (item.getViolationreason().length() > 15) {
				reasonMore.setVisibility(View.VISIBLE);
				reasonShort.setText(item.getViolationreason().substring(0, 15)
						+ "...");
			} else {
				reasonMore.setVisibility(View.GONE);
				reasonShort.setText(item.getViolationreason());
			}
		}

		ImageLoader.getInstance().displayImage(item.getImg(), itemImage);

		titleText.setText(item.getTitle());
		priceText.setText(item.getAllPriceShow());
		salesText.setText("销量:" + item.getSalenums());
		stockText.setText("库存:" + item.getStocknum());
		// updatetime is taken as seconds; multiplying by 1000L makes the product a long of
		// milliseconds, e.g. 1,000,000 s becomes 1,000,000,000 ms.
		dateText.setText(DateUtils.format2("yyyy-MM-dd", new Date(item.getUpdatetime()*1000L)));

		editLayout.setVisibility(View.VISIBLE);
		editLayoutArrow.setVisibility(View.VISIBLE);

		// iswxditem "1" shows itemimg_flag; any other value, null included, shows itemimg_flag2.
		if ("1".equals(item.getIswxditem())){
            itemimg_flag.setVisibility(View.VISIBLE);
            itemimg_flag2.setVisibility(View.GONE);
        }else{
            itemimg_flag.setVisibility(View.GONE);
            itemimg_flag2.setVisibility(View.VISIBLE);
        }
		
		// The stock is compared as a string, and each branch sets a color so a recycled row never
		// keeps the zero-stock color.
		if ("0".equals(item.getStocknum())) {
			stockText.setTextColor(zeroStockColor);
		}else{
			stockText.setTextColor(stockColor);
		}

		return convertView;
	}

}
