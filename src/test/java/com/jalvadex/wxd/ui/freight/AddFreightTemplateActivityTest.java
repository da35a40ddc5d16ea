/*
 * Drives the add and edit freight template screens under Robolectric against ApiServer, checking
 * rule rows, province picking, input checks and what a save writes. Each test reaches the screen
 * through the template list in manager mode via open. It then reads and changes rule rows through
 * text, check and the rules list. A save is confirmed by waiting for the activity to finish and
 * then querying the server's template list. pickProvinces and box drive the province picker and
 * hand its result back to the screen with receiveResult.
 */
package com.jalvadex.wxd.ui.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Adding and editing a freight template: rules, provinces, removing a rule, the checks, saving. */
@RunWith(RobolectricTestRunner.class)
public class AddFreightTemplateActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.resetShared();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The add (row -1) or edit (row n) screen, opened from the list in manager mode. */
    static AddFreightTemplateActivity open(int row) {
        FreightTemplateActivity list = FreightTemplateActivityTest.open("manager");
        if (row < 0) {
            TestSupport.click(list.top_button_right);
        } else {
            FreightTemplateActivityTest.tapRow(list, row);
        }
        return Robolectric.buildActivity(AddFreightTemplateActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Reads the text of a view id inside one rule row. rule indexes the screen's rules list, where
     * 0 is the default rule in the tests below.
     */
    static String text(AddFreightTemplateActivity a, int rule, int id) {
        return ((TextView) a.rules.get(rule).getView().findViewById(id)).getText().toString();
    }

    static CheckBox check(AddFreightTemplateActivity a, int rule, int id) {
        return (CheckBox) a.rules.get(rule).getView().findViewById(id);
    }

    /** Picks provinces for a rule in FreightSelectProvinceActivity and hands the answer back. */
    static FreightSelectProvinceActivity pickProvinces(AddFreightTemplateActivity a, int rule, String... names) {
        TestSupport.click(a.rules.get(rule).getView().findViewById(R.id.rule_region));
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10, pick.requestCode);
        FreightSelectProvinceActivity p = Robolectric.buildActivity(FreightSelectProvinceActivity.class, pick.intent).setup().get();
        TestSupport.waitUntil(() -> p.adapter.getCount() > 0);
        for (String name : names) {
            box(p, name).performClick();
        }
        if (names.length > 0) {
            TestSupport.click(p.rightButton);
            shadowOf(a).receiveResult(pick.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        }
        return p;
    }

    /**
     * Builds a fresh row view for each adapter position and returns the checkbox whose label
     * equals the name. If no row has it, the test fails with that name as the message.
     */
    static CheckBox box(FreightSelectProvinceActivity p, String name) {
        for (int i = 0; i < p.adapter.getCount(); i++) {
            CheckBox box = (CheckBox) p.adapter.getView(i, null, p.listview).findViewById(R.id.province_checkbox);
            if (box.getText().toString().equals(name)) {
                return box;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void addWithDefaultsAndAProvinceRule() {
        AddFreightTemplateActivity a = open(-1);
        assertEquals("新增运费模版", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        assertEquals(3, a.rules.size());   // 默认, 同城, one 指定地区 rule, filled from the server's template item
        assertEquals("默认运费/10/5", text(a, 0, R.id.rule_title) + "/" + text(a, 0, R.id.rule_express_price) + "/" + text(a, 0, R.id.rule_express_add));
        assertTrue(check(a, 2, R.id.rule_express_cb).isChecked());

        // Saving with no name is refused with the empty-name toast before anything is sent, so the
        // name is filled next.
        TestSupport.click(a.add_freight);
        assertEquals("模版名称不能为空", TestSupport.toastText());
        a.freight_name.setText("江浙沪");

        TestSupport.click(a.add_province);   // the last rule has no provinces yet: nothing added
        assertEquals(3, a.rules.size());
        // Opening the picker with nothing ticked and confirming it is refused with a toast asking
        // for a region first.
        FreightSelectProvinceActivity none = pickProvinces(a, 2);
        TestSupport.click(none.rightButton);
        assertEquals("请先选择地区", TestSupport.toastText());
        pickProvinces(a, 2, "上海", "江苏", "浙江");
        // The picked provinces show in the rule's region field, joined with the enumeration comma
        // 、.
        assertEquals("上海、江苏、浙江", text(a, 2, R.id.rule_region));

        TestSupport.click(a.add_province);   // a new empty rule; the provinces taken can't be picked again
        assertEquals(4, a.rules.size());
        FreightSelectProvinceActivity other = pickProvinces(a, 3);
        // Provinces already taken by rule 2 are disabled in the new rule's picker, while an
        // untaken province stays enabled.
        assertFalse(box(other, "江苏").isEnabled());
        assertTrue(box(other, "北京").isEnabled());
        // Deleting rule 3 removes it from rules. Afterwards container holds one child while rules
        // still holds three, so the first two rules are not children of container.
        TestSupport.click(a.rules.get(3).getView().findViewById(R.id.rule_delete));
        assertEquals(3, a.rules.size());
        assertEquals(1, a.container.getChildCount());

        ((EditText) a.rules.get(1).getView().findViewById(R.id.rule_express_price)).setText("3.5");
        // The same-city price typed as 3.5 comes back in the server's list as priceexpress 350, so
        // prices reach the server in hundredths. The save is confirmed by the screen finishing
        // with RESULT_OK and by the new name, price and a province entry appearing in the list.
        TestSupport.click(a.add_freight);
        TestSupport.waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String list = TestSupport.api("/freight/gettemplatelist");
        assertTrue(list, list.contains("\"name\":\"江浙沪\"") && list.contains("\"priceexpress\":350")
                && list.contains("{\"id\":\"32\",\"name\":\"江苏\"}"));
    }

    @Test
    public void checksAndAnEmptyLastRule() {
        AddFreightTemplateActivity a = open(-1);
        a.freight_name.setText("同城包邮");
        check(a, 1, R.id.rule_express_cb).setChecked(false);   // the same-city rule needs a way of delivery
        TestSupport.click(a.add_freight);
        // Unticking the same-city rule's only way of delivery makes the save fail with a toast,
        // and the screen stays open.
        assertEquals("请检查最少选择一种运费方式", TestSupport.toastText());
        assertFalse(a.isFinishing());

        check(a, 1, R.id.rule_express_cb).setChecked(true);
        check(a, 2, R.id.rule_express_cb).setChecked(false);   // the last rule may stay empty: left out
        TestSupport.click(a.add_freight);
        TestSupport.waitUntil(a::isFinishing);
        String list = TestSupport.api("/freight/gettemplatelist");
        // The saved rule array is empty, so the province rule that has no provinces and no ticked
        // way is left out instead of being refused.
        assertTrue(list, list.contains("\"name\":\"同城包邮\",\"rule\":[]"));
    }

    @Test
    public void editShowsTheTemplateAndSavesWithoutTheRemovedRule() {
        // Row 0 is the seeded template, templateid 50001. It opens in edit mode with its name and
        // rules filled from the server.
        AddFreightTemplateActivity a = open(0);
        assertEquals("编辑运费模版", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        assertEquals("默认运费", a.freight_name.getText().toString());
        assertEquals("默认运费/同城运费/指定地区运费", text(a, 0, R.id.rule_title) + "/" + text(a, 1, R.id.rule_title) + "/" + text(a, 2, R.id.rule_title));
        assertEquals("6/新疆、西藏/20", text(a, 1, R.id.rule_express_price) + "/" + text(a, 2, R.id.rule_region) + "/" + text(a, 2, R.id.rule_express_price));

        // Deleting the only province rule before saving leaves an empty rule array under the same
        // templateid 50001, so saving an edit changes that template rather than adding a new one.
        TestSupport.click(a.rules.get(2).getView().findViewById(R.id.rule_delete));
        a.freight_name.setText("全国统一");
        TestSupport.click(a.add_freight);
        TestSupport.waitUntil(a::isFinishing);
        String list = TestSupport.api("/freight/gettemplatelist");
        assertTrue(list, list.contains("\"templateid\":50001") && list.contains("\"name\":\"全国统一\",\"desc\":\"\",\"isedit\":1,\"rule\":[]"));
    }
}
