package com.jalvadex.base.util;

/**
 * Another name for DensityUtil.
 */
public class DisplayUtils extends DensityUtil {
}
