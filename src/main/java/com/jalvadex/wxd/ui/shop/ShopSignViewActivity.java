/*
 * Shows a swipeable preview of the image URLs passed in the starting intent, opened on a chosen
 * page with an "n / total" counter. initViews builds one ImageView per URL and loads it through
 * ImageLoader. A listener tagged with the URL's index goes with each load, and the pager's adapter
 * and page listener receive this activity, so they share imageUrls, imageViews and loadedFlags by
 * index. Taps on the submit text go to a delayed-click helper. Beyond that, submit sends signText
 * through ShopSubmitTask, upload sends a photo file through ShopPhotoUploadTask, and saveBitmap
 * writes a bitmap to a cache file.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopPhotoUploadTask;
import com.jalvadex.wxd.base.task.shop.ShopSubmitTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.photopicker.crop.CropUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShopSignViewActivity extends TopZActivity {
    @InjectView(R.id.image_pager)
    ViewPager image_paper;
    @InjectView(R.id.tv_index)
    TextView tv_index;
    
	/**
	 * -1 means no page was requested, and initViews turns it into 0.
	 */
	private int currentIndex = -1;
	private String[] imageUrls = null;
	/**
	 * Sized in initViews to imageUrls.length, so slot i lines up with imageUrls[i],
	 * imageViews.get(i) and the index given to that image's load listener.
	 */
	boolean[] loadedFlags = null;
	List<ImageView> imageViews;
	
    /**
     * Read during construction, before onCreate, from the store key "Shop" followed by the current
     * uin.
     */
    Shop shop = Shop.getFromSDB("Shop"+AppPrefs.getUin());
	/**
	 * Passed as the sign-text argument of ShopSubmitTask in submit.
	 */
	String signText;
	
	@InjectView(R.id.tv_submit)
	TextView tv_submit;
	
	@Override
	public Object getMenuTitle() {
		return null;
	}
	
	@Override
	public void onMenuClick() {
	}

    /**
     * The "data" and "index" extras written here are exactly the ones initViews reads back.
     */
    public static void startForResult(Activity activity,String[] imageUrls,int index,int requstCode){

        Intent intent = new Intent();
        intent.putExtra("data",imageUrls);
        intent.putExtra("index",index);
        intent.setClass(activity, ShopSignViewActivity.class);
        activity.startActivityForResult(intent, requstCode);
    }

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}
	
	@Override
	public boolean isMenuVisible() {
		return true;
	}
	
	
	
	/**
	 * Built at field initialisation with this activity, so it refers to the instance under
	 * construction.
	 */
	Runnable pendingRunnable = new ShopSignViewSaveRunnable(this);
	
	private void initViews() {
		// Needs the "data" extra; its length sizes loadedFlags and the image list below.
		imageUrls = getIntent().getStringArrayExtra("data");
		currentIndex = getIntent().getIntExtra("index",-1);
		
		// A missing "index" extra opens the first page.
		if( currentIndex == -1) currentIndex = 0;
		
		loadedFlags = new boolean[imageUrls.length];
		
		imageViews = new ArrayList<ImageView>();
	
        // For 3 URLs this creates 3 views, and the load for URL 1 reports back with index 1.
        for (int i = 0 ; i < imageUrls.length ; i++){

            ImageView imageView = new ImageView(activity);

            ImageLoader.getInstance().displayImage(imageUrls[i], imageView,
                    new ShopSignViewImageLoadedListener(ShopSignViewActivity.this,i));

            imageViews.add(imageView);
        }

        ShopSignViewPagerAdapter adapter = new ShopSignViewPagerAdapter(ShopSignViewActivity.this);
        image_paper.setAdapter(adapter);
        image_paper.setOnPageChangeListener(new ShopSignViewPageListener(this));
        tv_submit.setOnClickListener(new ShopSignViewDelayedClick(this));

        // Moves the pager only after the adapter is set, so the requested page exists when it is
        // selected.
        image_paper.setCurrentItem(currentIndex);
        // Shows one-based positions, so index 2 of 5 URLs reads "3 / 5".
        tv_index.setText((currentIndex+1)+" / "+imageUrls.length);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_signview);
	      initViews();
	}

	final void submit() {
		// Only signText is sent; every other field is null. ShopSignViewUploadCallback receives
		// this activity to handle the result.
		new ShopSubmitTask(this,null,null,signText,null,null)
		.executeWithListener(new ShopSignViewUploadCallback(ShopSignViewActivity.this));
		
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
        return false;
    }

    @Override
	public Object getTitleText() {
		return "预览店铺招牌";
	}
    
    
    void upload(File photoFile) {
		// The upload result goes to ShopSignViewUploadTask, which receives this activity.
		new ShopPhotoUploadTask(activity, photoFile).executeWithListener(new ShopSignViewUploadTask(ShopSignViewActivity.this));        
	}
	
	// Writes the bitmap as a JPEG into the cache directory; returns null if it could not be written.
	Uri saveBitmap(Bitmap bitmap) {
	    Uri destinUri = null;
		// The current time in milliseconds makes the name, so separate saves get separate files in
		// getCacheDir().
		Uri fileUri = Uri.fromFile(new File(getCacheDir(), "file" + System.currentTimeMillis() + ".jpg"));
		if(fileUri!=null){
			OutputStream outputStream = null;
			try {
				outputStream = getContentResolver().openOutputStream(fileUri);
				if (outputStream != null) {
					// Quality 90 out of 100.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
				}
				destinUri = fileUri; 
			} catch (IOException ioe) {
				ioe.printStackTrace();
			} finally {
				// Runs on both the success and the IOException path, so the stream is closed
				// either way.
				CropUtils.closeQuietly(outputStream);
			}
		}
		return destinUri;
	}

}
