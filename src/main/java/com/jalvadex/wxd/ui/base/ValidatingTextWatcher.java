/*
 * Runs a TextValidator on each edit of one EditText, registered by FormValidator.addValidator.
 * onTextChanged undoes insertions that make the text invalid, and afterTextChanged passes the
 * resulting text to onValueChanged.
 */
package com.jalvadex.wxd.ui.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class ValidatingTextWatcher implements TextWatcher {
    final TextValidator validator;
    final EditText editText;
    final FormValidator formHelper;
    boolean updating;

    ValidatingTextWatcher(FormValidator formValidator, TextValidator validator, EditText editText) {
        this.formHelper = formValidator;
        this.validator = validator;
        this.editText = editText;
        this.updating = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!updating) {
            validator.onValueChanged(editable.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!updating) {
            boolean valid = validator.isValid(charSequence.toString());
            if (!valid) {
                // 删除不合法的新输入内容
                updating = true;
                int end = start + count;
                editText.getEditableText().delete(start, end);
                updating = false;
            }
        }
    }
}
