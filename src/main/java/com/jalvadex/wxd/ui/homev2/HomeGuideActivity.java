/*
 * Shows a guide as a ViewPager with one page per drawable in backgroundIds and one dot indicator
 * per page. initGuidePages needs viewPager and viewGroup already bound, so onCreate calls it only
 * after setContentView. GuidePagerAdapter gets the page list, serves the pages and is also
 * registered as the pager's page-change listener.
 */
package com.jalvadex.wxd.ui.homev2;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;

import java.util.ArrayList;
import java.util.List;

public class HomeGuideActivity extends BaseActivity {
	/**
	 * ViewPager
	 */
	@InjectView(R.id.vp_home_guide_guideViewPager)
	ViewPager viewPager;
	@InjectView(R.id.ll_home_guide_viewGroup)
	LinearLayout viewGroup;
	/**
	 * 引导界面的图片资源
	 */
	public int[] backgroundIds = {R.drawable.welcome_bg};

	/**
	 * 装ImageView数组
	 */
	ImageView[] dots;
	private ImageView dot;

	
	public void initGuidePages() {
		List<View> pageViews = new ArrayList<View>();
		// Each drawable gets its own inflated page and listener; with the single drawable listed,
		// this yields one page, which is both first and last.
		for (int backgroundId:backgroundIds) {
			LayoutInflater mInflater = LayoutInflater.from(this);
			View contentView = mInflater.inflate(R.layout.v_home_guide_page, null);
			contentView.setBackgroundResource(backgroundId);
			contentView.setOnClickListener(new GuideEnterListener(this));
			pageViews.add(contentView);
		}
		
		// The launch button is looked up only on the last page; with one drawable that is page 0.
		Button btn = (Button)pageViews.get(pageViews.size()-1).findViewById(R.id.btn_launch_app);
		btn.setVisibility(View.GONE);
		btn.setOnClickListener(new GuideLaunchListener(this));
		
		dots = new ImageView[pageViews.size()];
		// 循环取得小点图片
		for (int i = 0; i < pageViews.size(); i++) {
			dot = new ImageView(this);
			// Sizes here are raw pixels, not dp: each dot is 16×16 px with 20 px on its left and
			// right.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
			params.setMargins(20, 0,20, 0);
			dot.setLayoutParams(params);

			dots[i] = dot;

			// Only dot 0 starts focused, matching setCurrentItem(0) below.
			if (i == 0) {
				dots[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				dots[i].setBackgroundResource(R.drawable.page_indicator);
			}
			viewGroup.addView(dots[i]);

		}

		GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pagerAdapter);
		viewPager.setCurrentItem(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_guide_activity);
		initGuidePages();
	}
}
