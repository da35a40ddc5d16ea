/*
 * Switches a deal list screen between its loading header, empty view, footer and list, driven by a
 * DealListLoader's state. bindRefresh must run first: it caches the views under rootView and wires
 * the retry button and both pull gestures to the loader. It also hides the footer and empty view
 * and starts the first load with loader.init(). refreshState then maps isLoading, isLoaded and
 * hasData onto visibilities, and the remaining setters adjust views that bindRefresh cached.
 */
package com.jalvadex.wxd.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.l;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.deal.adapter.list.DealListLoader;

public class ListStateViews {


    LinearLayout headerLayout;
    LinearLayout footerLayout;
    LinearLayout emptyLayout;

    TextView messageText;
    Button actionButton;
    Button retryButton;
    /**
     * Set by bindRefresh; showState searches from it, so showState must not run earlier.
     */
    View rootView;

    /**
     * Hides list_content_container and shows the view with the given id. Nothing here undoes this,
     * and refreshState never touches list_content_container.
     */
    public void showState(int id) {

        rootView.findViewById(R.id.list_content_container).setVisibility(View.GONE);
        rootView.findViewById(id).setVisibility(View.VISIBLE);
    }

    public void bindRefresh(View rootView, final e refreshView, final DealListLoader loader) {


        this.rootView = rootView;
        headerLayout = (LinearLayout) rootView.findViewById(R.id.header_container);
        footerLayout = (LinearLayout) rootView.findViewById(R.id.footer_container);
        actionButton = (Button) rootView.findViewById(R.id.action_button);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_container);
        messageText = (TextView) rootView.findViewById(R.id.empty_message);
        retryButton = (Button) rootView.findViewById(R.id.retryButton);

        // Retry calls loader.init() again, the same call that starts the first load below.
        retryButton.setOnClickListener(new DealClickListener(this, loader));

        footerLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);

        refreshView.setOnRefreshListener(new DealRefreshListener(this, loader));

        loader.init();

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabelTop("上次更新时间：刚刚");


    }

    /**
     * Call after each loader state change: it restamps the pull label with the server time as
     * HH:mm (e.g. 14:05), sets the mode from hasMore(), then sets the visibilities.
     */
    public void refreshState(DealListLoader loader, e refreshView) {

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabelTop("上次更新时间：" + DateUtils.format2("HH:mm", ServerTime.getInstance().getServerTime()));
        refreshView.j();


        if (loader.hasMore()) {
            refreshView.setMode(l.BOTH);
        } else {
            refreshView.setMode(l.PULL_FROM_START);
        }

        // Loading shows only the header. Once loaded, hasData true shows the refresh view and
        // false shows the footer. When neither loading nor loaded, the empty view is shown.
        if (loader.isLoading()) {

            headerLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);

        } else {

            headerLayout.setVisibility(View.GONE);

            if (loader.isLoaded()) {

                emptyLayout.setVisibility(View.GONE);

                if (loader.hasData()) {
                    footerLayout.setVisibility(View.GONE);
                    refreshView.setVisibility(View.VISIBLE);

                } else {
                    footerLayout.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                }


            } else {

                emptyLayout.setVisibility(View.VISIBLE);
                footerLayout.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
            }


        }


    }

    /**
     * Shows or hides the picture of the empty view (the ImageView empty_image).
     */
    public void setEmptyImageVisible(boolean visible) {

        emptyLayout.findViewById(R.id.empty_image).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The same as setEmptyImageVisible, under the name the item search screen uses.
     */
    public void setEnabled(boolean enabled) {

        setEmptyImageVisible(enabled);
    }

    public void setMessage(String message) {

        messageText.setText(message);
    }

    /**
     * Nothing in this class hides the action button again; a repeat call only replaces its text
     * and listener.
     */
    public void setActionButton(String buttonText, View.OnClickListener onClickListener) {

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(buttonText);
        actionButton.setOnClickListener(onClickListener);
    }
}
