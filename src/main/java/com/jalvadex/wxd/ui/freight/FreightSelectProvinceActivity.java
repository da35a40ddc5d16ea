/*
 * Province picker opened for a result. start packs the row index, the current selection and the
 * ids taken by other rows into the intent. onCreate hands those lists to a ProvinceAdapter and
 * starts loading provinces. The menu button returns the index with the chosen ids and names, so
 * the caller can update the row at that index.
 */
package com.jalvadex.wxd.ui.freight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.freight.ProvinceTask;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.freight.adapter.ProvinceAdapter;

import java.util.ArrayList;

/**
 * 选择省份
 */
public class FreightSelectProvinceActivity extends TopZActivity{
    @InjectView(R.id.listview) ListView listview;           //view
    /**
     * These initial lists are replaced in onCreate by the intent's lists, which are null if those
     * extras are missing.
     */
    ArrayList<String> nameList = new ArrayList<>();         //name
    ArrayList<String> idList = new ArrayList<>();           //ids
    private ArrayList<String> otherList = new ArrayList<>();//其它id
    ProvinceAdapter adapter;

    /**
     * requestCode is chosen by the caller and comes back in its onActivityResult. otherIds reaches
     * the adapter as otherList.
     */
    public static void start(Activity activity, int requestCode, int index, ArrayList<String> ids, ArrayList<String> names, ArrayList<String> otherIds){
        Intent intent = new Intent(activity, FreightSelectProvinceActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("idList", ids);
        intent.putStringArrayListExtra("nameList", names);
        intent.putStringArrayListExtra("otherList", otherIds);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.province_selection_list);

        nameList = getIntent().getStringArrayListExtra("nameList");
        idList = getIntent().getStringArrayListExtra("idList");
        otherList = getIntent().getStringArrayListExtra("otherList");

        // The adapter is set on the list before the provinces are loaded; ProvinceLoadCallback
        // receives the task's result.
        adapter = new ProvinceAdapter(context, idList, otherList, new ProvinceSelectCallback(this));
        listview.setAdapter(adapter);
        loadProvinces();
    }

    //加载省份列表
    private void loadProvinces(){
        new ProvinceTask(this).executeWithListener(new ProvinceLoadCallback(this));
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public Object getTitleText() {
        return "选择省份";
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
        return "完成";
    }

    //点击"完成"钮操作
    @Override
    public void onMenuClick() {
        // Nothing is returned until at least one id is chosen. The index is echoed from the
        // starting intent, defaulting to 0, so the caller can find its row.
        if(idList.size() == 0){
            showToast("请先选择地区");
        }else {
            Intent intent = new Intent();
            intent.putExtra("index", getIntent().getIntExtra("index", 0));
            intent.putStringArrayListExtra("nameList", nameList);
            intent.putStringArrayListExtra("idList", idList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
