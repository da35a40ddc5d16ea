package com.jalvadex.base.util;

/**
 * Another name for StringUtils.isEmpty (StringUtils is final).
 */
public class StringUtil {

	public static boolean isEmpty(String string) {
		return StringUtils.isEmpty(string);
	}
}
