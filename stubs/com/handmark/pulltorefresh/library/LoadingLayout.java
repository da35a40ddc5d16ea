// Stand-in for Android-PullToRefresh's loading layout: the header (or footer) shown while pulling,
// built from z_pull2refresh_pull_to_refresh_header_vertical.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvadex.base.R;

/**
 * In Android-PullToRefresh this class is abstract, takes the pull mode, orientation and styled
 * attributes, and has rotate and flip variants; this stub fixes one vertical layout and picks its
 * labels only by the footer flag.
 */
class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private final ImageView image;
    private final ProgressBar progress;
    private final TextView text;
    private final TextView subText;

    private final CharSequence pullLabel;
    private final CharSequence releaseLabel;
    private final CharSequence refreshingLabel;

    LoadingLayout(Context context, boolean footer) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.z_pull2refresh_pull_to_refresh_header_vertical, this);
        image = (ImageView) findViewById(R.id.pull_to_refresh_image);
        progress = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
        text = (TextView) findViewById(R.id.pull_to_refresh_text);
        subText = (TextView) findViewById(R.id.pull_to_refresh_sub_text);
        if (footer) {
            pullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
            releaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
            refreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
            image.setRotation(180);
        } else {
            pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
            releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
            refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        }
        reset();
    }

    void pullToRefresh() {
        text.setText(pullLabel);
        image.setScaleY(1);
    }

    void releaseToRefresh() {
        text.setText(releaseLabel);
        image.setScaleY(-1);
    }

    void refreshing() {
        text.setText(refreshingLabel);
        image.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
    }

    void reset() {
        text.setText(pullLabel);
        image.setScaleY(1);
        image.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void setLastUpdatedLabelTop(CharSequence label) {
        subText.setText(label);
        subText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
