// Stand-in for the WeChat SDK's IWXAPI implementation (see WXAPIFactory for what it answers).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.security.SecureRandom;

final class WXApiImpl implements IWXAPI {

    static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** The API level this stand-in WeChat reports: the first one with payment. */
    static final int SUPPORTED_API = 570425345;

    private final Context context;

    WXApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return isWeChatInstalled();
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || handler == null || !extras.containsKey("_wxapi_command_type")) {
            return false;
        }
        BaseResp resp;
        int type = extras.getInt("_wxapi_command_type");
        if (type == SendAuth.TYPE) {
            resp = new SendAuth.Resp();
        } else if (type == SendMessageToWX.TYPE) {
            resp = new SendMessageToWX.Resp();
        } else if (type == PayReq.TYPE) {
            resp = new PayResp();
        } else {
            return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // Nothing reaches the WeChat app: the answer is built here and delivered at once by
        // starting this app's own entry activity, not by WeChat.
        if (req == null || !req.checkArgs() || !isWeChatInstalled()) {
            return false;
        }
        BaseResp resp;
        String entry;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            // The code is 32 random hex characters made here, not one issued by WeChat's servers.
            auth.code = newCode();
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
            entry = ".wxapi.WXEntryActivity";
        } else if (req instanceof SendMessageToWX.Req) {
            resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            entry = ".wxapi.WXEntryActivity";
        } else if (req instanceof PayReq) {
            PayResp pay = new PayResp();
            pay.prepayId = ((PayReq) req).prepayId;
            if (WXAPIFactory.answerPaid) {
                pay.errCode = BaseResp.ErrCode.ERR_OK;
            } else {
                pay.errCode = BaseResp.ErrCode.ERR_COMM;
                pay.errStr = "未支付";
            }
            resp = pay;
            entry = ".wxapi.WXPayEntryActivity";
        } else {
            return false;
        }
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + entry);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        // Reports one fixed level whenever the WeChat package is installed, whatever its version.
        return isWeChatInstalled() ? SUPPORTED_API : 0;
    }

    private boolean isWeChatInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String newCode() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
