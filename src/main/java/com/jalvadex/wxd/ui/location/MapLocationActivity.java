/*
 * Lets the user pick a place on a Tencent map and returns it to the screen that started it. The
 * flow begins with start(src, requestCode). onCreate zooms the map and starts device location.
 * moveTo centers the map, leaves a single marker and asks for nearby POIs through loadPois.
 * Keyword search runs a PoiSearchTask limited to city, and showHitList shows its matches in
 * lv_hit. poiList is one list object shared with poiAdapter: showPoiList refills it in place, and
 * the "确定" menu returns the item at the adapter's selected index through setResult before
 * finishing.
 */
package com.jalvadex.wxd.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.jalvadex.base.ui.dialog.MessageDialog;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.location.LocationTask;
import com.jalvadex.wxd.base.task.location.PoiSearchTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.location.adapter.PoiAdapter;
import com.jalvadex.wxd.ui.location.model.PoiInfo;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图定位
 */
public class MapLocationActivity extends TopZActivity {

	@InjectView(R.id.root) View activityRootView;
	@InjectView(R.id.header_layout) View header_layout;
	@InjectView(R.id.et_text) EditText et_text;
	@InjectView(R.id.ib_search) ImageButton ib_search;
	@InjectView(R.id.lv_list_poi) ListView lv_list_poi;
	@InjectView(R.id.v_conver) View v_conver;
	@InjectView(R.id.lv_hit) ListView lv_hit;
	@InjectView(R.id.ib_location) ImageButton ib_location;
	@InjectView(R.id.iv_location) ImageView iv_location;
	@InjectView(R.id.tv_null_address) TextView tv_null_address;
	@InjectView(R.id.rl_loading) RelativeLayout rl_loading;
	@InjectView(R.id.pb_loading) ProgressBar pb_loading;

	private MapView mapView;
	TencentMap map;
	LocationHelper locationHelper;
	LocationTask locationTask;
	List<PoiInfo> poiList = null, hitList = null;
	PoiAdapter poiAdapter = null;
	String mapKey = "";
	/**
	 * 初始化当前城市为北京
	 */
	String city = "北京";
	/**
	 * 中心点坐标
	 */
	LatLng centerLatLng = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		setContentView( R.layout.activity_map_location);
		mapView = (MapView) findViewById(R.id.map);
		map = mapView.getMap();

		// 设置初始放大层级
		map.setZoom(map.getMaxZoomLevel() - 3);
		initialZoom = map.getZoomLevel();
		initData();
	}

	private int initialZoom = 0;

	private void initData() {
		// Both lists must exist before loadPois, which hands poiList to the adapter, and before
		// showHitList.
		poiList = new ArrayList<PoiInfo>();
		hitList = new ArrayList<PoiInfo>();

		lv_list_poi.setOnItemClickListener(new PoiItemClickListener(this));// poi列表
		lv_hit.setOnItemClickListener(new HitItemClickListener(this));// 搜索提示列表
		ib_location.setOnClickListener(new LocateClickListener(this));// 重新定位
		mapView.setOnTouchListener(new MapTouchListener(this));// 地图

		// startLocation is called before initListeners, and mapKey is filled only in
		// initListeners; loadPois and searchLocation read mapKey when they run.
		startLocation();//开始定位
		initListeners();
	}

	/**
	 * 初始化事件
	 */
	private void initListeners() {
		// The key comes from the manifest meta-data entry "TencentMapSDK" and is looked up only
		// while mapKey is still empty.
		if (TextUtils.isEmpty(mapKey)) {
			ApplicationInfo appInfo = null;
			try {
				appInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			mapKey = appInfo.metaData.getString("TencentMapSDK");
		}
		// Only "***" or an empty string is logged, so the key value never reaches the log.
		Log.i("msg", "map_key:" + (TextUtils.isEmpty(mapKey) ? "" : "***"));

		// 设置搜索输入监听
		et_text.setOnKeyListener(new SearchKeyListener(this));// 按键监听
		et_text.addTextChangedListener(new SearchTextWatcher(this));// 输入监听
		ib_search.setOnClickListener(new SearchClickListener(this));// 按钮监听

		// 用于隐藏软件盘
		v_conver.setOnClickListener(new CoverClickListener(this));
		// 设置et_text的清空按钮
		et_text.addTextChangedListener(new ClearTextWatcher(this));

		// 隐藏软键盘的监听
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// If the hit list is showing or the box has text, releasing Back clears the text and
			// consumes the key. Once the box is empty, Back falls through to the default handling.
			if (lv_hit.getVisibility() == View.VISIBLE || !TextUtils.isEmpty(et_text.getText().toString())) {
				et_text.setText("");
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 搜索某指定位置
	 * 
	 * @param title
	 *            指定搜索关键字
	 */
	final void searchLocation(final String title) {
		// The search is limited to the current city, which stays 北京 unless other code changes it.
		PoiSearchTask task = new PoiSearchTask(this.context, city, title, mapKey);
		task.executeWithListener(new PoiSearchCallback(this, title));// 开始搜索
	}

	/**
	 * 解析搜索提示列表
	 * 
	 * @param root
	 *            提示列表数据
	 * @param title
	 *            搜索关键字
	 */
	void showHitList(JSONObject root, String title) throws JSONException {
		if (root != null) {
			// org.json throws JSONException when "data" is absent, and that propagates to the
			// caller. lat and lng are required the same way, while address and title fall back to
			// empty strings through optString.
			JSONArray dataArray = root.getJSONArray("data");
			if (dataArray != null) {
				int listSize = dataArray.length();
				if (listSize > 0) {// 根据关键词搜索到具体地址
					// Example: two entries clear hitList and refill it with two items, then a new
					// adapter highlighting title is shown. An empty array only shows a toast and
					// leaves the previous hitList untouched.
					hitList.clear();
					for (int i = 0; i < listSize; ++i) {
						JSONObject object = dataArray.getJSONObject(i);
						PoiInfo item = new PoiInfo();
						item.lat = object.getJSONObject("location").getDouble("lat");
						item.lng = object.getJSONObject("location").getDouble("lng");
						item.address = object.optString("address");
						item.title = object.optString("title");
						hitList.add(item);
					}

					if (hitList.size() > 0) {
						PoiAdapter adapter = new PoiAdapter(this.context, hitList, false);
						adapter.setKeyword(title);
						lv_hit.setAdapter(adapter);
						lv_hit.setVisibility(View.VISIBLE);
					} else {
						showToast("搜索不到地址");
					}
				} else {
					showToast("搜索不到地址");
				}
			}
		}
	}

	/**
	 * 中心点跳动动画
	 */
	final void bounceLocationIcon() {
		// 地图中心点动画
		int top = iv_location.getTop();
		AnimatorSet animatorSet = new AnimatorSet();
		// Raises the pin 90 px over 200 ms with deceleration, and o2 brings it back over another
		// 200 ms, so one bounce lasts 400 ms in total.
		ObjectAnimator o1 = ObjectAnimator.ofFloat(iv_location, "Y", top, top - 90).setDuration(200);
		o1.setInterpolator(new DecelerateInterpolator());
		ObjectAnimator o2 = ObjectAnimator.ofFloat(iv_location, "Y", top - 90, top).setDuration(200);
		o2.setInterpolator(new AccelerateDecelerateInterpolator());
		animatorSet.playSequentially(o1, o2);
		animatorSet.start();
	}

	/**
	 * 展示服务器返回的POI列表数据
	 * 
	 * @param root
	 *            POI列表数据
	 */
	void showPoiList(JSONObject root) throws JSONException {
	    Log.i("msg", "processPoi");
		if (root != null) {
		    // Reads result.pois. poiList is cleared and refilled in place because poiAdapter holds
		    // this same list object.
		    JSONArray poiArray = root.getJSONObject("result").getJSONArray("pois");// 获得POI列表
		    if(poiArray != null){
		        int listSize = poiArray.length();
		        if(listSize > 0){
		            poiList.clear();
		            for (int cc = 0; cc < listSize; cc++) {
		                JSONObject object = poiArray.getJSONObject(cc);
		                PoiInfo item = new PoiInfo();
		                item.lat = object.getJSONObject("location")
		                        .getDouble("lat");
		                item.lng = object.getJSONObject("location")
		                        .getDouble("lng");
		                item.address = object.optString("address");
		                item.title = object.optString("title");
		                poiList.add(item);
		            }
		            // Selecting index 0 needs poiAdapter to exist already, which loadPois ensures.
		            // An empty array leaves the old list and selection as they were.
		            poiAdapter.setSelectedIndex(0);
		        }
		        updatePoiVisibility();
		    }
		}
	}

    final void updatePoiVisibility() {
        // With no POIs, the loading panel is reused as the "暂无地址" message: the spinner is hidden
        // and the text is shown.
        if (poiAdapter.getCount() > 0) {
            lv_list_poi.setVisibility(View.VISIBLE);
            rl_loading.setVisibility(View.GONE);
        } else {
            rl_loading.setVisibility(View.VISIBLE);
            lv_list_poi.setVisibility(View.GONE);
            this.pb_loading.setVisibility(View.GONE);
            tv_null_address.setText("暂无地址");
            tv_null_address.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示加载中状态
     */
    final void showLoading() {
    	// Shows the spinner and hides the empty-address text, undoing what updatePoiVisibility
    	// sets for an empty list.
    	rl_loading.setVisibility(View.VISIBLE);
    	pb_loading.setVisibility(View.VISIBLE);
    	tv_null_address.setVisibility(View.GONE);
    }
	//定位部分
	//start=====================================================================================================================
    /**
     * 执行真正的定位
     */
    final void startLocation(){
	    showLoading();
        locationHelper = new LocationHelper(this.context);
        locationHelper.setLocationListener(new MapLocationCallback(this));
        // Each call builds a new LocationHelper with MapLocationCallback as its listener before
        // starting it.
        locationHelper.setRequestLevel(4);
        locationHelper.configure().startLocation();
    }

    //end=====================================================================================================================
    /**
     * 境外非中国地区弹窗
     */
    final void showOutOfAreaDialog() {
        new MessageDialog(this.context)
                .setMessage("暂不支持定位境外地区及国家，您可以选择手动输入位置信息")
                .setButtonText("返回上一页").setOnButtonClickListener(new OutOfAreaListener(this)).show();
    }

    /**
     * 显示无法定位弹窗
     */
    final void showLocateFailedDialog(){
        new MessageDialog(this.context)
                .setMessage("无所获得您所在的位置，您可以手动输入位置信息")
                .setButtonText("返回上一页").setOnButtonClickListener(new LocateFailedListener(this)).show();
    }

    /**
     * 返回用户选中的poi
     * @param info 用户选中的poi数据
     */
    private void returnResult(PoiInfo info){
        Intent data = new Intent();
        // The caller's onActivityResult receives RESULT_OK with the chosen PoiInfo under the extra
        // "data".
        data.putExtra("data", info);
        setResult(RESULT_OK, data);
        finish();
    }


    final void clearMarkers(){
        map.clearAllOverlays();
    }

    /**
     * 在地图上添加定位点
     */
    private void addLocationMarker(LatLng latLng){
        // The marker uses a new LatLng copied from the given coordinates and the map_bg drawable
        // as its icon.
        map.addMarker( new MarkerOptions()
                .position(new LatLng(latLng.getLatitude(), latLng.getLongitude()))
                .icon( BitmapDescriptorFactory.fromResource( R.drawable.map_bg)));
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public Object getTitleText() {
        return "定位小店位置";
    }

    @Override
    public boolean isMenuVisible() {
        return true;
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
    public Object getMenuTitle() {
        // This label belongs to the menu button; pressing it runs onMenuClick, which returns the
        // selected POI.
        return "确定";
    }

    @Override
    public void onMenuClick() {
        // Nothing happens until POIs have loaded; the selected index is applied to poiList because
        // the adapter was built on that list.
        if(poiAdapter != null && poiAdapter.getCount() > 0){
            returnResult(poiList.get(poiAdapter.getSelectedIndex()));
        }
    }

    /**
     * 把地图移到某处，标出该点，并列出附近的地点
     */
    final void moveTo(LatLng latLng) {
        // Old overlays are cleared before the new marker is added, so only one location marker
        // remains on the map.
        centerLatLng = latLng;
        map.setCenter(latLng);
        clearMarkers();
        addLocationMarker(latLng);
        loadPois(latLng);
    }

    /**
     * 请求某点附近的地点列表
     */
    final void loadPois(LatLng latLng) {
        // The adapter is created once and bound to poiList; later calls reuse it and only start a
        // new request.
        if (poiAdapter == null) {
            poiAdapter = new PoiAdapter(this, poiList, true);
            lv_list_poi.setAdapter(poiAdapter);
        }
        showLoading();
        // Each call stores a new NearbyPoiTask in locationTask; NearbyPoiCallback receives its
        // result.
        locationTask = new NearbyPoiTask(this, latLng.getLatitude(), latLng.getLongitude(), mapKey);
        locationTask.executeWithListener(new NearbyPoiCallback(this));
    }

    /**
     * 界面入口
     */
    public static void start(Activity src, int requestCode){
        Intent intent = new Intent(src, MapLocationActivity.class);
        // requestCode comes back to src in onActivityResult together with the result set by
        // returnResult.
        src.startActivityForResult(intent, requestCode);
    }
}
