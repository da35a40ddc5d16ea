/*
 * Exercises FormValidator and Validator on plain views, with no server involved. check sets the
 * field's text and then runs a rule, so each rule sees the new text. A failure shows its message
 * in the error view and a pass hides that view. validateList with no error view shows a toast, and
 * validateText with true moves focus to the field. A watched field must reject edits its
 * TextValidator calls invalid, and the static rules and formatters are checked on sample values.
 */
package com.jalvadex.wxd.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.wxd.TestSupport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {
    /**
     * Instance fields, so JUnit's new instance per test method gives each test its own activity,
     * validator and views.
     */
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    FormValidator form = new FormValidator(act);
    EditText field = new EditText(act);
    TextView error = new TextView(act);

    /**
     * The text is set before the rule runs; reversed, the rule would judge the previous value.
     */
    boolean check(String text, java.util.function.BooleanSupplier rule) {
        field.setText(text);
        return rule.getAsBoolean();
    }

    @Test
    public void checksShowTheirMessageAtTheFieldOrAsToast() {
        // A single space fails, so text that is only whitespace counts as empty.
        assertFalse(check(" ", () -> form.validateText(field, error, "至少起个名字吧", false)));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("至少起个名字吧", error.getText().toString());
        assertTrue(check("青花瓷茶杯", () -> form.validateText(field, error, "至少起个名字吧", false)));
        // Passing hides the error view entirely (GONE), not just its text.
        assertEquals(View.GONE, error.getVisibility());

        // shipping: an amount with at most two decimals, below 1000
        assertFalse(check("8.", () -> form.validateMoney(field, error, "运费格式错误", false)));
        // validateMoney rejects "8." (a trailing dot) and accepts "8.5" (one decimal).
        assertTrue(check("8.5", () -> form.validateMoney(field, error, "运费格式错误", false)));
        // The bound of 1000 is exclusive: "1000" fails and "999.99" passes.
        assertFalse(check("1000", () -> form.validateDecimalNumber(new BigDecimal("1000"), field, error, "运费须小于1000元", false)));
        assertTrue(check("999.99", () -> form.validateDecimalNumber(new BigDecimal("1000"), field, error, "运费须小于1000元", false)));
        // Unlike validateMoney, validateNumber accepts a trailing dot ("0.") but rejects a leading
        // zero ("012").
        assertTrue(check("0.", () -> form.validateNumber(field, error, "价格格式错误", false)));
        assertFalse(check("012", () -> form.validateNumber(field, error, "价格格式错误", false)));
        assertTrue(check("12", () -> form.validateDecimal(new BigDecimal("5"), field, error, "须大于5", false)));

        // The list is empty and there is no error view, so the message is shown as a toast.
        assertFalse(form.validateList(new ArrayList<>(), null, "老板，您忘记上图了"));
        assertEquals("老板，您忘记上图了", TestSupport.toastText());
        assertTrue(form.validateList(Collections.singletonList("a.jpg"), null, "老板，您忘记上图了"));

        // The field must be attached and focusable in touch mode for the focus request to succeed;
        // empty text with true must then give it focus.
        act.setContentView(field);
        field.setFocusableInTouchMode(true);
        assertFalse(check("", () -> form.validateText(field, null, "至少起个名字吧", true)));
        assertTrue(field.hasFocus());
    }

    @Test
    public void watchedFieldDropsKeystrokesThatMakeItInvalid() {
        List<String> reported = new ArrayList<>();
        // Each edit is checked against the 4-character limit: "茶杯" (2) and "茶杯好" (3) are kept, and
        // adding two more (5) is dropped. onValueChanged still reports the kept text, so "茶杯好"
        // appears twice.
        form.addValidator(field, new TextValidator() {
            @Override
            public void onValueChanged(String text) {
                reported.add(text);
            }

            @Override
            public boolean isValid(String text) {
                return text.length() <= 4;
            }
        });
        field.getText().append("茶杯");
        field.getText().append("好");
        field.getText().append("物啊");
        assertEquals("茶杯好", field.getText().toString());
        assertEquals(Arrays.asList("茶杯", "茶杯好", "茶杯好"), reported);
    }

    @Test
    public void validatorRulesAndFormatting() {
        // Accepted: a lone zero, one decimal, and ten integer digits with two decimals.
        for (String ok : new String[] {"0", "12.5", "9999999999.99"}) {
            assertTrue(ok, Validator.isValidAmount(ok));
        }
        // Rejected: a leading zero, a trailing dot, a leading space, three decimals, a sign, and
        // empty text.
        for (String bad : new String[] {"012", "1.", " 5", "1.234", "-1", ""}) {
            assertFalse(bad, Validator.isValidAmount(bad));
        }
        // With bounds 0 and 10000, both ends are excluded: 9999 passes, while 10000 and 0 fail.
        assertTrue(Validator.isInRange(BigDecimal.ZERO, new BigDecimal(10000), "9999"));
        assertFalse(Validator.isInRange(BigDecimal.ZERO, new BigDecimal(10000), "10000"));
        assertFalse(Validator.isInRange(BigDecimal.ZERO, new BigDecimal(10000), "0"));
        // The samples reject a number starting with 2 and a 10-digit number, while the 11-digit
        // number starting with 1 passes.
        assertTrue(Validator.isPhoneNumber("13800138000"));
        assertFalse(Validator.isPhoneNumber("23800138000"));
        assertFalse(Validator.isPhoneNumber("1380013800"));
        // For 11 digits, the first three and last three are kept and the five in between become
        // stars.
        assertEquals("138*****000", FormValidator.maskPhone("13800138000"));
        // "abcdef" is longer than 4, so 3 characters are kept plus "..."; "abc" fits and comes
        // back unchanged.
        assertEquals("abc...", FormValidator.truncate("abcdef", 4));
        assertEquals("abc", FormValidator.truncate("abc", 4));
    }
}
