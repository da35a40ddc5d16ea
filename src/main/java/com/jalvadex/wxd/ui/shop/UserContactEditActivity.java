/*
 * Lets the user change the account's mobile number after entering a verification code. initViews
 * fills the input from the stored UserInfo, attaches a get-code click listener and two text
 * watchers, and resumes any countdown still running. The countdown state is held in static fields
 * so that a new instance can pick it up. startCountdown shows the remaining seconds on the
 * disabled get-code button and posts a CountdownTask one second later. At zero it re-enables the
 * inputs, clears both static fields and posts a CodeResendRunnable. submit sends the number and
 * code with SetAccountTask.
 */
package com.jalvadex.wxd.ui.shop;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.SetAccountTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.Validator;

public class UserContactEditActivity extends TopZActivity {
    /**
     * Static, so every instance shares the last count shown or computed.
     */
    static long countdownSeconds;
	@InjectView(R.id.contact_edit_mobile_editText)
	EditText contact_edit_mobile_editText;
	@InjectView(R.id.contact_edit_mobile_code)
	EditText contact_edit_mobile_code;
	@InjectView(R.id.btn_get_code)
	Button btn_get_code;
	@InjectView(R.id.ok_button)
	Button ok_button;
	
	UserInfo userInfo;
	
	/**
	 * Absolute end time of the countdown in milliseconds. Being static, it outlives this activity,
	 * and startCountdown resets it to 0 when the count ends.
	 */
	public static long countdownEndMillis = 0;
    private boolean canSendCode = true;

    @Override
	public Object getMenuTitle() {
		return getSubtitle();
	}

	@Override
	public void onMenuClick() {
		
	}

	@OnClick(R.id.ok_button)
	void submit(){
		
		// A short code returns quietly, with no message, before the number is even read.
		if (!isCodeValid()) {
			return;
		}
		
		String mobile = contact_edit_mobile_editText.getText().toString().trim();
		
		// Relies on initViews having loaded userInfo. An unchanged number and an empty one both
		// get the same no-change message.
		if (mobile.equals("") || mobile.equals(userInfo.getMobile())) {
			showToast("手机号没有任何修改");
		}
		else if (!Validator.isPhoneNumber(mobile)) {
			showToast("手机号码格式不正确");
		}
		else {
			String code = contact_edit_mobile_code.getText().toString();

			new SetAccountTask(activity,mobile,code).executeWithListener(new ContactSaveTask(UserContactEditActivity.this,mobile));
		}
	}
	
	private boolean isCodeValid() {
		String code = contact_edit_mobile_code.getText().toString();
		// Needs at least 6 characters, so "12345" fails and "123456" passes.
		return !TextUtils.isEmpty(code) && code.length() >= 6;
	}
	
	final boolean isSendCodeEnabled() {
		return canSendCode;
	}
	
	void initViews(){
		// The rest of initViews reads getMobile() directly, so a stored user with a mobile value
		// is required here.
		userInfo = UserInfo.getFromSDB("User" + AppPrefs.getUin());
		if (!userInfo.getMobile().equals("")) {
			contact_edit_mobile_editText.setText(userInfo.getMobile());
			ViewUtils.moveCursorToEnd(contact_edit_mobile_editText);
		}
		
		btn_get_code.setOnClickListener(new ContactGetCodeClickListener(UserContactEditActivity.this));

		contact_edit_mobile_editText.addTextChangedListener(new ContactMobileInputWatcher(UserContactEditActivity.this));	
		contact_edit_mobile_code.addTextChangedListener(new ContactMobileTextWatcher(UserContactEditActivity.this));
		
		// Resume a countdown that is still running from an earlier visit.
		updateCountdown();
		// The value recomputed just above decides the branch. If the end time has passed, it is 0
		// and the inputs come up enabled.
		startCountdown(countdownSeconds);
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_contact_edit);
	    
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		// Drops any queued CountdownTask or CodeResendRunnable, so none of them runs against this
		// destroyed activity's views.
		countdownHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public boolean isMenuVisible() {
		return true;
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

	public String getSubtitle() {
		return null;
	}
	
    @Override
	public Object getTitleText() {
		return getTitleString();
	}

    public String getTitleString() {
        return "设置手机号";
    }
    
    
    
	final void updateGetCodeColor(String mobile) {
		// The get-code text turns green only for an input that Validator accepts as a phone
		// number, and grey otherwise.
		if (!Validator.isPhoneNumber(mobile)) {
			btn_get_code.setTextColor(getResources().getColor(
					R.color.light_grey));
		} else {
			btn_get_code.setTextColor(0xff04b619);
		}
	}
	
	private void updateCountdown() {
		// Integer division drops the remainder, so 42,999 ms left becomes 42 seconds.
		countdownSeconds = (countdownEndMillis - System.currentTimeMillis()) / 1000;
		// An end time in the past, or 0, gives a negative value, which is clamped to 0.
		if (countdownSeconds < 0) {
		    countdownSeconds = 0;
		}
	}
	
	boolean isButtonIdle = true;

	/**
	 * Entry point for the send-code callback and each countdown step: shows the given number of
	 * seconds on the activity's button and schedules the next step.
	 */
	static void updateCountdown(UserContactEditActivity activity, long countdown) {
		activity.startCountdown(countdown);
	}

	// Shows the remaining seconds on the button while counting down, re-enables input when done.
	private void startCountdown(long countdown) {
		
		// Stores the new value in the shared static before branching, so other instances see it
		// too.
		countdownSeconds = countdown;
		if (countdown > 0) {
		    
		    if (btn_get_code.isEnabled()) {
		        btn_get_code.setEnabled(false);
		    }
		    
            // The mobile input stays locked while the count runs, so the number can't change under
            // a pending code.
            contact_edit_mobile_editText.setEnabled(false);
            btn_get_code.setText(countdownSeconds +"秒后重新获取");
            btn_get_code.setTextColor(getResources().getColor(R.color.light_grey));
            
            // Each step queues a single CountdownTask holding this activity and the count just
            // shown, to run one second later on the main thread.
            countdownHandler.postDelayed(new CountdownTask(this,countdown), DateUtils.SECOND_IN_MILLIS);
            isButtonIdle = false;
		}
		else {
	        contact_edit_mobile_editText.setEnabled(true);
	        btn_get_code.setEnabled(true);
	        // Resets both statics so that the next visit finds no countdown to resume.
	        countdownSeconds = 0;
	        countdownEndMillis = 0;
	        
	        // Posted instead of run directly, so it runs after this call returns. onDestroy
	        // removes it if it is still queued.
	        countdownHandler.post(new CodeResendRunnable(this));
		}
	}	
	
	/**
	 * Built with the no-argument constructor during activity construction, so it uses that
	 * thread's Looper, the main one.
	 */
	private Handler countdownHandler = new Handler();

}
