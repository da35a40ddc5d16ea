package com.jalvadex.base;

/**
 * Animation resource IDs; the values must match the packaged resource table, so change the
 * resources, not these numbers.
 */
public final class R$anim {
  public static final int timepicker_slide_from_right_slow = 2130968588;
  public static final int timepicker_slide_to_left_slow = 2130968589;
  public static final int z_progress_round = 2130968599;
  public static final int z_pull2refresh_slide_in_from_bottom = 2130968600;
  public static final int z_pull2refresh_slide_in_from_top = 2130968601;
  public static final int z_pull2refresh_slide_out_to_bottom = 2130968602;
  public static final int z_pull2refresh_slide_out_to_top = 2130968603;
}
