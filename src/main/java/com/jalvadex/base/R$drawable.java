package com.jalvadex.base;

public final class R$drawable {
  public static final int button_blue = 2130837587;
  public static final int button_blue_normal = 2130837588;
  public static final int button_blue_press = 2130837589;
  public static final int button_gray = 2130837590;
  public static final int button_gray_normal = 2130837591;
  public static final int button_gray_press = 2130837592;
  /**
   * ZApplication.initImageLoader passes loading_img in two places among its display options.
   */
  public static final int loading_img = 2130837828;
  public static final int loading_progress = 2130837829;
  public static final int msg_bg = 2130837861;
  public static final int popup_bg = 2130837935;
  public static final int progress_bar_red = 2130837946;
  public static final int timepicker_dialog_set_time_divider = 2130838074;
  public static final int tips_icon = 2130838075;
  /**
   * Drawable transparent is a different ID from R$color.transparent; the two are not
   * interchangeable.
   */
  public static final int transparent = 2130838115;
  /**
   * The z_ drawables fill 2130838139 to 2130838161 with no gaps, 23 entries; z_default_buton keeps
   * its spelling as the resource name.
   */
  public static final int z_bg_red = 2130838139;
  public static final int z_bg_white = 2130838140;
  public static final int z_default_buton = 2130838141;
  public static final int z_default_edittext = 2130838142;
  public static final int z_divider = 2130838143;
  public static final int z_list_background_bottom = 2130838144;
  public static final int z_list_background_bottom_normal = 2130838145;
  public static final int z_list_background_bottom_select = 2130838146;
  /**
   * The z_list_background_ entries come in triples with consecutive IDs, e.g. full, full_normal
   * and full_select are 2130838147, 2130838148 and 2130838149.
   */
  public static final int z_list_background_full = 2130838147;
  public static final int z_list_background_full_normal = 2130838148;
  public static final int z_list_background_full_select = 2130838149;
  public static final int z_list_background_none = 2130838150;
  public static final int z_list_background_none_normal = 2130838151;
  public static final int z_list_background_none_select = 2130838152;
  public static final int z_list_background_top = 2130838153;
  public static final int z_list_background_top_normal = 2130838154;
  public static final int z_list_background_top_select = 2130838155;
  public static final int z_pull2refresh_default_ptr_flip = 2130838156;
  public static final int z_pull2refresh_default_ptr_rotate = 2130838157;
  public static final int z_pull2refresh_indicator_arrow = 2130838158;
  public static final int z_pull2refresh_indicator_bg_bottom = 2130838159;
  public static final int z_pull2refresh_indicator_bg_top = 2130838160;
  public static final int z_red_dot = 2130838161;
}
