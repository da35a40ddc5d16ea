/*
 * Lets the user pick items and returns them to the caller. The note_type extra chooses the mode.
 * Type 1 shows a two-page pager of goods and proxy goods fragments, capped at six picks; type 3
 * shows a pull-to-refresh list of activities with a single pick. All picks live in selectedItems,
 * which onCreate seeds from the list_selected extra. The fragments and the adapter report picks
 * through the callback methods, which update that list, push it back out, refresh the thumbnail
 * grid and rewrite the count on the confirm button.
 */
package com.jalvadex.wxd.ui.findmore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.io.log.Logger;
import com.jalvadex.base.ui.base.BaseFragment;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.findmore.adapter.InsertActivitiesItemAdapter;
import com.jalvadex.wxd.ui.findmore.adapter.InsertActivitiesItemAdapter.SelectActivitiesItemCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择添加商品
 */
public class InsertItemMainActivity extends TopZActivity implements SelectActivitiesItemCallback,InsertGoodsItemSelectionListener,ItemSelectCallback {

    @InjectView(R.id.home_view_pager)
    ViewPager homeViewPager;
    /**
     * Bound to the same id as topViewTwoButton, so both fields hold one RadioGroup. setupView
     * shows it through radioGroup but puts the tab listener on topViewTwoButton.
     */
    @InjectView(R.id.top_view_two_button)
    RadioGroup radioGroup;
    @InjectView(R.id.top_button_right)
    Button topButtonRight;
    @InjectView(R.id.top_view_two_button_1)
    RadioButton topViewTwoButton1;
    @InjectView(R.id.top_view_two_button_2)
    RadioButton topViewTwoButton2;
    @InjectView(R.id.btn_insert_item_confirm)
    TextView btnInsertItemConfirm;

    @InjectView(R.id.gridview_insert_item_thumbnail)
    GridView gridviewInsertItemThumbnail;
    @InjectView(R.id.page_find_list)
    PullToRefreshListView pageFindList;
    @InjectView(R.id.page_deal_loading)
    LinearLayout pageDealLoading;
    @InjectView(R.id.page_deal_nodata_tv)
    TextView pageDealNodataTv;
    @InjectView(R.id.page_deal_nodata_but)
    Button pageDealNodataBut;
    @InjectView(R.id.page_deal_nodata_common)
    LinearLayout pageDealNodataCommon;
    @InjectView(R.id.page_deal_nodata)
    LinearLayout pageDealNodata;
    @InjectView(R.id.page_deal_err_but)
    Button pageDealErrBut;
    @InjectView(R.id.page_deal_err)
    LinearLayout pageDealErr;
    @InjectView(R.id.include_list_err_page)
    FrameLayout includeListErrPage;

    @InjectView(R.id.limit_time_select_ok)
    RelativeLayout limitTimeSelectOk;
    @InjectView(R.id.grid_view_insert_item)
    LinearLayout gridViewInsertItem;
    @InjectView(R.id.top_button_back)
    Button topButtonBack;
    @InjectView(R.id.top_button_close)
    Button topButtonClose;
    @InjectView(R.id.top_button_menu)
    Button topButtonMenu;
    @InjectView(R.id.top_container)
    LinearLayout topContainer;
    @InjectView(R.id.top_title)
    TextView topTitle;
    @InjectView(R.id.top_view_two_button)
    RadioGroup topViewTwoButton;

    MainPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;
    InsertActivitiesItemAdapter activitiesAdapter;
    List<BaseFragment> fragments=new ArrayList<BaseFragment>();
    /**
     * The selection itself. It is handed by reference to the activities adapter in type 3 and
     * re-sent to both goods fragments after each change in type 1. Confirm returns this ArrayList
     * through a Serializable cast.
     */
    List<Object>selectedItems=new ArrayList<>();
    private int noteType=1;
    private int remainSize=6;
    private MainItemAdapter thumbnailAdapter;
    /**
     * The raw list_selected extra, which may be null. Only the initial fragment setup reads it;
     * later updates use selectedItems.
     */
    private List<Object> selectedList;
    private InsertGoodsFragment goodsFragment;
    private InsertProxyGoodsFragment proxyGoodsFragment;

    /**
     * Adds only while fewer than six are held, then re-sends the whole list to both fragments and
     * refreshes the grid and the label. With five held, a new item makes six and the label reads
     * 添加（6/6）. A further call with six held adds nothing and switches the label to 确定（6/6）. A null
     * item changes nothing. It dereferences goodsFragment, proxyGoodsFragment and
     * thumbnailAdapter, which setupView builds for type 1.
     */
    private void addSelectedItem(Object item) {
        if (item!=null){
            if (selectedItems.size()<6){
                selectedItems.add(item);
                goodsFragment.addItems(selectedItems);
                proxyGoodsFragment.setProxyGoods(selectedItems);
                thumbnailAdapter.notifyDataSetChanged();
                btnInsertItemConfirm.setText("添加（"+selectedItems.size()+"/6）");
            }else if(selectedItems.size()==6){
                btnInsertItemConfirm.setText("确定（6/6）");
            }else {

                Logger.t(activity,"您最多只能添加6条哦");
            }
        }
    }
    /**
     * Walks from the end so that remove(i) only shifts entries already visited. An Item matches
     * another Item, and a ProxyItem another ProxyItem, by equal getItemid, and every matching
     * entry is removed, duplicates included. The fragments, grid and label are refreshed even when
     * nothing matched; a null item or an empty list skips everything.
     */
    private void removeSelectedItem(Object item) {
        if (item!=null&&selectedItems.size()>0){
            for (int i=selectedItems.size()-1;i>=0;i--){
                if (selectedItems.get(i) instanceof Item&&item instanceof Item){
                    if (((Item)selectedItems.get(i)).getItemid().equals(((Item)item).getItemid())){
                        selectedItems.remove(i);
                    }
                }else if (selectedItems.get(i) instanceof ProxyItem&&item instanceof ProxyItem){
                    if (((ProxyItem)selectedItems.get(i)).getItemid().equals(((ProxyItem)item).getItemid())){
                        selectedItems.remove(i);
                    }
                }else if (selectedItems.get(i) instanceof ActivityItem){
                    selectedItems.remove(i);
                }
            }
            goodsFragment.addItems(selectedItems);
            proxyGoodsFragment.setProxyGoods(selectedItems);
            thumbnailAdapter.notifyDataSetChanged();
            btnInsertItemConfirm.setText("添加（"+selectedItems.size()+"/6）");
        }
    }

    private void setupView() {
        topButtonBack.setVisibility(View.VISIBLE);
        topButtonRight.setVisibility(View.GONE);
        // selectedItems holds the passed-in selection, and stays empty when none was given
        if (noteType==3){
            btnInsertItemConfirm.setText("添加（"+selectedItems.size()+"/1）");
        }else {
            btnInsertItemConfirm.setText("添加（"+selectedItems.size()+"/6）");
        }

        if (noteType==1){
            radioGroup.setVisibility(View.VISIBLE);
            homeViewPager.setVisibility(View.VISIBLE);
            topTitle.setText("选择商品");
            fragmentManager = getSupportFragmentManager();
            goodsFragment = new InsertGoodsFragment();
            // Both goods fragments are seeded with selectedList, the raw extra, rather than
            // selectedItems.
            goodsFragment.addItems(selectedList);
            fragments.add(goodsFragment);
            proxyGoodsFragment = new InsertProxyGoodsFragment();
            proxyGoodsFragment.setProxyGoods(selectedList);
            fragments.add(proxyGoodsFragment);
            pagerAdapter = new MainPagerAdapter(InsertItemMainActivity.this, fragmentManager);
            homeViewPager.setAdapter(pagerAdapter);
            // With only two pages, a limit of 2 keeps both fragments alive while the other is
            // shown.
            homeViewPager.setOffscreenPageLimit(2);
            homeViewPager.setOnPageChangeListener(pagerAdapter);
            topViewTwoButton.setOnCheckedChangeListener(new MainTabChangeListener(this));
        }else if (noteType==3){
            topTitle.setText("选择活动");
            pageFindList.setVisibility(View.VISIBLE);
            // The adapter is given selectedItems itself, the same list the activity callbacks
            // below change.
            activitiesAdapter = new InsertActivitiesItemAdapter(activity, pageFindList,selectedItems);
            pageFindList.setAdapter(activitiesAdapter);
            pageFindList.setOnRefreshListener(new MainRefreshListener(this));
            pageDealNodataTv.setText("你还没有创建店铺活动");
            pageDealNodata.setVisibility(View.GONE);
            pageDealErr.setVisibility(View.GONE);
            pageDealErrBut.setVisibility(View.GONE);
            pageDealErrBut.setOnClickListener(new MainRetryClickListener(this));
            activitiesAdapter.registerDataSetObserver(new MainDataObserver(this));
        }
        // Built last and for every type, so the add and remove paths that refresh it work only
        // after setupView has run.
        thumbnailAdapter=new MainItemAdapter(this);
        gridviewInsertItemThumbnail.setAdapter(thumbnailAdapter);

    }

    /**
     * addItem and onItemSelected both route to addSelectedItem, so either callback interface
     * applies the same six-item cap.
     */
    @Override
    public void addItem(Object item) {
        addSelectedItem(item);
    }

    @Override
    public void removeItem(Object item) {
        removeSelectedItem(item);
    }

    @Override
    public void onItemSelected(Object item) {
        addSelectedItem(item);
    }

    @Override
    public void onItemUnSelected(Object item) {
        removeSelectedItem(item);
    }

    @OnClick(R.id.top_button_back)
    void perform_top_button_back(){
        finish();
    }
    @Override
    public Object getTitleText() {
        return null;
    }

    @Override
    public void onMenuClick() {
    }

    @OnClick(R.id.btn_insert_item_confirm)
    void btn_insert_item_confirm(){
        Intent intent=new Intent();
        intent.putExtra("item",(Serializable)selectedItems);
        // Returns selectedItems under the key "item" with result code 11, even when the list is
        // empty.
        setResult(11,intent);
        finish();
    }
    @Override
    public boolean isMenuVisible() {
        return false;
    }

    @Override
    public boolean isShareEnabled() {
        return true;

    }

    /**
     * Single choice: an item is stored only when nothing is held yet, so a second pick while one
     * is held is dropped, though the label is still rewritten. For example, with one activity
     * held, picking another leaves the size at 1 and the label at 添加（1/1）.
     */
    @Override
    public void onActivitiesSelected(Object item) {
        if (item!=null){
            if (selectedItems.size()==0){
                selectedItems.add(item);
                thumbnailAdapter.notifyDataSetChanged();
                activitiesAdapter.setSelectedActivities(selectedItems);
            }
            btnInsertItemConfirm.setText("添加（"+selectedItems.size()+"/1）");
        }
    }

    @Override
    public void onActivitiesUnSelected(Object item) {
        if (item!=null&&selectedItems.size()>0){
            // Removes the entry at index 0 whatever item is passed, since onActivitiesSelected
            // only adds into an empty list.
            selectedItems.remove(0);
            thumbnailAdapter.notifyDataSetChanged();
            activitiesAdapter.setSelectedActivities(selectedItems);
            btnInsertItemConfirm.setText("添加（"+selectedItems.size()+"/1）");
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // The layout must be set before ButterKnife binds its views, and setupView needs both the
        // bound views and the extras.
        setContentView(R.layout.activity_main_find_more_insert_goods);
        ButterKnife.inject(this);
        // Missing extras fall back to type 1 and a remaining size of 6. The list extra is cast
        // unchecked, and only a non-empty one seeds selectedItems.
        noteType=getIntent().getIntExtra("note_type",1);
        remainSize=getIntent().getIntExtra("remain_size",6);
        selectedList=(List<Object>)getIntent().getSerializableExtra("list_selected");
        if (selectedList!=null&&selectedList.size()>0){
            selectedItems.addAll(selectedList);
        }
        setupView();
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
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public Object getMenuTitle() {
        return null;
    }

}
