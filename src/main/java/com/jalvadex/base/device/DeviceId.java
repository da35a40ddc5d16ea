/*
 * Produces one device identifier per process and tries to keep it the same across runs by storing
 * it in several places. getDeviceId first checks the static cache, then IdStore, then three files
 * in a fixed order: the app files directory, a hidden folder named after the package on external
 * storage, and a hash-named file under Android/. It generates a random UUID only when all of these
 * are empty, and writes the new UUID to IdStore and to every file. Whatever value wins is copied
 * back into IdStore and cached in a static field.
 */
package com.jalvadex.base.device;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.jalvadex.base.ZApplication;
import com.jalvadex.base.crash.ExceptionUtil;
import com.jalvadex.base.io.pref.IdStore;
import com.jalvadex.base.io.store.IdStoreStatus;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class DeviceId {

	/**
	 * Set at the end of getDeviceId; once it is non-null, later calls return it without reading
	 * storage.
	 */
	private static String deviceId;

	/**
	 * Joins IMEI, IMSI, model, OS release, the telephony device id and the Wi-Fi MAC with no
	 * separators, using the application context rather than the caller's; a null part is appended
	 * by StringBuilder as the text "null".
	 */
	private static String generateFallbackId() {
		Context context = ZApplication.getAppContext();

		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuilder sb = new StringBuilder();
		sb.append(DeviceInfo.getImei(context))
				.append(DeviceInfo.getImsi(context))
				.append(DeviceInfo.getModel())
				.append(DeviceInfo.getOsVersion())
				.append(telephonyManager.getDeviceId())
				.append(DeviceInfo.getMacAddress2(context));

		return sb.toString();
	}

	public static String getDeviceId(Context context) {

		if (deviceId != null) {
			return deviceId;
		}

		String id = null;
		File dir = Environment.getExternalStorageDirectory();

		// The package name hash is made non-negative and written in base 36. For example, a hash
		// of -1000 gives 1000, which is "rs" in base 36, so the file is named "rs.dll".
		String uuidFileName = Integer.toString(Math.abs(context.getPackageName().hashCode()), 36) + ".dll";

		File uuidFile = new File(context.getFilesDir(), "/device.uuid");
		File backupFile = new File(dir, "." + context.getPackageName() + "/device.uuid");
		File oldBackupFile = new File(dir, "Android/" + uuidFileName);

		id = null;
		if (id == null) {
			// IdStore is checked before any file, and the first non-null value wins, so a stored
			// value shadows differing file contents.
			id = IdStore.getId();
		}

		if (id == null) {
			id = readUuidFile(uuidFile);
		}
		if (id == null) {
			id = readUuidFile(backupFile);
		}
		if (id == null) {
			id = readUuidFile(oldBackupFile);
		}

		if (id == null) {
			id = UUID.randomUUID().toString();
			IdStore.setId(id);
			// All three writes are attempted even if an earlier one fails, so any location that
			// can be written gets a copy.
			boolean w1 = writeUuidFile(uuidFile, id);
			boolean w2 = writeUuidFile(backupFile, id);
			boolean w3 = writeUuidFile(oldBackupFile, id);

			// 所有文件都写失败时，退回到由设备信息拼成的标识
			if (!w2 && !w1 && !w3) {
				// The device-detail string replaces the UUID only when IdStore also reports its
				// sentinel; otherwise the random UUID is kept even though no file holds it.
				if (IdStore.getId() == IdStoreStatus.SENTINEL) {
					id = generateFallbackId();
				}
			}
		}

		String idStoreDeviceId = IdStore.getId();
		// Keeps IdStore in step with the returned value, for example when the id came from a file
		// or from generateFallbackId.
		if (idStoreDeviceId == null || !idStoreDeviceId.equals(id)) {
			IdStore.setId(id);
		}

		deviceId = id;
		return id;
	}

	/**
	 * Returns null when the file is missing or reading throws. The char buffer is sized from the
	 * byte length and filled by one read, so the content is returned untrimmed.
	 */
	private static String readUuidFile(File f) {
		String id = null;

		FileReader fr = null;
		try {
			if (f.exists()) {
				fr = new FileReader(f);
				char[] chars = new char[(int) f.length()];
				fr.read(chars);
				id = new String(chars);
			}
		} catch (Exception e) {
			ExceptionUtil.logException(e);
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException ex) {
					ExceptionUtil.logException(ex);
				}
			}
		}

		return id;
	}

	/**
	 * Creates missing parent folders and deletes any old file before writing. Returns true only
	 * when the write and flush finish without an exception.
	 */
	private static boolean writeUuidFile(File f, String deviceId) {
		FileWriter fw = null;
		boolean ret = false;
		try {
			File dir = f.getParentFile();
			if (!dir.exists())
				dir.mkdirs();
			if (f.exists())
				f.delete();
			f.createNewFile();
			fw = new FileWriter(f, false);
			fw.write(deviceId);
			fw.flush();
			ret = true;
		} catch (Exception e) {
			ExceptionUtil.logException(e);
		} finally {
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					ExceptionUtil.logException(e);
				}
			}
		}

		return ret;
	}
}
