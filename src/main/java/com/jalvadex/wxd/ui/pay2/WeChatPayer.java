/*
 * Launches a WeChat payment from server-supplied order parameters. The constructor copies the JSON
 * fields, stores the result URLs for WXPayEntryActivity and registers the app id with the WeChat
 * SDK. pay() then checks the installed client's API level and, if supported, sends a PayReq built
 * from those fields.
 */
package com.jalvadex.wxd.ui.pay2;

import android.content.Context;
import android.widget.Toast;

import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付类 <br>
 * <p>
 * 根据后台返回的微信支付参数，拉起本地微信客户端进行支付。<br>
 * 1、创建微信支付实例 WeChatPayer weChatPayer = new WeChatPayer(context, jsonObject); <br>
 * 2、进行支付 pay()<br>
 */

public class WeChatPayer {

    private IWXAPI wxApi;
    private Context context;

    public String appId = "";//应用ID
    public String nonceStr = "";//随机字符串
    public String packageValue = "";//扩展字段
    public String partnerId = "";//商户号
    public String prepayId = "";//预支付订单ID
    public String sign = "";//签名
    public String timestamp = "";//时间戳


    public WeChatPayer(Context context, JSONObject mJsonWeChat) {

        this.context = context;

        // A missing key throws at that getString and stops parsing, so later fields stay "" while
        // earlier ones keep their values. The SDK is still registered, possibly with an empty app
        // id.
        try {
            System.out.println(mJsonWeChat.toString());
            appId = mJsonWeChat.getString("appid");
            nonceStr = mJsonWeChat.getString("noncestr");
            // The PayReq package value is read from the key package1, not package.
            packageValue = mJsonWeChat.getString("package1");
            partnerId = mJsonWeChat.getString("partnerid");
            prepayId = mJsonWeChat.getString("prepayid");
            sign = mJsonWeChat.getString("sign");
            timestamp = mJsonWeChat.getString("timestamp");
            // Static fields shared by every instance: the last WeChatPayer constructed sets the
            // app id and result URLs held there.
            WXPayEntryActivity.appId = mJsonWeChat.getString("appid");
            WXPayEntryActivity.successUrl = mJsonWeChat.getString("cbokurl");
            WXPayEntryActivity.failUrl = mJsonWeChat.getString("cbotherurl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        wxApi = WXAPIFactory.createWXAPI(context, appId);
        wxApi.registerApp(appId);
    }

    /**
     * 发起支付请求，直接拉起微信支付
     */
    private void sendPayRequest() {

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timestamp;
        request.packageValue = packageValue;
        request.sign = sign;

        Toast.makeText(context, "正在支付...请稍候", Toast.LENGTH_LONG).show();

        //发起支付的网页页面先关闭
        if (context instanceof WebTopZActivity) {
            ((WebTopZActivity) context).finish();
        }
        boolean bPayResult = wxApi.sendReq(request);

        if (!bPayResult) {
            Toast.makeText(context, "支付失败，请通过应用内提供的联系方式联系我们反馈！", Toast.LENGTH_SHORT).show();
        }


    }

    public boolean isPaySupported() {

        // 支持支付功能的最低微信 API 版本
        return wxApi.getWXAppSupportAPI() >= 570425345;

    }


    /**
     * Returns false with a toast when isPaySupported fails. True only means the request was
     * attempted, even if sendReq returned false.
     */
    public boolean pay() {
        if (isPaySupported()) {

            sendPayRequest();
            return true;
        } else {
            Toast.makeText(context, "您的手机不支持微信支付，请检查是否已安装微信", Toast.LENGTH_SHORT).show();

            return false;
        }
    }


}
