package com.jalvadex.wxd.ui.common.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalvadex.base.crash.ExceptionUtil;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.GetShopInfoTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.collection.WeixinCollrCreateActivity;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.deal.DealInfoActivity;
import com.jalvadex.wxd.ui.deal.DealMainActivity;
import com.jalvadex.wxd.ui.findmore.NoteEditorActivity;
import com.jalvadex.wxd.ui.findmore.NoteEditorHomeActivity;
import com.jalvadex.wxd.ui.findmore.RefreshWebTopZActivity;
import com.jalvadex.wxd.ui.home.CFTActivity;
import com.jalvadex.wxd.ui.home.CertificationActivity;
import com.jalvadex.wxd.ui.home.IntegrityActivity;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;
import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;
import com.jalvadex.wxd.ui.item.ItemMainActivity;
import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;
import com.jalvadex.wxd.ui.pay.PayMainActivity;
import com.jalvadex.wxd.ui.promote.PromoteMainActivity;
import com.jalvadex.wxd.ui.settings.AboutUsActivity;
import com.jalvadex.wxd.ui.settings.SettingsMainActivity;
import com.jalvadex.wxd.ui.shop.ShopLocationActivity;
import com.jalvadex.wxd.ui.shop.ShopMainActivity;
import com.jalvadex.wxd.ui.statistics.StatisticsMainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Url跳转
 * 
 */
public class UrlJumper {

	/**
	 * 解析url参数
	 * 
	 */
	private static Map<String, String> parseParams(String url) {
		Map<String, String> result = new HashMap<String, String>();
		try {
			// Only a '?' after position 0 counts, and the text between the first and second '?' is
			// the query. A URL that ends in '?' leaves no second piece, so arrs[1] throws, the
			// exception is caught and the map is returned empty.
			if (url.indexOf("?") > 0) {
				String[] arrs = url.split("\\?");

				url = arrs[1];
				arrs = url.split("&");

				if (arrs != null && arrs.length > 0) {
					for (int i = 0; i < arrs.length; i++) {
						if (StringUtils.isNotEmpty(arrs[i])) {
							// Keys and values are stored as written, with no URL decoding. A pair
							// must split into exactly two parts: 'k=v' is kept, but 'k', 'k='
							// (split drops the empty tail) and 'k=v=w' are skipped, and a repeated
							// key keeps its last value. For example, '?dealid=7&x' gives
							// {dealid=7}.
							String[] arr1 = arrs[i].split("=");

							if (arr1 != null && arr1.length == 2) {
								result.put(arr1[0], arr1[1]);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 打开url
	 * 
	 */
	public static boolean open(final Activity act, String url) {
		// Passes isOpenWeb as false, so plain http links are not opened and return false.
		return open(act, url, false);
	}

	/**
	 * Opens a link whose host is outside config_web_cookie_domain in the browser, so that no
	 * outside page is loaded where the app's "WXD" bridge is exposed. Returns false for the app's
	 * own hosts and for links without a host.
	 */
	public static boolean openOutside(Activity act, String url) {
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		// The leading dot is stripped from the configured cookie domain, so both the bare domain
		// and any host ending in '.' plus that domain count as the app's own.
		String domain = act.getString(R.string.config_web_cookie_domain).replaceFirst("^\\.", "");
		if (host == null || host.equals(domain) || host.endsWith("." + domain)) {
			return false;
		}
		act.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}

	/**
	 * 打开url
	 * 
	 * @param isOpenWeb
	 *            是否启动web，外网链接打开，，传入参数需要http开头，，
	 */
	public static boolean open(final Activity act, String url, boolean isOpenWeb) {
		if (StringUtils.isEmpty(url)) {
			return false;
		}

		try {
			// 'tel:' must begin the string and is matched case-sensitively; the whole URI is
			// handed to ACTION_VIEW.
			if (url.indexOf("tel:") == 0) {
				// 拨号
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
				act.startActivity(intent);
				return true;
			} else if (url.toLowerCase().indexOf("wxd://") >= 0) {
				// Routes are found by containment in this lowercased copy, so case is ignored and
				// extra text around a fragment still matches. Branches are tested top to bottom
				// and the first match wins, so a fragment must stay above any shorter fragment it
				// contains.
				String tempUrl = url.toLowerCase();
				if (tempUrl.indexOf("wxd://jump/main/shop") >= 0) {
					// 店铺
					act.startActivity(new Intent(act, ShopMainActivity.class));
					return true;
				} else if (tempUrl.indexOf("wxd://jump/main/item") >= 0) {
					// 商品
					act.startActivity(new Intent(act, ItemMainActivity.class));
					return true;
				} else if (tempUrl.indexOf("wxd://jump/main/deal") >= 0) {
					// 订单
					act.startActivity(new Intent(act, DealMainActivity.class));
					return true;
				} else if (tempUrl.indexOf("wxd://jump/main/pay") >= 0) {
					// 充值
					act.startActivity(new Intent(act, PayMainActivity.class));
					return true;
				} else if (tempUrl.indexOf("wxd://jump/main/promote") >= 0) {
					// 推广
					act.startActivity(new Intent(act, PromoteMainActivity.class));
					return true;
				} else if (tempUrl.indexOf("wxd://jump/main/statistics") >= 0) {
					// 统计
					act.startActivity(new Intent(act, StatisticsMainActivity.class));
					return true;
				} else if (tempUrl.indexOf("wxd://jump/main/setting") >= 0) {
					// 设置
					act.startActivity(new Intent(act, SettingsMainActivity.class));
					return true;
				} else if (tempUrl.indexOf("wxd://jump/main/home") >= 0) {
					// TODO: 首页
					D.t(act, "TODO：wxd://jump/main/home");
					return true;
				} else if(tempUrl.indexOf("wxd://jump/home/tab0") >= 0){
					// Each of tabs 0 to 3 starts HomeV3ActivityBase with its index in the 'tab'
					// extra. With FLAG_ACTIVITY_CLEAR_TOP, if an instance is already in the task,
					// the activities above it are closed instead of stacking a new one on top.
					Intent i = new Intent(act, HomeV3ActivityBase.class);
					i.putExtra("tab", 0);
					i.addFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
					act.startActivity(i);
					return true;
				} else if(tempUrl.indexOf("wxd://jump/home/tab1") >= 0){
					Intent i = new Intent(act, HomeV3ActivityBase.class);
					i.putExtra("tab", 1);
					i.addFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
					act.startActivity(i);
					return true;
				} else if(tempUrl.indexOf("wxd://jump/home/tab2") >= 0){
					Intent i = new Intent(act, HomeV3ActivityBase.class);
					i.putExtra("tab", 2);
					i.addFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
					act.startActivity(i);
					return true;
				} else if(tempUrl.indexOf("wxd://jump/home/tab3") >= 0){
				
					Intent i = new Intent(act, HomeV3ActivityBase.class);
					i.putExtra("tab", 3);
					i.addFlags(i.FLAG_ACTIVITY_CLEAR_TOP);
					act.startActivity(i);
					return true;
				} else if (tempUrl.indexOf("wxd://jump/main/") >= 0) {
					D.t(act, "历史");
					return true;
				} else if (tempUrl.indexOf("wxd://jump/weixincollr") >= 0) {
					act.startActivity(new Intent(act,WeixinCollrCreateActivity.class));
					return true;
				}else if (tempUrl.indexOf("wxd://jump/dealinfo") >= 0) {
					//订单详情
					Map<String, String> map = parseParams(url.substring(tempUrl.indexOf("wxd://jump/dealinfo")));
					Intent i = new Intent(act,DealInfoActivity.class);
					i.putExtra("dealid", map.get("dealid"));
					act.startActivity(i);
					return true;
				}else if (tempUrl.indexOf("wxd://jump/cft") >= 0) {
					act.startActivity(new Intent(act,CFTActivity.class));
					return true;
				}else if (tempUrl.indexOf("wxd://jump/certification") >= 0) {
					//实名认证
					act.startActivity(new Intent(act,CertificationActivity.class));
					return true;
				}else if (tempUrl.indexOf("wxd://jump/integrity") >= 0) {
					act.startActivity(new Intent(act,IntegrityActivity.class));
					return true;
				}else if (tempUrl.indexOf("wxd://jump/message") >= 0) {
					act.startActivity(new Intent(act,MsgCenterVer2Activity.class));
					return true;
				}else if (tempUrl.indexOf("wxd://jump/about") >= 0) {
					act.startActivity(new Intent(act,AboutUsActivity.class));
					return true;
				}else if (tempUrl.indexOf("wxd://jump/additem") >= 0) {
					act.startActivity(new Intent(act,AddOrEditItemActivityV3.class));
					return true;
				} else if (tempUrl.indexOf("wxd://share/shop") >= 0) {
					//分享店铺，本地没有店铺信息时先拉取
					Shop shop=(Shop) Shop.getFromSDB("Shop"+AppPrefs.getUin());
					if(shop==null){
						new GetShopInfoTask(act).executeWithListener(new ShopShareCallback(act));
					}else{
						ShareHelper.shareText(act, shop.getShopname(), AppPrefs.getShareShopDesc(), shop.getLogourl(),shop.getShopurl());
					}

					return true;
				} else if (tempUrl.indexOf("wxd://jump/login") >= 0) {
					// 登录
					new SimpleDialogBuilder(act)
							.setTitle("请重新登录")
							.setMessage("登录状态异常")
							.showWithOkCallback(new LoginDialogListener(act))
							.show();

					// Pressing OK in the dialog starts LoginActivity through LoginDialogListener.
					return true;
				} else if (tempUrl.indexOf("wxd://jump/note/add") >= 0) {
					//新建一篇店长笔记
					D.t(act, "店长笔记,敬请期待");
					return true;
				}else if (tempUrl.indexOf("wxd://jump/find/localstore")>=0) {
					//同城的小店
					RefreshWebTopZActivity.start(act, "同城的小店", act.getString(R.string.config_store_url) + "/discovery/shop.html?PTAG=1149.1.2",
							false, false, true);
					return true;
				}else if (tempUrl.indexOf("wxd://jump/note/editnote") >= 0) {
					//编辑笔记页
					act.startActivity(new Intent(act, NoteEditorHomeActivity.class));
					return true;
				}else if (tempUrl.indexOf("wxd://jump/note/modifynote") >=0) {
					//修改笔记
					int idIndex = tempUrl.indexOf("id");
					String id = (idIndex < 0 || idIndex + 3 > url.length()) ? "" : url.substring(idIndex + 3, url.length());
					if (!TextUtils.isEmpty(id)) {
						Intent intent = new Intent(act, NoteEditorActivity.class);
						intent.putExtra("note_id", id);
						intent.putExtra("note_status", 3);
						act.startActivity(intent);
						return true;
					}else {
						D.t(act, "Id不存在");
						return true;
					}
				} else if (tempUrl.indexOf("wxd://jump/find/index1") >= 0) {
					//小店助手
					RefreshWebTopZActivity.start(act, "小店助手", act.getString(R.string.config_store_url) + "/discovery/discovery.html?typeId=101&PTAG=1149.1.5",
							false, false, true);
					return true;
				}else if (tempUrl.indexOf("wxd://jump/find/index2") >= 0) {
					//店长笔记
					RefreshWebTopZActivity.start(act, "店长笔记", act.getString(R.string.config_store_url) + "/discovery/discovery.html?typeId=201&PTAG=1149.1.9",
							false, false, true);
					return true;
				}else if (tempUrl.indexOf("wxd://jump/find/index3") >= 0) {
					RefreshWebTopZActivity.start(act, "买家晒单", act.getString(R.string.config_store_url) + "/discovery/discovery.html?typeId=301&PTAG=1149.1.13",
							false, false, true);
					//买家晒单
					return true;
				} else if(tempUrl.indexOf("wxd://jump/store/edit") >=0){
					//实体店铺编辑页面
				    Intent i = new Intent(act,ShopLocationActivity.class);
				    // store/edit and store/list both open ShopLocationActivity; only edit sets
				    // fromTips.
				    i.putExtra("fromTips", true);
					act.startActivity(i);
					return true;
				}else if(tempUrl.indexOf("wxd://jump/store/list") >=0){
					//实体店铺列表
				    Intent i = new Intent(act,ShopLocationActivity.class);
					act.startActivity(i);
					return true;
				}else {

					D.t(act, "参数错误,请升级最新版本");
					D.e("WebJump参数错误："+url);
					return false;
				}
			} else if (isOpenWeb && url.toLowerCase().indexOf("http") == 0) {
				// Reached only for non-wxd, non-tel links when isOpenWeb is true and the
				// lowercased URL begins with 'http', which covers https too; the page opens with
				// an empty title.
				WebTopZActivity.start(act, "", url, false, true);
				return true;
			}
		} catch (Exception e) {
			// An exception from any branch, such as startActivity finding no handler, ends here
			// with a toast, a logged exception and false.
			D.t(act, "参数错误,请升级app版本");
			ExceptionUtil.logException(e);
		}

		return false;
	}

}
