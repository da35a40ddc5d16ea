package com.jalvadex.wxd;

/**
 * Array IDs use type byte 0x07. The two entries here are 0 and 1.
 */
public final class R$array
{
    public static final int config_log_tag = 0x7f070000;
    public static final int settings_title_array = 0x7f070001;
}
