/*
 * bindShareViewWithCallback wires a panel once: an adapter over params.getPlatforms() backs the
 * grid, and each tap calls share with the platform at that position. share registers the callback,
 * picks link and summary, then branches: WeChat goes through the WeChat SDK, QQ and QZone hand off
 * to QQShareActivity, Weibo and SMS start system intents, and Link copies to the clipboard. Weibo,
 * SMS and Link report success or failure at once; WeChat reports only failures here, and the QQ
 * branch reports nothing here.
 */
package com.jalvadex.wxd.ui.common.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.base.util.ClipboardUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.jalvadex.wxd.ui.common.share.logic.QQShareActivity;
import com.jalvadex.wxd.ui.common.share.model.ShareParams;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;
import com.jalvadex.wxd.ui.item.adapter.ShareItemAdapter;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Fills a share panel (layout include_share_panel: slogan aif_support_payway and grid
 * share_grid_view) with the platforms of the share and sends the share to the tapped platform.
 * The link shared is the platform's entry in getPlatformTitles, else getAppId; the platform's
 * answer reaches the callback through ShareHelper.notifyResult.
 */
public class ShareViewBinder {

	public static void bindShareView(Activity activity, View shareView, ShareParams params) {
		bindShareViewWithCallback(activity, shareView, params, null);
	}

	public static void bindShareViewWithCallback(final Activity activity, View shareView, final ShareParams params,
			final ShareCallback callback) {
		TextView sloganView = (TextView) shareView.findViewById(R.id.aif_support_payway);
		if (sloganView != null) {
			sloganView.setText(params.getSlogan());
			// Shown only when the share is enabled and the slogan is non-empty; otherwise GONE
			// also removes its space.
			sloganView.setVisibility(params.isEnabled() && !TextUtils.isEmpty(params.getSlogan()) ? View.VISIBLE
					: View.GONE);
		}

		final ShareItemAdapter adapter = new ShareItemAdapter(activity, params.getPlatforms());
		GridView gridView = (GridView) shareView.findViewById(R.id.share_grid_view);
		if (params.getResId() != 0) {
			gridView.setBackgroundResource(params.getResId());
		}
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				share(activity, params, adapter.getEntry(position), callback);
			}
		});
	}

	static void share(Activity activity, ShareParams params, SharePlatform platform, ShareCallback callback) {
		// Registered first, so any result reported through notifyResult or fail in the branches
		// below comes after the pending callback is set.
		ShareHelper.startPending(platform, callback);
		String link = params.getPlatformTitles().get(platform);
		// An empty or missing per-platform entry falls back; e.g. with no Link entry, getAppId()
		// is what gets copied.
		if (TextUtils.isEmpty(link)) {
			link = params.getAppId();
		}
		String summary = params.getPlatformSummaries().get(platform);
		// Only a missing entry falls back; an empty per-platform summary is kept and shared as
		// empty, unlike the link above.
		if (summary == null) {
			summary = params.getSummary();
		}

		switch (platform) {
		case Wechat:
		case WechatMoments:
			shareToWechat(activity, params, platform == SharePlatform.WechatMoments, link, summary);
			break;
		case QQ:
		case QZone:
			// The params travel through a static field rather than the intent, so QQShareActivity
			// reads whichever share set it last.
			QQShareActivity.shareParams = params;
			Intent qq = new Intent(activity, QQShareActivity.class);
			qq.putExtra("olink", link);
			qq.putExtra("type", platform.name());
			qq.putExtra("PingTai", platform);
			activity.startActivity(qq);
			break;
		case SinaWeibo:
			Intent weibo = new Intent(Intent.ACTION_SEND);
			weibo.setType("text/plain");
			weibo.setPackage("com.sina.weibo");
			weibo.putExtra(Intent.EXTRA_TEXT, join(params.getTitle(), summary, link));
			// The intent is built first but started only when the Weibo app is installed; success
			// is reported as soon as it launches, not when the user posts.
			if (ShareHelper.findPackageInfo(activity, "com.sina.weibo") == null) {
				fail(activity, "未安装新浪微博");
			} else {
				activity.startActivity(weibo);
				ShareHelper.notifyResult(true, "");
			}
			break;
		case ShortMessage:
			Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			String smsText = params.getPlatformSummaries().get(platform);
			// A per-platform SMS summary replaces the whole body; otherwise title, summary and
			// link are joined.
			sms.putExtra("sms_body", smsText != null ? smsText : join(params.getTitle(), summary, link));
			// Null when no installed app handles smsto:, e.g. a device with no messaging app.
			if (sms.resolveActivity(activity.getPackageManager()) == null) {
				fail(activity, "无法发送短信");
			} else {
				activity.startActivity(sms);
				ShareHelper.notifyResult(true, "");
			}
			break;
		case Link:
			if (TextUtils.isEmpty(link)) {
				fail(activity, "没有可复制的链接");
			} else {
				ClipboardUtils.copyToClipboard(activity, link);
				ToastUtil.getInstance().show(activity, "链接已复制");
				ShareHelper.notifyResult(true, "");
			}
			break;
		}
	}

	private static void shareToWechat(Activity activity, ShareParams params, boolean moments, String link,
			String summary) {
		if (ShareHelper.findPackageInfo(activity, "com.tencent.mm") == null) {
			fail(activity, "未安装微信");
			return;
		}
		IWXAPI api = WXAPIFactory.createWXAPI(activity, ShareHelper.WECHAT_APP_ID, true);
		api.registerApp(ShareHelper.WECHAT_APP_ID);

		WXMediaMessage message;
		// An image file, when present, wins: the message carries the image and the link is not
		// sent at all.
		if (params.getImageFile() != null) {
			WXImageObject image = new WXImageObject();
			image.imagePath = params.getImageFile().getAbsolutePath();
			message = new WXMediaMessage(image);
		} else {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = link;
			message = new WXMediaMessage(webpage);
		}
		message.title = params.getTitle();
		message.description = summary;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "share" + System.currentTimeMillis();
		req.message = message;
		req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		// false means the request could not be handed to WeChat; a true result is not reported
		// here.
		if (!api.sendReq(req)) {
			fail(activity, "分享失败");
		}
	}

	private static void fail(Activity activity, String msg) {
		ToastUtil.getInstance().show(activity, msg);
		ShareHelper.notifyResult(false, msg);
	}

	private static String join(String title, String summary, String link) {
		StringBuilder text = new StringBuilder();
		// Empty parts are skipped and single spaces go between the rest; e.g. title "A", empty
		// summary and link "u" give "A u".
		for (String part : new String[] { title, summary, link }) {
			if (!TextUtils.isEmpty(part)) {
				if (text.length() > 0) {
					text.append(' ');
				}
				text.append(part);
			}
		}
		return text.toString();
	}
}
