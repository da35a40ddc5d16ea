/*
 * Callback for the shop statistics task that shows the paid-deal count on the index fragment's
 * undelivered-number text view.
 */
package com.jalvadex.wxd.ui.home;

import com.jalvadex.wxd.base.task.shop.ShopStaticNumTask;
import com.jalvadex.wxd.base.task.shop.model.ShopStaticNum;

class ShopStaticNumCallback extends ShopStaticNumTask {
    final IndexMainFragment this$0;

    ShopStaticNumCallback(IndexMainFragment indexMainFragment) {
        this.this$0 = indexMainFragment;
    }

    @Override // com.jalvadex.wxd.base.task.shop.ShopStaticNumTask
    public void onShopStaticNum(ShopStaticNum shopStaticNum) {
        // A nonzero count shows the view with the count as its text, so 3 shows "3". A count of
        // zero sets the view INVISIBLE (4), which keeps its layout space, and still sets its text
        // to "0".
        if (shopStaticNum.getPaydealnum() != 0) {
            this.this$0.index_undeliver_num_textView.setVisibility(0);
            this.this$0.index_undeliver_num_textView.setText(shopStaticNum.getPaydealnum() + "");
            return;
        }
        this.this$0.index_undeliver_num_textView.setVisibility(4);
        this.this$0.index_undeliver_num_textView.setText(shopStaticNum.getPaydealnum() + "");
    }
}
