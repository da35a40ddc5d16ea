/*
 * Screen for renaming the current shop and nothing else. It opens with the stored name filled in
 * and the cursor at its end. OK checks the trimmed input and submits it through ShopSubmitTask
 * with no image URLs, and the result goes to a ShopNameSaveTask that holds this activity.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopSubmitTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class ShopEditNameActivity extends TopZActivity {

        /**
         * Loaded once at construction with the key "Shop" followed by the user's uin; onCreate and
         * onOkClick both read its name.
         */
        Shop    shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
        String newShopName;
        @InjectView(R.id.contact_edit_shop_name_editText)  EditText contactEditShopNameEditText;
        @InjectView(R.id.ok_button)  Button okButton;

        /**
         * Lets any caller that holds a Context open this screen without building the intent
         * itself.
         */
        public static void start(Context context) {
            Intent intent = new Intent(context, ShopEditNameActivity.class);
            context.startActivity(intent);
        }

        /**
         * Blank or whitespace-only input gets the empty-name toast, and the stored name gets the
         * unchanged toast. For example, with the stored name "A", the input " B " is trimmed and
         * submitted as "B".
         */
        @OnClick(R.id.ok_button) void onOkClick() {
            if (contactEditShopNameEditText.getText().toString().trim().equals(""))
                newShopName = "";
            else
                newShopName = contactEditShopNameEditText.getText().toString().trim();
            if (newShopName.equals(""))
                showToast("店铺名称不能为空");
            else if (newShopName.equals(shop.getShopname()))
                showToast("店铺名称没有做任何改动");
            else {
                if (newShopName.equals(shop.getShopname()) || newShopName.equals(""))
                    newShopName = null;
                new ShopSubmitTask(this, newShopName, null, null, null, null).execute(new ShopNameSaveTask(this));
            }
        }

        @Override
        public Object getMenuTitle() {
            return null;
        }

        @Override
        public void onMenuClick() {
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.contact_edit_shop_name_main);
            // The fields below are filled only by this call, so it must come after setContentView
            // and before they are used.
            ButterKnife.inject(this);
            contactEditShopNameEditText.setText(shop.getShopname());
            // This puts the cursor after the prefilled name; length() is called on getShopname, so
            // that name must not be null here.
            contactEditShopNameEditText.setSelection(shop.getShopname().length());
        }

        @Override
        public Class getLeftMenuClass() {
            return null;
        }

        @Override
        public boolean isTitleBarVisible() {
            return true;
        }

        @Override
        public TitleBarType getTitleBarType() {
            return TitleBarType.TypeBack;
        }

        @Override
        public boolean isMenuVisible() {
            return false;
        }

        @Override
        public boolean isShareEnabled() {
            return true;
        }

        @Override
        public Object getTitleText() {
            return "设置店铺名称";
        }
}
