/*
 * Rates a password by testing whole-string regexes from strongest to weakest, and the first match
 * decides the rating. The symbol class covers printable ASCII punctuation and space.
 */
package com.jalvadex.wxd.ui.reg.model;

import java.util.regex.Pattern;

public class PasswordStrengthChecker {

    /*
        密码强度规则：
        1、高强度：至少两种类型的字符且长度不小于11，或数字、字母、符号三种均有且长度不小于6
        2、中强度：至少两种类型的字符且长度为6到10，或只有一种类型的字符且长度不小于11
        3、其余为低强度
     */

    //数字、字母、符号三种均有，长度不小于6
    private static final Pattern PASSWORD_THREE_TYPES = Pattern.compile("(?![a-zA-Z]+$)(?![0-9]+$)(?![ -/:-@\\[-`\\{-~]+$)(?![a-zA-Z0-9]+$)(?![a-zA-Z -/:-@\\[-`\\{-~]+$)(?![0-9 -/:-@\\[-`\\{-~]+$)[a-zA-Z0-9 -/:-@\\[-`\\{-~]{6,}$");

    //纯数字、纯字母或纯符号，长度不超过10
    private static final Pattern PASSWORD_SINGLE_TYPE_SHORT = Pattern.compile("^(?:[0-9]{0,10}|[a-zA-Z]{0,10}|[ -/:-@\\[-`\\{-~]{0,10})$");
    //至少两种不同字符组成，长度为6到10
    private static final Pattern PASSWORD_MULTI_TYPES_SHORT = Pattern.compile("^(?![a-zA-Z]+$)(?![0-9]+$)(?![ -/:-@\\[-`\\{-~]+$)[a-zA-Z0-9 -/:-@\\[-`\\{-~]{6,10}$");
    //纯数字、纯字母或纯符号，长度不小于11
    private static final Pattern PASSWORD_SINGLE_TYPE_LONG = Pattern.compile("^(?:[0-9]{11,}|[a-zA-Z]{11,}|[ -/:-@\\[-`\\{-~]{11,})$");
    //至少两种不同字符组成，长度不小于11
    private static final Pattern PASSWORD_MULTI_TYPES_LONG = Pattern.compile("^(?![a-zA-Z]+$)(?![0-9]+$)(?![ -/:-@\\[-`\\{-~]+$)[a-zA-Z0-9 -/:-@\\[-`\\{-~]{11,}$");

    public static PasswordStrength evaluate(final String pwdStr) {

        PasswordStrength strength;

        // Only this blank test uses trim. The patterns see the raw text, where a space counts as a
        // symbol.
        if (pwdStr == null || pwdStr.trim().equals("")) {
            strength = PasswordStrength.None;
        } else if (PASSWORD_THREE_TYPES.matcher(pwdStr).matches()
                ||PASSWORD_MULTI_TYPES_LONG.matcher(pwdStr).matches()) {
            // Matches, for example, "abc123!" (three kinds, 7 chars) or "abc12345678" (two kinds,
            // 11 chars).
            strength = PasswordStrength.High;
        } else if (PASSWORD_MULTI_TYPES_SHORT.matcher(pwdStr).matches()
                || PASSWORD_SINGLE_TYPE_LONG.matcher(pwdStr).matches()) {
            // Matches "abc123" (two kinds, 6 chars) or "abcdefghijk" (one kind, 11 chars).
            strength = PasswordStrength.Medium;
        } else if (PASSWORD_SINGLE_TYPE_SHORT.matcher(pwdStr).matches()) {
            strength = PasswordStrength.Low;
        } else {
            // Everything else is rated Low, such as "ab1", or any text holding a character outside
            // printable ASCII, like a tab.
            strength =  PasswordStrength.Low;
        }

        return strength;
    }

}
