/*
 * Runs sign-in through three tabs: QQ account and password, phone number and password, and WeChat.
 * Tab handlers switch which panel is visible and which tab button is selected. Each login path
 * gives a login helper or task a callback object bound to this activity. Results from other
 * screens come back by request code in onActivityResult. After user info is fetched,
 * navigateAfterLogin chooses between home and shop creation from the stored default shop type. The
 * back key closes the screen only when pressed twice within three seconds.
 */
package com.jalvadex.wxd.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.jalvadex.base.net.HttpTask;
import com.jalvadex.base.net.LoadingDialog;
import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.base.ui.dialog.DialogRootLayout;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.UniformLoginTask;
import com.jalvadex.wxd.base.task.user.UserInfoTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginSig;
import com.jalvadex.wxd.ui.login.wtlogin.WechatLogin;
import com.jalvadex.wxd.ui.reg.VerifyPhoneNumberActivity;
import com.jalvadex.wxd.ui.reg.model.RegMode;

import oicq.wlogin_sdk.tools.MD5;

/**
 * Activity for login, there are three login tabs (qq, phone & wechat).
 */
public class LoginActivity extends BaseActivity {
    /**
     * Its soft-input change listener is attached in onCreate.
     */
    @InjectView(R.id.login_root_lay)
    DialogRootLayout login_root_lay;

    /**
     * 顶部布局
     */
    @InjectView(R.id.login_top_lay)
    LinearLayout login_top_lay;

    /**
     * 整个登陆控件布局
     */
    @InjectView(R.id.login_all_lay)
    LinearLayout login_all_lay;

    @InjectView(R.id.login_tab_qq)
    ImageButton login_tab_qq;

    @InjectView(R.id.login_tab_phone)
    ImageButton login_tab_phone;

    @InjectView(R.id.login_tab_wechat)
    ImageButton login_tab_wechat;


    @InjectView(R.id.login_qq_lay)
    LinearLayout login_qq_lay;

    @InjectView(R.id.login_num)
    EditText login_num;

    @InjectView(R.id.login_pwd)
    EditText login_pwd;

    @InjectView(R.id.login_but_up_v)
    View login_but_up_v;

    @InjectView(R.id.login_login)
    LinearLayout login_login;

    @InjectView(R.id.login_login_tv)
    TextView login_login_tv;

    @InjectView(R.id.login_reg_new)
    TextView login_reg_new;

    @InjectView(R.id.login_button_lay)
    LinearLayout login_button_lay;

    @InjectView(R.id.login_bottom_lay)
    LinearLayout login_bottom_lay;

    @InjectView(R.id.login_phone_register)
    TextView login_phone_register;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a login result: RESULT_OK records login type 0 and fetches user
        // info, while result code 1 shows the "msg" extra as an error.
        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK){
                AppPrefs.setLoginType(0);
                fetchUserInfo();
            }
            else if(resultCode == 1){
                showError(data.getStringExtra("msg"));
            }
        }
        else if(requestCode == 2){
            if(resultCode == Activity.RESULT_OK){
                startActivity(new Intent(activity, CreateShopFinishActivity.class));
                finish();
            }

        } else if(requestCode == 3){
            if(resultCode == Activity.RESULT_OK){
                startActivity(new Intent(activity, HomeV2ActivityBase.class));
                finish();
            }
        } else if (requestCode == 5 || requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                String phone = data.getStringExtra("INTENT_PHONE_NUM");
                String password = data.getStringExtra("INTENT_PHONE_PWD");
                login_phone_num.setText(phone);
                login_phone_pwd.setText(password);
                phoneLogin();
            }
        }
    }

    @InjectView(R.id.login_phone_lay)    LinearLayout login_phone_lay;
    @InjectView(R.id.login_wechat_lay)   LinearLayout login_wechat_lay;

    @InjectView(R.id.login_phone_num)   EditText login_phone_num;
    @InjectView(R.id.login_phone_pwd)   EditText login_phone_pwd;
    @InjectView(R.id.login_phone_findpwd)
    TextView login_phone_findpwd;
    @InjectView(R.id.login_phone_but_up_v)
    View login_phone_but_up_v;

    @InjectView(R.id.login_phone_login) LinearLayout login_phone_login;
    @InjectView(R.id.login_phone_login_tv)  TextView login_phone_login_tv;

    @OnClick(R.id.login_phone_login)
    void phoneLogin(){
        // The && chain stops at the first failed check: empty number, empty password, number
        // against length 11, then password against a minimum of 6. A request is sent only when all
        // four pass.
        if(!checkEmpty(login_phone_num, "请输入手机号码") && !checkEmpty(login_phone_pwd, "请输入密码")) {
            if(!checkLengthMismatch(login_phone_num,11,"请输入11位手机号码")
                    && !checkMinLength(login_phone_pwd,6,"请输入正确的密码")){
                // Only the MD5 hash of the password is passed to the mobile-login task, and
                // setShowProgress(true) asks the task to show progress while it runs.
                HttpTask task = new UniformLoginTask(activity).useMobileLogin(
                        login_phone_num.getText().toString(),
                        MD5.toMD5(login_phone_pwd.getText().toString())).setShowProgress(true);
                task.executeWithListener(new UserLoginCallback(this));

            }
        }
    }

    @OnClick(R.id.login_tab_qq)
    void perform_login_tab_qq(){
        // Each tab handler shows exactly one of the three panels and selects exactly one tab
        // button, so adding a tab means updating all three handlers.
        login_qq_lay.setVisibility(View.VISIBLE);
        login_phone_lay.setVisibility(View.GONE);
        login_wechat_lay.setVisibility(View.GONE);
        login_tab_phone.setSelected(false);
        login_tab_qq.setSelected(true);
        login_tab_wechat.setSelected(false);
    }
    @OnClick(R.id.login_tab_phone)
    void perform_login_tab_phone(){
        login_qq_lay.setVisibility(View.GONE);
        login_phone_lay.setVisibility(View.VISIBLE);
        login_wechat_lay.setVisibility(View.GONE);
        login_tab_phone.setSelected(true);
        login_tab_qq.setSelected(false);
        login_tab_wechat.setSelected(false);
    }
    @OnClick(R.id.login_tab_wechat)
    void perform_login_tab_wechat(){
        login_qq_lay.setVisibility(View.GONE);
        login_phone_lay.setVisibility(View.GONE);
        login_wechat_lay.setVisibility(View.VISIBLE);
        login_tab_phone.setSelected(false);
        login_tab_qq.setSelected(false);
        login_tab_wechat.setSelected(true);
    }

    @OnClick(R.id.login_phone_findpwd)
    void perform_login_phone_findpwd(){
        VerifyPhoneNumberActivity.start(this, RegMode.Reset);
    }

    @OnClick(R.id.login_phone_register)
    void perform_login_phone_register(){
        WebTopZActivity.start(activity, "注册", getString(R.string.config_mobile_register_url), false, true);
    }

    @OnClick(R.id.login_reg_new)
    void perform_login_reg_new(){
       // Clicking the "reg new" link starts WeChat login with a LoginTaskCallback bound to this
       // activity, and passes true as the third argument.
       WechatLogin.start(activity, new LoginTaskCallback(this), true);
    }

    @OnClick(R.id.login_qq_findpwd)
    void perform_login_qq_findpwd(){
        WebTopZActivity.start(activity, "忘记QQ密码", getString(R.string.config_qq_findpwd_url), false, false);
    }

    private void animateBottomIn() {
        // Slides the bottom layout from 300dp below its resting place up to 0 over 700 ms; the
        // listener gets this activity so it can act when the animation runs.
        ObjectAnimator animator_y0 = ObjectAnimator.ofFloat(login_bottom_lay, "translationY", DensityUtil.dpToPx(activity,300f), 0f).setDuration(700L);

        animator_y0.addListener(new BottomInAnimatorListener(LoginActivity.this));
        animator_y0.start();
    }

    /**
     * Created once in onCreate and reused for every QQ password attempt; login shows it before
     * sending the request.
     */
    LoadingDialog loadingDialog;
    @OnClick(R.id.login_login)
    void login(){
        if(!checkEmpty(login_num,"请输入账号") && !checkEmpty(login_pwd,"请输入密码")) {
            loadingDialog.show();
            // QQ login passes the raw password to QqLoginSig, unlike phone login, and the result
            // arrives in a PasswordLoginCallback bound to this activity.
            QqLoginSig.requestStWithPassword(activity, login_num.getText().toString(), login_pwd.getText().toString(), new PasswordLoginCallback(LoginActivity.this));
        }
    }

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackTime;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: a back press at 10000 ms stores 10000 and shows the hint; a press at 12500
            // ms gives 2500 < 3000 and finishes; a press at 13500 ms would instead show the hint
            // again and store 13500.
            if (currentTime - lastBackTime < 3000) {
                finish();
            } else {
                lastBackTime = currentTime;
                Toast.makeText(this, "再次按下返回键退出", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other keys keep the default handling; for back, returning true consumes the event in
            // both branches.
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show Login Layout
        setContentView(R.layout.activity_login);
        // Built before any login button can be pressed, so login can call show on it.
        // setCancelable(false) keeps the user from dismissing it while a request is running.
        this.loadingDialog = LoadingDialog.show(activity).setMessage("登录中...");
        this.loadingDialog.setCancelable(false);
        login_root_lay.setOnSoftInputTypeChangeListener(new LoginViewVisibilityListener(this));

        // Only the selection state is set here; which panel is visible is left as the layout
        // defines it.
        login_tab_qq.setSelected(true);

        animateBottomIn();
    }

    /**
     * Navigate to next activity after login
     *
     * @param userInfo The information of logined user
     */
    void navigateAfterLogin(UserInfo userInfo) {
        // Type 0 goes home if either seller flag is "1", and otherwise opens shop creation with
        // request code 2. Type 1 marks the user as a seller and goes home, and type 2 always opens
        // shop creation. Any other value does nothing and leaves this screen open.
        if(AppPrefs.getDefaultShopType() == 0)
        {
            if ("1".equals(userInfo.getIswxdseller())) {
                // Navigate to home
                startActivity(new Intent(activity, HomeV2ActivityBase.class));
                finish();
            } else {
                if ("1".equals(userInfo.getIsppseller())) {
                    // 老的拍拍小店，直接进入首页
                    startActivity(new Intent(activity, HomeV2ActivityBase.class));
                    finish();
                } else {
                    // Navigate to shop creation
                    startActivityForResult(new Intent(activity, CreateShopActivity.class), 2);
                }
            }
        }else if(AppPrefs.getDefaultShopType() == 1)
        {
            // Saved under the same "User" + uin key that CreateShopFinishActivity reads, so both
            // places share one record.
            userInfo.setIswxdseller("1");
            userInfo.saveToSDB("User"+ AppPrefs.getUin());
            startActivity(new Intent(activity, HomeV2ActivityBase.class));
            finish();
        }else if(AppPrefs.getDefaultShopType() == 2)
        {
            // Navigate to shop creation
            startActivityForResult(new Intent(activity, CreateShopActivity.class), 2);
        }

    }
    /**
     * Fetch UserInfo from server
     */
    final void fetchUserInfo() {
        // The fetched user info is handled by a UserInfoLoadCallback bound to this activity.
        UserInfoTask userInfoTask = new UserInfoTask(activity);
        userInfoTask.execute(new UserInfoLoadCallback(this));

    }

}
