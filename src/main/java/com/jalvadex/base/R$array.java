package com.jalvadex.base;

public final class R$array {
  /**
   * Read once, into ConfigStrings.logTags, as a string array.
   */
  public static final int config_log_tag = 2131165184;
}
