/*
 * Handles the captcha step of QQ password login. The launching intent supplies the account, an
 * optional message and the captcha image bytes, and onCreate displays them. refetch asks
 * QqLoginSig for a new captcha and submit sends the typed code. Both share one loading dialog and
 * one VerifyCodeLoginCallback, so every response goes to the same handler. The title bar is
 * back-style with a fixed title.
 */
package com.jalvadex.wxd.ui.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.net.LoadingDialog;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginCallback;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginSig;

/**
 * Activity to verify the login captcha code
 */
public class LoginVerifyCodeActivity extends TopZActivity {
    @InjectView(R.id.login_code_msg)
    TextView login_code_msg;

    @InjectView(R.id.login_code_img)
    ImageView login_code_img;

    @InjectView(R.id.login_code_newcode)
    TextView login_code_newcode;

    @InjectView(R.id.login_code_EditText)
    EditText login_code_EditText;

    @InjectView(R.id.login_code_but)
    Button login_code_but;

    /**
     * Set by the field initializer, so it exists before any click; refetch and submit both pass
     * this same instance.
     */
    QqLoginCallback codeCallback = new VerifyCodeLoginCallback(this);

    /**
     * Read from the "ACCOUNT" extra in onCreate; both QqLoginSig calls send it with their request.
     */
    String account;
    LoadingDialog loadingDialog;

    @OnClick({R.id.login_code_img, R.id.login_code_newcode})
    void refetch(){
        // setMessage returns the dialog, so it is relabeled and shown in one chain; the same
        // dialog is reused for loading and for verifying.
        this.loadingDialog.setMessage("加载验证码...").show();
        QqLoginSig.refreshCaptcha(activity, account, codeCallback);
    }
    /*验证码*/
    @OnClick(R.id.login_code_but)
    void submit(){
        if(!checkEmpty(login_code_EditText, "请输入验证码")) {
            // The button is disabled before the check starts, so a second tap cannot send the code
            // twice while the first check is running.
            login_code_but.setEnabled(false);
            this.loadingDialog.setMessage("正在验证...").show();
            QqLoginSig.checkCaptchaAndGetSt(activity, account, login_code_EditText.getText().toString(), codeCallback);
        }
    }
    @Override
    protected void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        setContentView(R.layout.activity_logincode);
        Bundle bundle = new Bundle();
        // The new Bundle is replaced at once by the intent's extras, and every value below comes
        // from them.
        bundle = this.getIntent().getExtras();
        this.account = bundle.getString("ACCOUNT");
        String msg = bundle.getString("MSG");
        // The message overrides the layout's default text only when it is non-null and non-empty.
        if(msg != null && msg.length() > 0) {
            this.login_code_msg.setText(msg);
        }
        byte[] codeBuffer = bundle.getByteArray("CODE");
        // Decodes the whole byte array into a bitmap and shows it as the captcha image.
        Bitmap code = BitmapFactory.decodeByteArray(codeBuffer, 0, codeBuffer.length);
        this.login_code_img.setImageBitmap(code);

        // Built up front so refetch and submit can show it with their own message;
        // setCancelable(false) keeps it on screen while a request runs.
        this.loadingDialog = LoadingDialog.show(activity).setMessage("正在验证...");
        this.loadingDialog.setCancelable(false);
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    public String getTitleText() {
        return "登录验证";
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
