/*
 * Walks the shop editor through a full edit: first an unchanged save, then a logo from the camera
 * and a brand image from the gallery, each cropped and uploaded, then a new name. After the save
 * it checks the stored shop, the preview page that opens and the copy the server kept. Shop image
 * capture and cropping are driven through ShopTestSupport, with the stub API server standing in
 * for uploads and saves.
 */
package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopEditActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        // The signed-in user's shop is put in the local store first, because the editor reads its
        // current values from there.
        ShopTestSupport.cacheShop();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void nameLogoAndBrandAreSavedThenPreviewed() throws Exception {
        ShopEditActivity a = Robolectric.buildActivity(ShopEditActivity.class).setup().get();
        // The current name is shown as the field's hint rather than as its text.
        assertEquals("小林的杂货铺", a.shop_edit_name_editText.getHint().toString());
        // With nothing changed, OK is refused with a toast and nothing is sent.
        TestSupport.click(a.ok_button);
        assertEquals("店铺信息没有做任何改动", TestSupport.toastText());

        TestSupport.click(a.shop_edit_add_logo_textView);
        TestSupport.click(a.takePhotoButton);
        ShopTestSupport.takePhoto(a);
        // The logo is cropped at 120 by 120, the brand image at 640 by 320. Each upload sets its
        // URL field only when the server answers, hence the waits.
        ShopTestSupport.crop(a, 120, 120);
        TestSupport.waitUntil(() -> a.logoUrl != null);
        assertEquals("图片上传成功", TestSupport.toastText());
        TestSupport.click(a.shop_edit_add_brand_button);
        TestSupport.click(a.pickAlbumButton);
        ShopTestSupport.pickFromGallery(a);
        ShopTestSupport.crop(a, 640, 320);
        TestSupport.waitUntil(() -> a.signsUrl != null);
        // The two uploads give different URLs, so the asserts below can tell the logo from the
        // brand image.
        assertTrue(!a.logoUrl.equals(a.signsUrl));

        a.shop_edit_name_editText.setText("小林的新店");
        TestSupport.click(a.ok_button);
        TestSupport.waitUntil(a::isFinishing);
        // Once saved, the shop is read back from the local store under "Shop" plus the uin, with
        // the new name and both uploaded URLs.
        Shop shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
        assertEquals("小林的新店", shop.getShopname());
        assertEquals(a.logoUrl, shop.getLogourl());
        assertEquals(a.signsUrl, shop.getSigns());
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), preview.getComponent().getClassName());
        // After saving, the editor opens a WebTopZActivity preview whose extras include the shop's
        // /s/shop/1001 path.
        assertTrue(preview.getExtras().toString().contains("/s/shop/1001"));
        // cacheShop fetches the shop from the server again. Joining the three fields lets one
        // assert show the server kept the same name, logo and brand.
        Shop server = ShopTestSupport.cacheShop();
        assertEquals(shop.getShopname() + shop.getLogourl() + shop.getSigns(), server.getShopname() + server.getLogourl() + server.getSigns());
    }
}
