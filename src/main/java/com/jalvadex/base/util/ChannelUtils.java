/*
 * Resolves the app's distribution channel and remembers it in a static field. Lookup order is the
 * in-memory value, then the value saved in the default SharedPreferences, which only counts when
 * it was saved under the current version code, then the first APK entry whose name starts with
 * "META-INF/cztchannel". A channel found in the APK is saved together with the version code, so
 * later launches skip the zip scan. When every source is empty the caller's default is returned
 * without being stored.
 */
package com.jalvadex.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道工具类
 */
public class ChannelUtils {

    /**
     * Empty or null means not resolved yet; once a non-empty value is set it is returned for the
     * rest of the process.
     */
    private static String cachedChannel;

    public static String getChannel(Context context) {
        return getChannelOrDefault(context, "debug");
    }

    /**
     * 获取渠道编码
     *
     * @param defaultChannel 无法获取渠道时的默认值
     */
    public static String getChannelOrDefault(Context context, String defaultChannel) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        // 从preference中读取
        cachedChannel = readSavedChannel(context);
        if (!TextUtils.isEmpty(cachedChannel)){
            return cachedChannel;
        }

        // Reaching here means the preferences held no usable value, so the installed APK file is
        // opened and its entries scanned.
        cachedChannel = readChannelFromApk(context, "cztchannel");
        if (!TextUtils.isEmpty(cachedChannel)){
            saveChannel(context, cachedChannel);
            return cachedChannel;
        }

        // cachedChannel stays empty here, so each later call repeats the preference read and the
        // zip scan.
        return defaultChannel;
    }

    private static String readSavedChannel(Context context) {
        SharedPreferences defaultSp = PreferenceManager.getDefaultSharedPreferences(context);
        int version = getVersionCode(context);
        String oldChannel = "";
        if (version == -1) {
            return "";
        }
        int lastVersion = defaultSp.getInt("cztchannel_version", -1);
        if (lastVersion == -1) {
            // 未保存过
            return "";
        }
        // A version mismatch returns an empty string, which forces the APK to be read again after
        // an update.
        if (version == lastVersion) {
            oldChannel = defaultSp.getString("cztchannel", "");
        }
        return oldChannel;
    }

    /**
     * 从apk中获得渠道号
     *
     * @param channelPrefix APP自定义的渠道前缀
     */
    private static String readChannelFromApk(Context context, String channelPrefix) {
        // 从apk包中获取
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        // 放在META-INF/下
        String key = "META-INF/" + channelPrefix;
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();

                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The channel is everything after the first underscore: for the entry
        // "META-INF/cztchannel_abc_1", split[0] is "META-INF/cztchannel" and the result is
        // "abc_1". With no underscore, or nothing after it, split yields one element and the
        // channel is empty, as it is when no entry matched.
        String[] split = ret.split("_");
        String channel = "";
        if (split != null && split.length >= 2) {
            channel = ret.substring(split[0].length() + 1);
        }
        return channel;
    }


    private static int getVersionCode(Context context) {
        int version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // -1 marks an unknown version; readSavedChannel then ignores any saved value.
            version = -1;
        }
        return version;
    }

    /**
     * 保存渠道和版本到preference中
     *
     * @param channel 渠道号
     */
    private static void saveChannel(Context context, String channel) {
        SharedPreferences.Editor defaultEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        defaultEditor.putString("cztchannel", channel);
        defaultEditor.putInt("cztchannel_version", getVersionCode(context));
        defaultEditor.commit();
    }
}
