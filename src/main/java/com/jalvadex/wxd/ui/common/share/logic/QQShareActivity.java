/*
 * Runs one QQ or QZone share and then closes itself. A caller sets the static shareParams before
 * starting it and passes the link, share type and platform as intent extras. onCreate combines
 * both into an SDK argument bundle and hands it to Tencent. The result comes back through
 * onActivityResult to QQShareListener, which reports the outcome and finishes the activity.
 */
package com.jalvadex.wxd.ui.common.share.logic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.jalvadex.wxd.ui.common.share.model.ShareParams;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * qq分享的核心活动类
 */
public class QQShareActivity extends Activity {

    /**
     * The caller must set this before launch, and onDestroy clears it. Each launch therefore needs
     * it set again, or onCreate finishes at once.
     */
    public static ShareParams shareParams;
    IUiListener listener = new QQShareListener(this);
    Tencent tencent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        D.i("onActivityResult()"+data+"      "+requestCode+"         "+resultCode);
        // Passes the returned data to the SDK, which dispatches it to the listener's callbacks.
        Tencent.handleResultData(data, listener);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (shareParams == null) {
            finish();
            return;
        }
        final Intent intent = this.getIntent();
        String olink = intent.getStringExtra("olink");
        String type = intent.getStringExtra("type");
        // 按分享平台选取不同的概述
        SharePlatform sharePlatform = (SharePlatform) intent.getSerializableExtra("PingTai");
        tencent = Tencent.createInstance(ShareHelper.QQ_APP_ID, getApplicationContext());
        final Bundle args;
        String summary=shareParams.getTitle();
        // The summary defaults to getTitle(). A non-null summary mapped for this platform replaces
        // it, while a null map or a missing key keeps the default.
        if(shareParams.getPlatformSummaries()!=null&&shareParams.getPlatformSummaries().get(sharePlatform)!=null){
            summary=shareParams.getPlatformSummaries().get(sharePlatform);
        }
        // If type is neither "QZone" nor "QQ", no share is started and the activity stays open.
        if ("QZone".equals(type) ) {
            args = new Bundle();
            args.putInt("req_type", 1);
            args.putString("title", shareParams.getSummary());
            args.putString("summary", summary);
            args.putString("targetUrl", olink);
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(shareParams.getImageUrl());
            args.putStringArrayList("imageUrl", imageUrls);
            args.putInt("cflag", 1);
            tencent.shareToQzone(QQShareActivity.this, args, listener);
        } else if ("QQ".equals(type)) {
            args = new Bundle();
            args.putInt("req_type", 1);
            args.putString("targetUrl", olink);
            args.putString("title", shareParams.getSummary());
            D.i("args.getImgUrl():" + shareParams.getImageUrl());
            args.putString("imageUrl", shareParams.getImageUrl());
            args.putString("summary", summary);
            tencent.shareToQQ(QQShareActivity.this, args, listener);
        }
    }

    @Override
    protected void onDestroy() {
        shareParams = null;
        super.onDestroy();
    }
}
