package com.jalvadex.base;

/**
 * Each array lists attribute IDs in ascending order, and each index constant is a position in its
 * array. Reordering an array means renumbering every matching index.
 */
public final class R$styleable {
  /**
   * The first six values are platform attribute IDs; the last five come from R$attr, from
   * solidColor 2130771973 to selectionDividersDistance 2130771977.
   */
  public static final int[] NumberPicker = { 16842948, 16842976, 16843039, 16843040, 16843071, 16843072, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977 };
  public static final int NumberPicker_android_fadingEdgeLength = 1;
  public static final int NumberPicker_android_maxHeight = 3;
  public static final int NumberPicker_android_maxWidth = 2;
  public static final int NumberPicker_android_minHeight = 5;
  public static final int NumberPicker_android_minWidth = 4;
  public static final int NumberPicker_android_orientation = 0;
  /**
   * Worked example: NumberPicker[7] is 2130771974, which is R$attr.flingable.
   */
  public static final int NumberPicker_flingable = 7;
  public static final int NumberPicker_selectionDivider = 8;
  public static final int NumberPicker_selectionDividerHeight = 9;
  public static final int NumberPicker_selectionDividersDistance = 10;
  public static final int NumberPicker_solidColor = 6;
  /**
   * All 19 values come from R$attr, from 2130771978 to 2130771996, so index i holds 2130771978
   * plus i.
   */
  public static final int[] PullToRefresh = { 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996 };
  public static final int PullToRefresh_ptrAdapterViewBackground = 16;
  public static final int PullToRefresh_ptrAnimationStyle = 12;
  public static final int PullToRefresh_ptrDrawable = 6;
  public static final int PullToRefresh_ptrDrawableBottom = 18;
  public static final int PullToRefresh_ptrDrawableEnd = 8;
  public static final int PullToRefresh_ptrDrawableStart = 7;
  public static final int PullToRefresh_ptrDrawableTop = 17;
  public static final int PullToRefresh_ptrHeaderBackground = 1;
  public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
  public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
  public static final int PullToRefresh_ptrHeaderTextColor = 2;
  public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
  public static final int PullToRefresh_ptrMode = 4;
  public static final int PullToRefresh_ptrOverScroll = 9;
  public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
  public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
  public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
  public static final int PullToRefresh_ptrShowIndicator = 5;
  public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
  /**
   * Index 3 holds R$attr.dividerWidth; indexes 0 to 2 are platform attributes.
   */
  public static final int[] ZHorizontalListView = { 16842976, 16843049, 16843685, 2130771968 };
  public static final int ZHorizontalListView_android_divider = 1;
  public static final int ZHorizontalListView_android_fadingEdgeLength = 0;
  public static final int ZHorizontalListView_android_requiresFadingEdge = 2;
  public static final int ZHorizontalListView_dividerWidth = 3;
}
