/*
 * Drives the fourth home tab and the two screens it leads to inside Robolectric, against a local
 * stub API server that is started before each test and stopped after it. Each test builds a real
 * activity, reads what a row shows through status, clicks it, and checks through opened which
 * activity class it starts. In setUp, shared state is reset and the server is started before
 * signing in and loading user info.
 */
package com.jalvadex.wxd.ui.homev3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.common.CaptureActivity;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.home.CFTActivity;
import com.jalvadex.wxd.ui.home.CertificationActivity;
import com.jalvadex.wxd.ui.home.IntegrityActivity;
import com.jalvadex.wxd.ui.homev3.secondlevel.ImportantInfoActivity;
import com.jalvadex.wxd.ui.homev3.secondlevel.ShopCertificationActivity;
import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;
import com.jalvadex.wxd.ui.settings.SettingsMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeMainV3FragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        AppPrefs.setLoginType(0);
        TestSupport.loadUserInfo();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The row's shown status text. */
    static String status(View row) {
        // Checks the five text views in this fixed order and returns the text of the first visible
        // one, so if tv_black is hidden and tv_green is visible, the green text wins. Every row
        // must hold all five ids, because a missing one gives a null view and fails on
        // getVisibility.
        for (int id : new int[] {R.id.tv_black, R.id.tv_green, R.id.tv_red, R.id.tv_gray, R.id.tv_icon}) {
            TextView t = (TextView) row.findViewById(id);
            if (t.getVisibility() == View.VISIBLE) {
                return t.getText().toString();
            }
        }
        // An empty result means no status view is visible, which the wait in the first test treats
        // as not loaded yet.
        return "";
    }

    /**
     * Takes the next activity started from the given one off the shadow's queue, so each call sees
     * the next start; with nothing started, the chain fails with a null pointer.
     */
    static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsShowStateAndOpenTheirScreens() {
        HomeV3ActivityBase home = Robolectric.buildActivity(HomeV3ActivityBase.class).setup().get();
        home.home_tab_me_button.performClick();
        MeMainV3Fragment me = (MeMainV3Fragment) home.fragments.get(3);
        // Rows are picked by child position inside each frame container, so reordering the layout
        // changes which row each variable refers to.
        View account = me.tab_me_main_frame1_container.getChildAt(0);
        View info = me.tab_me_main_frame1_container.getChildAt(1);
        View cert = me.tab_me_main_frame1_container.getChildAt(2);
        View messages = me.tab_me_main_frame3_container.getChildAt(0);
        // Message count and profile state arrive after the fragment is shown, so the test polls
        // until the messages row shows any text and the info row shows the expected label before
        // asserting.
        TestSupport.waitUntil(() -> status(messages).length() > 0 && status(info).equals("已完善"));
        assertEquals("1234567890", status(account));
        assertEquals("已认证", status(cert));
        assertEquals("2", status(messages));

        // Each click is followed by opened, which consumes that start, so the next assertion sees
        // only the next click's activity.
        info.performClick();
        assertEquals(ImportantInfoActivity.class.getName(), opened(home));
        cert.performClick();
        assertEquals(ShopCertificationActivity.class.getName(), opened(home));
        messages.performClick();
        assertEquals(MsgCenterVer2Activity.class.getName(), opened(home));
        me.tab_me_main_frame4_container.getChildAt(0).performClick();
        assertEquals(WebTopZActivity.class.getName(), opened(home));
        me.tab_me_main_frame2_container.getChildAt(1).performClick();
        assertEquals(CaptureActivity.class.getName(), opened(home));
        me.tab_me_settings_button.performClick();
        assertEquals(SettingsMainActivity.class.getName(), opened(home));
    }

    @Test
    public void importantInfoSetsSex() {
        ImportantInfoActivity a = Robolectric.buildActivity(ImportantInfoActivity.class).setup().get();
        // The sex row is the first child of the important-info container.
        View sex = ((android.view.ViewGroup) a.findViewById(R.id.important_info_container)).getChildAt(0);
        assertEquals("美女", status(sex));
        sex.performClick();
        // The choice dialog is the latest one Robolectric recorded, and its first button is
        // expected to be the one that stores sex 1.
        android.app.Dialog choice = ShadowDialog.getLatestDialog();
        TextView male = (TextView) ((android.view.ViewGroup) choice.findViewById(R.id.dialog_buttons_layout)).getChildAt(0);
        assertEquals("帅哥", male.getText().toString());
        male.performClick();
        // The row label changes only after the save completes, so the test polls for the new
        // label, then reloads user info and checks that the stored value is 1.
        TestSupport.waitUntil(() -> status(sex).equals("帅哥"));
        assertEquals(1, TestSupport.loadUserInfo().getSex());
    }

    @Test
    public void shopCertificationRowsOpenTheirPages() {
        ShopCertificationActivity a = Robolectric.buildActivity(ShopCertificationActivity.class).setup().get();
        View verified = a.findViewById(R.id.index_certification_button_active);
        // The verified button counts as shown when its parent is visible, not when the button
        // alone is.
        assertEquals(View.VISIBLE, ((View) verified.getParent()).getVisibility());
        verified.performClick();
        assertEquals(CertificationActivity.class.getName(), opened(a));
        a.findViewById(R.id.index_integrity_button_active).performClick();
        assertEquals(IntegrityActivity.class.getName(), opened(a));
        a.findViewById(R.id.index_qqpay_button_active).performClick();
        assertEquals(CFTActivity.class.getName(), opened(a));
    }
}
