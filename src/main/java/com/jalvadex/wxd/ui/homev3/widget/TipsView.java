/*
 * Builds the dismissible tip banner: a cached Tips is read per user in the constructor, load
 * requests fresh tips, and setTips saves and rebinds when a newer one arrives. bindViews inflates
 * the banner once, wires a tap to open the tip's action link and the close button to hide the
 * banner and persist the closed flag, then shows or hides it from the current tips.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.menuv3.SharedTextTask;
import com.jalvadex.wxd.base.task.menuv3.model.Tips;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

/**
 * 构建Tips
 * 
 */
public class TipsView {
	Activity activity;
	Tips tips;

	public TipsView(Activity activity) {
		this.activity = activity;
		loadCache();
	}

	/**
	 * Accepts a non-null tip when none is cached, or when it differs and has a larger tipid. For
	 * example, with cached id 5, id 7 is saved and shown while id 4 is ignored. Once accepted, the
	 * tip is saved before bindViews runs, so the cache holds it even if the banner is later
	 * hidden.
	 */
	final void setTips(Tips tips) {
		if (tips != null && (this.tips == null
				|| !tips.equals(this.tips) && tips.getTipid() > this.tips.getTipid())) {
			tips.saveToSDB("TipsCache" + AppPrefs.getUin());
			this.tips = tips;
			bindViews();
		}
	}

	private void loadCache() {
		tips = (Tips) Tips.getFromSDB("TipsCache" + AppPrefs.getUin());
	}

	private View rootView;
	private Button closeButton;
	private TextView tipText;

	private void bindViews() {
		if (rootView == null) {
			rootView = activity.getLayoutInflater().inflate(R.layout.header_tips, null);
			// Reads the tips field when tapped, so the link always comes from the newest accepted
			// tip; nothing happens if there is no tip or no action.
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (tips != null && tips.getMsgaction() != null) {
						UrlJumper.open(activity, tips.getMsgaction());
					}
				}
			});

			closeButton = (Button) ViewUtils.findView(rootView, R.id.b_close);
			// The closed flag is saved under the same per-user key, so the cached tip read on the
			// next start keeps the banner hidden.
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					hide();
					tips.setClosedByUser(true);
					tips.saveToSDB("TipsCache" + AppPrefs.getUin());
				}
			});

			tipText = (TextView) ViewUtils.findView(rootView, R.id.tv_shoptip);
		}

		// With no tip, the banner is hidden but still inflated, so getView always returns a view.
		if (tips == null) {
			hide();
			return;
		}

		// 如果未关闭过，并且tips不为空串，显示
		tipText.setText(tips.getCurtip());
		// A tip made only of whitespace counts as empty and keeps the banner hidden.
		if (tips.isClosedByUser() || tips.getCurtip().trim().equals("")) {
			hide();
		} else {
			show();
		}
	}

	private void show() {
		rootView.setVisibility(View.VISIBLE);
	}

	final void hide() {
		rootView.setVisibility(View.GONE);
	}

	/**
	 * The request result goes to TipsBuilder$1, which receives this view.
	 */
	public void load() {
		new SharedTextTask(activity).execute(new TipsBuilder$1(this));
	}

	public View getView() {
		bindViews();
		return rootView;
	}
}
