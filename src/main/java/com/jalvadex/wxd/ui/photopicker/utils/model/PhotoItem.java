/*
 * Keeps one picked photo's state. Setting cropped and a crop path changes only what getPath
 * reports, while equals and hashCode read the original path, so a cropped item stays equal to
 * itself and keeps its hash in a set or map.
 */
package com.jalvadex.wxd.ui.photopicker.utils.model;

import java.io.Serializable;

/**
 * 一张照片：原图路径，是否选中，裁剪后的路径，上传后的地址。
 * getPath 返回裁剪后的图（裁剪过时），getOriginalPath 总是返回原图；两张照片按原图路径比较。
 */
public class PhotoItem implements Serializable {

    private String path;
    private String cropPath;
    private String url;
    private boolean checked;
    private boolean cropped;

    public PhotoItem() {
    }

    public PhotoItem(String path) {
        this.path = path;
    }

    public String getPath() {
        // Both checks are needed: cropped without a crop path still returns the original, and
        // clearing cropped falls back to it without erasing cropPath.
        if (cropped && cropPath != null) {
            return cropPath;
        }
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOriginalPath() {
        return path;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public boolean isCropped() {
        return cropped;
    }

    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoItem)) {
            return false;
        }
        String other = ((PhotoItem) o).path;
        // Two items whose paths are both null count as equal.
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
