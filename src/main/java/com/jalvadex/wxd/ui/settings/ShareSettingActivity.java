/*
 * Lets the user edit two share texts, one for the shop and one for items, which are kept in
 * AppPrefs and sent through server tasks. onCreate binds the views and starts two fetches. Their
 * callbacks store any non-empty result in AppPrefs and call fillFields, so the fields update as
 * each fetch finishes. Saving validates both fields, then chains two writes: ModifySharedWordsTask
 * sends the item text, and its ShareItemCallback then sends the shop text. toggleDetails shows or
 * hides a preview section.
 */
package com.jalvadex.wxd.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.share.GetShopShareTxtTask;
import com.jalvadex.wxd.base.task.share.GetSharedWordsTask;
import com.jalvadex.wxd.base.task.share.ModifySharedWordsTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class ShareSettingActivity extends TopZActivity {

  @InjectView(R.id.share_setting_shop)
  EditText share_setting_shop;
  @InjectView(R.id.share_setting_item)
  EditText share_setting_item;
  @InjectView(R.id.bottom_panel)
  LinearLayout bottom_panel;
  @InjectView(R.id.ok_button)
  Button ok_button;
  @InjectView(R.id.tv_open)
  TextView tv_open;
  @InjectView(R.id.ll_hide)
  LinearLayout ll_hide;

  /**
   * Copies both descriptions from AppPrefs into the fields and moves each cursor to the end of its
   * text. It runs once for each finished fetch, so it can run twice.
   */
  final void fillFields() {
    share_setting_shop.setText(AppPrefs.getShareShopDesc());
    share_setting_item.setText(AppPrefs.getShareItemDesc());
    share_setting_shop.setSelection(share_setting_shop.getText().length());
    share_setting_item.setSelection(share_setting_item.getText().length());
  }

  private void loadShareSettings() {
    // ShopSaveCallback stores the fetched item words, and ShareSaveCallback below stores the
    // fetched shop text.
    new GetSharedWordsTask(activity,
        AppPrefs.getUin(),
        true).executeWithListener(new ShopSaveCallback(this));

    //店铺信息
    new GetShopShareTxtTask(activity,
        false)
        .executeWithListener(new ShareSaveCallback(this));
  }


  private void saveShareSettings() {

    // The shop field is checked first, so if both are empty only the shop prompt shows. Nothing is
    // sent until both fields are non-empty.
    if (TextUtils.isEmpty(share_setting_shop.getText().toString())) {
      showToast("请输入店铺分享语");
    } else if (TextUtils.isEmpty(share_setting_item.getText().toString())) {
      showToast("请输入商品分享语");
    } else {
      final String sharewords = share_setting_item.getText().toString();
      final String shopwords = share_setting_shop.getText().toString();
      Log.i("msg", " item:" + sharewords + "  shop:" + shopwords);
      // Only the item text is sent here. The shop text travels inside ShareItemCallback and is
      // sent after the item modification reports back.
      new ModifySharedWordsTask(activity, sharewords, true)
          .executeWithListener(new ShareItemCallback(this, shopwords));
    }
  }


  public static void start(Context context) {
    Intent intent = new Intent(context, ShareSettingActivity.class);
    context.startActivity(intent);
  }

  @OnClick(R.id.ok_button)
  void onSaveClick() {
    saveShareSettings();
  }

  @OnClick(R.id.tv_open)
  void toggleDetails() {
    // Any visibility other than GONE, including INVISIBLE, takes the else branch and collapses the
    // section.
    if (ll_hide.getVisibility() == View.GONE) {
      ll_hide.setVisibility(View.VISIBLE);
      tv_open.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_shrinkup,
          0);
      tv_open.setText("收起展示效果");
    } else {
      ll_hide.setVisibility(View.GONE);
      tv_open.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_shrinkdown,
          0);
      tv_open.setText("查看展示效果");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_share_setting);

    // The views must be bound before loadShareSettings, because its callbacks call fillFields on
    // the injected fields.
    ButterKnife.inject(this);
    loadShareSettings();
  }


  public String getTitleText() {
    return "设置分享语";
  }

  public String getSubtitle() {
    return null;
  }

  @Override
  public TitleBarType getTitleBarType() {
    return TitleBarType.TypeBack;
  }

  @Override
  public Class getLeftMenuClass() {
    return null;
  }

  @Override
  public boolean isMenuVisible() {
    return true;
  }

  @Override
  public void onMenuClick() {

  }

  @Override
  public boolean isTitleBarVisible() {
    return true;
  }

  @Override
  public boolean isShareEnabled() {
    return false;
  }

  public Object getTopTitle() {
    return getTitleText();
  }

  @Override
  public Object getMenuTitle() {
    return getSubtitle();
  }
}
