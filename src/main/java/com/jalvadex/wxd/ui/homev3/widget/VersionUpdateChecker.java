/*
 * Starts the version check and drives the update download. checkUpdate reads the installed version
 * name and runs VersionTask with a VersionCheckCallback, whose dialogs lead to showUpdateDialog.
 * That method creates an UpdateProgressDialog reporting back to this object through
 * UpdateCallback, whose three methods are empty. setDialogShowing changes a dialog's private
 * showing flag by reflection.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.base.task.user.VersionTask;
import com.jalvadex.wxd.ui.settings.update.UpdateCallback;
import com.jalvadex.wxd.ui.settings.update.UpdateProgressDialog;

import java.lang.reflect.Field;

public class VersionUpdateChecker implements UpdateCallback {
	private Activity activity;

	public VersionUpdateChecker(Activity activity) {
		this.activity = activity;
	}

	private UpdateProgressDialog dialog;

	/**
	 * Looks up mShowing on the dialog's direct superclass and writes it by reflection. It
	 * therefore depends on the dialog's class hierarchy; if the field is missing or cannot be
	 * accessed, the exception is printed and the dialog is left unchanged.
	 */
	void setDialogShowing(DialogInterface dialog, boolean shown) {
		try {
			Field field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			// 通过反射设置对话框的mShowing状态
			field.set(dialog, shown);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void showUpdateDialog(String downloadUrl, boolean force) {
		// Replaces any earlier dialog reference with a new one and starts the download at once;
		// this object gets the result callbacks.
		dialog = new UpdateProgressDialog(activity, force, this);
		dialog.startDownload(downloadUrl);
	}

	@Override
	public void onCancelled() {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure() {
	}

	public void checkUpdate() {
		// This value is kept only when getVersionName throws. The same string is then sent in the
		// request and used for the comparison, so both sides see the same version.
		String currentVersion = "0.0.1";
		try {
			currentVersion = DensityUtil.getVersionName(activity);
		} catch (Exception e) {
			// 取不到版本号时沿用默认值
		}
		new VersionTask(activity, currentVersion).execute(new VersionCheckCallback(this, currentVersion));
	}
}
