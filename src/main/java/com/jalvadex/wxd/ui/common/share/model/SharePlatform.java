/*
 * Lists the seven share targets and maps each one to a drawable icon and a Chinese display label
 * through a switch on the constant. It is the key type of ShareParams' per-platform maps, and
 * QQShareActivity reads it back as a Serializable intent extra.
 */
package com.jalvadex.wxd.ui.common.share.model;

import java.io.Serializable;
import com.jalvadex.wxd.R;

/**
 * 分享平台(枚举)<br>
 * 1)返回分享平台的图标资源<br>
 * 2)返回平台的名称(微信,QQ,微博,短信等)<br>
 */
public enum SharePlatform implements Serializable {
    Wechat, WechatMoments, QQ, QZone, SinaWeibo, ShortMessage, Link;

    /**
     * Icon numbers do not follow declaration order; for example Wechat maps to share_icon4 and QQ
     * to share_icon1. The default branch falls back to ic_launcher and is reached only by a
     * constant without its own case.
     */
    public int getIconRes() {
        int res;
        switch (this) {
            case Wechat:
                res = R.drawable.share_icon4;
                break;
            case WechatMoments:
                res = R.drawable.share_icon2;
                break;
            case QQ:
                res = R.drawable.share_icon1;
                break;
            case QZone:
                res = R.drawable.share_icon6;
                break;
            case SinaWeibo:
                res = R.drawable.share_icon3;
                break;
            case Link:
                res = R.drawable.share_icon8;
                break;
            case ShortMessage:
                res = R.drawable.share_icon7;
                break;
            default:
                res = R.drawable.ic_launcher;
                break;
        }
        return res;
    }

    /**
     * Same switch shape as getIconRes; a constant without a case gets "未知".
     */
    public String getLabel() {
        String res;
        switch (this) {
            case Wechat:
                res = "微信";
                break;
            case WechatMoments:
                res = "朋友圈";
                break;
            case QQ:
                res = "QQ好友";
                break;
            case QZone:
                res = "QQ空间";
                break;
            case SinaWeibo:
                res = "新浪微博";
                break;
            case Link:
                res = "复制链接";
                break;
            case ShortMessage:
                res = "短信";
                break;
            default:
                res = "未知";
                break;
        }
        return res;
    }
}
