/*
 * Checks decoding QR codes from album pictures in the scanner screen. picture writes a 240x240 PNG
 * of a QR code into the app cache with ZXing and ImageIO. scanPicture opens the scanner with the
 * onlyReturn extra, taps the album button, checks the picker request and hands the picture back as
 * a RESULT_OK result. With onlyReturn set, the decoded text is returned as the scanner's result.
 * Without it, a dialog shows the text, and a link opens in WebTopZActivity when tapped. A picture
 * without a code gives a failure toast and leaves the scanner open.
 */
package com.jalvadex.wxd.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    @Before
    public void resetShared() {
        TestSupport.resetShared();
    }


    /** A PNG picture of a QR code holding text (null: a blank picture). */
    static String picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // A 240-wide BitMatrix with no bits set gives an all-white picture. UTF-8 is set so that
        // non-ASCII text survives encoding.
        BitMatrix code = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set bits become black pixels and clear bits white, the colours a decoder reads
                // as a code.
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        // nanoTime in the file name keeps the pictures made within one run apart.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr" + System.nanoTime() + ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** Opens the scanner, picks the picture from the album as the user would, and waits for the decoding. */
    static CaptureActivity scanPicture(boolean onlyReturn, String path) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("onlyReturn", onlyReturn);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, start).setup().get();
        scanner.findViewById(R.id.btn_from_photo).performClick();
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), album.intent.getComponent().getClassName());
        // key_max of 1 limits the picker to one photo. The 0 default would show up if the extra
        // were missing.
        assertEquals(1, album.intent.getIntExtra("key_max", 0));
        ArrayList<PhotoItem> photos = new ArrayList<>();
        photos.add(new PhotoItem(path));
        // receiveResult delivers the photo list as if the picker had returned it. Callers then
        // wait for the outcome instead of checking at once.
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        return scanner;
    }

    @Test
    public void onlyReturnHandsBackTheDecodedCode() throws Exception {
        CaptureActivity scanner = scanPicture(true, picture("6901234567892"));
        TestSupport.waitUntil(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The decoded text comes back in the code extra together with RESULT_OK.
        assertEquals("6901234567892", shadowOf(scanner).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void decodedTextIsShownAndALinkOpensInTheApp() throws Exception {
        CaptureActivity scanner = scanPicture(false, picture("小林的杂货铺 欢迎光临"));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_rv) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("小林的杂货铺 欢迎光临", ((TextView) result.findViewById(R.id.tv_rv)).getText().toString());
        assertEquals("图片内容", ((TextView) result.findViewById(R.id.tv_type)).getText().toString());
        // Plain text shows no jump arrow, so tapping it opens nothing.
        assertEquals(View.GONE, result.findViewById(R.id.iv_jump).getVisibility());

        String link = "http://127.0.0.1:18765/item/20001.html";
        scanner = scanPicture(false, picture(link));
        CaptureActivity linkScanner = scanner;
        // Waits for a dialog other than the first one, since that earlier dialog would otherwise
        // satisfy the check at once.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != result
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_jump) != null);
        Dialog linkResult = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, linkResult.findViewById(R.id.iv_jump).getVisibility());
        // Tapping the text row of a link result opens the link in WebTopZActivity and finishes the
        // scanner.
        linkResult.findViewById(R.id.lltv).performClick();
        Intent web = shadowOf(linkScanner).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("Intent_Param_URL"));
        assertTrue(linkScanner.isFinishing());
    }

    @Test
    public void pictureWithoutCodeIsReported() throws Exception {
        CaptureActivity scanner = scanPicture(true, picture(null));
        TestSupport.waitUntil(() -> "解析图片失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed decode the scanner stays open, so the user can try again.
        assertTrue(!scanner.isFinishing());
    }

    @Test
    public void textStartingWithHttpThatIsNoLinkIsShown() throws Exception {
        // The text starts with http but is not a valid link, so the dialog shows it as plain text.
        scanPicture(false, picture("http链接已过期"));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_rv) != null);
        assertEquals("http链接已过期", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_rv)).getText().toString());
    }
}
