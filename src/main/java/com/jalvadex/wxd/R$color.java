package com.jalvadex.wxd;

/**
 * Color IDs use type byte 0x08 and fill entries 0x00 to 0x9a, 155 in all, each held by exactly one
 * field. Reusing a value would make two names resolve to the same color. Fields are ordered by
 * name, not by ID.
 */
public final class R$color
{
    /**
     * The _blue, _purple, _green, _orange, _red and _gray scales take consecutive blocks:
     * 0x00-0x05, 0x06-0x0b, 0x0c-0x11, 0x12-0x17, 0x18-0x1e and 0x1f-0x25. _red and _gray have
     * seven steps; the others have six.
     */
    public static final int _blue_1 = 0x7f080000;
    public static final int _blue_2 = 0x7f080001;
    public static final int _blue_3 = 0x7f080002;
    public static final int _blue_4 = 0x7f080003;
    public static final int _blue_5 = 0x7f080004;
    public static final int _blue_6 = 0x7f080005;
    /**
     * _gray_1 is 0x1f, right after _red_7, so listing order does not match ID order.
     */
    public static final int _gray_1 = 0x7f08001f;
    public static final int _gray_2 = 0x7f080020;
    public static final int _gray_3 = 0x7f080021;
    public static final int _gray_4 = 0x7f080022;
    public static final int _gray_5 = 0x7f080023;
    public static final int _gray_6 = 0x7f080024;
    public static final int _gray_7 = 0x7f080025;
    public static final int _green_1 = 0x7f08000c;
    public static final int _green_2 = 0x7f08000d;
    public static final int _green_3 = 0x7f08000e;
    public static final int _green_4 = 0x7f08000f;
    public static final int _green_5 = 0x7f080010;
    public static final int _green_6 = 0x7f080011;
    public static final int _orange_1 = 0x7f080012;
    public static final int _orange_2 = 0x7f080013;
    public static final int _orange_3 = 0x7f080014;
    public static final int _orange_4 = 0x7f080015;
    public static final int _orange_5 = 0x7f080016;
    public static final int _orange_6 = 0x7f080017;
    public static final int _purple_1 = 0x7f080006;
    public static final int _purple_2 = 0x7f080007;
    public static final int _purple_3 = 0x7f080008;
    public static final int _purple_4 = 0x7f080009;
    public static final int _purple_5 = 0x7f08000a;
    public static final int _purple_6 = 0x7f08000b;
    public static final int _red_1 = 0x7f080018;
    public static final int _red_2 = 0x7f080019;
    public static final int _red_3 = 0x7f08001a;
    public static final int _red_4 = 0x7f08001b;
    public static final int _red_5 = 0x7f08001c;
    public static final int _red_6 = 0x7f08001d;
    public static final int _red_7 = 0x7f08001e;
    /**
     * The _top colors run 0x26 to 0x31 in their own order: _top_green_light (0x26) is first and
     * _top_gray (0x31) is last.
     */
    public static final int _top_blue = 0x7f080029;
    public static final int _top_blue_dark = 0x7f08002a;
    public static final int _top_blue_medium = 0x7f080028;
    public static final int _top_gray = 0x7f080031;
    public static final int _top_green_dark = 0x7f080027;
    public static final int _top_green_light = 0x7f080026;
    public static final int _top_orange = 0x7f08002f;
    public static final int _top_pink = 0x7f08002d;
    public static final int _top_purple_dark = 0x7f08002b;
    public static final int _top_purple_light = 0x7f08002c;
    public static final int _top_red = 0x7f08002e;
    public static final int _top_yellow = 0x7f080030;
    /**
     * The _web colors fill 0x32 to 0x3b in pairs, in the order blue, yellow, green, pink, gray.
     */
    public static final int _web_blue1 = 0x7f080032;
    public static final int _web_blue2 = 0x7f080033;
    public static final int _web_gray1 = 0x7f08003a;
    public static final int _web_gray2 = 0x7f08003b;
    public static final int _web_green1 = 0x7f080036;
    public static final int _web_green2 = 0x7f080037;
    public static final int _web_pink1 = 0x7f080038;
    public static final int _web_pink2 = 0x7f080039;
    public static final int _web_yellow1 = 0x7f080034;
    public static final int _web_yellow2 = 0x7f080035;
    public static final int background_tab_pressed = 0x7f080090;
    /**
     * The bbutton colors span 0x43 to 0x6e. Most variants form a run of six IDs: base, edge,
     * pressed, pressed edge, disabled, disabled edge. For example, danger runs 0x50 to 0x55.
     */
    public static final int bbutton_danger = 0x7f080050;
    public static final int bbutton_danger_disabled = 0x7f080054;
    public static final int bbutton_danger_disabled_edge = 0x7f080055;
    public static final int bbutton_danger_edge = 0x7f080051;
    public static final int bbutton_danger_pressed = 0x7f080052;
    public static final int bbutton_danger_pressed_edge = 0x7f080053;
    /**
     * default breaks that run: its pressed_edge is 0x68, between the info and inverse runs, while
     * its other five colors sit at 0x46 to 0x4a.
     */
    public static final int bbutton_default = 0x7f080046;
    public static final int bbutton_default_disabled = 0x7f080049;
    public static final int bbutton_default_disabled_edge = 0x7f08004a;
    public static final int bbutton_default_edge = 0x7f080047;
    public static final int bbutton_default_pressed = 0x7f080048;
    public static final int bbutton_default_pressed_edge = 0x7f080068;
    public static final int bbutton_edittext_border = 0x7f080043;
    public static final int bbutton_edittext_disabled = 0x7f080044;
    public static final int bbutton_info = 0x7f080062;
    public static final int bbutton_info_disabled = 0x7f080066;
    public static final int bbutton_info_disabled_edge = 0x7f080067;
    public static final int bbutton_info_edge = 0x7f080063;
    public static final int bbutton_info_pressed = 0x7f080064;
    public static final int bbutton_info_pressed_edge = 0x7f080065;
    public static final int bbutton_inverse = 0x7f080069;
    public static final int bbutton_inverse_disabled = 0x7f08006d;
    public static final int bbutton_inverse_disabled_edge = 0x7f08006e;
    public static final int bbutton_inverse_edge = 0x7f08006a;
    public static final int bbutton_inverse_pressed = 0x7f08006b;
    public static final int bbutton_inverse_pressed_edge = 0x7f08006c;
    /**
     * primary's base color 0x45 sits apart from its other five colors at 0x4b to 0x4f.
     */
    public static final int bbutton_primary = 0x7f080045;
    public static final int bbutton_primary_disabled = 0x7f08004e;
    public static final int bbutton_primary_disabled_edge = 0x7f08004f;
    public static final int bbutton_primary_edge = 0x7f08004b;
    public static final int bbutton_primary_pressed = 0x7f08004c;
    public static final int bbutton_primary_pressed_edge = 0x7f08004d;
    public static final int bbutton_success = 0x7f080056;
    public static final int bbutton_success_disabled = 0x7f08005a;
    public static final int bbutton_success_disabled_edge = 0x7f08005b;
    public static final int bbutton_success_edge = 0x7f080057;
    public static final int bbutton_success_pressed = 0x7f080058;
    public static final int bbutton_success_pressed_edge = 0x7f080059;
    public static final int bbutton_warning = 0x7f08005c;
    public static final int bbutton_warning_disabled = 0x7f080060;
    public static final int bbutton_warning_disabled_edge = 0x7f080061;
    public static final int bbutton_warning_edge = 0x7f08005d;
    public static final int bbutton_warning_pressed = 0x7f08005e;
    public static final int bbutton_warning_pressed_edge = 0x7f08005f;
    public static final int black = 0x7f080042;
    public static final int bthumbnail_background = 0x7f08006f;
    public static final int bthumbnail_border = 0x7f080071;
    public static final int bthumbnail_font = 0x7f080072;
    public static final int bthumbnail_placeholder = 0x7f080070;
    public static final int capture_text_cover_bg = 0x7f08007d;
    public static final int common_button_gray_text = 0x7f080093;
    public static final int common_button_red_text = 0x7f080094;
    public static final int common_button_top_text = 0x7f080095;
    public static final int common_button_white_text = 0x7f080096;
    public static final int common_list_select_bg = 0x7f08008d;
    public static final int common_text_black = 0x7f080082;
    public static final int common_text_blue = 0x7f080088;
    public static final int common_text_dark_red = 0x7f080086;
    public static final int common_text_gray = 0x7f080083;
    public static final int common_text_gray_light = 0x7f080084;
    public static final int common_text_green = 0x7f08008a;
    public static final int common_text_green2 = 0x7f08008b;
    public static final int common_text_hint = 0x7f080085;
    public static final int common_text_orange_alert = 0x7f08008c;
    /**
     * common_text_red is 0x3f, beside the default_ colors at 0x3c to 0x3e, not with the other
     * common_text colors at 0x82 to 0x8c.
     */
    public static final int common_text_red = 0x7f08003f;
    public static final int common_text_white = 0x7f080087;
    public static final int common_text_yellow = 0x7f080089;
    public static final int common_top_bg = 0x7f08008e;
    /**
     * conmon_button_red_text (0x97) is a separate entry from common_button_red_text (0x94), and
     * each resolves to its own color.
     */
    public static final int conmon_button_red_text = 0x7f080097;
    public static final int contents_text = 0x7f080073;
    public static final int deal_send_button_text = 0x7f080098;
    public static final int default_background_color = 0x7f08003c;
    public static final int default_text_color = 0x7f08003d;
    public static final int default_text_hint_color = 0x7f08003e;
    public static final int encode_view = 0x7f080074;
    public static final int grey_line = 0x7f08008f;
    public static final int home_blur_black = 0x7f080081;
    public static final int home_tab_button_text = 0x7f080099;
    /**
     * The colors from contents_text through viewfinder_mask, including status_text, fill 0x73 to
     * 0x7c.
     */
    public static final int possible_result_points = 0x7f080075;
    public static final int result_minor_text = 0x7f080076;
    public static final int result_points = 0x7f080077;
    public static final int result_text = 0x7f080078;
    public static final int result_view = 0x7f080079;
    public static final int seek_bar_text = 0x7f08007e;
    /**
     * select_color, at 0x9a, is the highest color entry.
     */
    public static final int select_color = 0x7f08009a;
    public static final int sidemenu_menu_normal = 0x7f080080;
    public static final int sidemenu_menu_selected = 0x7f08007f;
    public static final int statistics_text_blue = 0x7f080091;
    public static final int statistics_text_orange = 0x7f080092;
    public static final int status_text = 0x7f08007a;
    public static final int transparent = 0x7f080040;
    public static final int viewfinder_laser = 0x7f08007b;
    public static final int viewfinder_mask = 0x7f08007c;
    /**
     * white (0x41) sits between transparent (0x40) and black (0x42).
     */
    public static final int white = 0x7f080041;
}
