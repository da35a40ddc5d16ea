/*
 * Real-name verification screen for the current uin. onCreate loads the stored UserInfo and
 * restores the SMS resend countdown from static state. It then fills the form by authprocstate:
 * "1" is under review, "2" passed and "3" rejected, and any other value leaves the layout
 * defaults. The send-code click checks the phone and starts SendVerifyTask; the submit click
 * checks name, id, phone and code in turn and starts SubmitAuthTask with a SaveRealNameTask
 * callback. The countdown fields are static, so a future deadline still disables the button when
 * the screen is reopened.
 */
package com.jalvadex.wxd.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.SendVerifyTask;
import com.jalvadex.wxd.base.task.user.SubmitAuthTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class CertificationActivity extends TopZActivity {
	@InjectView(R.id.certification_verifying_textView)
	TextView certification_verifying_textView;// 审核中提示
	@InjectView(R.id.certification_fail_textView)
	TextView certification_fail_textView;// 未经过认证
	@InjectView(R.id.certification_verifyed_textView)
	TextView certification_verifyed_textView;// 已认证
	@InjectView(R.id.certification_hide_element1)
	TextView certification_hide_element1;// 认证提示语提示
	@InjectView(R.id.certification_name_editText)
	EditText certification_name_editText;
	@InjectView(R.id.certification_id_editText)
	EditText certification_id_editText;
	@InjectView(R.id.certification_hide_element2)
	TextView certification_hide_element2;// 手机号填写提示
	@InjectView(R.id.certification_phone_editText)
	EditText certification_phone_editText;
	@InjectView(R.id.certification_code_editText)
	EditText certification_code_editText;// 手机验证码
	@InjectView(R.id.ok_button)
	Button ok_button;// 确定提交按钮
	@InjectView(R.id.certification_phone_but)
	Button certification_phone_but;// 发送验证码按钮
	@InjectView(R.id.certification_hide_element4)
	TextView certification_hide_element4;// 手机验证码提示
	@InjectView(R.id.certification_hide_element3)
	LinearLayout certification_hide_element3;
	@InjectView(R.id.certification_hide_element5)
	LinearLayout certification_hide_element5;
	UserInfo userInfo;
	/**
	 * Shared by every instance; it is always rederived from deadlineMillis and clamped at zero.
	 */
	private static long remainingSeconds=0;
	/**
	 * Epoch milliseconds after which resending is allowed; 0 means no countdown, and this class
	 * only ever resets it to 0.
	 */
	public static long deadlineMillis=0;//过期时间
	/**
	 * When set, startCountdown writes it into the phone field and locks that field while the
	 * countdown runs.
	 */
	static String lockedPhone=null;//锁定手机号
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.certification);
		loadUserState();
	}

	private void updateRemainingSeconds(){
		// Integer division truncates, so a deadline 45,900 ms ahead gives 45; an unset deadline of
		// 0 gives a large negative value, which is clamped to 0 below.
		remainingSeconds = (deadlineMillis - System.currentTimeMillis()) / 1000;
		if (remainingSeconds < 0)
			remainingSeconds = 0;
	}
	
	/**
	 * Above zero, it shows the remaining seconds, locks the button (and the phone field when
	 * lockedPhone is set) and posts a CountdownTask one second later. At zero or below, it clears
	 * the deadline and the lock and restores the button.
	 */
	void startCountdown(final long seconds){
		remainingSeconds = seconds;
		if (seconds > 0) {
			// The isEnabled check stops repeated calls from applying the disabled background
			// again.
			if (certification_phone_but.isEnabled()) {
				certification_phone_but.setBackgroundResource(R.drawable.btn_disable_bg);
				certification_phone_but.setEnabled(false);
			}

			if (lockedPhone != null) {
				certification_phone_editText.setText(lockedPhone);
				certification_phone_editText.setEnabled(false);
			}
			// 显示剩余时间
			certification_phone_but.setText(seconds+"秒后可重新获取");

			// 延迟任务，处理剩余时间
			handler.postDelayed(new CountdownTask(this, seconds), 1000);
		} else {
			// 允许重新获取
			deadlineMillis = 0;
			remainingSeconds = 0;
			certification_phone_but.setEnabled(true);
			lockedPhone = null;
			certification_phone_editText.setEnabled(true);
			certification_phone_but.setBackgroundResource(R.drawable.btn_select);
			certification_phone_but.setText("获取验证码");
		}
	}

	/**
	 * Returns null, blank values and any length other than 15 or 18 unchanged. An 18-character
	 * value masks indices 6 to 10, so 123456789012345678 becomes 123456*****2345678; a
	 * 15-character value masks indices 5 to 9.
	 */
	private String maskIdentity(String identity){
		if(identity ==null ||identity.trim().equals("")){
			return identity;
		}
		if(identity.length() !=15 && identity.length() !=18){
			return identity;
		}
		char[] charIdentity = identity.toCharArray();
		if(charIdentity.length ==15){
			for (int i = 5; i < 10; i++) {
				charIdentity[i] = '*';
			}
		}else{
			for (int i = 6; i < 11; i++) {
				charIdentity[i] = '*';	
			}
		}
		return new String(charIdentity);
	}
	
	/**
	 * Differs from showVerifyingState only in showing the verified text instead of the
	 * under-review text; both lock name and id and show the masked id.
	 */
	void showVerifiedState(){
		ViewUtils.setViewsVisible(true, certification_hide_element1, certification_hide_element2, certification_hide_element3, certification_hide_element4, certification_hide_element5, ok_button);
		certification_name_editText.setEnabled(false);
		certification_name_editText.setText(userInfo.getRealname());
		certification_id_editText.setEnabled(false);
		certification_id_editText.setText(maskIdentity(userInfo.getIdentity()));
		certification_verifyed_textView.setVisibility(View.VISIBLE);
		certification_fail_textView.setVisibility(View.GONE);
	}
	
	/**
	 * Fills in the unmasked id and enables both fields so the user can correct them, and keeps the
	 * layout's default failure text when the reject reason is null or blank.
	 */
	void showRejectedState(){
		certification_name_editText.setText(userInfo.getRealname());
		certification_id_editText.setText(userInfo.getIdentity());
		ViewUtils.moveCursorToEnd(certification_id_editText);
		certification_id_editText.setEnabled(true);
		certification_name_editText.setEnabled(true);
		if(userInfo.getRejectreason()!=null && !userInfo.getRejectreason().trim().equals("")){
			certification_fail_textView.setText(userInfo.getRejectreason());
		}
		certification_fail_textView.setVisibility(View.VISIBLE);
	}
	
	
	void showVerifyingState() {
		ViewUtils.setViewsVisible(true, certification_hide_element1, certification_hide_element2, certification_hide_element3, certification_hide_element4, certification_hide_element5, ok_button);
		certification_name_editText.setEnabled(false);
		certification_name_editText.setText(userInfo.getRealname());
		certification_id_editText.setEnabled(false);
		certification_id_editText.setText(maskIdentity(userInfo.getIdentity()));
		certification_verifying_textView.setVisibility(View.VISIBLE);
		certification_fail_textView.setVisibility(View.GONE);
	}
	
	/**
	 * Only the trimmed phone length is checked: 11 or 14 passes. The task receives the field text
	 * trimmed.
	 */
	@OnClick(R.id.certification_phone_but)
	void sendSmsCode(){
		// 手机号是否为空
		if (checkEmpty(certification_phone_editText, "请输入手机号码")) {
			return;
		}

		// 判断手机号是否合法
		String phone = certification_phone_editText.getText().toString()
				.trim();
		if (phone.length() != 11
				&& certification_phone_editText.getText().toString().trim()
						.length() != 14) {
			showToast("手机号码格式不正确");
			return;
		}
		new SendVerifyTask(activity, phone, 0).execute(new CertificationCodeCallback(this));
	}
	
	@OnClick(R.id.ok_button)
	void submitCertification() {
		// 姓名和身份证是否为空
		String name = certification_name_editText.getText().toString().trim();
		String identity = certification_id_editText.getText().toString().trim();
		// The checks run in order and stop at the first failure, so each tap shows at most one
		// toast.
		if (name.equals("") || identity.equals("")) {
			showToast("姓名和身份证必须填写");
			return;
		}

		// 判断姓名格式：两段各1-10位中文，中间可含一个·或.号
		String guestRexg = "^[\\u4e00-\\u9fa5]{1,10}[\u00b7.]{0,1}[\\u4e00-\\u9fa5]{1,10}$";
		if (!name.matches(guestRexg)) {
			showToast("姓名格式不正确");
			return;
		}
			
		
		// 判断身份证格式是否正确（15 或者 18 位身份证）
		if (identity.length() != 15 && identity.length() != 18) {
			showToast("身份证格式不正确，请输入15或者18位身份证号码");
			return;
		}

		// 手机号和验证码是否为空
		if (checkEmpty(certification_phone_editText, "请填写手机号")
				|| checkEmpty(certification_code_editText, "请填写手机验证码")) {
			return;
		}
		// 判断手机号是否合法
		if (certification_phone_editText.getText().toString().trim().length() != 11
				&& certification_phone_editText.getText().toString().trim()
						.length() != 14) {
			showToast("手机号码格式不正确");
			return;
		}
			
		// The trimmed values are sent, and name and identity are also handed to the
		// SaveRealNameTask callback.
		String mobile = certification_phone_editText.getText().toString().trim();
		String authcode = certification_code_editText.getText().toString().trim();
		new SubmitAuthTask(activity, name, identity, "", mobile, authcode).execute(new SaveRealNameTask(this, name, identity));
	}
	
	void loadUserState() {
		userInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
		// This runs on every open, so a deadline still in the future keeps the send button
		// disabled; with no deadline, the button returns to its enabled text.
		updateRemainingSeconds();
		startCountdown(remainingSeconds);
		
		if("1".equals(userInfo.getAuthprocstate())){// 审核中
			showVerifyingState();
		}else if("2".equals(userInfo.getAuthprocstate())){// 已通过
			showVerifiedState();
		}else if("3".equals(userInfo.getAuthprocstate())){// 已拒绝
			showRejectedState();
		}
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Object getMenuTitle() {
		return getSubtitle();
	}

	public String getSubtitle() {
		return null;
	}

	@Override
	public Object getTitleText() {
		return getTitle8();
	}

	public String getTitle8() {
		return "实名认证";
	}

	@Override
	public void onMenuClick() {
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}
}
