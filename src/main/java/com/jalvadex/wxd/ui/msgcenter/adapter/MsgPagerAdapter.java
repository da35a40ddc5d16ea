/*
 * Backs the two fixed message tabs: each page is a ListView inflated once and cached, tab 0 in
 * unreadListView and tab 1 in readListView. The titles and counts arrays are indexed by tab.
 * updateTab rebuilds a tab's title from its base name and unread count, then asks the tab strip to
 * redraw. The list callbacks install one MsgListAdapter per page through setFirstAdapter and
 * setSecondAdapter, and list items call refreshTab to lower a badge.
 */
package com.jalvadex.wxd.ui.msgcenter.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.astuetz.PagerSlidingTabStrip;
import com.jalvadex.wxd.R;

public class MsgPagerAdapter extends PagerAdapter {

    PagerSlidingTabStrip tabStrip;
    ListView readListView, unreadListView;
    String[] titles = new String[2];
    /**
     * Current unread count per tab, kept at 0 or above by updateTab.
     */
    int[] counts = new int[2];
    Activity activity;

    public MsgPagerAdapter(Activity act, PagerSlidingTabStrip strip) {
        this.activity = act;
        tabStrip = strip;
        titles[0] = "黑板报";
        titles[1] = "系统消息";
        counts[0] = 0;
        counts[1] = 0;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // Each page's view is inflated only the first time and added at the container index equal
        // to its position.
        if (position == 0) {
            if (unreadListView == null) {
                view = activity.getLayoutInflater().inflate(R.layout.view_common_listview, null);
                unreadListView = (ListView) view.findViewById(R.id.lv_comm_listview);
                container.addView(view, 0);
            }
        } else {
            if (readListView == null) {
                view = activity.getLayoutInflater().inflate(R.layout.view_common_listview, null);
                readListView = (ListView) view.findViewById(R.id.lv_comm_listview);
                container.addView(view, 1);
            }
        }
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void refreshTab(int tabIndex) {
        // Lowers the badge by one: a count of 3 becomes 2 and the title gets a [2] suffix. A count
        // of 0 becomes -1, which is clamped to 0, and the suffix is dropped.
        updateTab(tabIndex, counts[tabIndex] - 1);
    }

    public void updateTab(int tabIndex, int unreadCount) {
        if (tabIndex == 0) {
            titles[0] = "黑板报";
            if (unreadCount < 0) {
                unreadCount = 0;
            }
            counts[0] = unreadCount;
        } else if (tabIndex == 1) {
            titles[1] = "系统消息";
            if (unreadCount < 0) {
                unreadCount = 0;
            }
            counts[1] = unreadCount;
        }
        if (unreadCount != 0) {
            titles[tabIndex] += "[" + unreadCount + "]";
        }
        tabStrip.notifyDataSetChanged();
    }

    public void setFirstAdapter(MsgListAdapter adapter) {
        // Needs page 0 to have been instantiated, since unreadListView is set only in
        // instantiateItem.
        unreadListView.setAdapter(adapter);
        unreadListView.setOnItemClickListener(adapter);
        unreadListView.setOnItemLongClickListener(adapter);
    }

    public void setSecondAdapter(MsgListAdapter adapter) {
        readListView.setAdapter(adapter);
        readListView.setOnItemClickListener(adapter);
        readListView.setOnItemLongClickListener(adapter);
    }

    public void refreshAll() {
        updateTab(0, 0);
        updateTab(1, 0);
        ((MsgListAdapter) unreadListView.getAdapter()).markAllRead();
        ((MsgListAdapter) readListView.getAdapter()).markAllRead();
    }

}
