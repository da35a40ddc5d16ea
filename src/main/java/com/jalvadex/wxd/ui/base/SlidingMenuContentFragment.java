/*
 * Base fragment for the content side of a sliding-menu screen. onViewCreated builds a title bar
 * from the TitleBarConfig answers read through host, then runs onViewReady for the first view
 * only. The bar's buttons get small listener classes that call back into navigateBack,
 * onMenuToggleClick and onRightClick. toggleMenu and getSlidingMenu work only inside a
 * HomeV2ActivityBase.
 */
package com.jalvadex.wxd.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.base.BaseFragment;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;

/**
 * Fragment类，用于SlidingMenu的主内容区，负责初始化顶部标题栏。
 */
public abstract class SlidingMenuContentFragment extends BaseFragment implements TitleBarConfig  {

    /**
     * True until the first onViewCreated finishes; it limits onViewReady and the hiding of
     * hintView to one run per fragment instance, not one per view.
     */
    protected boolean firstCreate = true;

    /**
     * Every title bar query and onMenuClick goes through this. It starts as this fragment but,
     * being package-private and non-final, it can point at another TitleBarConfig.
     */
    TitleBarConfig host = this;


    protected TextView titleText;

    protected Button backButton;
    protected Button rightButton;
    protected Button menuButton;
    protected Button closeButton;
    protected LinearLayout customContainer;

    private View rootView;


    /**
     * Does nothing unless getActivity() is a HomeV2ActivityBase.
     */
    protected void toggleMenu() {
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (activity instanceof HomeV2ActivityBase) {

            SlidingMenu slidingMenu = ((HomeV2ActivityBase) activity).slidingMenu;

            if (slidingMenu.isMenuShowing()) {
                slidingMenu.showContent(true);
            } else {
                slidingMenu.showMenu(true);
            }
        }
    }

    /**
     * Returns null when getActivity() is not a HomeV2ActivityBase, so callers must check.
     */
    protected SlidingMenu getSlidingMenu() {
        android.support.v4.app.FragmentActivity activity = getActivity();
        return activity instanceof HomeV2ActivityBase ? ((HomeV2ActivityBase) //
                activity).slidingMenu
                : null;
    }

    /**
     * Empty body: this fragment writes nothing to the bundle, and the superclass implementation is
     * not run.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }


    /**
     * Empty hooks for subclasses; this class never calls onShow or onHide itself.
     */
    public void onShow() {
    }

    public void onHide() {
    }




    /**
     * Runs from onViewCreated. Most views come from getView(), but closeButton and customContainer
     * are looked up in the activity's view tree, so the activity layout must contain
     * top_button_close and top_container. The close button finishes the activity directly.
     */
    protected void initTitleBar() {

        if (this instanceof TitleBarConfig) {


            if (host.isTitleBarVisible()) {


                backButton = (Button) ViewUtils.findView(getView(), R.id.top_button_back);
                backButton.setOnClickListener(new MenuClickListener(this));

                closeButton = (Button) ViewUtils.findView(getActivity(), R.id.top_button_close);
                closeButton.setOnClickListener(new FinishClickListener(this));

                menuButton = (Button) ViewUtils.findView(getView(), R.id.top_button_menu);
                menuButton.setOnClickListener(new MenuToggleListener(this));

                rightButton = (Button) ViewUtils.findView(getView(), R.id.top_button_right);
                rightButton.setOnClickListener(new ReloadClickListener(this));

                titleText = (TextView) ViewUtils.findView(getView(), R.id.top_title);



                // Only the button matching getTitleBarType() is set VISIBLE; the other two keep
                // their layout visibility.
                if (host.isMenuVisible()) {

                    if (host.getTitleBarType() == TitleBarType.TypeBack) {

                        backButton.setVisibility(View.VISIBLE);

                    } else if (host.getTitleBarType() == TitleBarType.TypeMenu) {

                        menuButton.setVisibility(View.VISIBLE);

                    } else if (host.getTitleBarType() == TitleBarType.TypeClose) {

                        closeButton.setVisibility(View.VISIBLE);

                    }

                } else {

                    ViewUtils.setViewsVisible(true, backButton, menuButton, closeButton);



                }



                if (host.isShareEnabled()) {

                    rightButton.setVisibility(View.VISIBLE);


                    // A null title clears the text and a String sets it. An Integer is used as a
                    // background drawable resource id with the text cleared, and any other object
                    // shows its toString().
                    Object rightTitle = host.getMenuTitle();

                    if (rightTitle == null) {
                        rightButton.setText("");
                    } else if (rightTitle instanceof String) {
                        rightButton.setText((String) rightTitle);
                    } else if (rightTitle instanceof Integer) {
                        rightButton.setText("");
                        rightButton.setBackgroundResource((Integer) rightTitle);

                    } else {
                        rightButton.setText(rightTitle.toString());
                    }

                } else {

                    rightButton.setVisibility(View.GONE);

                }


                // 顶部标题可以为任意内容（View或者String）


                Object titleContent = host.getTitleText();
                // null falls back to getActivity().getTitle(); a View replaces the text, and the container
                // is emptied first so repeated calls never stack views.
                if (titleContent == null) {

                    titleText.setText(getActivity().getTitle());

                } else if (titleContent instanceof String) {

                    titleText.setText((String) titleContent);

                } else if (titleContent instanceof View) {

                    titleText.setVisibility(View.GONE);

                    customContainer = (LinearLayout) ViewUtils.findView(getActivity(), R.id.top_container);

                    customContainer.removeAllViews();
                    customContainer.addView((View) titleContent);

                } else {

                    // Any other type only reaches the D.t call with 异常; titleText keeps its layout
                    // text.
                    D.t(activity, "异常");

                }
            }

        }

    }

    /**
     * When a left menu class is set, it is started with FLAG_ACTIVITY_CLEAR_TOP, which closes
     * activities above an existing instance, before getActivity() is finished.
     */
    void navigateBack() {
        if (host.getLeftMenuClass() != null) {
            Intent intent = new Intent(getActivity(), host.getLeftMenuClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        getActivity().finish();
    }

    void onMenuToggleClick() {
        toggleMenu();
    }

    /**
     * Goes through host, so whatever TitleBarConfig host points at receives the right-button
     * click.
     */
    void onRightClick() {
        host.onMenuClick();
    }


    /**
     * Subclass hook, run only on the first onViewCreated, after the title bar is built and
     * rootView is set.
     */
    public void onViewReady(View rootView) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        initTitleBar();

        this.rootView = view;

        // Looked up on every view creation but hidden only on the first, so a recreated view shows
        // the loading include as its layout sets it; null if the layout has no
        // includ_loading_root.
        hintView = view.findViewById(R.id.includ_loading_root);

        // 仅在首次创建视图时回调，并隐藏提示视图
        if (firstCreate) {


                onViewReady(rootView);


            if (hintView != null) {

                hintView.setVisibility(View.GONE);
            }


        }
        firstCreate = false;
    }




    View hintView;

    public void onEvent(Object... args) {
    }





    /**
     * rightButton exists only after initTitleBar ran with a visible title bar, so don't call this
     * earlier.
     */
    protected void setRightText(String text) {
        if (isShareEnabled()) {
            rightButton.setText(text);
        }
    }


}
