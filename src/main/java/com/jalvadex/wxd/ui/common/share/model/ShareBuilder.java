/*
 * Fluent builder that fills a fresh ShareParams from its constructor arguments and chained
 * setters, each of which returns this. getParams hands out that same instance, so later builder
 * calls keep changing it.
 */
package com.jalvadex.wxd.ui.common.share.model;

import java.io.File;
import java.util.Map;

/**
 * 分享建造者
 */
public class ShareBuilder {
    private ShareParams params;

    public ShareBuilder(String title, String summary, String appId) {
        params = new ShareParams();
        // The title argument is stored via setSummary and the summary argument via setTitle.
        // Because ShareParams' getters read the opposite fields, getTitle() returns the title
        // argument and getSummary() the summary argument.
        params.setSummary(title);
        params.setTitle(summary);
        params.setAppId(appId);
    }

    public ShareParams getParams() {
        return params;
    }

    public ShareBuilder flags(int flags) {
        params.setFlags(flags);
        return this;
    }

    public ShareBuilder imageFile(File imageFile) {
        params.setImageFile(imageFile);
        return this;
    }

    public ShareBuilder platformTitles(Map<SharePlatform, String> platformTitles) {
        // A null map is ignored so the default empty map stays. The same null guard keeps the
        // default platform list and slogan, while the other setters store null as given.
        if (platformTitles != null) {
            params.setPlatformTitles(platformTitles);
        }
        return this;
    }

    public ShareBuilder enabled(boolean enabled) {
        params.setEnabled(enabled);
        return this;
    }

    public ShareBuilder platforms(SharePlatform[] platforms) {
        if (platforms != null) {
            params.setPlatforms(platforms);
        }
        return this;
    }

    public ShareBuilder link(String link) {
        params.setLink(link);
        return this;
    }

    public ShareBuilder platformSummaries(Map<SharePlatform, String> platformSummaries) {
        if (platformSummaries != null) {
            params.setPlatformSummaries(platformSummaries);
        }
        return this;
    }

    public ShareBuilder imageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
        return this;
    }

    public ShareBuilder slogan(String slogan) {
        if (slogan != null) {
            params.setSlogan(slogan);
        }
        return this;
    }

    public ShareBuilder resId(int resId) {
        params.setResId(resId);
        return this;
    }

}
