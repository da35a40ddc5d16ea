package com.jalvadex.base.io.file;

import com.jalvadex.base.io.storage.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * File helpers; getDir is StorageUtil's.
 */
public class FileUtils extends StorageUtil {

	/**
	 * Writes the text as UTF-8, appending or replacing; missing parent directories are created.
	 */
	public static void writeText(File file, boolean append, String text) throws IOException {
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
		try {
			writer.write(text);
		} finally {
			writer.close();
		}
	}
}
