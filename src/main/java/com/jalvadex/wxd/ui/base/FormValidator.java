/*
 * Checks form inputs for an Activity and reports failures. Each validate method reads an
 * EditText's text, tests it with one Validator method, and hands the outcome to showError. On
 * success showError hides the message TextView. On failure it shows the message in that view or,
 * if there is none, as a toast, and the field is asked for focus when focusIfError is set.
 * addValidator instead hooks a TextValidator to live typing through ValidatingTextWatcher, while
 * maskPhone and truncate are static string helpers that need no instance.
 */
package com.jalvadex.wxd.ui.base;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.base.ui.toast.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 表单校验工具。
 * <p> 校验失败时，若有提示控件则在控件中显示信息，否则弹出提示；可选择让出错的输入框获取焦点。
 */
public class FormValidator {

    /**
     * Used only as the context for the failure toast in showError.
     */
    Activity activity;

    public FormValidator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the first three characters and those at indexes 8 to 10, masking five in between:
     * 13812345678 becomes 138*****678. Characters past index 10 are dropped, shorter strings come
     * back unchanged, and null throws NullPointerException.
     */
    public static String maskPhone(String phone) {

        if (phone.length() >= 11) {
            return phone.substring(0, 3) + "*****" + phone.substring(8, 11);
        } else {
            return phone;
        }
    }

    /**
     * Strings of at least length characters are cut to length-1 and get ... appended, so
     * truncate("abcdef", 4) gives "abc...". Shorter strings and null pass through, and length must
     * be at least 1 or substring throws.
     */
    public static String truncate(String sourceText, int length) {

        if (sourceText != null && sourceText.length() >= length) {

            return sourceText.substring(0, length - 1) + "...";
        }
        return sourceText;
    }

    /**
     * 通用的校验结果消息处理函数。
     * 注意：校验失败时若有消息输出控件则显示，否则弹出提示。
     *
     * @param result        校验结果
     * @param fieldTextView 消息输出控件，若null则弹出提示
     * @param message       要输出的消息。
     * @return 返回是否校验通过。
     */
    private boolean showError(boolean result, TextView fieldTextView, String message) {

        // A pass hides the message view, so an error left from an earlier attempt disappears.
        if (result) {
            if (fieldTextView != null) {
                fieldTextView.setVisibility(View.GONE);
            }
        } else {

            if (fieldTextView == null) {
                ToastUtil.getInstance().showWithCallback(activity, message, null);
            } else {
                fieldTextView.setText(message);
                fieldTextView.setVisibility(View.VISIBLE);
            }

        }


        return result;
    }

    /**
     * 给控件增加文本验证（TextValidator）
     *
     * @param field     控件
     * @param validator 校验器
     */
    public void addValidator(EditText field, TextValidator validator) {

        // Each call adds another watcher, so adding a validator twice to one field checks every
        // change twice.
        ValidatingTextWatcher validatingTextWatcher = new ValidatingTextWatcher(this, validator, field);

        field.addTextChangedListener(validatingTextWatcher);

    }



    /**
     * @param editText      输入框
     * @param fieldTextView 校验提示框
     * @param message       校验失败时的提示信息
     * @param focusIfError  校验失败时是否聚焦
     * @return 是否校验通过
     */
    public boolean validateText(EditText editText, TextView fieldTextView, String message, boolean focusIfError) {

        boolean result = false;

        // Checks that the text is not blank. Focus is requested only on failure, and
        // its result is ignored.
        boolean valid = Validator.isNotBlank(editText.getText().toString());

        if (showError(valid, fieldTextView, message)) {
            result = true;
        } else if (focusIfError) {
            if (editText.requestFocus()) {

            }
        }
        return result;
    }

    /**
     * @param fno           比较的基准值
     * @param editText      输入框
     * @param fieldTextView 校验提示框
     * @param message       校验失败时的提示信息
     * @param focusIfError  校验失败时是否聚焦
     * @return 是否校验通过
     */
    public boolean validateDecimal(BigDecimal fno, EditText editText, TextView fieldTextView, String message, boolean focusIfError) {

        // Shares validateText's flow; only the Validator check differs: isLessThan(fno, text)
        // here, isGreaterThan in validateDecimalNumber, isValidAmountOrZero in validateNumber and
        // isValidAmount in validateMoney.
        boolean result = false;

        boolean valid = Validator.isLessThan(fno, editText.getText().toString());

        if (showError(valid, fieldTextView, message)) {
            result = true;
        } else if (focusIfError) {
            if (editText.requestFocus()) {

            }
        }
        return result;
    }

    /**
     * Has no field to focus, so a failure only shows the message; the raw List goes straight to
     * Validator.isNotEmpty.
     */
    public boolean validateList(List data, TextView fieldTextView, String message) {

        return showError(Validator.isNotEmpty(data), fieldTextView, message);
    }

    public boolean validateNumber(EditText editText, TextView fieldTextView, String message, boolean focusIfError) {

        boolean result = false;

        boolean valid = Validator.isValidAmountOrZero(editText.getText().toString());

        if (showError(valid, fieldTextView, message)) {
            result = true;
        } else if (focusIfError) {
            if (editText.requestFocus()) {

            }
        }
        return result;
    }

    /**
     * @param fno           比较的基准值
     * @param editText      输入框
     * @param fieldTextView 校验提示框
     * @param message       校验失败时的提示信息
     * @param focusIfError  校验失败时是否聚焦
     * @return 是否校验通过
     */
    public boolean validateDecimalNumber(BigDecimal fno, EditText editText, TextView fieldTextView, String message, boolean focusIfError) {

        boolean result = false;

        boolean valid = Validator.isGreaterThan(fno, editText.getText().toString());

        if (showError(valid, fieldTextView, message)) {
            result = true;
        } else if (focusIfError) {
            if (editText.requestFocus()) {

            }
        }
        return result;
    }

    public boolean validateMoney(EditText editText, TextView fieldTextView, String message, boolean focusIfError) {

        boolean result = false;

        // Checks the amount format with Validator.isValidAmount.
        boolean valid = Validator.isValidAmount(editText.getText().toString());

        if (showError(valid, fieldTextView, message)) {
            result = true;
        } else if (focusIfError) {
            if (editText.requestFocus()) {

            }
        }
        return result;
    }

}
