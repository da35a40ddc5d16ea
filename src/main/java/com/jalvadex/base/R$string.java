package com.jalvadex.base;

/**
 * config_base_url is read once into ConfigStrings.baseUrl when that class loads.
 */
public final class R$string {
  public static final int config_base_url = 2131099648;
  public static final int config_debug_panel = 2131099649;
  public static final int np_number_picker_decrement_button = 2131099651;
  /**
   * increment (2131099650) has the lower ID, even though decrement is listed first.
   */
  public static final int np_number_picker_increment_button = 2131099650;
  public static final int pull_to_refresh_from_bottom_pull_label = 2131099655;
  public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099657;
  public static final int pull_to_refresh_from_bottom_release_label = 2131099656;
  public static final int pull_to_refresh_pull_label = 2131099652;
  public static final int pull_to_refresh_refreshing_label = 2131099654;
  public static final int pull_to_refresh_release_label = 2131099653;
}
