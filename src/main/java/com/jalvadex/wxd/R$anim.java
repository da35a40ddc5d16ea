package com.jalvadex.wxd;

/**
 * Each value is an Android resource ID laid out as 0xPPTTEEEE: package byte 0x7f, a type byte
 * (0x04 for every field here), then a 16-bit entry index. For example, share_hide 0x7f04000a is
 * entry 10. Entries run without gaps from 0x00 to 0x1b, 28 in all, one per field.
 */
public final class R$anim
{
    /**
     * These are compile-time constants, so classes that read them keep their own copies and must
     * be rebuilt if an ID changes.
     */
    public static final int activity_alpha_action_in = 0x7f040000;
    public static final int activity_alpha_in = 0x7f040001;
    public static final int activity_alpha_out = 0x7f040002;
    public static final int activity_nothing_in = 0x7f040003;
    public static final int activity_nothing_out = 0x7f040004;
    public static final int anim_left = 0x7f040005;
    public static final int anim_scale_enter = 0x7f040006;
    public static final int anim_scale_exit = 0x7f040007;
    public static final int anim_up = 0x7f040008;
    public static final int pb_default = 0x7f040009;
    public static final int share_hide = 0x7f04000a;
    public static final int share_show = 0x7f04000b;
    public static final int timepicker_slide_from_right_slow = 0x7f04000c;
    public static final int timepicker_slide_to_left_slow = 0x7f04000d;
    public static final int translate_down = 0x7f04000e;
    public static final int translate_down_current = 0x7f04000f;
    public static final int translate_move_down_tips = 0x7f040010;
    public static final int translate_up = 0x7f040011;
    public static final int translate_up_current = 0x7f040012;
    public static final int translucent_enter = 0x7f040013;
    public static final int translucent_enter_destory = 0x7f040014;
    public static final int translucent_exit = 0x7f040015;
    public static final int translucent_exit_destory = 0x7f040016;
    public static final int z_progress_round = 0x7f040017;
    public static final int z_pull2refresh_slide_in_from_bottom = 0x7f040018;
    public static final int z_pull2refresh_slide_in_from_top = 0x7f040019;
    public static final int z_pull2refresh_slide_out_to_bottom = 0x7f04001a;
    public static final int z_pull2refresh_slide_out_to_top = 0x7f04001b;
}
