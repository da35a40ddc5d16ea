/*
 * Screen for editing the current shop's name, logo and brand image. On creation it sizes the brand
 * button as a half-height banner, starts a shop-info fetch, and shows the stored shop's name as a
 * hint and its two images through ImageLoader. The logo and brand buttons each open a two-button
 * picker dialog; the picker, loader, upload and submit handlers are separate classes that receive
 * this activity. On OK it sends the name, as null when blank or unchanged, together with the
 * logoUrl and signsUrl fields through ShopSubmitTask.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.ui.photo.PhotoCallback;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.GetShopInfoTask;
import com.jalvadex.wxd.base.task.shop.ShopPhotoUploadTask;
import com.jalvadex.wxd.base.task.shop.ShopSubmitTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.dialog.Dialogs;

import java.io.File;

public class ShopEditActivity extends TopZActivity implements PhotoCallback {
	@InjectView(R.id.shop_edit_add_logo_button)
        Button  shop_edit_add_logo_button;
        @InjectView(R.id.shop_edit_add_brand_button)
        Button  shop_edit_add_brand_button;
        @InjectView(R.id.shop_edit_name_editText)
        EditText shop_edit_name_editText;
        @InjectView(R.id.ok_button)
        Button  ok_button;
        @InjectView(R.id.cancel_button)
        Button  cancel_button;
        @InjectView(R.id.shop_edit_add_logo_textView)
        TextView  shop_edit_add_logo_textView;
        /**
         * Loaded once when the activity object is built, through Shop.getFromSDB with the key
         * "Shop" followed by AppPrefs.getUin(). loadShopInfo and onOkClick compare against it.
         */
        Shop    shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
        AlertDialog pickerDialog;
        Button  pickAlbumButton;
        Button  takePhotoButton;
        String newShopName;
        /**
         * onOkClick treats a null logoUrl or signsUrl as meaning that image was not changed.
         */
        String logoUrl;
        String signsUrl;
        ShopImageType uploadTask;

        /**
         * Tapping the label acts like tapping the logo button, so it opens the same picker.
         */
        @OnClick(R.id.shop_edit_add_logo_textView) void onLogoTextClick() {
            shop_edit_add_logo_button.performClick();
        }

        /**
         * The width is the screen width minus 32 dip converted to pixels, and the height is half
         * of that. For example, a 1080 px screen with 96 px of margin gives a button 984 px wide
         * and 492 px tall.
         */
        void resizeBrandButton() {
            ViewGroup.LayoutParams params = shop_edit_add_brand_button.getLayoutParams();
            params.width = DeviceInfo.getScreenSize(activity).x - DensityUtil.dip2px(activity, 32.0F);
            params.height = params.width / 2;
            shop_edit_add_brand_button.setLayoutParams(params);
        }

        void fetchShop() {
            new GetShopInfoTask(activity).execute(new ShopInfoLoadTask(this));
        }

        /**
         * When loadShop is true this also starts a fetch, but the hint and images below use the
         * shop field as it is at this moment and do not wait for that fetch.
         */
        void loadShopInfo(boolean loadShop) {
            if (loadShop)
                fetchShop();
            shop_edit_name_editText.setHint(shop.getShopname());
            ImageLoader.getInstance().loadImage(shop.getLogourl(), new ShopLogoLoadListener(this));
            ImageLoader.getInstance().loadImage(shop.getSigns(), new ShopBrandLoadListener(this));
        }

        /**
         * finishPick hides a crouton and finishPickAlt shows one; both dismiss pickerDialog first,
         * so a picker must have been opened before either is called.
         */
        void finishPick(int visibility, int message) {
            pickerDialog.dismiss();
            hideCrouton(visibility, message, this);
        }

        /**
         * Each photo delivered through PhotoCallback goes straight to uploadLogo.
         */
        @Override
        public void onPhotoReady(File file) {
            uploadLogo(file);
        }

        /**
         * The decoded image file replaces the button's background, so it shows in place of the
         * default look.
         */
        void showImageOnButton(File file, Button button) {
            Drawable d = Drawable.createFromPath(file.getAbsolutePath());
            button.setBackgroundDrawable(d);
        }

        void finishPickAlt(int visibility, int message) {
            pickerDialog.dismiss();
            showCrouton(visibility, message, this);
        }

        /**
         * The upload runs in ShopPhotoUploadTask; the ShopImageUploadTask handler is given both
         * this activity and the file.
         */
        void uploadLogo(File file) {
            new ShopPhotoUploadTask(activity, file).execute(new ShopImageUploadTask(this, file));
        }

        /**
         * Leaves the screen the same way the title bar's back action does, without submitting
         * anything.
         */
        @OnClick(R.id.cancel_button) void onCancelClick() {
            super.onBackClick();
        }

        /**
         * Trimmed input that is blank counts as no name change. For example, with the stored name
         * "A" and no images set, blank input or "A" shows the no-change toast, "B" submits "B",
         * and blank input with a logo URL set submits a null name along with that URL.
         */
        @OnClick(R.id.ok_button) void onOkClick() {
            if (shop_edit_name_editText.getText().toString().trim().equals(""))
                newShopName = "";
            else
                newShopName = shop_edit_name_editText.getText().toString().trim();
            if (logoUrl == null && signsUrl == null && (newShopName.equals("") || newShopName.equals(shop.getShopname())))
                showToast("店铺信息没有做任何改动");
            else {
                // At this point either a new name or at least one image URL is present; a blank or
                // unchanged name is passed as null.
                if (newShopName.equals(shop.getShopname()) || newShopName.equals(""))
                    newShopName = null;
                new ShopSubmitTask(this, newShopName, logoUrl, signsUrl, null, null).execute(new ShopSaveTask(this));
            }
        }

        /**
         * Each click builds new picker buttons and a new dialog and overwrites the fields, so
         * finishPick dismisses the most recently opened picker.
         */
        @OnClick(R.id.shop_edit_add_logo_button) void onLogoButtonClick() {
            pickAlbumButton = Dialogs.createButton(this, "从相册选择一张图片", new ShopLogoCropListener(this));
            takePhotoButton = Dialogs.createButton(this, "拍摄一张图片", new ShopLogoPickListener(this));
            pickerDialog = Dialogs.showDialogWithButtons(this, pickAlbumButton, takePhotoButton);
        }

        /**
         * Works like the logo picker but uses the brand crop and pick listeners.
         */
        @OnClick(R.id.shop_edit_add_brand_button) void onBrandButtonClick() {
            pickAlbumButton = Dialogs.createButton(this, "从相册选择一张图片", new ShopBrandCropListener(this));
            takePhotoButton = Dialogs.createButton(this, "拍摄一张图片", new ShopBrandPickListener(this));
            pickerDialog = Dialogs.showDialogWithButtons(this, pickAlbumButton, takePhotoButton);
        }

        @Override
        public Object getMenuTitle() {
            return getExtraInfo();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.shop_edit_main);
            resizeBrandButton();
            loadShopInfo(true);
        }

        @Override
        public void onMenuClick() {
        }

        public String getExtraInfo() {
            return null;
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

        public String getEditTitle() {
            return "店铺装修";
        }

        @Override
        public Object getTitleText() {
            return getEditTitle();
        }
}
