/*
 * Collects usage statistics through one shared instance. The instance keeps a Record for the
 * session (previous use time, open time, exit time, user) and a list of PV entries, one per
 * distinct page shown in a row. onPageShown appends a PV, closing the previous entry's exit time.
 * scheduleExitReport waits two seconds, then uploads the Record and every PV but the newest, which
 * goes to the upload listener with its exit time set.
 */
package com.jalvadex.wxd.ui.base.uvpv;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Handler;

import com.jalvadex.base.device.DeviceIdUtil;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.LocalStore;
import com.jalvadex.base.model.BaseModel;
import com.jalvadex.wxd.base.account.AccountInfo;
import com.jalvadex.wxd.base.task.statistics.PageViewUploadTask;
import com.jalvadex.wxd.base.task.statistics.RecordUploadTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UvPvCollectionUtil {

	/**
	 * Created once by getInstance, but its context is replaced by every caller; the uploads cast
	 * that latest context to Activity.
	 */
	private static UvPvCollectionUtil instance;
	private Context context;
	private ArrayList<PV> pageViews;
	Record record;
	/**
	 * Static and only ever set true here, so devicetime is taken at the first page shown in the
	 * process rather than on each resume.
	 */
	public static boolean started = false;

	private UvPvCollectionUtil(Context context) {
		super();
		this.context = context;
		pageViews = new ArrayList<UvPvCollectionUtil.PV>();
		record = new Record(this);

		// 上一次进入应用的时间
		long preRecord = LocalStore.get("preRecord") != null
				? ((Long) LocalStore.get("preRecord")).longValue() : 0L;
		// The previous entry time is read from LocalStore under "preRecord" and is 0 when absent.
		// A stored value that is not a Long fails the cast above.
		record.uptime = preRecord;
		if (AccountInfo.getUin() != null) {
			record.uin = AccountInfo.getUin();
		}
		record.devicetime = System.currentTimeMillis() / 1000;
	}

	/**
	 * 结束uv&pv统计
	 */
	public void reportExit() {
		// All times in Record and PV are seconds since the epoch.
		record.exittime = System.currentTimeMillis() / 1000;

		uploadRecord(record);
		reportPageViews();
	}

	/**
	 * 界面显示时调用
	 */
	public void onPageShown() {
		if (!started) {
			started = true;
			// 只在打开应用的时候取devicetime
			record.devicetime = System.currentTimeMillis() / 1000;
		}

		// Example: a context whose class prints as "class
		// com.jalvadex.wxd.ui.deal.DealMarkActivity" splits on dots, and the last piece,
		// "DealMarkActivity", becomes the page url.
		String[] array = context.getClass().toString().split("\\.");
		String url = array[array.length - 1];
		addPageView(buildPageView(url));
	}

	/**
	 * 延迟两秒后上报退出
	 */
	public void scheduleExitReport() {
		// The Handler binds to the calling thread's looper, the main thread when called from
		// onStop. Nothing cancels the post, so the report runs even if a page is shown again
		// within the two seconds.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				reportExit();
			}
		}, 2000);

	}

	/**
	 * 上传Record到服务器
	 */
	private void uploadRecord(Record record) {
		RecordUploadTask task = new RecordUploadTask((Activity) context, record);
		task.execute(new RecordUploadListener(this));
	}

	/**
	 * 上传pageViews到服务器
	 */
	final void reportPageViews() {
		PV lastPV = null;

		// With an empty list nothing is removed, and the listener receives a null lastPV.
		if (pageViews.size() > 0) {
			lastPV = pageViews.get(pageViews.size() - 1);
			lastPV.exitTime = System.currentTimeMillis() / 1000 + "";

			// list移除最后一个，因为exittime已经确定了，后面的界面进入不会再更新这个PV
			pageViews.remove(lastPV);
		}

		// 最后一个PV已经移除
		PageViewUploadTask task = new PageViewUploadTask((Activity) context, pageViews);
		task.setShowLoading(false);

		task.execute(new PageViewUploadListener(this, lastPV));
	}

	public static UvPvCollectionUtil getInstance(Context context) {
		if (instance == null) {
			instance = new UvPvCollectionUtil(context);
		}
		// Refreshed on every call, so page names and uploads use the most recent activity.
		instance.context = context;
		return instance;
	}

	/**
	 * 判断app前后台
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	final boolean isAppForeground() {
		// Looks only at this app's own process. It is foreground unless marked
		// IMPORTANCE_BACKGROUND; no matching process also gives false.
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
		for (RunningAppProcessInfo info : list) {
			if (!info.processName.equals(context.getPackageName())) {
				continue;
			}
			if (info.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
				D.i("后台", info.processName);
				return false;
			}
			D.i("前台", info.processName);
			return true;
		}
		return false;
	}

	/**
	 * 创建pv
	 * 
	 * @param url
	 * @return
	 */
	private PV buildPageView(String url) {
		// Device, network, version and visit key are captured at creation. time is a string that
		// addPageView copies into the previous entry's exitTime.
		PV pv = new PV((this));

		pv.uin = AccountInfo.getUin();

		pv.url = url;
		pv.deviceId = DeviceIdUtil.getDeviceId(context);
		pv.deviceType = "android";

		pv.networkType = DeviceInfo.getNetworkName(context);
		pv.appVersion = DeviceInfo.getAppVersion(context);
		pv.visitkey = (String) LocalStore.get("visitkey");
		pv.time = System.currentTimeMillis() / 1000 + "";
		return pv;
	}

	/**
	 * The reported page views are done with; called once their upload succeeded.
	 */
	final void clearPageViews() {
		pageViews.clear();
	}

	private void addPageView(PV pv) {
		// 与上一个界面相同时不添加
		if (pageViews.size() > 0) {
			PV lastPV = pageViews.get(pageViews.size() - 1);
			System.out.println(lastPV.toString());
			System.out.println(pv.url.toString());
			// Example: pages A then A again drop the second entry, so A keeps its first time.
			// Pages A then B set A's exitTime to B's time and B's referer to
			// "DealMarkActivity"-style url A; the first entry keeps referer "Launch".
			if (lastPV.url.equals(pv.url)) {
				return;
			}
			lastPV.exitTime = pv.time;
			pv.referer = lastPV.url;
		}

		pageViews.add(pv);
	}

	public static class PV implements Serializable {
		final UvPvCollectionUtil util;
		public String uin; // 登录用户号
		public String stype; // 日志类型

		public String httpcode; // 响应码
		public String url; // 界面的短类名
		public String deviceId; // 设备id
		public String project; // 备用字段
		public String deviceType; // 设备类型
		public String phone; // 手机型号
		public String networkType; // 网络类型
		public String visitkey; // 日志唯一标识
		public String appVersion; // app版本号
		public String ptag; // 渠道号（预留）
		public String longtitude ; // 经度 默认0
		public String latitude ; // 纬度 默认0
	 	
		public String referer ; // 入口
		public String time; // 时间戳（进入界面时间）
		public String exitTime; // 离开界面时间

		public PV(UvPvCollectionUtil util) {
			super();
			this.util = util;
			// Fixed defaults cover the log type, response code, coordinates of "0" and an empty
			// exitTime until a later page or the exit report fills it.
			stype = "2";
			httpcode = "200";
			project = "";
			phone = DeviceInfo.getBrand() + " "
					+ DeviceInfo.getModel();
			
			
			ptag = "";
			latitude = "0";
			longtitude = "0";
			referer = "Launch";
			exitTime = "";
		}
	}

	public static class Record extends BaseModel {
		public long uptime; // 上次使用时间
		public long devicetime; // 打开应用时的手机系统时间
		public long exittime; // 退出的时间
		public String uin; // 登录用户号

		final UvPvCollectionUtil util;

		/**
		 * Keeps a reference back to the collector that owns this Record.
		 */
		public Record(UvPvCollectionUtil util) {
			super();
			this.util = util;
		}
	}
}
