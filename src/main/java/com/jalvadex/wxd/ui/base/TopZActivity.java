/*
 * Base activity for screens with the shared top bar and photo picking. onPostCreate, which Android
 * calls after onCreate, builds the bar from the TitleBarConfig answers read through host. The
 * bar's buttons route through small listener classes to onBackClick, finish and onRightClick, and
 * the system back key also goes to onBackClick. Photo requests keep a PhotoPicker in photoPicker;
 * onActivityResult feeds it results, and PhotoCompressThread reads it for uncropped album picks.
 * onResume and onPause report to StatService.
 */
package com.jalvadex.wxd.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.photo.PhotoCallback;
import com.jalvadex.base.ui.photo.PhotoPicker;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.ArrayList;

public abstract class TopZActivity extends BaseActivity implements TitleBarConfig {

    protected Button backButton;
    protected Button menuButton;
    protected Button closeButton;

    public Button rightButton;
    protected LinearLayout customContainer;
    protected TextView titleText;
    /**
     * Shared with PhotoCompressThread and the album branch of onActivityResult; null until a photo
     * method runs.
     */
    PhotoPicker photoPicker;

    /**
     * Reuses any existing picker, so a titled picker from takePhotoWithTitle keeps its title here.
     */
    @Override
    public void showCrouton(int cropWidth, int cropHeight, PhotoCallback callback) {

        if (photoPicker == null) {
            photoPicker = new PhotoPicker(activity);
        }
        photoPicker.startCrop(cropWidth, cropHeight, callback);
    }

    /**
     * Always replaces photoPicker with a new titled one, dropping any earlier picker and its
     * state.
     */
    public void takePhotoWithTitle(int cropWidth, int cropHeight, String titleText, PhotoCallback callback) {
        photoPicker = new PhotoPicker(activity, titleText);
        photoPicker.startPick(cropWidth, cropHeight, callback);
    }

    /**
     * The base album pick, on this activity's own (untitled) picker: results reach both pickers,
     * and a second picker would answer the same gallery pick with a second crop.
     */
    @Override
    public void hideCrouton(int cropWidth, int cropHeight, PhotoCallback callback) {
        photoPicker = new PhotoPicker(activity);
        photoPicker.startPick(cropWidth, cropHeight, callback);
    }

    /**
     * Reuses any existing picker. PhotoCompressThread reads photoPicker.maxBytes, where a value
     * above 0 selects size-limited compression.
     */
    @Override
    public void showCrouton(int maxBytes, PhotoCallback callback) {

        if (photoPicker == null) {
            photoPicker = new PhotoPicker(activity);
        }
        photoPicker.startSelect(maxBytes, callback);
    }

    /**
     * Every title bar query and onMenuClick goes through this; it starts as this activity.
     */
    TitleBarConfig host = this;

    /**
     * The key follows the back button's route, including the left menu class, and
     * super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {

        onBackClick();
    }

    @Override
    protected void onPause() {

        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // When a picker exists, it sees every result first, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);

        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }

        // 从照片选择器返回
        if (requestCode == 31414 && data != null) {

            // Only the first selected PhotoItem is used. A missing or empty photos list returns at
            // once, which also skips the resultCode check at the end.
            @SuppressWarnings("unchecked")
            ArrayList<PhotoItem> selectedPhotos = (ArrayList<PhotoItem>) data.getSerializableExtra("photos");


            if (selectedPhotos == null || selectedPhotos.size() == 0) {
                return;
            }


            PhotoItem filePath = selectedPhotos.get(0);

            // Any exception in this block ends in the 图片读取失败 toast instead of propagating.
            try {

                photoPicker.sourceFile = new File(filePath.getPath());

                if (photoPicker.sourceFile.exists()) {


                    if (photoPicker.cropEnabled) {

                        photoPicker.cameraFile = photoPicker.cropImage(photoPicker.sourceFile);
                        photoPicker.sourceFile = null;

                    } else {//不裁剪

                        // The thread reads photoPicker.sourceFile, set just above, so that
                        // assignment must stay before start().
                        new PhotoCompressThread(this).start();

                    }

                } else {

                    D.t(activity, "读取出错，请选择其他照片");
                }
            } catch (Exception e) {

                D.t(activity, "图片读取失败");

            }
        }

        if (resultCode == -2) {

            finish();
        }


    }


    @Override
    protected void onResume() {

        super.onResume();
        StatService.onResume(this);
    }


    /**
     * Colors top_actionbar_layout, not the system status bar, and only when the title bar is
     * visible. Color.parseColor takes strings such as #FF3366 and throws IllegalArgumentException
     * on unknown ones.
     */
    protected void setStatusBarColor(String color) {
        if (host.isTitleBarVisible()) {
            FrameLayout topBarLayout = (FrameLayout) ViewUtils.findView(this, R.id.top_actionbar_layout);
            topBarLayout.setBackgroundColor(Color.parseColor(color));
        }
    }

    /**
     * rightButton is set only by initTitleBar with a visible title bar, so call this after
     * onPostCreate.
     */
    protected void setRightText(String text) {
        if (isShareEnabled()) {
            rightButton.setText(text);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initTitleBar();
    }


    /**
     * Every view is found in this activity's own tree. menuButton gets no click listener here, and
     * rightButton is not set VISIBLE when sharing is enabled, so it keeps its layout visibility.
     */
    protected void initTitleBar() {

        if (this instanceof TitleBarConfig) {


            if (host.isTitleBarVisible()) {


                backButton = (Button) ViewUtils.findView(this, R.id.top_button_back);
                backButton.setOnClickListener(new TopBackClickListener(this));

                closeButton = (Button) ViewUtils.findView(this, R.id.top_button_close);
                closeButton.setOnClickListener(new TopCloseClickListener(this));

                menuButton = (Button) ViewUtils.findView(this, R.id.top_button_menu);

                rightButton = (Button) ViewUtils.findView(this, R.id.top_button_right);
                rightButton.setOnClickListener(new TopActionClickListener(this));

                titleText = (TextView) ViewUtils.findView(this, R.id.top_title);

                if (host.isMenuVisible()) {
                    if (host.getTitleBarType() == TitleBarType.TypeBack) {

                        backButton.setVisibility(View.VISIBLE);

                    } else if (host.getTitleBarType() == TitleBarType.TypeMenu) {

                        menuButton.setVisibility(View.VISIBLE);

                    } else if (host.getTitleBarType() == TitleBarType.TypeClose) {

                        closeButton.setVisibility(View.VISIBLE);

                    }

                } else {

                    ViewUtils.setViewsVisible(true, backButton, menuButton, closeButton);



                }


                if (host.isShareEnabled()) {

                    // A null title clears the text and a String sets it. An Integer is treated as
                    // a drawable resource id for the background with the text cleared, and any
                    // other object shows its toString().
                    Object rightTitle = host.getMenuTitle();

                    if (rightTitle == null) {
                        rightButton.setText("");
                    } else if (rightTitle instanceof String) {
                        rightButton.setText((String) rightTitle);
                    } else if (rightTitle instanceof Integer) {
                        rightButton.setText("");
                        rightButton.setBackgroundResource((Integer) rightTitle);

                    } else {
                        rightButton.setText(rightTitle.toString());
                    }

                } else {

                    rightButton.setVisibility(View.GONE);

                }


                // 顶部标题可以为任意内容（View或者String）


                Object titleContent = host.getTitleText();
                if (titleContent == null) {

                    titleText.setText(getTitle());

                } else if (titleContent instanceof String) {

                    titleText.setText((String) titleContent);

                } else if (titleContent instanceof View) {

                    titleText.setVisibility(View.GONE);

                    customContainer = (LinearLayout) ViewUtils.findView(this, R.id.top_container);

                    customContainer.removeAllViews();
                    customContainer.addView((View) titleContent);

                } else {

                    D.t(activity, "异常");

                }
            }

        }

    }

    /**
     * Starts host.getLeftMenuClass() with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above
     * an existing instance of it, then finishes this one; with no class set it just finishes.
     * Overriding it changes both the back button and the back key.
     */
    protected void onBackClick() {
        if (host.getLeftMenuClass() != null) {
            Intent intent = new Intent(this, host.getLeftMenuClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    void onRightClick() {
        host.onMenuClick();
    }


    /**
     * Touches titleText, backButton and rightButton, so it needs initTitleBar to have run with the
     * title bar visible.
     */
    protected void applyTitleStyle() {

        titleText.setTextColor(Color.WHITE);
        backButton.setBackgroundResource(R.drawable.topzheader_back_button_selector);
        rightButton.setBackgroundResource(R.drawable.list_item_edit_background_selector);
        rightButton.setTextColor(Color.WHITE);
    }

    /**
     * A toast with no dismiss callback.
     */
    public void showMessage(String msg) {
        showMessage(msg, null);
    }

    /**
     * This activity, under the name several screens pass to tasks.
     */
    public BaseActivity context = this;

    public void hideSoftInput() {
        hideKeyboard();
    }

    public void showProgressDialog() {
        showProgress();
    }

    /**
     * True when the field is empty; it is then focused and msg is shown.
     */
    public boolean isEmptyWithToast(EditText editText, String msg) {
        return checkEmpty(editText, msg);
    }
}
