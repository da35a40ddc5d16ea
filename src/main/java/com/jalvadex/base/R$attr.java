package com.jalvadex.base;

/**
 * Attribute IDs; every one also appears inside an R$styleable array, so a value changed here must
 * change there too.
 */
public final class R$attr {
  /**
   * dividerWidth is the last entry of R$styleable.ZHorizontalListView, index 3.
   */
  public static final int dividerWidth = 2130771968;
  public static final int flingable = 2130771974;
  public static final int numberPickerDownButtonStyle = 2130771971;
  public static final int numberPickerInputTextStyle = 2130771972;
  public static final int numberPickerStyle = 2130771969;
  public static final int numberPickerUpButtonStyle = 2130771970;
  public static final int ptrAdapterViewBackground = 2130771994;
  public static final int ptrAnimationStyle = 2130771990;
  public static final int ptrDrawable = 2130771984;
  public static final int ptrDrawableBottom = 2130771996;
  public static final int ptrDrawableEnd = 2130771986;
  public static final int ptrDrawableStart = 2130771985;
  public static final int ptrDrawableTop = 2130771995;
  public static final int ptrHeaderBackground = 2130771979;
  public static final int ptrHeaderSubTextColor = 2130771981;
  public static final int ptrHeaderTextAppearance = 2130771988;
  public static final int ptrHeaderTextColor = 2130771980;
  public static final int ptrListViewExtrasEnabled = 2130771992;
  /**
   * ptrMode sits at index 4 of R$styleable.PullToRefresh, matching PullToRefresh_ptrMode = 4.
   */
  public static final int ptrMode = 2130771982;
  public static final int ptrOverScroll = 2130771987;
  public static final int ptrRefreshableViewBackground = 2130771978;
  public static final int ptrRotateDrawableWhilePulling = 2130771993;
  public static final int ptrScrollingWhileRefreshingEnabled = 2130771991;
  public static final int ptrShowIndicator = 2130771983;
  public static final int ptrSubHeaderTextAppearance = 2130771989;
  public static final int selectionDivider = 2130771975;
  public static final int selectionDividerHeight = 2130771976;
  public static final int selectionDividersDistance = 2130771977;
  public static final int solidColor = 2130771973;
}
