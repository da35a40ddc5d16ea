/*
 * Lets the user enter a shop name and submit it: the injected EditText and button belong to the
 * layout set in onCreate, and submit starts a CreateShopTask with the typed name and a
 * CreateShopTaskCallback bound to this activity. The title-bar hooks give a back-style bar with a
 * fixed title, no subtitle, no share and no left menu.
 */
package com.jalvadex.wxd.ui.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.CreateShopTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

/**
 * Activity for creating a shop name
 */
public class CreateShopActivity extends TopZActivity {
    @InjectView(R.id.create_shop_EditText)
    EditText create_shop_EditText;

    @InjectView(R.id.create_shop_Button_submit)
    Button create_shop_Button_submit;

    @Override
    protected void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        setContentView(R.layout.activity_createshop);

        // Records the second guide as shown on the first visit; on later visits the flag is
        // already set and nothing is written.
        if(!AppPrefs.isShowedGuide2(activity)){
            AppPrefs.setShowedGuide2(true, activity);
        }
    }

    @OnClick(R.id.create_shop_Button_submit)
    void submit(){
        // checkEmpty is negated, so the task starts only when the check does not flag the field;
        // the string is the message tied to the empty case.
        if(!checkEmpty(create_shop_EditText, "请输入小店名称")){
            new CreateShopTask(activity, create_shop_EditText.getText().toString()).execute(new CreateShopTaskCallback(CreateShopActivity.this));
        }
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    public String getTitleText() {
        return "设置小店名称";
    }

    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public Object getMenuTitle() {
        // The menu is visible, but its title comes from getSubtitle, which returns null.
        return getSubtitle();
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public Class getLeftMenuClass() {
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

    public Object getTitleObject() {
        return getTitleText();
    }
}
