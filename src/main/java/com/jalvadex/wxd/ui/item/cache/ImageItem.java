package com.jalvadex.wxd.ui.item.cache;

import java.io.File;

/**
 * Plain mutable holder. Fields are read and written directly, with no accessors.
 */
public class ImageItem {
	public String path;
	public boolean selected;
	public File file;
	public int type;
}
