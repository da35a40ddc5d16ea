/*
 * Per-edit checks that ValidatingTextWatcher runs on an EditText's text.
 */
package com.jalvadex.wxd.ui.base;

/**
 * 文本输入校验器
 */
public interface TextValidator {


    void onValueChanged(String text);

    boolean isValid(String text);
}
