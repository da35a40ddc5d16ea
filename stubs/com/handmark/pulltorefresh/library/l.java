// Stand-in for Android-PullToRefresh: the obfuscated name ("l") of PullToRefreshBase.Mode that
// some callers import.
package com.handmark.pulltorefresh.library;

public enum l {
    PULL_FROM_START, BOTH
}
