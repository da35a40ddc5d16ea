package com.jalvadex.wxd.base.task.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.model.SdbRecord;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.Menu;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

import java.util.List;

import oicq.wlogin_sdk.tools.MD5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in and the user's own record, through the user tasks. */
@RunWith(RobolectricTestRunner.class)
public class UserTasksTest {
    Activity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void mobileLoginOpensSessionAndCachesMenu() {
        String[] session = new String[2];
        new UniformLoginTask(activity).useMobileLogin(TestSupport.MOBILE, MD5.toMD5(TestSupport.PASSWORD))
                .execute(new UniformLoginListener() {
                    @Override
                    public void onLoginSuccess(String wgUin, String wgSkey, int isDefaultWxdShop, String shopName) {
                        session[0] = wgUin;
                        session[1] = wgSkey;
                    }
                });
        TestSupport.waitUntil(() -> session[0] != null);
        assertEquals("1234567890", session[0]);
        List<Menu> menu = ObjectFileStore.loadObject("menu");
        assertEquals("店铺管理", menu.get(0).getName());

        // The session it opened signs the next request.
        AppPrefs.setWgUin(session[0]);
        AppPrefs.setWgSkey(session[1]);
        assertEquals("13800138000", TestSupport.loadUserInfo().getMobile());
    }

    @Test
    public void sexAndAgeAreStoredAndCachedRecordLoads() {
        TestSupport.signIn();
        boolean[] set = new boolean[1];
        new SetSexAgeTask(activity, 1, 3).execute(new SetSexAgeListener() {
            @Override
            public void onSexAgeSet() {
                set[0] = true;
            }
        });
        TestSupport.waitUntil(() -> set[0]);

        TestSupport.loadUserInfo();
        UserInfo cached = SdbRecord.getFromSDB("User" + AppPrefs.getUin());
        assertEquals("帅哥", cached.getSexName());
        assertEquals("36以上", cached.getAgeName());
        assertEquals("xiaolin_shop", cached.getWxinfo().getWxnum());
    }
}
