/*
 * Key for one day's group of pays, holding the display date and a total that is filled in later.
 * Equality and hashing use the owning adapter and the date but not the total, so filling the total
 * never changes a key's identity. The adapter's TreeMap matches keys only by date, through
 * GroupComparator.
 */
package com.jalvadex.wxd.ui.pay.adapter;

class GroupInfo {

    public String date;
    public String total;

    final PayListAdapter owner;

    GroupInfo(PayListAdapter owner) {
        this.owner = owner;
    }

    private PayListAdapter getOwner() {
        return owner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        final GroupInfo other = (GroupInfo) obj;
        if (!getOwner().equals(other.getOwner())) return false;

        if (date == null) {
            if (other.date != null) return false;
        } else if (!date.equals(other.date)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + getOwner().hashCode();
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        return result;
    }
}
