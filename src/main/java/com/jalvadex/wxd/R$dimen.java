package com.jalvadex.wxd;

/**
 * Dimension IDs use type byte 0x09 and fill entries 0x00 to 0x20, 33 in all, one per field. For
 * example, icon_size 0x7f09001b is entry 27.
 */
public final class R$dimen
{
    public static final int activity_horizontal_margin = 0x7f090002;
    public static final int activity_vertical_margin = 0x7f090003;
    /**
     * The common_ dimensions take 0x09 to 0x10, starting with common_top_height.
     */
    public static final int common_item_height = 0x7f09000f;
    public static final int common_item_small_height = 0x7f090010;
    public static final int common_list_height = 0x7f09000c;
    public static final int common_margin_top = 0x7f09000e;
    public static final int common_padding_left_right = 0x7f09000d;
    public static final int common_top_height = 0x7f090009;
    public static final int common_top_margin = 0x7f09000a;
    public static final int common_top_title_margin_left = 0x7f09000b;
    public static final int default_text_extra_large2_size = 0x7f090014;
    public static final int default_text_extra_large_size = 0x7f090013;
    public static final int default_text_large_size = 0x7f090012;
    public static final int default_text_micro_micro_size = 0x7f090015;
    public static final int default_text_micro_size = 0x7f090011;
    /**
     * default_text_size and default_title_size hold entries 0 and 1, ahead of the other
     * default_text sizes at 0x11 to 0x15.
     */
    public static final int default_text_size = 0x7f090000;
    public static final int default_title_size = 0x7f090001;
    public static final int dgv_overlap_if_switch_straight_line = 0x7f090020;
    public static final int element_margin = 0x7f090018;
    public static final int element_minSize = 0x7f09001a;
    public static final int element_padding = 0x7f090019;
    public static final int frame_margin = 0x7f09001c;
    public static final int frame_margin_double = 0x7f09001d;
    public static final int header_footer_left_right_padding = 0x7f090007;
    public static final int header_footer_top_bottom_padding = 0x7f090008;
    public static final int icon_size = 0x7f09001b;
    public static final int indicator_corner_radius = 0x7f090005;
    public static final int indicator_internal_padding = 0x7f090006;
    public static final int indicator_right_padding = 0x7f090004;
    public static final int shadow_width = 0x7f090017;
    public static final int sidemenu_padding = 0x7f09001e;
    public static final int slidingmenu_offset = 0x7f090016;
    public static final int sticky_item_horizontalSpacing = 0x7f09001f;
}
