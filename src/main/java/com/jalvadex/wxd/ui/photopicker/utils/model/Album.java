/*
 * Mutable record of one album's name, photo count, cover path and selection flag. The loader
 * raises count once per image while grouping and marks the recent album selected.
 */
package com.jalvadex.wxd.ui.photopicker.utils.model;

/**
 * 相册：名称，照片数，封面图路径，是否为当前选中的相册
 */
public class Album {

    private String name;
    private int count;
    private String coverPath;
    private boolean selected;

    public Album(String name, int count, String coverPath) {
        this.name = name;
        this.count = count;
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
