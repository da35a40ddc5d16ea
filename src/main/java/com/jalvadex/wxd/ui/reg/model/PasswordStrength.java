/*
 * Ratings that PasswordStrengthChecker returns; None marks empty or blank input.
 */
package com.jalvadex.wxd.ui.reg.model;

public enum PasswordStrength {
    High,
    Medium,
    Low,

    None,
}
