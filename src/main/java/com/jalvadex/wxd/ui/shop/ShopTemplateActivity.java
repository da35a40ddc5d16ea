/*
 * Lets the user pick a shop template from a grid of two cards per row, and opens a web preview of
 * the shop from the menu. On create, loadTemplates takes the ShopTemplate cached for the current
 * uin, or fetches it with GetShopTemplateTask, whose callback receives this activity.
 * renderTemplates turns the template list into rows inside ll_container and marks the template
 * whose id equals shopTemplate.select. It also gathers every card's status text into textViews and
 * gives each one a click helper. selectTemplate sends the chosen id to the server, and
 * ShopTemplateSelectCallback gets both the activity and the chosen Template.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.photo.PhotoCallback;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.GetShopTemplateTask;
import com.jalvadex.wxd.base.task.shop.UpdateShopTemplateTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.base.task.shop.model.ShopTemplate;
import com.jalvadex.wxd.base.task.shop.model.Template;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopTemplateActivity extends TopZActivity implements PhotoCallback {
	@InjectView(R.id.ll_container)
	LinearLayout ll_container;
	@InjectView(R.id.tv_tip1)
	TextView tvTip1;
	@InjectView(R.id.tv_tip2)
	TextView tvTip2;
	
    ShopTemplate  shopTemplate;
	/**
	 * Read at construction from the key "Shop" plus the uin. onMenuClick reads its URL, name and
	 * logo directly, so a stored shop is needed before the menu is tapped.
	 */
	Shop shop = Shop.getFromSDB("Shop"+AppPrefs.getUin());
	
	public static void start(Context ct){
		
		Intent intent = new Intent(ct,ShopTemplateActivity.class);
		ct.startActivity(intent);
	}
	
	@Override
	public void onPhotoReady(File photoFile) {
	}
	
	@Override
	public Object getMenuTitle() {
		return "预览店铺";
	}

	@Override
	public void onMenuClick() {
		// Both the page to open and the share parameters use the shop's URL. The share description
		// comes from AppPrefs.
		WebTopZActivity.startWithPreview(ShopTemplateActivity.this,
				"预览店铺", shop.getShopurl(), false, false, new ItemPreviewParams(
						shop.getShopurl(), shop.getShopname(),AppPrefs.getShareShopDesc(),
						shop.getLogourl(),null));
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_template);
		// Must run before loadTemplates, because a cached template list is rendered right away
		// into ll_container and the tip views.
		ButterKnife.inject(this);
		
		loadTemplates();
	}
	
    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    @Override
	public Object getTitleText() {
		return "设置店铺模板";
	}

	// Uses the cached templates if present, otherwise loads them from the server.
	private void loadTemplates() {
	    // Template lists are cached per user under "ShopTemplate" plus the uin.
	    ShopTemplate shopTemplateSDB = ShopTemplate.getFromSDB("ShopTemplate"+AppPrefs.getUin());
	    if (shopTemplateSDB == null) {
	        // On a cache miss the list arrives asynchronously, and ShopTemplateLoadCallback gets
	        // this activity to continue.
	        new GetShopTemplateTask(activity,AppPrefs.getUin())
	        .executeWithListener(new ShopTemplateLoadCallback(ShopTemplateActivity.this));
	    }
	    else {
	        this.shopTemplate = shopTemplateSDB;
	        renderTemplates();
	    }
    }

	TextView selectedTextView = null;

	// Lays the templates out two per row.
	final void renderTemplates() {
		// The tips become visible even when there is no data to lay out.
		tvTip1.setVisibility(View.VISIBLE);
		tvTip2.setVisibility(View.VISIBLE);
		// Starts the list of status views fresh, so that only the cards built in this pass get
		// click helpers.
		textViews.clear();
		if (shopTemplate == null || shopTemplate.data == null) {
			return;
		}
		
		// Rounds up, so 4 templates give 2 rows and 5 give 3.
		int cnt = shopTemplate.data.size()%2 == 0 ? shopTemplate.data.size()/2 : shopTemplate.data.size()/2+1;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each row gets 10dp above it and 15dp on each side, converted to pixels for this device.
		params.topMargin = DensityUtil.dpToPx(activity, 10);
		params.leftMargin = DensityUtil.dpToPx(activity, 15);
		params.rightMargin = DensityUtil.dpToPx(activity, 15);
		LinearLayout.LayoutParams paramseach = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// With 5.5dp on the inside edge of both cards and equal weights, the two halves share the
		// row evenly with an 11dp gap.
		paramseach.rightMargin = DensityUtil.dpToPx(activity, 5.5f);
		paramseach.weight = 1;
		LinearLayout.LayoutParams paramseach2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		paramseach2.leftMargin = DensityUtil.dpToPx(activity, 5.5f);
		paramseach2.weight = 1;
		
		for (int i = 0; i < cnt; i++) {
			LinearLayout item1 = new LinearLayout(activity);
			View template1 = LayoutInflater.from(activity).inflate(
					R.layout.item_shop_template, null);
			View template2 = LayoutInflater.from(activity).inflate(
					R.layout.item_shop_template, null);
			
			// The left card of row i shows template 2i, so row 1 shows templates 2 and 3.
			Template t1 = shopTemplate.data.get(i*2);
			TextView name1 = (TextView) template1
					.findViewById(R.id.item_shop_template_name_text);
			ImageView imgurl1 = (ImageView) template1
					.findViewById(R.id.item_shop_template_img_image);
			TextView textView1 = (TextView)template1
					.findViewById(R.id.item_shop_template_set_text);
			
			TextView name2 = null;
			ImageView imgurl2 = null;
			TextView textView2 = null;

			name1.setText(t1.name);
			textView1.setTag(t1);
			ImageLoader.getInstance().displayImage(t1.img, imgurl1);
			// Only the card whose id equals shopTemplate.select is restyled as in use. The rest
			// keep the layout's default text.
			if (t1.id == shopTemplate.select) {
				textView1.setTextColor(getResources().getColor(R.color.text_green));
				textView1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_my_square,0, 0, 0); 
				textView1.setText(" 正在使用");
			}
			
			// The whole left card gets its own click helper, separate from the one later put on
			// its status text.
			template1.setOnClickListener(new ShopTemplateApplyClick(ShopTemplateActivity.this,template1));
			
			textViews.add(textView1);
			
			// The right card exists only if index 2i+1 is in range. With 5 templates, row 2 would
			// need index 5, so the test fails.
			if (i*2+1 < shopTemplate.data.size()) {
				Template t2 = shopTemplate.data.get(i*2+1);
				name2 = (TextView) template2
						.findViewById(R.id.item_shop_template_name_text);
				imgurl2 = (ImageView) template2
						.findViewById(R.id.item_shop_template_img_image);
				textView2 = (TextView)template2
						.findViewById(R.id.item_shop_template_set_text);
				ImageLoader.getInstance().displayImage(t2.img, imgurl2);
				if (t2.id == shopTemplate.select) {
					textView2.setTextColor(getResources().getColor(R.color.text_green));
					textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_my_square, 0, 0, 0); 
					textView2.setText(" 正在使用");
				}
				name2.setText(t2.name);
				textView2.setTag(t2);
				
				template2.setOnClickListener(new ShopTemplateApplyAltClick(ShopTemplateActivity.this,template2));

				textViews.add(textView2);
			}
			else {
				// INVISIBLE still takes up space, so a lone left card keeps half the row instead
				// of stretching across it.
				template2.setVisibility(View.INVISIBLE);
			}
			
			item1.addView(template1, paramseach);
			item1.addView(template2, paramseach2);
			
			ll_container.addView(item1, params);
		}
		// Added only after every row is built, so each collected status text gets exactly one
		// ShopTemplateItemClick.
		for( TextView tv:textViews){
			tv.setOnClickListener(new ShopTemplateItemClick(ShopTemplateActivity.this));
		}
		
		
	}
		
	void selectTemplate(Template template) {
		// The template id goes to the server as a decimal string, and the callback gets the
		// Template to act on once the update returns.
		new UpdateShopTemplateTask(activity, AppPrefs.getUin(), ""+template.id).
			executeWithListener(new ShopTemplateSelectCallback(ShopTemplateActivity.this,template));
	}

	List<TextView> textViews = new ArrayList<TextView>();
}
