/*
 * Receives the asynchronous results of the QQ wtlogin SDK for password login, password-less ticket
 * exchange, captcha submission and captcha refresh, and turns the return codes into
 * QqLoginCallback calls. A return of 2, or a successful refresh, fetches the captcha image and
 * prompt from QqLoginSig.wtLoginHelper and asks for a verify code. A return of 0 reads the local
 * and picture tickets plus basic user info and goes to finishLogin. finishLogin stores the uin and
 * ls key, then runs a UniformLoginTask whose LoginTaskCallback reports the final result. Other
 * codes are reported as failures with a message.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import android.app.Activity;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;
import com.jalvadex.wxd.base.task.user.UniformLoginTask;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

class QqLoginListener extends WtloginListener {


    Activity activity;


    QqLoginCallback callback;

    public QqLoginListener(Activity activity, QqLoginCallback callback) {

        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Called after a captcha answer is checked. ret 1 goes to onWrongCredentials, and any other
     * non-zero code except 2 is turned into text by describeError. ret 0 succeeds only when a
     * local ticket came back.
     */
    @Override
    public void OnCheckPictureAndGetSt(String account, byte[] imgData, WUserSigInfo userSigInfo,
                                       int ret, ErrMsg errMsg) {
        if (ret == 2) {  //   2:需要验证码
            // The image argument is replaced by the helper's current picture for this account; if
            // that is null, no callback is made.
            imgData = QqLoginSig.wtLoginHelper.GetPictureData(account);
            if (imgData != null) {
                String reason = QqLoginSig.parsePicReason(account, QqLoginSig.wtLoginHelper.GetPicturePrompt(account));
                callback.onVerifyCodeRequired(account, reason, imgData);
            }
        } else if (ret == 1) {  //   1:密码错误
            callback.onWrongCredentials();
        } else if (ret != 0) {
            callback.onFailure(describeError(ret));
        } else  // 返回0  没有错误
        {
            // Both lookups use signature-type values held by QqLoginSig. The picture ticket may be
            // null, and finishLogin falls back to a default ls key in that case.
            Ticket localTicket = WtloginHelper.GetUserSigInfoTicket(userSigInfo, QqLoginSig.localTicketType);
            Ticket picTicket = WtloginHelper.GetUserSigInfoTicket(userSigInfo, QqLoginSig.pictureSigMap);
            // GetBasicUserInfo fills info in place, supplying the uin and nickname that
            // finishLogin reads.
            WloginSimpleInfo info = new WloginSimpleInfo();
            QqLoginSig.wtLoginHelper.GetBasicUserInfo(account, info);  //用户基本信息
            if (localTicket != null)    //登录成功
            {
                finishLogin(callback, info, localTicket, picTicket);
            } else {
                callback.onFailure("异常，无法登录");
            }
        }
    }


    /**
     * Result of the first password login. ret 0 goes straight to finishLogin. Any code other than
     * 0 or 2 is logged with all ErrMsg fields and reported with the SDK's own message, not the
     * describeError text.
     */
    @Override
    public void OnGetStWithPasswd(String account, long lAppid, int dwSdkappid, long dwMainSigMap,
                                  String aAppName, WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
        if (ret == 2)  //ret可能会返回2， 需要验证码
        {
            byte[] imgData = QqLoginSig.wtLoginHelper.GetPictureData(account);

            if (imgData != null) {


                String reason = QqLoginSig.parsePicReason(account, QqLoginSig.wtLoginHelper.GetPicturePrompt(account));

                callback.onVerifyCodeRequired(account, reason, imgData);


            }
        } else if (ret == 0) //ret == 0 通过静默校验，不需要验证码检验
        {
            Ticket localTicket = WtloginHelper.GetUserSigInfoTicket(userSigInfo, QqLoginSig.localTicketType);
            Ticket picTicket = WtloginHelper.GetUserSigInfoTicket(userSigInfo, QqLoginSig.pictureSigMap);
            WloginSimpleInfo info = new WloginSimpleInfo();
            QqLoginSig.wtLoginHelper.GetBasicUserInfo(account, info);
            finishLogin(callback, info, localTicket, picTicket);
        } else {
            D.i(ret + "     type:" + errMsg.getType() + "   " + errMsg.getTitle() + "   " + errMsg.getMessage() + "   " + errMsg.getOtherinfo());
            callback.onFailure(errMsg.getMessage());
        }
    }

    /**
     * Result of exchanging a stored signature for tickets without a password. ret 15 asks the user
     * to log in again; other failures are logged and pass on the SDK message.
     */
    @Override
    public void OnGetStWithoutPasswd(String account, long dwSrcAppid, long dwDstAppid,
                                     int dwMainSigMap, long dwSubDstAppid, WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
        if (ret == 0) {
            Ticket localTicket = WtloginHelper.GetUserSigInfoTicket(userSigInfo, QqLoginSig.localTicketType);
            Ticket picTicket = WtloginHelper.GetUserSigInfoTicket(userSigInfo, QqLoginSig.pictureSigMap);
            WloginSimpleInfo info = new WloginSimpleInfo();
            QqLoginSig.wtLoginHelper.GetBasicUserInfo(account, info);
            finishLogin(callback, info, localTicket, picTicket);
        } else if (ret == 15) // 15 过期了
        {

            callback.onFailure("请重新登录");
        } else {
            D.i(ret + "     type:" + errMsg.getType() + "   " + errMsg.getTitle() + "   " + errMsg.getMessage() + "   " + errMsg.getOtherinfo());
            callback.onFailure(errMsg.getMessage());
        }
    }

    /**
     * Result of asking for a new captcha image. On ret 0 the fresh image is read from the helper
     * rather than taken from the imgData argument, and the user is asked for a code again.
     */
    @Override
    public void OnRefreshPictureData(String account, WUserSigInfo userSigInfo, byte[] imgData, int ret,
                                     ErrMsg errMsg) {
        if (ret == 0) {

            imgData = QqLoginSig.wtLoginHelper.GetPictureData(account);
            if (imgData != null) {
                String reason = QqLoginSig.parsePicReason(account, QqLoginSig.wtLoginHelper.GetPicturePrompt(account));
                callback.onVerifyCodeRequired(account, reason, imgData);
            }
        } else {
            callback.onFailure(errMsg.getMessage());
        }
    }


    /**
     * Maps wtlogin return codes to user-facing messages. For example, 32 yields its own message,
     * while an unlisted code such as 3 falls through to the generic re-login message in default.
     */
    private String describeError(int ret) {
        String str;
        switch (ret) {
            case 1:
                str = "密码错误";
                break;
            case 2:
                str = "需要验证码";
                break;
            case 5:
                str = "name账号不存在，或非法";
                break;
            case 6:
                str = "提交信息不全";
                break;
            case 7:
                str = "安全中心不允许登录";
                break;
            case 8:
                str = "appid非法";
                break;
            case 9:
                str = "包体错误，或超时，或非法请求";
                break;
            case 10:
                str = "频繁登录或没有节点可用";
                break;
            case 11:
                str = "拉取签名类型非法";
                break;
            case 12:
                str = "必须用name帐号登录";
                break;
            case 14:
                str = "其它错误, asTLV[] = NULL";
                break;
            case 15:
                str = "A2超期, asTLV[] = NULL";
                break;
            case 16:
                str = "超过有效期导致密码验证失败";
                break;
            case 18:
                str = "号码不存在";
                break;
            case 32:
                str = "帐号冻结";
                break;
            case 33:
                str = "帐号是黑名单";
                break;
            case 40:
                str = "封号禁止登录";
                break;
            case 41:
                str = "靓号服务到期";
                break;
            case 42:
                str = "号码锁定";
                break;
            case 43:
                str = "非财付通号码";
                break;
            case 44:
                str = "不允许登录财付通帐号";
                break;
            case 48:
                str = "换票据权限不够";
                break;
            case 64:
                str = "无线登录保护限制登录";
                break;
            case 113:
                str = "员工号码禁止登录";
                break;
            case 115:
                str = "读取用户资料错误";
                break;
            case 116:
                str = "亲子靓号超级会员到期";
                break;
            case 176:
                str = "Name与UIN绑定关系发生了改变";
                break;
            case 177:
                str = "客户端版本已被禁止登录，请下载新版本使用";
                break;
            default:
                str = "未知异常，请重新登录";
                break;
        }

        return str;
    }


    /**
     * Completes a QQ login: records the uin and ls key locally, then hands the local ticket
     * signature and the nickname to the server login task.
     */
    private void finishLogin(final QqLoginCallback loginCallback, WloginSimpleInfo info, Ticket localTicket, Ticket lsTicket) {

        // String concatenation converts _uin to its text form, as String.valueOf would.
        final String uin = info._uin + "";

        AppPrefs.setUin(uin);

        // The ls key comes from the picture-signature ticket when one is present; otherwise
        // SessionConstants.DEFAULT_LS_KEY is written, so the preference is overwritten on every
        // login.
        if (lsTicket != null) {
            AppPrefs.setLsKey(new String(lsTicket._sig));
        } else {
            AppPrefs.setLsKey(SessionConstants.DEFAULT_LS_KEY);
        }


        UniformLoginTask task = new UniformLoginTask(activity, uin,
                new String(localTicket._sig), new String(info._nick));

        // LoginTaskCallback receives this listener and the caller's callback; the final onSuccess
        // or onFailure arrives from there once the server replies.
        task.execute(new LoginTaskCallback(this, loginCallback));


    }


}
