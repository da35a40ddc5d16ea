/*
 * Shows a one-time introduction screen: onCreate reads the "uid" extra, and the confirm button
 * stores a "true" marker under a key built from that uid, returns RESULT_OK to the caller and
 * closes. The title-bar hooks give a back-style bar with a fixed title, no subtitle, no share and
 * no left menu.
 */
package com.jalvadex.wxd.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

/**
 * Activity for jalvadex seller's first
 */
public class JalvadexSellerActivity extends TopZActivity {
    @InjectView(R.id.jalvadex_seller_ok)
    Button jalvadex_seller_ok;

    /**
     * Filled from the "uid" intent extra in onCreate and used only to build the storage key; if
     * the extra is absent, the concatenated key ends in "null".
     */
    String uid;
    @OnClick(R.id.jalvadex_seller_ok)
    void perform_jalvadex_seller_ok() {
        ObjectFileStore.saveObject("JalvadexSellerActivity" + uid, "true");
        // The result is set before finish so the caller gets RESULT_OK in onActivityResult.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        setContentView(R.layout.activity_paipaiseller);
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    public String getTitleText() {
        return "初次见面";
    }

    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public Object getMenuTitle() {
        return getSubtitle();
    }

    @Override
    public void onMenuClick() {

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
    public boolean isShareEnabled() {
        return false;
    }

    public Object getTitleObject() {
        return getTitleText();
    }
}
