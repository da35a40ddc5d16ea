/*
 * Orders day groups by their date string. Because the key starts with a zero-padded
 * year.month.day, text order matches ascending chronological order.
 */
package com.jalvadex.wxd.ui.pay.adapter;

import java.util.Comparator;

class GroupComparator implements Comparator<GroupInfo> {
    final PayListAdapter owner;

    GroupComparator(PayListAdapter owner) {
        this.owner = owner;
    }

    public int compareGroups(GroupInfo d1, GroupInfo d2) {
        return d1.date.compareTo(d2.date);
    }

    @Override
    public int compare(GroupInfo deal, GroupInfo deal2) {
        return compareGroups(deal, deal2);
    }
}
