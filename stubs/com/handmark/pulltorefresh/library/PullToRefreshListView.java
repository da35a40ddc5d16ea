// Stand-in for Android-PullToRefresh's PullToRefreshListView: a ListView (id android.R.id.list,
// with the library's leading header row) that refreshes when pulled.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends e<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // As in the library, an empty, unselectable header row leads the list, so item click
        // positions count one ahead of the adapter's items.
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }
}
