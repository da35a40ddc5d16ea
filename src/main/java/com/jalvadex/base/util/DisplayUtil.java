package com.jalvadex.base.util;

/**
 * Another name for DensityUtil.
 */
public class DisplayUtil extends DensityUtil {
}
