package com.jalvadex.base;

/**
 * Dimension IDs run without gaps from 2131296256 (default_text_size) to 2131296264, nine entries
 * in all.
 */
public final class R$dimen {
  public static final int activity_horizontal_margin = 2131296258;
  public static final int activity_vertical_margin = 2131296259;
  public static final int default_text_size = 2131296256;
  public static final int default_title_size = 2131296257;
  public static final int header_footer_left_right_padding = 2131296263;
  public static final int header_footer_top_bottom_padding = 2131296264;
  public static final int indicator_corner_radius = 2131296261;
  public static final int indicator_internal_padding = 2131296262;
  public static final int indicator_right_padding = 2131296260;
}
