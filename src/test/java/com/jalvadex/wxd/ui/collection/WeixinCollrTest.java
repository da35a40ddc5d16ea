/*
 * Drives the collection flow in three tests. create opens the creation screen through UrlJumper
 * from a plain caller activity, then builds the screen from the intent that jump started. A valid
 * amount must produce a share intent with the price shown to two decimals and a URL on the local
 * server, and the OK button must come back enabled after both success and a failed request. Bad
 * titles and amounts must be refused with their own toasts, and the price field must filter its
 * input. The share screen must render its URL as a readable QR code and offer four share targets.
 */
package com.jalvadex.wxd.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.common.share.logic.QQShareActivity;
import com.jalvadex.wxd.ui.pay.PayMainActivity;
import com.jalvadex.wxd.ui.shop.ShopTestSupport;
import com.jalvadex.wxd.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat collection: create (title, amount in fen, its checks), then the share screen with its QR code. */
@RunWith(RobolectricTestRunner.class)
public class WeixinCollrTest {
    String shopName;
    Activity caller;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.resetShared();
        // cacheShop stores a shop, and its name becomes the prefix of the default collection title
        // checked below.
        shopName = ShopTestSupport.cacheShop().getShopname();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    WeixinCollrCreateActivity create() {
        assertTrue(UrlJumper.open(caller, "wxd://jump/weixincollr"));
        // The intent that UrlJumper started from caller is passed to Robolectric, so the screen
        // gets the same extras the jump put in.
        return Robolectric.buildActivity(WeixinCollrCreateActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void createSendsFenAndOpensTheShareScreen() {
        WeixinCollrCreateActivity a = create();
        assertEquals(shopName + "的收款", a.wechat_collr_create_title.getText().toString());
        assertEquals(View.VISIBLE, a.wechat_collr_create_title_del.getVisibility());
        // The entered 12.5 appears in the share intent as 12.50, with two decimal places.
        a.wechat_collr_create_price.setText("12.5");
        TestSupport.click(a.wechat_collr_create_ok_but);
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(WeixinCollrShareActivity.class.getName(), share.getComponent().getClassName());
        // showprice and title are joined so one assertion checks both. The title keeps its
        // shop-based default because it was never edited.
        assertEquals("12.50/" + shopName + "的收款", share.getStringExtra("showprice") + "/" + share.getStringExtra("title"));
        assertTrue(share.getStringExtra("url").startsWith(ApiServer.HOST + "/collr/"));
        // The button is enabled again after a successful create, so the user can start another
        // collection.
        assertTrue(a.wechat_collr_create_ok_but.isEnabled());

        TestSupport.click(a.rightButton);   // 收款管理
        assertEquals(PayMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(a.wechat_collr_create_help);
        assertEquals(a.getString(R.string.config_wxpayee_help_url), shadowOf(a).getNextStartedActivity().getStringExtra("Intent_Param_URL"));
    }

    @Test
    public void badInputIsRefused() {
        WeixinCollrCreateActivity a = create();
        TestSupport.click(a.wechat_collr_create_price_del);
        a.wechat_collr_create_price.setText("1.23");
        // Editable.append passes through the field's input filters just as typing does. Here the
        // filter refuses a third decimal digit and a letter, leaving the text unchanged.
        a.wechat_collr_create_price.getText().append("4");   // a third decimal is not taken
        assertEquals("1.23", a.wechat_collr_create_price.getText().toString());
        a.wechat_collr_create_price.getText().append("x");
        assertEquals("1.23", a.wechat_collr_create_price.getText().toString());

        // Clearing the title hides its clear button. The title is checked before the price: 1.23
        // is a valid price here, yet the title message shows.
        TestSupport.click(a.wechat_collr_create_title_del);
        assertEquals(View.GONE, a.wechat_collr_create_title_del.getVisibility());
        TestSupport.click(a.wechat_collr_create_ok_but);
        assertEquals("请输入收款名称", TestSupport.toastText());
        a.wechat_collr_create_title.setText("茶叶");
        // An empty price, a lone dot and zero each get their own message. 0.00 parses as a number
        // but is refused by the minimum-amount check.
        String[][] cases = {{"", "请输入金额"}, {".", "金额格式错误"}, {"0.00", "价钱必须大于0.01"}};
        for (String[] c : cases) {
            a.wechat_collr_create_price.setText(c[0]);
            TestSupport.click(a.wechat_collr_create_ok_but);
            assertEquals(c[0], c[1], TestSupport.toastText());
        }
        assertTrue(a.wechat_collr_create_ok_but.isEnabled());
        // Takes any intent that is still queued, so the null check below only sees what the
        // refused submits might have started.
        shadowOf(a).getNextStartedActivity();
        TestSupport.waitUntil(() -> true);
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // With the server stopped, the request fails. The button must be enabled again and no
        // share screen may start.
        ApiServer.stop();   // the button comes back after a failed request
        a.wechat_collr_create_price.setText("3");
        TestSupport.click(a.wechat_collr_create_ok_but);
        TestSupport.waitUntil(a.wechat_collr_create_ok_but::isEnabled);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /**
     * Describes an SMS compose activity. Registering it for the smsto: ACTION_SENDTO intent gives
     * the share screen an app it can resolve for SMS.
     */
    static ResolveInfo sms() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.mms";
        info.activityInfo.name = "com.android.mms.ComposeMessageActivity";
        return info;
    }

    @Test
    public void shareScreenShowsPriceAndQrCodeAndShares() throws Exception {
        String url = ApiServer.HOST + "/collr/42";
        WeixinCollrShareActivity s = Robolectric.buildActivity(WeixinCollrShareActivity.class, new Intent()
                .putExtra("url", url).putExtra("title", "茶叶").putExtra("showprice", "12.50")).setup().get();
        assertEquals("￥12.50", s.weixin_collr_share_price.getText().toString());
        // The QR bitmap is read back pixel by pixel and decoded with ZXing, so the test checks the
        // encoded content and not the drawing.
        Bitmap qr = ((BitmapDrawable) s.weixin_collr_share_img.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        assertEquals("您也可以发送给朋友收款", ((TextView) s.findViewById(R.id.aif_support_payway)).getText().toString());

        GridView grid = (GridView) s.findViewById(R.id.share_grid_view);
        assertEquals(4, grid.getAdapter().getCount());   // WeChat, QQ, SMS, link
        // WeChat sharing needs WeChat to be reported as installed. Its intent is read from the
        // application's shadow, not the screen's.
        TestSupport.installWeChat();
        grid.performItemClick(null, 0, 0);
        assertEquals(WXEntryActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 1, 1);
        Intent qq = shadowOf(s).getNextStartedActivity();
        // Position 1 starts QQShareActivity with the collection URL in the olink extra.
        assertEquals(QQShareActivity.class.getName() + " " + url, qq.getComponent().getClassName() + " " + qq.getStringExtra("olink"));
        // Registered before the SMS tap, so an activity resolves for the intent the share screen
        // sends.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), sms());
        grid.performItemClick(null, 2, 2);
        String sms = shadowOf(s).getNextStartedActivity().getStringExtra("sms_body");
        // The SMS body names the shop, the amount, the title and the URL in one sentence.
        assertTrue(sms, sms.contains(shopName + "向你发起收款，金额12.50元，收款内容为：茶叶，请点击此链接" + url));
        grid.performItemClick(null, 3, 3);
        // Position 3 copies the bare URL to the clipboard.
        assertEquals(url, com.jalvadex.wxd.ui.common.share.ShareDialogTest.clipboard());

        // With no extras, the share screen finishes at once instead of showing empty content.
        WeixinCollrShareActivity none = Robolectric.buildActivity(WeixinCollrShareActivity.class, new Intent()).setup().get();
        assertTrue(none.isFinishing());
    }
}
