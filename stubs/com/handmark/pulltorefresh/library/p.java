// Stand-in for Android-PullToRefresh: the obfuscated name ("p") of
// PullToRefreshBase.OnRefreshListener2 that some callers implement.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface p<V extends View> {

    void onPullDownToRefresh(g<V> refreshView);

    void onPullUpToRefresh(g<V> refreshView);
}
