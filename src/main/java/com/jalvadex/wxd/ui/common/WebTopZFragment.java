/*
 * Shows web content inside the sliding-menu shell through a nested CoreWebFragment. onViewCreated
 * builds that fragment, loads the stored title and URL, and sets webCreated. Later onEvent calls
 * carry new content, which updateContent stores and, once the web fragment exists, loads at once
 * along with the new title. Content stored before the view exists is loaded by setupWebFragment.
 */
package com.jalvadex.wxd.ui.common;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;

/**
 * 分享，刷新
 * 
 */
public class WebTopZFragment extends SlidingMenuContentFragment {

	private String title;
	private String url;

	private boolean dynamicTitle;

	private ItemPreviewParams shareParams;

	private CoreWebFragment webFragment;

	private void setupWebFragment() {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

		// The fragment starts with an empty title, dynamic titles on and no share configuration.
		// The title is set on the title bar directly below.
		webFragment = new CoreWebFragment("", fullScreen, true, shareParams, rightButton, titleText, false, null);
		ft.add(R.id.container, webFragment);
		ft.commit();

		// webCreated stops updateContent from using webFragment and titleText before they are set
		// up.
		webCreated = true;
		titleText.setText(title);
		webFragment.loadUrl(url, title, dynamicTitle, shareParams);
	}

	private boolean fullScreen;

	private void updateContent(String title, String url, boolean fullScreen, boolean dynamicTitle,
			ItemPreviewParams shareParams) {
		this.title = title;
		this.url = url;
		this.shareParams = shareParams;
		this.dynamicTitle = dynamicTitle;
		this.fullScreen = fullScreen;

		if (webCreated) {
			titleText.setText(title);

			webFragment.loadUrl(url, title, dynamicTitle, shareParams);
		}
	}

	@InjectView(R.id.container)
	FrameLayout container;

	public String getTitle() {
		return title;
	}

	/**
	 * Same label rule as WebTopZActivity: 分享 when preview parameters are present, otherwise 刷新.
	 */
	public String getMenuLabel() {
		return shareParams != null ? "分享" : "刷新";
	}

	boolean webCreated = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without a parent, so the container's layout params are not applied
		// to its root.
		return inflater.inflate(R.layout.fragment_web_top_z, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupWebFragment();
	}

	@Override
	public void onEvent(Object... args) {
		// The arguments must come as five values in this order: title, url, fullScreen,
		// dynamicTitle, preview parameters. Fewer arguments throw ArrayIndexOutOfBoundsException,
		// and a null Boolean throws NullPointerException on unboxing.
		String title = (String) args[0];
		String url = (String) args[1];
		boolean fullScreen = (Boolean) args[2];
		boolean dynamicTitle = (Boolean) args[3];
		ItemPreviewParams shareParams = (ItemPreviewParams) args[4];

		updateContent(title, url, fullScreen, dynamicTitle, shareParams);
	}

	@Override
	public Object getMenuTitle() {
		return getMenuLabel();
	}

	@Override
	public void onMenuClick() {
		webFragment.shareCurrent();
	}

	@Override
	public boolean isTitleBarVisible() {

		return true;
	}

	@Override
	public boolean isMenuVisible() {

		return true;
	}

	@Override
	public TitleBarType getTitleBarType() {

		return TitleBarType.TypeMenu;
	}

	@Override
	public Class getLeftMenuClass() {

		return null;
	}

	@Override
	public boolean isShareEnabled() {

		return shareParams != null;
	}

	@Override
	public Object getTitleText() {

		return getTitle();
	}
}
