/*
 * Runs the screen where a user types a password twice, either to register a mobile number or to
 * reset its password, depending on the intent's usage extra. onCreate reads mobile, code and usage
 * from the intent before setupViews picks labels and attaches the text watchers. A register click
 * first runs validateInput, which rates the password and writes the message to show. Only when
 * that check passes does it start RegisterMobileTask or SetPasswordTask with the trimmed password
 * and the code, passing a callback that receives this activity.
 */
package com.jalvadex.wxd.ui.reg;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.base.task.account.RegisterMobileTask;
import com.jalvadex.wxd.base.task.account.SetPasswordTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.reg.model.PasswordStrength;
import com.jalvadex.wxd.ui.reg.model.PasswordStrengthChecker;
import com.jalvadex.wxd.ui.reg.model.RegMode;

public class PasswordActivity extends TopZActivity {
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

	String mobile;
	private String code;

	/**
	 * If the intent lacks a usage extra this is null, so no label branch or task runs and the
	 * title is empty.
	 */
	private RegMode usage;

	private void setupViews() {
		if (usage == RegMode.Reg) {
			verify_password_reg_button.setText("注册");
			verify_password_password_editText.setHint("请输入密码");
			verify_password_password2_editText.setHint("请再次输入密码");
		} else if (usage == RegMode.Reset) {
			verify_password_reg_button.setText("重置密码");
			verify_password_password_editText.setHint("请输入新密码");
			verify_password_password2_editText.setHint("请再次输入新密码");
		}

		// Both watchers are given this activity, so they can reach its views and methods while the
		// user types.
		verify_password_password_editText
				.addTextChangedListener(new PasswordStrengthWatcher(this));
		verify_password_password2_editText
				.addTextChangedListener(new PasswordConfirmWatcher(this));
	}

	final boolean validateInput() {
		boolean valid = false;
		// The strength message set below is only provisional, because the checks after the switch
		// overwrite the text for empty, mismatched or low-strength input.
		ViewUtils.setViewsVisible(true, verify_password_tip_icon_imageView,
				verify_password_info_textView);
		final String pwd1 = verify_password_password_editText.getText()
				.toString();
		final String pwd2 = verify_password_password2_editText.getText()
				.toString();
        PasswordStrength strength = PasswordStrengthChecker.evaluate(pwd1);
        switch (strength) {
            case None:
                ViewUtils.setViewsVisible(false,
                        verify_password_tip_icon_imageView,
                        verify_password_info_textView);
                verify_password_info_textView.setText("密码不能为空");
                break;
            case Low:
                ViewUtils.setViewsVisible(false,
                        verify_password_tip_icon_imageView,
                        verify_password_info_textView);
                verify_password_info_textView.setText("密码强度：低");
                break;
            case Medium:
                ViewUtils.setViewsVisible(false,
                        verify_password_tip_icon_imageView,
                        verify_password_info_textView);
                verify_password_info_textView.setText("密码强度：中");
                break;
            case High:
                ViewUtils.setViewsVisible(false,
                        verify_password_tip_icon_imageView,
                        verify_password_info_textView);
                verify_password_info_textView.setText("密码强度：高");
                break;
            default:
                break;
        }
        // Emptiness is judged after trimming, so an entry of only spaces counts as empty.
        if (pwd1.trim().equals("") || pwd2.trim().equals("")) {
            ViewUtils.setViewsVisible(false,
                    verify_password_tip_icon_imageView,
                    verify_password_info_textView);
            verify_password_info_textView.setText("密码不能为空");

        } else if (!pwd1.equals(pwd2)) {
            ViewUtils.setViewsVisible(false,
                    verify_password_tip_icon_imageView,
                    verify_password_info_textView);
            verify_password_info_textView.setText("两次密码输入不一致");
        } else if (strength == PasswordStrength.Medium || strength == PasswordStrength.High) {
            ViewUtils.setViewsVisible(true,
                    verify_password_tip_icon_imageView,
                    verify_password_info_textView);
            valid = true;
        } else {
            ViewUtils.setViewsVisible(false,
                    verify_password_tip_icon_imageView,
                    verify_password_info_textView);
            verify_password_info_textView.setText("密码强度：低");
        }
		return valid;
	}

	@OnClick(R.id.verify_password_reg_button)
	void onRegisterClick() {
		if (validateInput()) {

			if (usage == RegMode.Reg) {
				// Sends the trimmed first password together with the code from the intent; success
				// or failure goes to PasswordSaveCallback.
				new RegisterMobileTask(activity, mobile,
						verify_password_password_editText.getText().toString()
								.trim(), code)
						.execute(new PasswordSaveCallback(this));
			} else if (usage == RegMode.Reset) {
				// Reset path: sends the mobile, the trimmed password and the code, and hands the
				// result to PasswordResetCallback.
				new SetPasswordTask(activity, 2, mobile, null,
						verify_password_password_editText.getText().toString()
								.trim(), code)
						.execute(new PasswordResetCallback(this));
			}
		}
	}

	@Override
	public void onMenuClick() {
	}

	/**
	 * Delegates to getTitleText, so the title follows usage: "输入密码" for Reg, "重置密码" for Reset,
	 * otherwise empty.
	 */
	public Object getTitleContent() {
		return getTitleText();
	}

	public String getTitleText() {
		return (usage == RegMode.Reg) ? "输入密码" : (usage == RegMode.Reset) ? "重置密码"
				: "";
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	public Object getMenuTitle() {
		return null;
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent's usage extra replaces this value a few lines below, and getSerializableExtra
		// yields null when that extra is absent.
		usage = RegMode.Reset;
		setContentView(R.layout.activity_verify_password);

		mobile = getIntent().getStringExtra("mobile");
		code = getIntent().getStringExtra("code");
		usage = (RegMode) getIntent().getSerializableExtra("usage");

		// Runs last because it reads usage and the views from the layout set just above.
		setupViews();
	}
}
