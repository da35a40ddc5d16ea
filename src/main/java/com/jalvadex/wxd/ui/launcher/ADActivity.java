/*
 * Splash ad screen that shows one ad image from the list cached under the key "ADs" and starts a
 * fetch whose callback replaces that cache and preloads images for later launches. When no list is
 * cached it only starts the fetch and closes at once. Once the shown image loads or fails, a
 * listener starts a 3000 ms timer that closes the screen as if skipped. A tap on the image opens
 * jumpUrl and closes; the skip button closes directly.
 */
package com.jalvadex.wxd.ui.launcher;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.launch.FlashListTask;
import com.jalvadex.wxd.base.task.launch.model.ADs;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ADActivity extends BaseActivity {
    @InjectView(R.id.ads_imageView)
    ImageView ads_imageView;
    @InjectView(R.id.ads_jump_button)
    ImageButton ads_jump_button;

    /**
     * Target of the ad on screen; stays null when no ad was chosen, and then image taps do
     * nothing.
     */
    private String jumpUrl = null;

    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Images go to the disk cache only, which AdTaskCallback checks before preloading; default_ads
     * shows while loading and on failure.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_ads).showImageOnFail(R.drawable.default_ads)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .build();

    /**
     * With isFinish true the screen closes right after the fetch starts; AdTaskCallback still gets
     * the result and keeps using this activity's imageLoader and displayOptions.
     */
    private void fetchAds(boolean isFinish) {
        new FlashListTask(activity).execute(new AdTaskCallback(this));
        if (isFinish)
            finish();
    }

    /**
     * Called by both image listeners; the posted AdFinishRunnable calls onSkipClick, which closes
     * the screen.
     */
    final void startCountdown() {
        handler.postDelayed(new AdFinishRunnable(this), 3000);
    }

    private void checkCachedAds() {
        List<ADs> adsList = (List<ADs>) ObjectFileStore.loadObject("ADs");
        if(adsList==null){
            fetchAds(true);
        }else{
            showCachedAd();
            fetchAds(false);
        }
    }
    /**
     * The list is loaded again here instead of reusing checkCachedAds' copy. Times are compared in
     * seconds and the window is strict: with start 100 and end 200, now 150 shows the ad but now
     * 200 does not.
     */
    private void showCachedAd() {
        List<ADs> adsList = (List<ADs>) ObjectFileStore.loadObject("ADs");

        long tm = System.currentTimeMillis() / 1000;
        boolean isAdvShow = false;
        ArrayList<ADs> defaultAdsList = new ArrayList<>();
        for (int i = 0; i < adsList.size(); i++) {
            ADs ads = adsList.get(i);
            if (ads.getStarttime() < tm && ads.getEndtime() > tm) {
                imageLoader.displayImage(ads.getLogourl(), ads_imageView, displayOptions, new AdImageListener(this));
                jumpUrl = ads.getJumpurl();
                isAdvShow = true;
                // The first ad whose window holds now wins; later entries, defaults included, are
                // not looked at.
                break;
            } else if (ads.getStarttime() == 0 && ads.getEndtime() == 0) {
                // An ad with both times 0 is a default, used only when no timed ad matches.
                defaultAdsList.add(ads);
            }
        }
        if (isAdvShow == false) {
            // No timed and no default ad: the screen closes without showing an image or starting
            // the timer.
            if (defaultAdsList.size() == 0) {
                finish();
            } else {
                ADs ads = null;
                if (defaultAdsList.size() > 1) {
                    // Several defaults pick one at random; three defaults give nextInt(3), an
                    // index from 0 to 2.
                    ads = defaultAdsList.get(new Random().nextInt(defaultAdsList.size()));
                } else if (defaultAdsList.size() == 1) {
                    ads = defaultAdsList.get(0);
                }
                // ads is non-null here because this branch has at least one default.
                imageLoader.displayImage(ads.getLogourl(), ads_imageView, displayOptions, new AdFallbackImageListener(this));
                jumpUrl = ads.getJumpurl();
            }
        }
    }

    @OnClick(R.id.ads_imageView)
    void onAdClick() {
        // A null or empty target ignores the tap, so the screen stays until the timer or skip
        // closes it.
        if (jumpUrl != null && !jumpUrl.equals("")) {
            UrlJumper.open(activity, jumpUrl, true);
            finish();
        }
    }

    @OnClick(R.id.ads_jump_button)
    void onSkipClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise);
        checkCachedAds();
    }
}
