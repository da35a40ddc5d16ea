/*
 * Lists freight templates in a pull-to-refresh list and switches between a choosing mode and a
 * management mode. isManageMode and the adapter's listMode change together, along with the title
 * and right button text, in three places: entry with the "manager" type, the menu click, and back.
 * Adding opens AddFreightTemplateActivity with request code 4, and a successful result reloads the
 * adapter. A data set observer keeps the loading, empty and error panels and the right button in
 * step with the adapter's count.
 */
package com.jalvadex.wxd.ui.freight;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.ListStateViews;
import com.jalvadex.wxd.ui.freight.adapter.ListMode;
import com.jalvadex.wxd.ui.freight.adapter.TemplateAdapter;

public class FreightTemplateActivity extends TopZActivity{
    @InjectView(R.id.page_deal_loading) LinearLayout page_deal_loading;
    @InjectView(R.id.page_deal_nodata) LinearLayout page_deal_nodata;
    @InjectView(R.id.page_deal_nodata_common) View page_deal_nodata_common;
    @InjectView(R.id.page_deal_nodata_limit_time) View page_deal_nodata_limit_time;
    @InjectView(R.id.page_deal_err) LinearLayout page_deal_err;
    @InjectView(R.id.page_deal_nodata_tv) TextView page_deal_nodata_tv;
    @InjectView(R.id.top_title) TextView top_title;
    @InjectView(R.id.top_button_right) Button top_button_right;

    @InjectView(R.id.pull_refresh_ListView) PullToRefreshListView pull_refresh_ListView;

    TemplateAdapter templateAdapter;
    ListStateViews pageStateHelper;
    /**
     * Each place that changes this flag also sets templateAdapter.listMode to match (manage when
     * true, main when false).
     */
    boolean isManageMode = false;   //是否处于管理状态
    /**
     * Set from the intent's "type" extra in initView, and null when absent. A non-null value sets
     * the title and share flag; null lets back leave management mode instead of closing.
     */
    String type = "";

    public static void start(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity, FreightTemplateActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template);
        initView();
    }

    private void initView(){
        // The right button stays hidden until the adapter first reports a change through the
        // observer below.
        top_button_right.setVisibility(View.GONE);
        //ListMode.main/manage 默认状态，管理状态
        //listview和templateadapter关联
        templateAdapter = new TemplateAdapter(context, pull_refresh_ListView, ListMode.main);

        pull_refresh_ListView.setAdapter(templateAdapter);
        type = getIntent().getStringExtra("type");//备注type参数默认为null
        // Entering with type "manager" starts directly in management mode.
        if(type != null && type.equals("manager")){
            top_button_right.setText("新增");
            top_title.setText("运费模版");
            isManageMode = true;
            templateAdapter.listMode = ListMode.manage;
        }

        pageStateHelper = new ListStateViews();
        // Connects the window's state panels to the list and its adapter.
        pageStateHelper.bindRefresh(getWindow().getDecorView(), pull_refresh_ListView, templateAdapter);

        pageStateHelper.setMessage("当前暂无运费模版");
        // The empty-state button opens the add screen, the same as the "新增" menu action.
        pageStateHelper.setActionButton("点击添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddTemplate();
            }
        });
        //Register an observer that is called when changes happen to the data used
        // by templateAdapter, such as changing the validity of the data or a notification
        // to the UI to refresh itself.
        templateAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                pageStateHelper.refreshState(templateAdapter, pull_refresh_ListView);
                top_button_right.setVisibility(View.VISIBLE);
                // With no templates the button offers adding; otherwise it offers "管理" unless
                // already in management mode. For example, 3 templates in choosing mode show "管理".
                top_button_right.setText(templateAdapter.getCount() == 0 || isManageMode ? "新增" : "管理");

            }
        });
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public Object getTitleText() {
        // Only a null type gives the choosing title; any non-null type, not just "manager", gives
        // "运费模版".
        return type == null  ? "选择运费模版" : "运费模版";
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
        return type != null;
    }

    @Override
    public Object getMenuTitle() {
        return "新增";
    }

    @Override
    public void onMenuClick() {
        // In choosing mode with templates present, the first click switches to management mode
        // instead of opening the add screen.
        if(isManageMode){
            openAddTemplate();  //跳入AddFreightTemplateActivity页面
        }else{
            if(templateAdapter.getCount() == 0){
                openAddTemplate();
            }else{
                top_button_right.setText("新增");
                top_title.setText("运费模版");
                isManageMode = true;
                templateAdapter.listMode = ListMode.manage;
                templateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onBackClick() {
        // Back first leaves management mode when it was reached from choosing mode. When the
        // screen was opened with a type, back closes it.
        if(isManageMode && type == null){
            top_title.setText("选择运费模版");
            top_button_right.setText(templateAdapter.getCount() == 0 ? "新增" : "管理");
            isManageMode = false;
            templateAdapter.listMode = ListMode.main;
            templateAdapter.notifyDataSetChanged();
        }else{
            super.onBackClick();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed in both branches; the else branch finishes the activity
        // directly rather than going through onBackClick.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if(isManageMode && type == null){
                top_title.setText("选择运费模版");
                top_button_right.setText(templateAdapter.getCount() == 0 ? "新增" : "管理");
                isManageMode = false;
                templateAdapter.listMode = ListMode.main;
                templateAdapter.notifyDataSetChanged();
            }else {
                finish();
            }
            return flag;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void openAddTemplate(){
        Intent intent = new Intent(this, AddFreightTemplateActivity.class);
        // Passes the adapter's templateItem, which AddFreightTemplateActivity hands to each rule
        // row it builds.
        intent.putExtra("freightTemplateItem", templateAdapter.templateItem);
        startActivityForResult(intent, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 matches openAddTemplate. Only RESULT_OK triggers a reload, so a cancelled
        // add leaves the list unchanged.
        if(requestCode == 4){
            if(resultCode == RESULT_OK){
                templateAdapter.reload();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
