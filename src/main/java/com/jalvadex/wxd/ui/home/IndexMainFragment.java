/*
 * Drives the home screen: it shows the shop's name and logo, a new-message marker, and whichever
 * payment, certification and deposit rows apply to the current user, and it routes taps to other
 * screens. onStart calls loadData, which fires the message and shop requests; their callbacks fill
 * the views later. loadData then sets the rows from the cached user record and asks for shop
 * statistics. The shop and userInfo fields hold what was last loaded, and refreshState, run from
 * onResume and onShow, compares them with the cached records and reloads when either differs. The
 * view fields must be bound before any of these run.
 */
package com.jalvadex.wxd.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.msg.MsgListTask;
import com.jalvadex.wxd.base.task.shop.GetShopInfoTask;
import com.jalvadex.wxd.base.task.shop.GetShopStaticTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.common.CaptureActivity;
import com.jalvadex.wxd.ui.deal.DealMainFragment;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;
import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;
import com.jalvadex.wxd.ui.shop.ShopMainFragment;

public class IndexMainFragment extends SlidingMenuContentFragment {

    /**
     * Bound by IndexMainFragment$$ViewInjector; each field is null before injection and again
     * after reset.
     */
    @InjectView(R.id.index_blur_RelativeLayout) RelativeLayout index_blur_RelativeLayout;
    @InjectView(R.id.top_button_menu) Button top_button_menu;
    @InjectView(R.id.linearLayout1) LinearLayout linearLayout1;
    @InjectView(R.id.index_add_item_button) RelativeLayout index_add_item_button;
    @InjectView(R.id.index_deliver_item_button) RelativeLayout index_deliver_item_button;
    @InjectView(R.id.index_add_item_text_img) ImageView index_add_item_text_img;
    @InjectView(R.id.index_deliver_item_text_img) ImageView index_deliver_item_text_img;
    @InjectView(R.id.index_add_item_text) TextView index_add_item_text;
    @InjectView(R.id.index_deliver_item_text) TextView index_deliver_item_text;
    @InjectView(R.id.index_undeliver_num_textView) TextView index_undeliver_num_textView;
    @InjectView(R.id.index_msgCenter_button) Button index_msgCenter_button;
    @InjectView(R.id.index_shop_logo_imageView) ImageView index_shop_logo_imageView;
    @InjectView(R.id.index_shop_name_textView) TextView index_shop_name_textView;
    @InjectView(R.id.index_qqpay_button_active) Button index_qqpay_button_active;
    @InjectView(R.id.index_qqpay_button_inactive) Button index_qqpay_button_inactive;
    @InjectView(R.id.index_certification_button_active) Button index_certification_button_active;
    @InjectView(R.id.index_certification_button_verifying) Button index_certification_button_verifying;
    @InjectView(R.id.index_certification_button_fail) Button index_certification_button_fail;
    @InjectView(R.id.index_certification_button_inactive) Button index_certification_button_inactive;
    @InjectView(R.id.index_integrity_button_active) Button index_integrity_button_active;
    @InjectView(R.id.index_integrity_button_inactive) Button index_integrity_button_inactive;

    // shop
    Shop shop;
    // user
    private UserInfo userInfo;

    /**
     * Opens the message center screen. MsgCountCallback uses this same button to show whether new
     * messages exist.
     */
    @OnClick(R.id.index_msgCenter_button) void onMsgCenterClick(){
        Intent intent = new Intent(activity, MsgCenterVer2Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.top_button_menu) void onTopMenuClick(){
        toggleMenu();
    }

    @OnClick(R.id.index_add_item_button) void onAddItemClick(){
    }

    /**
     * Only acts when the host activity is a HomeV2ActivityBase; with any other host the tap does
     * nothing. It shows DealMainFragment with no arguments, then fetches that fragment from the
     * host and selects its tab 0.
     */
    @OnClick(R.id.index_deliver_item_button) void onDeliverItemClick(){
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof HomeV2ActivityBase) {
            ((HomeV2ActivityBase) hostActivity).showFragment(DealMainFragment.class, new Object[0]);
            DealMainFragment dealMainFragment = (DealMainFragment) ((HomeV2ActivityBase) hostActivity).getFragment(DealMainFragment.class);
            dealMainFragment.selectTab(0);
        }
    }

    /**
     * Switches the host to ShopMainFragment, again only when the host is a HomeV2ActivityBase.
     */
    @OnClick(R.id.index_shop_logo_imageView) void onShopLogoClick(){
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof HomeV2ActivityBase) {
            ((HomeV2ActivityBase) hostActivity).showFragment(ShopMainFragment.class, new Object[0]);
        }
    }

    /**
     * Both pay buttons open the same CFTActivity screen; the only difference between them is which
     * row loadData shows.
     */
    @OnClick(R.id.index_qqpay_button_active) void onQqpayActiveClick(){
        openCftPage();
    }

    @OnClick(R.id.index_qqpay_button_inactive) void onQqpayInactiveClick(){
        openCftPage();
    }

    /**
     * All four certification states open CertificationActivity. The state only chooses which
     * button row loadData makes visible.
     */
    @OnClick(R.id.index_certification_button_active) void onCertActiveClick(){
        openCertificationPage();
    }

    @OnClick(R.id.index_certification_button_verifying) void onCertVerifyingClick(){
        openCertificationPage();
    }

    @OnClick(R.id.index_certification_button_fail) void onCertFailClick(){
        openCertificationPage();
    }

    @OnClick(R.id.index_certification_button_inactive) void onCertInactiveClick(){
        openCertificationPage();
    }

    /**
     * Both integrity buttons open IntegrityActivity, which reads isDepositpaid itself to choose
     * which of its panels to show.
     */
    @OnClick(R.id.index_integrity_button_active) void onIntegrityActiveClick(){
        openIntegrityPage();
    }

    @OnClick(R.id.index_integrity_button_inactive) void onIntegrityInactiveClick(){
        openIntegrityPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework adds the returned view to container;
        // the inflater does not.
        return inflater.inflate(R.layout.index_main, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are dropped before the request
        // code is read.
        if (resultCode != -1) return;

        switch (requestCode) {
            // 1236 matches the request code that onMenuClick uses to start CaptureActivity. A null
            // data intent stops here; otherwise the "code" extra, which getStringExtra returns as
            // null when absent, goes to showCrouton.
            case 1236: // scan result
                if (data == null) return;
                String content = data.getStringExtra("code");
                showCrouton(content);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // first in guide
        userInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
        // With no cached user, or a user whose isppseller is anything but "1", the guide-4 flag is
        // set to shown if it was not set already. This only records the flag and displays nothing
        // here.
        if(userInfo==null || !"1".equals(userInfo.getIsppseller())) {
            if(!AppPrefs.isShowedGuide4(activity)){
                AppPrefs.setShowedGuide4(true, activity);
            }
        }

        // setupLayout reads index_blur_RelativeLayout and both item texts, so those fields must
        // already be bound when this line runs.
        setupLayout();
    }

 @Override
    public boolean isMenuVisible() {
        return false;
    }

@Override
    public void onMenuClick() {
	// Starts the scanner with request code 1236, and onActivityResult picks up the result under
	// that same code.
	Intent intent = new Intent(activity, CaptureActivity.class);
	startActivityForResult(intent, 1236);
    }

    public String getScanTitle() {
    	return "扫一扫";
    }

    public String getSubtitle() {
        return null;
    }

    @Override
    public TitleBarType getTitleBarType() {
        return null;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public Object getMenuTitle() {
        // getMenuTitle and getTitleText delegate to getScanTitle and getSubtitle, so overriding
        // either of those changes what the base class receives.
        return getScanTitle();
    }

    @Override
    public Object getTitleText() {
        return getSubtitle();
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public boolean isShareEnabled() { return true; }

    @Override
    public void onStart() {
        super.onStart();
        // loadData runs on every start, so whenever the fragment becomes visible again after being
        // stopped, its rows, counts and shop data are reloaded.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes only when this fragment is the host's current one. The host must be a
        // HomeV2ActivityBase, or the cast throws ClassCastException.
        if (((HomeV2ActivityBase) getActivity()).getCurrentFragment() == this)
            refreshState();
    }

    @Override
    public void onShow() {
        refreshState();
        super.onShow();
    }

    // methods
    void loadData(){
        // msg count
        new MsgListTask(activity, 3, false).setShowLoading(false).executeWithListener(new MsgCountCallback(this));
        // shop
        new GetShopInfoTask(activity).executeWithListener(new ShopLoadCallback(this));

        // The message and shop requests above answer later through callbacks. The rows below are
        // set now from the cached user record keyed "User" + uin, when that record exists.
        userInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
        // With no cached user, every row keeps its current visibility and only the shop statistics
        // are requested.
        if (userInfo == null) {
            loadShop();
            return;
        }
        //cft
        if(userInfo.isCftuser()){
            // Each call toggles the button's parent, so the whole row around the button is hidden
            // or shown rather than the button alone. One row of each pair is passed true and the
            // other false, which makes the two rows swap.
            ViewUtils.setViewsGone(true, (View) index_qqpay_button_inactive.getParent());
            ViewUtils.setViewsGone(false, (View) index_qqpay_button_active.getParent());

        }else{
            ViewUtils.setViewsGone(false, (View) index_qqpay_button_inactive.getParent());
            ViewUtils.setViewsGone(true, (View) index_qqpay_button_active.getParent());

        }
        //cert
        if(userInfo.getAuthprocstate().equals("2")){
            // authprocstate "2" picks the active row, "0" inactive, "1" verifying and "3" fail;
            // the other three rows are hidden and the chosen one is set VISIBLE. Any other value,
            // such as "4", leaves all four rows unchanged.
            ViewUtils.setViewsGone(true, (View) index_certification_button_inactive.getParent(), (View) index_certification_button_verifying.getParent(), (View) index_certification_button_fail.getParent());
            ((View) index_certification_button_active.getParent()).setVisibility(View.VISIBLE);
        }else if(userInfo.getAuthprocstate().equals("0")){
            ViewUtils.setViewsGone(true, (View) index_certification_button_active.getParent(), (View) index_certification_button_verifying.getParent(), (View) index_certification_button_fail.getParent());
            ((View) index_certification_button_inactive.getParent()).setVisibility(View.VISIBLE);
        }else if(userInfo.getAuthprocstate().equals("1")){
            ViewUtils.setViewsGone(true, (View) index_certification_button_active.getParent(), (View) index_certification_button_inactive.getParent(), (View) index_certification_button_fail.getParent());
            ((View) index_certification_button_verifying.getParent()).setVisibility(View.VISIBLE);
        }else if(userInfo.getAuthprocstate().equals("3")){
            ViewUtils.setViewsGone(true, (View) index_certification_button_active.getParent(), (View) index_certification_button_inactive.getParent(), (View) index_certification_button_verifying.getParent());
            ((View) index_certification_button_fail.getParent()).setVisibility(View.VISIBLE);
        }
        //deposit
        if(userInfo.isDepositpaid()){
            //已交保证金
            ViewUtils.setViewsGone(true, (View) index_integrity_button_inactive.getParent());
            ViewUtils.setViewsGone(false, (View) index_integrity_button_active.getParent());

        }else{
            //没交保证金
            ViewUtils.setViewsGone(true, (View) index_integrity_button_active.getParent());
            ViewUtils.setViewsGone(false, (View) index_integrity_button_inactive.getParent());

        }

        // Shop statistics are requested last, after the rows are set; the no-user path requests
        // them too.
        loadShop();
    }

    void setupLayout(){
        ViewGroup.LayoutParams params = index_blur_RelativeLayout.getLayoutParams();
        // The height is set to the x of DeviceInfo.getScreenSize, so on a 1080×1920 screen the
        // block becomes 1080 pixels tall. The params are set back so the layout picks up the new
        // height.
        params.height = DeviceInfo.getScreenSize(getActivity()).x;
        index_blur_RelativeLayout.setLayoutParams(params);


        // The labels are set in code, replacing any text the layout gives these views.
        index_add_item_text.setText("我要上货");
        index_deliver_item_text.setText("我要发货");
    }

    void refreshState() {
        Shop cachedShop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
        UserInfo cachedUserInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());

        // Because && binds tighter than ||, this reads (shop != null && cached shop differs) ||
        // (userInfo != null && cached user differs). For example, shop null with a loaded userInfo
        // whose cached copy now differs runs loadData; with both fields null, nothing reloads.
        if (shop != null && !cachedShop.equals(shop) || userInfo != null && !cachedUserInfo.equals(userInfo))
            loadData();
    }

    /**
     * The statistics arrive later through ShopStaticNumCallback, which holds this fragment.
     */
    void loadShop(){
        new GetShopStaticTask(activity).executeWithListener(new ShopStaticNumCallback(this));
    }

    void openCftPage(){
        Intent intent = new Intent(getActivity(), CFTActivity.class);
        startActivity(intent);
    }
    void openCertificationPage(){
        Intent intent = new Intent(getActivity(), CertificationActivity.class);
        startActivity(intent);
    }

    void openIntegrityPage(){
        Intent intent = new Intent(getActivity(), IntegrityActivity.class);
        startActivity(intent);
    }

}
