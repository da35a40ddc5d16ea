/*
 * Binds every view field of DealInfoActivity from its layout and clears them again. inject looks
 * up each view by resource id through the Finder, casts it to the field's declared type and stores
 * it on the target. reset sets the same fields back to null. inject has to run once the activity's
 * layout is in place and before any code reads these fields.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.base.ui.view.ZListViewNoScroll;

public class DealInfoActivity$$ViewInjector
{
    /**
     * findRequiredView fails with an error that includes the description string when a view is
     * missing. A layout lacking any of these ids therefore stops injection at the first missing
     * one instead of leaving a null field. Each cast must match the view type declared in the
     * layout, or a ClassCastException follows.
     */
    public static void inject(Finder finder, final DealInfoActivity target, Object source)
    {
        target.deal_info_ScrollView = (ScrollView) finder.findRequiredView(source, 2131427451, "field \'deal_info_ScrollView\'");
        target.deal_info_wuliu_layout = (LinearLayout) finder.findRequiredView(source, 2131427475, "field \'deal_info_wuliu_layout\'");
        target.deal_info_wuliu_companyname = (TextView) finder.findRequiredView(source, 2131427476, "field \'deal_info_wuliu_companyname\'");
        target.deal_info_wuliu_crryid_layout = (LinearLayout) finder.findRequiredView(source, 2131427477, "field \'deal_info_wuliu_crryid_layout\'");
        target.deal_info_wuliu_crryid = (TextView) finder.findRequiredView(source, 2131427478, "field \'deal_info_wuliu_crryid\'");
        target.deal_info_wuliu_state_msg = (TextView) finder.findRequiredView(source, 2131427479, "field \'deal_info_wuliu_state_msg\'");
        // The logistics state list and the item list are the only fields here cast to
        // ZListViewNoScroll, so their layout entries must be that class or a subclass.
        target.deal_info_wuliu_state = (ZListViewNoScroll) finder.findRequiredView(source, 2131427480, "field \'deal_info_wuliu_state\'");
        target.deal_info_dealid = (TextView) finder.findRequiredView(source, 2131427452, "field \'deal_info_dealid\'");
        target.deal_info_createtime = (TextView) finder.findRequiredView(source, 2131427482, "field \'deal_info_createtime\'");
        target.deal_info_paytime_lay = (LinearLayout) finder.findRequiredView(source, 2131427483, "field \'deal_info_paytime_lay\'");
        target.deal_info_paytime = (TextView) finder.findRequiredView(source, 2131427484, "field \'deal_info_paytime\'");
        target.deal_info_shiptime_lay = (LinearLayout) finder.findRequiredView(source, 2131427485, "field \'deal_info_shiptime_lay\'");
        target.deal_info_shiptime = (TextView) finder.findRequiredView(source, 2131427486, "field \'deal_info_shiptime\'");
        target.deal_info_state = (TextView) finder.findRequiredView(source, 2131427463, "field \'deal_info_state\'");
        target.deal_info_state_time = (TextView) finder.findRequiredView(source, 2131427464, "field \'deal_info_state_time\'");
        target.deal_info_item_listview = (ZListViewNoScroll) finder.findRequiredView(source, 2131427453, "field \'deal_info_item_listview\'");
        target.deal_info_buyer_name_lay = (LinearLayout) finder.findRequiredView(source, 2131427465, "field \'deal_info_buyer_name_lay\'");
        target.deal_info_buyer_name = (TextView) finder.findRequiredView(source, 2131427466, "field \'deal_info_buyer_name\'");
        target.deal_info_buyer_address_lay = (LinearLayout) finder.findRequiredView(source, 2131427467, "field \'deal_info_buyer_address_lay\'");
        target.deal_info_buyer_address = (TextView) finder.findRequiredView(source, 2131427468, "field \'deal_info_buyer_address\'");
        target.deal_info_buyer_remark = (TextView) finder.findRequiredView(source, 2131427469, "field \'deal_info_buyer_remark\'");
        // The mark button needs both a field and a click handler. Its view is fetched once into a
        // local, stored on the target, and then given a DealInfoClickListener built around the
        // target. The description string names both uses so that a lookup failure is reported
        // against both.
        View view = finder.findRequiredView(source, 2131427459, "field \'deal_info_button_mark\' and method \'perform_deal_info_button_mark\'");
        target.deal_info_button_mark = (Button) view;
        ((View) view).setOnClickListener(
                new DealInfoClickListener(target));
        // The totals fields use an item_deal prefix rather than deal_info but are looked up from
        // the same source as the other fields.
        target.item_deal_total_count = (TextView) finder.findRequiredView(source, 2131427454, "field \'item_deal_total_count\'");
        target.item_deal_total_ship = (TextView) finder.findRequiredView(source, 2131427481, "field \'item_deal_total_ship\'");
        target.item_deal_total_price = (TextView) finder.findRequiredView(source, 2131427456, "field \'item_deal_total_price\'");
        target.item_deal_total_price_head = (TextView) finder.findRequiredView(source, 2131427455, "field \'item_deal_total_price_head\'");
        target.deal_info_user_layout = (LinearLayout) finder.findRequiredView(source, 2131427470, "field \'deal_info_user_layout\'");
        target.deal_info_user_phone_lay = (LinearLayout) finder.findRequiredView(source, 2131427473, "field \'deal_info_user_phone_lay\'");
        target.deal_info_user_phone = (TextView) finder.findRequiredView(source, 2131427474, "field \'deal_info_user_phone\'");
        target.deal_info_user_qq_lay = (LinearLayout) finder.findRequiredView(source, 2131427471, "field \'deal_info_user_qq_lay\'");
        target.deal_info_user_qq = (TextView) finder.findRequiredView(source, 2131427472, "field \'deal_info_user_qq\'");
    }
    
    /**
     * Nulls every field that inject assigned, so the target no longer holds references to these
     * views. The click listener set on the mark button is not removed here and stays attached to
     * that view.
     */
    public static void reset(DealInfoActivity target)
    {
        target.deal_info_ScrollView = null;
        target.deal_info_wuliu_layout = null;
        target.deal_info_wuliu_companyname = null;
        target.deal_info_wuliu_crryid_layout = null;
        target.deal_info_wuliu_crryid = null;
        target.deal_info_wuliu_state_msg = null;
        target.deal_info_wuliu_state = null;
        target.deal_info_dealid = null;
        target.deal_info_createtime = null;
        target.deal_info_paytime_lay = null;
        target.deal_info_paytime = null;
        target.deal_info_shiptime_lay = null;
        target.deal_info_shiptime = null;
        target.deal_info_state = null;
        target.deal_info_state_time = null;
        target.deal_info_item_listview = null;
        target.deal_info_buyer_name_lay = null;
        target.deal_info_buyer_name = null;
        target.deal_info_buyer_address_lay = null;
        target.deal_info_buyer_address = null;
        target.deal_info_buyer_remark = null;
        target.deal_info_button_mark = null;
        target.item_deal_total_count = null;
        target.item_deal_total_ship = null;
        target.item_deal_total_price = null;
        target.item_deal_total_price_head = null;
        target.deal_info_user_layout = null;
        target.deal_info_user_phone_lay = null;
        target.deal_info_user_phone = null;
        target.deal_info_user_qq_lay = null;
        target.deal_info_user_qq = null;
    }
}
