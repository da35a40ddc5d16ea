package com.jalvadex.base;

/**
 * Color resource IDs. Fields are listed by name, not by value: the _gray_ IDs (2131230751 to
 * 2131230757) come after the _red_ IDs numerically.
 */
public final class R$color {
  /**
   * Each palette's numbered shades have consecutive IDs, e.g. _blue_1 to _blue_6 are 2131230720 to
   * 2131230725, so shade n is _blue_1 plus n minus 1.
   */
  public static final int _blue_1 = 2131230720;
  public static final int _blue_2 = 2131230721;
  public static final int _blue_3 = 2131230722;
  public static final int _blue_4 = 2131230723;
  public static final int _blue_5 = 2131230724;
  public static final int _blue_6 = 2131230725;
  public static final int _gray_1 = 2131230751;
  public static final int _gray_2 = 2131230752;
  public static final int _gray_3 = 2131230753;
  public static final int _gray_4 = 2131230754;
  public static final int _gray_5 = 2131230755;
  public static final int _gray_6 = 2131230756;
  public static final int _gray_7 = 2131230757;
  public static final int _green_1 = 2131230732;
  public static final int _green_2 = 2131230733;
  public static final int _green_3 = 2131230734;
  public static final int _green_4 = 2131230735;
  public static final int _green_5 = 2131230736;
  public static final int _green_6 = 2131230737;
  public static final int _orange_1 = 2131230738;
  public static final int _orange_2 = 2131230739;
  public static final int _orange_3 = 2131230740;
  public static final int _orange_4 = 2131230741;
  public static final int _orange_5 = 2131230742;
  public static final int _orange_6 = 2131230743;
  public static final int _purple_1 = 2131230726;
  public static final int _purple_2 = 2131230727;
  public static final int _purple_3 = 2131230728;
  public static final int _purple_4 = 2131230729;
  public static final int _purple_5 = 2131230730;
  public static final int _purple_6 = 2131230731;
  public static final int _red_1 = 2131230744;
  public static final int _red_2 = 2131230745;
  public static final int _red_3 = 2131230746;
  public static final int _red_4 = 2131230747;
  public static final int _red_5 = 2131230748;
  public static final int _red_6 = 2131230749;
  public static final int _red_7 = 2131230750;
  public static final int _top_blue = 2131230761;
  public static final int _top_blue_dark = 2131230762;
  public static final int _top_blue_medium = 2131230760;
  public static final int _top_gray = 2131230769;
  public static final int _top_green_dark = 2131230759;
  public static final int _top_green_light = 2131230758;
  public static final int _top_orange = 2131230767;
  public static final int _top_pink = 2131230765;
  public static final int _top_purple_dark = 2131230763;
  public static final int _top_purple_light = 2131230764;
  public static final int _top_red = 2131230766;
  public static final int _top_yellow = 2131230768;
  public static final int _web_blue1 = 2131230770;
  public static final int _web_blue2 = 2131230771;
  public static final int _web_gray1 = 2131230778;
  public static final int _web_gray2 = 2131230779;
  public static final int _web_green1 = 2131230774;
  public static final int _web_green2 = 2131230775;
  public static final int _web_pink1 = 2131230776;
  public static final int _web_pink2 = 2131230777;
  public static final int _web_yellow1 = 2131230772;
  public static final int _web_yellow2 = 2131230773;
  /**
   * The bbutton_ colors take consecutive IDs from 2131230787 to 2131230794, in a different order
   * from their listing.
   */
  public static final int bbutton_default = 2131230790;
  public static final int bbutton_default_disabled = 2131230793;
  public static final int bbutton_default_disabled_edge = 2131230794;
  public static final int bbutton_default_edge = 2131230791;
  public static final int bbutton_default_pressed = 2131230792;
  public static final int bbutton_edittext_border = 2131230787;
  public static final int bbutton_edittext_disabled = 2131230788;
  public static final int bbutton_primary = 2131230789;
  public static final int black = 2131230786;
  public static final int common_text_red = 2131230783;
  public static final int default_background_color = 2131230780;
  public static final int default_text_color = 2131230781;
  public static final int default_text_hint_color = 2131230782;
  /**
   * Color transparent (2131230784) is a different ID from R$drawable.transparent (2130838115);
   * passing one where the other is expected resolves the wrong type of resource.
   */
  public static final int transparent = 2131230784;
  public static final int white = 2131230785;
}
