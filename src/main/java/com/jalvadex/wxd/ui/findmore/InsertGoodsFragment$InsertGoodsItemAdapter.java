/*
 * Renders each goods item as a row with its image, title, price, sales count, stock and a
 * checkbox. The checkbox state comes from the inherited selectedMap, keyed by list position. A
 * click on the row's top layout goes to InsertGoodsItemCheckClickListener with the position, the
 * item and the holder.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.ui.findmore.adapter.BaseProxyItemAdapter;

import java.util.List;

class InsertGoodsFragment$InsertGoodsItemAdapter extends BaseProxyItemAdapter {
  final InsertGoodsFragment fragment;
  InsertGoodsItemSelectionListener callback;

  /**
   * The activity must implement InsertGoodsItemSelectionListener, or the cast below throws
   * ClassCastException at construction.
   */
  public InsertGoodsFragment$InsertGoodsItemAdapter(InsertGoodsFragment fragment, Activity activity, int type, PullToRefreshListView listView,
      List dataSet) {
    super(activity, type, listView, dataSet);
    this.fragment = fragment;
    callback = (InsertGoodsItemSelectionListener) activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup viewgroup) {
    // items is inherited, and position must fall within its size.
    Item item = items.get(position);
    InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder holder = null;
    // A fresh row is inflated only when there is none to recycle; a recycled row already carries
    // its holder as a tag.
    if (convertView == null) {
      convertView = View.inflate(activity, R.layout.item_item, null);
      holder = new InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder(this,
          convertView);
      convertView.setTag(holder);
    } else {
      holder = (InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder) convertView.getTag();
    }
    // The image is loaded by URL through the shared ImageLoader instance.
    ImageLoader.getInstance().displayImage(item.getImg(), holder.itemItemGoodsImg);
    holder.itemItemGoodsTitle.setText(item.getTitle());
    holder.itemItemGoodsPrice.setText(item.getAllPriceShow());
    holder.itemItemGoodsSellCount.setText(item.getSalenums());
    holder.itemItemGoodsSellStock.setText(item.getStocknum());
    // selectedMap must hold an entry for this position, because booleanValue is called directly on
    // the lookup result.
    holder.itemInsertGoodsCheckbox.setChecked(selectedMap.get(position)
        .booleanValue());
    // A new listener is attached on every bind so it captures the current position and item, since
    // a recycled row may have shown a different position before.
    holder.itemItemTabToplayout
        .setOnClickListener(new InsertGoodsItemCheckClickListener(this,
            position, item, holder));
    return convertView;
  }
}
