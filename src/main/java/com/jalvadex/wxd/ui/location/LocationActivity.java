/*
 * Lets the user pick a province, city or county, either by browsing down level by level or by
 * searching by name, and hands the choice back to the caller. onCreate lists the level-1 regions.
 * showChildRegions pushes a region id onto parentIds, and clearSearch then redraws through
 * search(""), which lists the children of the top id. The back button pops one level before it
 * leaves the screen. Every list goes through showRegions, which sorts by first letter and adds
 * letter title rows. onRegionSelected walks up the parents of the chosen region and packs the
 * whole chain into the RegionInfo it sets as the result.
 */
package com.jalvadex.wxd.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.location.adapter.RegionAdapter;
import com.jalvadex.wxd.ui.location.model.RegionDao;
import com.jalvadex.wxd.ui.location.model.RegionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

/**
 * 选择地区：省 → 市 → 区县，可按名称搜索。
 * 结果以 "data" 返回一个 RegionInfo：regionId/parentId/regionName 是所选的市（只选到省时是省），
 * 另外 city/spell 为省的id/名称，county/phoneCode 为市的id/名称，zipCode/note 为区县的id/名称，
 * province 为完整的地区名称。
 */
public class LocationActivity extends TopZActivity {

    /**
     * 1: 点击任何地区都直接选中；0: 有下级地区的先展开下级
     */
    public int selectMode = 0;

    ListView listView;
    EditText searchEdit;
    List<RegionInfo> regions = new ArrayList<RegionInfo>();
    /**
     * 已展开的上级地区id，返回键逐级退回
     */
    Stack<String> parentIds = new Stack<String>();

    /**
     * Starts the screen for a result, so the caller gets the "data" extra in onActivityResult
     * under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LocationActivity.class), requestCode);
    }

    /**
     * Same launch as start; both names reach one call.
     */
    public static void startForResult(Activity activity, int requestCode) {
        start(activity, requestCode);
    }

    /**
     * Goes through the fragment, so the result reaches the fragment's onActivityResult;
     * getActivity() must not be null, so the fragment must be attached.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LocationActivity.class), requestCode);
    }

    public static void startForResult(Fragment fragment, int requestCode) {
        start(fragment, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        listView = (ListView) findViewById(R.id.lv_area);
        searchEdit = (EditText) findViewById(R.id.et_location_search);
        // Every edit reruns search, so the list refreshes both while typing and when clearSearch
        // empties the box with setText("").
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        showRegions(RegionDao.findByLevel(this, "1"));
    }

    /**
     * 展开某地区的下级地区
     */
    public void showChildRegions(String regionId) {
        // The push must come before clearSearch, because search("") reads the top of the stack to
        // choose whose children to show.
        parentIds.push(regionId);
        clearSearch();
    }

    /**
     * 清空搜索框并显示当前这一级的地区
     */
    private void clearSearch() {
        // With text present, setText("") fires afterTextChanged, which runs search(""). An already
        // empty box fires no change, so search is called directly. Either way the list refreshes
        // once.
        if (searchEdit.length() > 0) {
            searchEdit.setText("");
        } else {
            search("");
        }
    }

    /**
     * 选中地区，连同它的上级地区一起返回
     */
    public void onRegionSelected(RegionInfo info) {
        // Walks from the chosen region upward. For example, a level-3 county leads to its level-2
        // city, then its level-1 province, then null.
        RegionInfo province = null, city = null, county = null;
        for (RegionInfo region = info; region != null; region = findParent(region)) {
            if (region.level >= 3) {
                county = region;
            } else if (region.level == 2) {
                city = region;
            } else {
                province = region;
            }
        }
        // The result is built from the city when there is one, otherwise from the chosen region,
        // which is then a province.
        RegionInfo result = new RegionInfo(city != null ? city : info);
        // Names are joined with no separator, as province + city + county.
        StringBuilder fullName = new StringBuilder();
        if (province != null) {
            result.city = province.regionId;
            result.spell = province.regionName;
            fullName.append(province.regionName);
        }
        if (city != null) {
            result.county = city.regionId;
            result.phoneCode = city.regionName;
            fullName.append(city.regionName);
        }
        if (county != null) {
            result.zipCode = county.regionId;
            result.note = county.regionName;
            fullName.append(county.regionName);
        }
        result.province = fullName.toString();

        Intent data = new Intent();
        data.putExtra("data", result);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Returns null for a level-1 region or an empty parentId. Otherwise it returns the first
     * region with parentId as its id one level up. If none is found, null ends the walk in
     * onRegionSelected.
     */
    private RegionInfo findParent(RegionInfo region) {
        if (region.level <= 1 || TextUtils.isEmpty(region.parentId)) {
            return null;
        }
        List<RegionInfo> parents = RegionDao.findByRegionIdAndLevel(this, region.parentId, region.level - 1);
        return parents.isEmpty() ? null : parents.get(0);
    }

    /**
     * 按名称搜索省、市、区县；清空搜索框时回到当前列表
     */
    void search(String name) {
        // An empty name goes back to the current level: provinces when the stack is empty,
        // otherwise the children of its top id.
        if (TextUtils.isEmpty(name)) {
            showRegions(parentIds.isEmpty() ? RegionDao.findByLevel(this, "1") : RegionDao.findByParentId(this, parentIds.peek()));
            return;
        }
        List<RegionInfo> found = new ArrayList<RegionInfo>();
        // Levels 1 to 3 are searched in turn. Collections.sort is stable, so within one letter the
        // provinces stay ahead of cities and counties.
        for (int level = 1; level <= 3; level++) {
            found.addAll(RegionDao.searchByName(this, name, String.valueOf(level)));
        }
        showRegions(found);
    }

    /**
     * 按首字母排序，每组前加一个字母标题（名称只有一个字符的条目）
     */
    private void showRegions(List<RegionInfo> list) {
        // The list passed in is copied before sorting, so it is left unchanged.
        List<RegionInfo> sorted = new ArrayList<RegionInfo>(list);
        Collections.sort(sorted, new Comparator<RegionInfo>() {
            @Override
            public int compare(RegionInfo a, RegionInfo b) {
                // A null firstLetter becomes "", which sorts before every letter.
                return letterOf(a).compareTo(letterOf(b));
            }
        });
        // regions is cleared and rebuilt, then a new adapter is set each time.
        regions.clear();
        String letter = null;
        for (RegionInfo info : sorted) {
            // The list is sorted, so each letter starts one run and gets one title row. A title
            // row is a RegionInfo with only regionName set.
            if (!letterOf(info).equals(letter)) {
                letter = letterOf(info);
                // An empty or multi-character letter gets no title row.
                if (letter.length() == 1) {
                    RegionInfo title = new RegionInfo();
                    title.regionName = letter;
                    regions.add(title);
                }
            }
            regions.add(info);
        }
        listView.setAdapter(new RegionAdapter(this, regions));
    }

    private static String letterOf(RegionInfo info) {
        return info.firstLetter == null ? "" : info.firstLetter.toUpperCase();
    }

    /**
     * 返回键先退回上一级地区
     */
    @Override
    protected void onBackClick() {
        // Back first undoes one level of browsing. Only at the top level does it reach the base
        // class.
        if (!parentIds.isEmpty()) {
            parentIds.pop();
            clearSearch();
            return;
        }
        super.onBackClick();
    }

    /**
     * Hooks of TopZActivity: a back-type title bar titled 选择地区, with no left menu class, no
     * sharing and no menu title.
     */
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
        return "选择地区";
    }

    @Override
    public Object getMenuTitle() {
        return null;
    }

    @Override
    public void onMenuClick() {
    }
}
