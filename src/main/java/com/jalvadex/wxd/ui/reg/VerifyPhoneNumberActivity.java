/*
 * Collects a phone number, a verification code and a password entered twice, then registers a new
 * account or resets the password according to the RegMode that start passes. The get-code button
 * runs an existence check through PhoneCheckCallback, which may request a code. A resend countdown
 * kept in static fields is shared by every instance, so reopening the screen resumes it.
 * Submitting validates the phone and code first, then the password pair and its strength, and only
 * then builds a RegisterMobileTask or SetPasswordTask from the trimmed field texts.
 */
package com.jalvadex.wxd.ui.reg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.base.task.account.MobileCheckTask;
import com.jalvadex.wxd.base.task.account.RegisterMobileTask;
import com.jalvadex.wxd.base.task.account.SetPasswordTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.reg.model.PasswordStrength;
import com.jalvadex.wxd.ui.reg.model.PasswordStrengthChecker;
import com.jalvadex.wxd.ui.reg.model.RegMode;

public class VerifyPhoneNumberActivity extends TopZActivity {
    /**
     * Seconds left before another code may be requested. updateCountdown recomputes it from
     * countdownEndTime.
     */
    private static long countdownSeconds = 0;
    /**
     * End of the resend wait in milliseconds, compared against System.currentTimeMillis(). 0 means
     * no wait, because any past time clamps the remainder to 0.
     */
    public static long countdownEndTime = 0;
    /**
     * Number to fill in and lock while a countdown runs. startCountdown sets it back to null when
     * the wait ends.
     */
    static String pendingPhone = null;
    /**
     * Mode read from the launch Intent. If the extra was missing it is null, and no mode-specific
     * branch runs.
     */
    RegMode usage;

    @InjectView(R.id.verify_protocol_layout)
    LinearLayout verify_protocol_layout;

    @InjectView(R.id.verify_protocol_checkbox)
    CheckBox verify_protocol_checkbox;

    @InjectView(R.id.verify_protocol_tv)
    TextView verify_protocol_tv;

    @InjectView(R.id.verify_password_err_low_password_textView)
    TextView verify_password_err_low_password_textView;

    @InjectView(R.id.verify_phone_phone_number_editText)
    EditText verify_phone_phone_number_editText;
    @InjectView(R.id.verify_phone_tip_icon_imageView)
    ImageButton verify_phone_tip_icon_imageView;
    @InjectView(R.id.verify_phone_phone_info_textView)
    TextView verify_phone_phone_info_textView;
    @InjectView(R.id.verify_phone_phone_code_editText)
    EditText verify_phone_phone_code_editText;
    @InjectView(R.id.verify_phone_phone_get_code_button)
    Button verify_phone_phone_get_code_button;

    @InjectView(R.id.verify_password_password_editText)
    EditText verify_password_password_editText;
    @InjectView(R.id.verify_password_tip_icon_imageView)
    ImageButton verify_password_tip_icon_imageView;
    @InjectView(R.id.verify_password_info_textView)
    TextView verify_password_info_textView;
    @InjectView(R.id.verify_password_password2_editText)
    EditText verify_password_password2_editText;
    @InjectView(R.id.verify_password_reg_button)
    Button verify_password_reg_button;

    /**
     * The countdown is restored before any watcher is attached, so when startCountdown sets
     * pendingPhone into the phone field, PhoneWatcher is not yet listening.
     */
    private void setupViews() {
        updateCountdown();
        startCountdown(countdownSeconds);
        // Only registration shows the agreement row. Reset hides it with GONE, and onRegisterClick
        // also skips the checkbox test for reset.
        if (usage == RegMode.Reg) {
            verify_protocol_layout.setVisibility(View.VISIBLE);
            verify_password_reg_button.setText("注册");
            verify_password_password_editText.setHint("请输入6位以上数字和字母组合作为密码");
            verify_password_password2_editText.setHint("请再重复输入一遍");
        } else if (usage == RegMode.Reset) {
            verify_protocol_layout.setVisibility(View.GONE);
            verify_password_reg_button.setText("重置密码");
            verify_password_password_editText.setHint("请输入6位以上数字和字母组合作为新密码");
            verify_password_password2_editText.setHint("请再重复输入一遍");
        }
        verify_password_password_editText.addTextChangedListener(new PasswordTextWatcher(this));
        verify_password_password2_editText.addTextChangedListener(new PasswordConfirmWatcher(this));
        verify_phone_phone_code_editText.addTextChangedListener(new CodeWatcher(this));
        verify_phone_phone_number_editText.addTextChangedListener(new PhoneWatcher(this));
    }

    /**
     * Both checks get false, so they only compute the answer and change no message. If the phone
     * check fails, the password check is skipped by short-circuit.
     */
    final void updateSubmitButton() {
        if (checkPhoneInput(false) && checkPasswordInput(false)) {
            verify_password_reg_button.setEnabled(true);
        } else {
            verify_password_reg_button.setEnabled(false);
        }
    }

    /**
     * Example: an end time 45,500 ms ahead gives 45, because integer division drops the half
     * second. An end time of 0 or in the past gives a negative value, which is clamped to 0.
     */
    private void updateCountdown() {
        countdownSeconds = (countdownEndTime - System.currentTimeMillis()) / 1000;
        if (countdownSeconds < 0) countdownSeconds = 0;
    }

    /**
     * With seconds above 0 it disables the button, locks the phone field if pendingPhone is set,
     * shows the time left and posts a CountdownRunnable one second later. With 0 or less it clears
     * all countdown state and unlocks both views.
     */
    void startCountdown(long seconds) {
        countdownSeconds = seconds;
        if (seconds > 0) {
            if(verify_phone_phone_get_code_button.isEnabled()) {
                verify_phone_phone_get_code_button.setBackgroundResource(R.drawable.btn1_style2);
                verify_phone_phone_get_code_button.setEnabled(false);
            }
            if (pendingPhone != null) {
                verify_phone_phone_number_editText.setText(pendingPhone);
                verify_phone_phone_number_editText.setEnabled(false);
            }
            verify_phone_phone_get_code_button.setText(seconds + "秒后可重新获取");
            handler.postDelayed(new CountdownRunnable(this, seconds), 1000);
        } else {
            countdownEndTime = 0;
            countdownSeconds = 0;
            verify_phone_phone_get_code_button.setEnabled(true);
            pendingPhone = null;
            verify_phone_phone_number_editText.setEnabled(true);
            verify_phone_phone_get_code_button.setBackgroundResource(R.drawable.btn1_style2_title);
            verify_phone_phone_get_code_button.setText("获取验证码");
        }
    }

    /**
     * Rejects any trimmed text whose length is not exactly 11, including empty text. For example,
     * " 12345678901 " trims to 11 characters and passes.
     */
    @OnClick(R.id.verify_phone_phone_get_code_button)
    void onGetCodeClick() {
        if (verify_phone_phone_number_editText.getText().toString().trim().equals("")
                || verify_phone_phone_number_editText.getText().toString().trim().length() != 11) {
            ViewUtils.setViewsVisible(false, verify_phone_tip_icon_imageView, verify_phone_phone_info_textView);
            verify_phone_phone_info_textView.setText("请输入有效手机号码");
        } else {
            int retryType;
            if (usage == RegMode.Reg) {
                retryType = 2;
            } else if (usage == RegMode.Reset) {
                retryType = 4;
            } else {
                retryType = -1;
            }
            // Sends the trimmed text, the same text the length check used.
            new MobileCheckTask(activity, verify_phone_phone_number_editText.getText().toString().trim()).execute(new PhoneCheckCallback(this, retryType));
        }
    }

    /**
     * Launches the screen for a result and stores usage under "usage", the key onCreate reads
     * back. The request code is 4 for registration, 5 for reset and 0 otherwise.
     */
    public static void start(Activity activity, RegMode usage) {
        Intent intent = new Intent(activity, VerifyPhoneNumberActivity.class);
        intent.putExtra("usage", usage);
        int requestCode = 0;
        if (usage == RegMode.Reg) {
            requestCode = 4;
        } else if (usage == RegMode.Reset)
            requestCode = 5;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reports only the first problem, in order: the phone length, then a blank code. It returns
     * true only when both pass. With false, no message is changed.
     */
    private boolean checkPhoneInput(boolean showInfoTextView) {
        boolean result = false;
        if (verify_phone_phone_number_editText.getText().toString().trim().equals("")
                || verify_phone_phone_number_editText.getText().toString().trim().length() != 11) {
            if (showInfoTextView) {
                ViewUtils.setViewsVisible(false, verify_phone_tip_icon_imageView, verify_phone_phone_info_textView);
                verify_phone_phone_info_textView.setText("请输入有效手机号码");
            }
        } else if (verify_phone_phone_code_editText.getText().toString().trim().equals("")) {
            if (showInfoTextView) {
                ViewUtils.setViewsVisible(false, verify_phone_tip_icon_imageView, verify_phone_phone_info_textView);
                verify_phone_phone_info_textView.setText("请输入验证码");
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns true only when both fields are non-blank, equal, and the first is graded Medium or
     * High. With messages on, the strength text is written first and later branches may overwrite
     * it, so a passing pair leaves the strength message showing.
     */
    private boolean checkPasswordInput(boolean showInfoTextView) {
        boolean result = false;
        if (showInfoTextView)
            ViewUtils.setViewsVisible(true, verify_password_tip_icon_imageView, verify_password_info_textView);

        // The texts stay untrimmed for grading and for the equality test, while the blank test
        // trims them. So "abc123 " against "abc123" counts as a mismatch.
        String p1 = verify_password_password_editText.getText().toString(), p2 = verify_password_password2_editText.getText().toString();
        PasswordStrength passwordStrength = PasswordStrengthChecker.evaluate(p1);
        switch (passwordStrength) {
            case None:
                if (showInfoTextView) {
                    ViewUtils.setViewsVisible(false, verify_password_tip_icon_imageView, verify_password_info_textView);
                    verify_password_info_textView.setText("密码不能为空");
                }
                break;
            case Low:
                if (showInfoTextView) {
                    ViewUtils.setViewsVisible(false, verify_password_tip_icon_imageView, verify_password_info_textView);
                    verify_password_info_textView.setText("密码强度：低");
                }
                break;
            case Medium:
                if (showInfoTextView) {
                    ViewUtils.setViewsVisible(false, verify_password_tip_icon_imageView, verify_password_info_textView);
                    verify_password_info_textView.setText("密码强度：中");
                }
                break;
            case High:
                if (showInfoTextView) {
                    ViewUtils.setViewsVisible(false, verify_password_tip_icon_imageView, verify_password_info_textView);
                    verify_password_info_textView.setText("密码强度：高");
                }
                break;
        }
        if (p1.trim().equals("") || p2.trim().equals("")) {
            if (showInfoTextView) {
                ViewUtils.setViewsVisible(false, verify_password_tip_icon_imageView, verify_password_info_textView);
                verify_password_info_textView.setText("密码不能为空");
            }
        } else if (!p1.equals(p2)) {
            if (showInfoTextView) {
                ViewUtils.setViewsVisible(false, verify_password_tip_icon_imageView, verify_password_info_textView);
                verify_password_info_textView.setText("两次密码输入不一致");
            }
        } else if(passwordStrength == PasswordStrength.Medium || passwordStrength==PasswordStrength.High){
            if (showInfoTextView) {
                ViewUtils.setViewsVisible(true, verify_password_tip_icon_imageView, verify_password_info_textView);
            }
            result=true;
        } else {
            if (showInfoTextView) {
                ViewUtils.setViewsVisible(false, verify_password_tip_icon_imageView, verify_password_info_textView);
                verify_password_info_textView.setText("密码强度：低");
            }
        }
        return result;
    }

    /**
     * The phone check runs before the password check, so a phone failure leaves the password
     * messages as they were. Registration also requires the agreement box to be ticked. Both tasks
     * receive the trimmed field texts.
     */
    @OnClick(R.id.verify_password_reg_button)
    void onRegisterClick() {
        if (checkPhoneInput(true) && checkPasswordInput(true)) {
            if (usage == RegMode.Reg && !verify_protocol_checkbox.isChecked()) {
                showToast("请阅读并勾选同意“开店经营协议”");
            } else {
                if (usage == RegMode.Reg) {
                    new RegisterMobileTask(activity,
                            verify_phone_phone_number_editText.getText().toString().trim(),
                            verify_password_password_editText.getText().toString().trim(),
                            verify_phone_phone_code_editText.getText().toString().trim())
                            .execute(new VerifyPhoneSuccessCallback(this));
                } else if (usage == RegMode.Reset) {
                    // Reset results come back through VerifyPhoneSuccessListener, not the
                    // registration callback.
                    new SetPasswordTask(activity,
                            2,
                            verify_phone_phone_number_editText.getText().toString().trim(),
                            null,
                            verify_password_password_editText.getText().toString().trim(),
                            verify_phone_phone_code_editText.getText().toString().trim())
                            .execute(new VerifyPhoneSuccessListener(this));
                }
            }
        }
    }

    /**
     * Opens the URL from the config_service_protocol_url string resource in WebTopZActivity under
     * a fixed title.
     */
    @OnClick(R.id.verify_protocol_tv)
    void onProtocolClick() {
        WebTopZActivity.start(this, "用户协议", getString(R.string.config_service_protocol_url), false, true);
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    /**
     * Gives "手机注册" (phone registration) for Reg, "忘记密码" (forgot password) for Reset, and an empty
     * title when usage is null.
     */
    public String getPageTitle() {
        return usage == RegMode.Reg ? "手机注册" : usage == RegMode.Reset ? "忘记密码" : "";
    }

    @Override
    public Object getTitleText() {
        return getPageTitle();
    }

    /**
     * The layout must be set before setupViews touches the views, and usage must be read before
     * setupViews branches on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act4);
        usage= (RegMode) getIntent().getSerializableExtra("usage");
        setupViews();
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public Object getMenuTitle() {
        return null;
    }
}
