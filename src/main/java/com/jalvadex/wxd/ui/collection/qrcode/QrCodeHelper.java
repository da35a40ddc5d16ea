/*
 * Renders a string as a 600 by 600 QR code in an ImageView. The text is encoded with ZXing using
 * UTF-8, and each matrix cell becomes an opaque black or white ARGB pixel. The pixel array then
 * becomes the view's bitmap. Null or empty content leaves the view unchanged, and an encoding
 * failure only prints its stack trace.
 */
package com.jalvadex.wxd.ui.collection.qrcode;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeHelper {
	public static void showQrCode(ImageView iv, String qrCodeContent) {
		try {
			if (null != qrCodeContent && !"".equals(qrCodeContent) && qrCodeContent.length() >= 1) {
				//生成二维码
				Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
				hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
				int QR_WIDTH = 600;
				int QR_HEIGHT = 600;
				BitMatrix matrix = new QRCodeWriter().encode(qrCodeContent, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
				int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
				for (int y = 0; y < QR_HEIGHT; y++) {
					for (int x = 0; x < QR_WIDTH; x++) {
						if (matrix.get(x, y)) {
							// Pixels are stored row by row: cell (x, y) goes to index y * 600 + x,
							// so cell (2, 1) lands at 602.
							pixels[y * QR_WIDTH + x] = 0xff000000;
						} else {
							pixels[y * QR_WIDTH + x] = 0xffffffff;
						}
					}
				}
				Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
				iv.setImageBitmap(bitmap);
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
}
