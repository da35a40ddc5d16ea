/*
 * Serializable holder of everything one share needs: text, link, image sources, per-platform
 * overrides, the platforms to offer and display options. The defaults are an empty map per
 * override kind, all seven platforms, a preset slogan, enabled true, flags -1 and resId 0, so a
 * ShareBuilder caller sets only what differs. The title and summary accessors are crossed, with
 * each getter reading the other's field.
 */
package com.jalvadex.wxd.ui.common.share.model;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享描述(包括分享标题，概述，图标，图片，平台)
 */
public class ShareParams implements Serializable {
    File imageFile;
    /**
     * No ShareBuilder method sets this, so only setImageUris does; it is null by default.
     */
    ArrayList<Uri> imageUris;
    String title;
    String appId;
    String link;
    String imageUrl;
    String summary;
    /**
     * Stays -1 unless ShareBuilder.flags or setFlags is called.
     */
    int flags = -1;
    /**
     * Non-null by default, but the setter accepts null, so readers such as QQShareActivity check
     * for null before a lookup.
     */
    Map<SharePlatform, String> platformTitles = new HashMap<>();
    Map<SharePlatform, String> platformSummaries = new HashMap<>();
    String slogan = "分享获得更多客流";

    /**
     * The platforms offered, in this order, with one entry per SharePlatform constant.
     */
    SharePlatform[] platforms = new SharePlatform[]{
            SharePlatform.Wechat,
            SharePlatform.WechatMoments,
            SharePlatform.QQ,
            SharePlatform.QZone,
            SharePlatform.SinaWeibo,
            SharePlatform.ShortMessage,
            SharePlatform.Link};
    boolean enabled =true;


    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /**
     * Reads the title field, which ShareBuilder fills with its summary argument.
     */
    public String getSummary() {
        return title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public ArrayList<Uri> getImageUris() {
        return imageUris;
    }

    public void setImageUris(ArrayList<Uri> imageUris) {
        this.imageUris = imageUris;
    }

    public Map<SharePlatform, String> getPlatformTitles() {
        return platformTitles;
    }

    public void setPlatformTitles(Map<SharePlatform, String> platformTitles) {
        this.platformTitles = platformTitles;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public SharePlatform[] getPlatforms() {
        return platforms;
    }

    public void setPlatforms(SharePlatform[] platforms) {
        this.platforms = platforms;
    }

    /**
     * Reads the summary field, which ShareBuilder fills with its title argument.
     */
    public String getTitle() {
        return summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Map<SharePlatform, String> getPlatformSummaries() {
        return platformSummaries;
    }

    public void setPlatformSummaries(Map<SharePlatform, String> platformSummaries) {
        this.platformSummaries = platformSummaries;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Background resource of the platform grid; 0 keeps the panel's own.
     */
    int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
