// Stand-in for Android-PullToRefresh's ILoadingLayout: the text settings of a loading layout.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /** Sets the "last updated" line under the label of the pull-down header. */
    void setLastUpdatedLabelTop(CharSequence label);
}
