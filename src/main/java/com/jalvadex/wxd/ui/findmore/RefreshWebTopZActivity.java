/*
 * Hosts a refreshable web page in a FindCoreRefreshWebViewFragment under the shared TopZActivity
 * title bar. Callers launch it with start, which stores the page settings as intent extras;
 * onCreate reads them back into fields and onPostCreate adds the fragment, so the fields are set
 * before the fragment is built. The fragment then serves the menu and back actions, while title
 * bar visibility, menu label and sharing follow the stored settings.
 */
package com.jalvadex.wxd.ui.findmore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;

public class RefreshWebTopZActivity extends TopZActivity
{
    /**
     * Intent extra keys, set once in the static block; start writes and initParams reads with the
     * same keys.
     */
    static String paramUrl;
    static String paramTitle;
    static String paramFullScreen;
    static String paramNeedTitleBar;
    static String paramDynamicTitle;
    static String paramNeedShare;
    static String paramUrlReferer;
    private boolean dynamicTitle;
    private boolean fullScreen;
    private boolean needTitleBar;
    private String title;
    private String url;
    private ItemPreviewParams previewParams;
    private FindCoreRefreshWebViewFragment webFragment;
    private String referer;

    static {
        RefreshWebTopZActivity.paramUrl = "Intent_Param_URL";
        RefreshWebTopZActivity.paramTitle = "Intent_Param_Title";
        RefreshWebTopZActivity.paramFullScreen = "Intent_Param_FullScreen";
        RefreshWebTopZActivity.paramNeedTitleBar = "Intent_Param_NeedTitleBar";
        RefreshWebTopZActivity.paramDynamicTitle = "Intent_Param_DynamicTitle";
        RefreshWebTopZActivity.paramNeedShare = "Intent_Param_NeedShare";
        RefreshWebTopZActivity.paramUrlReferer = "INTENT_PARAM_URL_REFERER";
    }

    public static void start(final Context context, final String title, final String url, final boolean needTitleBar, final boolean fullScreen, final boolean dynamicTitle) {
        // Shorter form with no preview params and no referer, which leaves sharing off for the
        // page.
        start(context, title, url, needTitleBar, fullScreen, dynamicTitle, null, null);
    }

    public static void start(final Context context, final String title, final String url, final boolean needTitleBar, final boolean fullScreen, final boolean dynamicTitle, final ItemPreviewParams previewParams, final String referer) {
        final Intent intent = new Intent(context, RefreshWebTopZActivity.class);
        intent.putExtra(RefreshWebTopZActivity.paramUrl, url);
        intent.putExtra(RefreshWebTopZActivity.paramTitle, title);
        intent.putExtra(RefreshWebTopZActivity.paramDynamicTitle, dynamicTitle);
        intent.putExtra(RefreshWebTopZActivity.paramNeedTitleBar, needTitleBar);
        intent.putExtra(RefreshWebTopZActivity.paramFullScreen, fullScreen);
        // Stored under the share key; initParams reads it back from that key with
        // getSerializableExtra, and a non-null value turns sharing on.
        intent.putExtra(RefreshWebTopZActivity.paramNeedShare, previewParams);
        intent.putExtra(RefreshWebTopZActivity.paramUrlReferer, referer);
        context.startActivity(intent);
    }

    private void initParams() {
        // Missing extras fall back to defaults: no full screen, no dynamic title, and a title bar
        // shown; title, url, preview params and referer become null.
        this.fullScreen = this.getIntent().getBooleanExtra(RefreshWebTopZActivity.paramFullScreen, false);
        this.title = this.getIntent().getStringExtra(RefreshWebTopZActivity.paramTitle);
        this.url = this.getIntent().getStringExtra(RefreshWebTopZActivity.paramUrl);
        this.dynamicTitle = this.getIntent().getBooleanExtra(RefreshWebTopZActivity.paramDynamicTitle, false);
        this.needTitleBar = this.getIntent().getBooleanExtra(RefreshWebTopZActivity.paramNeedTitleBar, true);
        this.previewParams = (ItemPreviewParams)this.getIntent().getSerializableExtra(RefreshWebTopZActivity.paramNeedShare);
        this.referer = this.getIntent().getStringExtra(RefreshWebTopZActivity.paramUrlReferer);
    }

    private void addWebFragment() {
        final android.support.v4.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // webFragment is only set here, so onMenuClick and onBackPressed rely on onPostCreate
        // having run.
        this.webFragment = new FindCoreRefreshWebViewFragment(this.title, this.url, false, this.needTitleBar, false, this.previewParams, false, false);
        transaction.replace(R.id.container, this.webFragment);
        transaction.commit();
    }

    public String getPageTitle() {
        return this.title;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public Object getMenuTitle() {
        return this.getRightButtonText();
    }

    @Override
    public void onMenuClick() {
        this.webFragment.shareCurrent();
    }

    public String getRightButtonText() {
        // One label when preview params were given, another otherwise; the same null check drives
        // isShareEnabled.
        if (this.previewParams != null) {
            return "\u5206\u4eab";
        }
        return "\u5237\u65b0";
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_refresh_web_top_z);
        this.initParams();
    }

    @Override
    protected void onPostCreate(final Bundle bundle) {
        super.onPostCreate(bundle);
        this.addWebFragment();
    }

    @Override
    public boolean isTitleBarVisible() {
        // Launching with fullScreen true hides the title bar; the default false shows it.
        return !this.fullScreen;
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeClose;
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public Object getTitleText() {
        return this.getPageTitle();
    }

    @Override
    public boolean isShareEnabled() {
        return this.previewParams != null;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; only when the web view has none left does the
        // activity's usual back handling run.
        if (this.webFragment.canGoBack()) {
            this.webFragment.goBack();
            if (this.dynamicTitle) {
                // With dynamicTitle on, the bar title is refreshed from the fragment after going
                // back; otherwise the bar keeps its current title.
                this.titleText.setText(this.webFragment.getTitle());
            }
            return;
        }
        super.onBackPressed();
    }
}
