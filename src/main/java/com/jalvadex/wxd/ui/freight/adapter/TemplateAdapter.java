/*
 * Feeds the freight template list as a DealListLoader whose init, refresh and loadMore all fetch
 * the whole list again through TemplateListTask. On success the listener replaces the rows and
 * templateItem, ends the pull-to-refresh and sets loaded. On an error, failed ends the refresh and
 * keeps the old rows. The loading and loaded flags and the row count answer isLoading, isLoaded
 * and hasData. A row click goes to the editor or back to the caller, depending on listMode.
 */
package com.jalvadex.wxd.ui.freight.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplate;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplateItem;
import com.jalvadex.wxd.ui.deal.adapter.list.DealListLoader;
import com.jalvadex.wxd.ui.freight.AddFreightTemplateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运费模版列表。选择状态下点击一个模版把它（"bean"）返回给调用者；管理状态下点击打开编辑页（请求码 4）。
 * 列表一次取全（没有分页），加载、下拉刷新和重试都重新取一遍。templateItem 是服务器给的新规则初始值，新增/编辑页会用到。
 */
public class TemplateAdapter extends BaseAdapter implements DealListLoader {

    /**
     * Cast from the constructor's Context, so the adapter must be given an Activity; it inflates
     * rows, starts the editor and finishes with a result.
     */
    private final Activity activity;
    private final PullToRefreshListView listView;
    private final List<FreightTemplate> templates = new ArrayList<FreightTemplate>();
    /**
     * Read on each click and on each getView, so a change takes effect on the next click and, for
     * the rows, after notifyDataSetChanged.
     */
    public ListMode listMode;
    public FreightTemplateItem templateItem;
    private boolean loading;
    private boolean loaded;

    public TemplateAdapter(Context context, PullToRefreshListView listView, ListMode listMode) {
        this.activity = (Activity) context;
        this.listView = listView;
        this.listMode = listMode;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Asks the parent for the item rather than indexing templates by position;
                // anything that is not a FreightTemplate, such as null, is ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof FreightTemplate) {
                    onTemplateClick((FreightTemplate) item);
                }
            }
        });
    }

    public void reload() {
        loading = true;
        new TemplateListTask(activity).executeWithListener(new TemplateListListener() {
            @Override
            void onTemplates(List<FreightTemplate> list, FreightTemplateItem item) {
                loading = false;
                loaded = true;
                listView.onRefreshComplete();
                // The rows are cleared before adding, so a reload replaces the list rather than
                // appending to it.
                templates.clear();
                templates.addAll(list);
                templateItem = item;
                notifyDataSetChanged();
            }

            @Override
            public void onNetError(Exception e) {
                failed();
                super.onNetError(e);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                failed();
                super.onError(errorCode, errorMessage);
            }

            @Override
            public boolean onHandleCommonError(int errorCode, String errorMessage) {
                failed();
                return super.onHandleCommonError(errorCode, errorMessage);
            }
        });
    }

    private void failed() {
        loading = false;
        listView.onRefreshComplete();
        notifyDataSetChanged();
    }

    @Override
    public void init() {
        reload();
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void loadMore() {
        reload();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasMore() {
        // The list comes in one request, so there is never a next page.
        return false;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean hasData() {
        return getCount() > 0;
    }

    private void onTemplateClick(FreightTemplate template) {
        if (listMode == ListMode.manage) {
            Intent intent = new Intent(activity, AddFreightTemplateActivity.class);
            intent.putExtra("bean", template);
            intent.putExtra("freightTemplateItem", templateItem);
            // Request code 4; the edit page gets the template as "bean" and the server's new-rule
            // defaults as "freightTemplateItem".
            activity.startActivityForResult(intent, 4);
        } else {
            Intent data = new Intent();
            data.putExtra("bean", template);
            // Select mode ends the screen, handing the chosen template back under "bean" with
            // RESULT_OK.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public Object getItem(int position) {
        return templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.template_item, parent, false);
        }
        FreightTemplate template = templates.get(position);
        ((TextView) view.findViewById(R.id.template_name)).setText(template.getName());
        ((TextView) view.findViewById(R.id.template_desc)).setText(template.getDesc());
        view.findViewById(R.id.template_edit).setVisibility(listMode == ListMode.manage ? View.VISIBLE : View.GONE);
        return view;
    }
}
