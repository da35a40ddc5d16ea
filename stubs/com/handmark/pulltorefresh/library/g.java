// Stand-in for Android-PullToRefresh: the obfuscated name ("g") of PullToRefreshBase, with the
// obfuscated members callers use (j() = onRefreshComplete, Mode "l", listener "p").
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class g<T extends View> extends PullToRefreshBase<T> {

    private p<T> listener;

    public g(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void j() {
        onRefreshComplete();
    }

    public final void setMode(l mode) {
        setMode(Mode.valueOf(mode.name()));
    }

    public final void setOnRefreshListener(p<T> listener) {
        clearOwnListeners();
        this.listener = listener;
    }

    @Override
    void clearOtherListeners() {
        listener = null;
    }

    @Override
    void callRefreshListener() {
        if (listener == null) {
            super.callRefreshListener();
        } else if (currentMode == Mode.PULL_FROM_END) {
            listener.onPullUpToRefresh(this);
        } else {
            listener.onPullDownToRefresh(this);
        }
    }
}
