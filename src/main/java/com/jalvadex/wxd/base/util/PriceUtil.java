package com.jalvadex.wxd.base.util;

import com.jalvadex.wxd.base.tip.PriceFormatter;

/**
 * PriceFormatter under the names the item editor uses.
 */
public class PriceUtil extends PriceFormatter {

	/** 分转元，两位小数 */
	public static String formatPrice(long fen) {
		return formatYuan(fen);
	}

	/** 元转分 */
	public static long parsePrice(String price) {
		return parseToFen(price);
	}
}
