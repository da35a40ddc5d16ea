/*
 * Robolectric tests of ShopTemplateActivity. It lays the server's three templates out two per row,
 * labels the one in use "正在使用" and the others "使用此模板", and switches templates when a label is
 * clicked. The test checks the labels after the switch, on a reopened screen, and through
 * GetShopTemplateTask asking the server directly. It ends with the preview button.
 */
package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.GetShopTemplateTask;
import com.jalvadex.wxd.base.task.shop.ShopTemplateCallback;
import com.jalvadex.wxd.base.task.shop.model.ShopTemplate;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTemplateActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        ShopTestSupport.cacheShop();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    static ShopTemplateActivity open() {
        ShopTemplateActivity a = Robolectric.buildActivity(ShopTemplateActivity.class).setup().get();
        // The screen is ready once all three template labels exist.
        TestSupport.waitUntil(() -> a.textViews.size() == 3);
        return a;
    }

    static String marks(ShopTemplateActivity a) {
        // Joins every label with '|', giving for example " 使用此模板| 正在使用| 使用此模板|" when the second
        // template is in use.
        StringBuilder s = new StringBuilder();
        for (TextView t : a.textViews) {
            s.append(t.getText()).append('|');
        }
        return s.toString();
    }

    @Test
    public void twoPerRowInUseMarkedAndUseThisTemplate() {
        ShopTemplateActivity a = open();
        // Three templates at two per row make two rows. The second slot of the last row stays as
        // an invisible placeholder.
        assertEquals(2, a.ll_container.getChildCount());
        android.widget.LinearLayout last = (android.widget.LinearLayout) a.ll_container.getChildAt(1);
        assertEquals(View.INVISIBLE, last.getChildAt(1).getVisibility());
        assertEquals(" 使用此模板| 正在使用| 使用此模板|", marks(a));

        // Clicking the third label selects that template, and after the server answers it becomes
        // the one marked in use.
        TestSupport.click(a.textViews.get(2));
        TestSupport.waitUntil(() -> "店铺模板更新成功".equals(TestSupport.toastText()));
        assertEquals(" 使用此模板| 使用此模板| 正在使用|", marks(a));
        a.finish();
        // A freshly opened screen shows the same choice, so it came from the server or the cache,
        // not from the old screen's views.
        assertEquals(" 使用此模板| 使用此模板| 正在使用|", marks(open()));
        final ShopTemplate[] server = new ShopTemplate[1];
        new GetShopTemplateTask(a, AppPrefs.getUin()).executeWithListener(new ShopTemplateCallback() {
            @Override
            public void onTemplate(ShopTemplate template) {
                server[0] = template;
            }
        });
        TestSupport.waitUntil(() -> server[0] != null);
        // The server's select value is 3 for the third template, so it counts from 1.
        assertEquals(3, server[0].select);

        TestSupport.click(a.rightButton);
        assertEquals(WebTopZActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
