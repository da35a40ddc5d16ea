package com.jalvadex.base;

/**
 * Layout IDs; z_full_screen_img here (2130903262) differs from R$id.z_full_screen_img
 * (2131428223).
 */
public final class R$layout {
  /**
   * The timepicker_ layouts are consecutive at 2130903236 to 2130903238.
   */
  public static final int timepicker_date_picker = 2130903236;
  public static final int timepicker_number_picker = 2130903237;
  public static final int timepicker_time_picker = 2130903238;
  public static final int z_activity_debug = 2130903256;
  public static final int z_activity_debug_db_child_item = 2130903257;
  public static final int z_activity_debug_db_item = 2130903258;
  public static final int z_activity_debug_http_item = 2130903259;
  public static final int z_dialog = 2130903260;
  public static final int z_dialog_progress_loading = 2130903261;
  public static final int z_full_screen_img = 2130903262;
  public static final int z_pull2refresh_pull_to_refresh_header_horizontal = 2130903263;
  public static final int z_pull2refresh_pull_to_refresh_header_vertical = 2130903264;
  public static final int z_toast_msg = 2130903265;
}
