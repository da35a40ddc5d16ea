/*
 * Lets the user set the shop's customer-service QQ number. On create, loadUser fills the input
 * from the stored UserInfo for the current uin. On OK, saveClientUin checks the trimmed input and
 * sends it with SetAccountTask only when it differs from the stored value.
 * UserClientUinSaveCallback receives the activity and the new number. toggleDetails shows or hides
 * a preview section and switches the toggle's arrow and label to match.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.base.task.user.SetAccountTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class UserClientUinEditActivity extends TopZActivity {
	@InjectView(R.id.contact_edit_clientuin_editText)
	EditText contact_edit_clientuin_editText;
	@InjectView(R.id.ok_button)
	Button ok_button;
	@InjectView(R.id.ll_hide)
	LinearLayout ll_hide;
	@InjectView(R.id.tv_open)
	TextView tv_open;
	
	UserInfo userInfo;
	
	public static void start(Context ct) {

		Intent intent = new Intent(ct,UserClientUinEditActivity.class);
		ct.startActivity(intent);
	}


	@OnClick(R.id.tv_open)
	void toggleDetails(){
		// Only GONE counts as hidden, so a section that is VISIBLE or INVISIBLE collapses to GONE.
		if(ll_hide.getVisibility() == View.GONE){
			ll_hide.setVisibility(View.VISIBLE);
			tv_open.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_top, 0);
			tv_open.setText("收起展示效果");
		} else {
			ll_hide.setVisibility(View.GONE);
			tv_open.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
			tv_open.setText("查看展示效果");
		}
	}
	
	@Override
	public Object getMenuTitle() {
		return getSubtitle();
	}

	@Override
	public void onMenuClick() {
		
	}

	@OnClick(R.id.ok_button)
	void saveClientUin() {

		// Trimmed, so input made only of spaces counts as empty.
		String uin = contact_edit_clientuin_editText.getText().toString().trim();

		if (uin.equals("")) {
			showToast("请输入QQ号");
		} else if(uin.equals("") == false && (userInfo == null || uin.equals(userInfo.getClientuin()) == false)){
			// Input shorter than 5 characters, such as "1234", is rejected before any request is
			// made.
			if(uin.length()<5) {
				showToast("请输入正确的QQ号");
				return;
			}
			
			new SetAccountTask(activity,uin).executeWithListener(new UserClientUinSaveCallback(UserClientUinEditActivity.this,uin));
		} else {
			showToast("没有任何修改");
		}
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_clientuin_edit);

		loadUser();
	}
	
	
	
	void loadUser(){
		// The stored user is kept in userInfo so that saveClientUin can compare the input against
		// it later.
		userInfo = UserInfo.getFromSDB("User" + AppPrefs.getUin());
		if (userInfo != null) {
			// An empty value or "0" counts as unset, so the input stays blank.
			if(!TextUtils.isEmpty(userInfo.getClientuin()) && !"0".equals(userInfo.getClientuin())){
				contact_edit_clientuin_editText.setText(""+userInfo.getClientuin());
				ViewUtils.moveCursorToEnd(contact_edit_clientuin_editText);
			}
		}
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
        return "设置客服QQ";
    }
}
