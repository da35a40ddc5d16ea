/*
 * Decompresses a complete gzip byte array in memory, copying 8 KB chunks from a GZIPInputStream
 * until end of stream; HttpExecutor.readResponse calls it for bodies sent with Content-Encoding
 * gzip.
 */
package com.jalvadex.base.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtils {

	public static byte[] gunzip(byte[] bs) {
		byte[] res = null;
		try {
			ByteArrayInputStream bytein = new ByteArrayInputStream(bs);
			GZIPInputStream gzin = new GZIPInputStream(bytein);

			byte[] buffer = new byte[8 * 1024];
			ByteArrayOutputStream byteout = new ByteArrayOutputStream();
			while (true) {
				int cnt = gzin.read(buffer);
				if (cnt == -1)
					break;
				byteout.write(buffer, 0, cnt);
			}
			res = byteout.toByteArray();
			byteout.flush();
			byteout.close();
			gzin.close();
			bytein.close();
		} catch (Exception e) {
			// Any failure, including null or non-gzip input, prints the trace and yields null
			// instead of throwing.
			e.printStackTrace();
		}
		return res;

	}

}
