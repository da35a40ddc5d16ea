package com.jalvadex.base.http;

import android.webkit.MimeTypeMap;

import java.io.File;

public class MimeUtils {

	/**
	 * The MIME type for the file's extension, or application/octet-stream when unknown.
	 */
	public static String getMimeType(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		String type = dot < 0 ? null
				: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
		return type == null ? "application/octet-stream" : type;
	}
}
