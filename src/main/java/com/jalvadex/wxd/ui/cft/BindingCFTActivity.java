/*
 * Screen for binding an account using a QQ number and an ID number. On OK, both inputs are trimmed
 * and checked for emptiness, and the ID must be 15 or 18 characters long. They then go to
 * BindCftTask with a BindResultCallback that updates the cached user on success. The other
 * overrides give a back-type title bar with a fixed title, turn sharing off, and show a menu
 * titled by getExtra.
 */
package com.jalvadex.wxd.ui.cft;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.user.BindCftTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class BindingCFTActivity extends TopZActivity {
    @InjectView(R.id.binding_cft_qq_editText)
    EditText binding_cft_qq_editText;
    @InjectView(R.id.binding_cft_id_editText)
    EditText binding_cft_id_editText;

    @InjectView(R.id.ok_button)
    Button ok_button;
    @OnClick(R.id.ok_button)
    void performOkButton(){
        String idcard = binding_cft_id_editText.getText().toString().trim();
        final String qq = binding_cft_qq_editText.getText().toString().trim();
        if(idcard == null || qq == null || idcard.equals("") || qq.equals("")){
            showMessage("财付通账号和身份证号不能为空");
            return;
        }
        // Only the length is checked, so any 15 or 18 characters pass, digits or not.
        if(idcard.length()!=15 && idcard.length()!=18){
            showMessage("身份证格式不正确");
            return;
        }
        // qq is also handed to the callback so the success path can store it and show it.
        new BindCftTask(activity,idcard,qq,null).start(new BindResultCallback(this, qq));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_cft);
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

    public Object getTitleContent() {
        return getTitleText();
    }
    public String getTitleText(){
        return "绑定财付通";
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public Object getMenuTitle() {
        return getExtra();
    }
    public String getExtra(){
        return null;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

}
