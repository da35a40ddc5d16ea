/*
 * Wraps one shop location as a list row: getView inflates the row once, wires tap-to-edit and
 * long-press-to-delete, then fills the three text fields from the current ShopLocation on every
 * call. update only replaces the stored location, so the text changes on the next getView, while
 * both listeners read the field at event time and already use the replacement. A delete is
 * reported back through the hosting Activity, which must implement DeleteCallBack.
 */
package com.jalvadex.wxd.ui.shop.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.location.DelSellerAdsCallback;
import com.jalvadex.wxd.base.task.location.DelSellerAdsTask;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.shop.ShopLocationEditActivity;

public class LocationBuilder {
    TextView item_menu_phone;
    TextView item_menu_shop_name;
    TextView item_menu_location;
    ShopLocation shopLocation;
    Activity mContext;
    private View view;

    /**
     * Implemented by the Activity given to the constructor; after a confirmed delete succeeds,
     * callBack receives the location that was removed.
     */
    public interface DeleteCallBack {
        void callBack(ShopLocation location);
    }

    public LocationBuilder(Activity context, ShopLocation location) {
        this.mContext = context;
        this.shopLocation = location;
    }

    private void build() {
        if (view == null) {
            // Inflating with a null parent means the layout's root layout params are not applied
            // until the row is added to a container.
            view = mContext.getLayoutInflater().inflate(R.layout.location_item, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, ShopLocationEditActivity.class);
                    i.putExtra("SHOPLOCATION", shopLocation);
                    // The caller's onActivityResult must check request code 1103 to pick up the
                    // edit result.
                    mContext.startActivityForResult(i, 1103);
                }
            });
            // Long press asks for confirmation and deletes the shop location
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new SimpleDialogBuilder(mContext).setTitle("删除").setMessage("是否删除此门店？").showWithOkCallback(new OkCallback() {
                        @Override
                        public void ok() {
                            new DelSellerAdsTask(mContext, shopLocation.getAddressId()).execute(new DelSellerAdsCallback() {

                                @Override
                                public void onSuccess() {
                                    ((DeleteCallBack) mContext).callBack(shopLocation);
                                }
                            });
                        }
                    }).show();
                    // Returning true consumes the long press so the click listener does not also
                    // open the editor.
                    return true;
                }
            });
            item_menu_shop_name = (TextView) ViewUtils.findView(view, R.id.item_menu_shop_name);
            item_menu_phone = (TextView) ViewUtils.findView(view, R.id.item_menu_phone);
            item_menu_location = (TextView) ViewUtils.findView(view, R.id.item_menu_location);
        }
        item_menu_shop_name.setText(shopLocation.getStorename());
        item_menu_phone.setText(shopLocation.getTelphone());
        // Parts are joined with no separator, so province A, city B, region C and detail D show as
        // ABCD, and a null part appears as the text null.
        item_menu_location.setText(shopLocation.getProvince() + shopLocation.getCity() + shopLocation.getRegion() + shopLocation.getAddressinfo());
    }

    public View getView() {
        build();
        return view;
    }

    public void update(ShopLocation location) {
        this.shopLocation = location;
    }
}
