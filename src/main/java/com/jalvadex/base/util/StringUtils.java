package com.jalvadex.base.util;

public final class StringUtils {

    public static final String NULL = null;

    /**
     * 判断字符串是否为空
     *
     * @param string 判断的字符串
     */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * 字符串比较,出现空的字符串用"".equals(text)做空判断.
     *
     * @param text1 文本1
     * @param text2 文本2
     * @return 是否相等
     */
    public static boolean equals2(String text1, String text2) {

        return (text1 != NULL && text1.equals(text2)) || (text1 == NULL && text2 == NULL)
                || ("".equals(text1) && "".equals(text2));
    }

    /**
     * 判断字符串是否为非空
     */
    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    /**
     * 字符串比较,出现空的字符串用"".equals(text)做空判断.
     *
     * @param text1 文本1
     * @param text2 文本2
     * @return 是否不相等
     */
    public static boolean notEquals(String text1, String text2) {
        return !equals2(text1, text2);
    }
}
