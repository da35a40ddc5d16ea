/*
 * Binds each view field of InsertItemMainActivity to its view in the given source and wires up two
 * click handlers. It can also clear those fields again. inject looks up every view through the
 * ButterKnife finder, casts it to the field's declared type and stores it directly in the
 * activity's package-visible fields. For the back button and the confirm text, it also sets a
 * listener that forwards clicks to the activity's annotated method. reset sets the same fields
 * back to null, so any later use of them needs a fresh inject.
 */
package com.jalvadex.wxd.ui.findmore;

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

import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Injector for InsertItemMainActivity
//
// !!! Code below is generated, do not modify !!!
//
public class InsertItemMainActivity$$ViewInjector
{
  /**
   * The activity parameter is final so the anonymous listeners below can capture it. Every lookup
   * is a required one: if a view is missing from the source, the finder fails with an error built
   * from the quoted description, and no field after that point is set.
   */
  public static void inject(ButterKnife.Finder finder, final InsertItemMainActivity activity, Object source)
  {
    activity.homeViewPager = ((android.support.v4.view.ViewPager) finder.findRequiredView(source, 2131427512, "field 'homeViewPager'"));
    // radioGroup and topViewTwoButton are declared on the same view id, so the view is looked up
    // once and the same object is stored in both fields. That is also why the description names
    // both.
    activity.radioGroup = ((RadioGroup) finder.findRequiredView(source, 2131427524, "field 'radioGroup' and field 'topViewTwoButton'"));
    activity.topViewTwoButton = ((RadioGroup) activity.radioGroup);
    activity.topButtonBack = ((Button) finder.findRequiredView(source, 2131427951, "field 'topButtonBack' and method 'perform_top_button_back'"));
    ((View) activity.topButtonBack).setOnClickListener(
        new View.OnClickListener()
        {
          @Override public void onClick(
            View view)
          {
            // Each click on the back button ends up in perform_top_button_back, which finishes the
            // activity.
            activity.perform_top_button_back();

          }
        });
  
    activity.topButtonMenu = ((Button) finder.findRequiredView(source, 2131427811, "field 'topButtonMenu'"));
    activity.topButtonClose = ((Button) finder.findRequiredView(source, 2131427952, "field 'topButtonClose'"));
    activity.topTitle = ((TextView) finder.findRequiredView(source, 2131427954, "field 'topTitle'"));
    activity.topContainer = ((LinearLayout) finder.findRequiredView(source, 2131427953, "field 'topContainer'"));
    activity.topButtonRight = ((Button) finder.findRequiredView(source, 2131427795, "field 'topButtonRight'"));
    activity.topViewTwoButton1 = ((RadioButton) finder.findRequiredView(source, 2131427525, "field 'topViewTwoButton1'"));
    activity.topViewTwoButton2 = ((RadioButton) finder.findRequiredView(source, 2131427526, "field 'topViewTwoButton2'"));
    // Each click on this TextView runs btn_insert_item_confirm, which returns the current
    // selection to the caller and closes the activity.
    activity.btnInsertItemConfirm = ((TextView) finder.findRequiredView(source, 2131427531, "field 'btnInsertItemConfirm' and method 'btn_insert_item_confirm'"));
    ((View) activity.btnInsertItemConfirm).setOnClickListener(
        new View.OnClickListener()
        {
          @Override public void onClick(
            View view)
          {
            activity.btn_insert_item_confirm();

          }
        });
  
    activity.gridviewInsertItemThumbnail = ((GridView) finder.findRequiredView(source, 2131427529, "field 'gridviewInsertItemThumbnail'"));
    activity.pageFindList = ((PullToRefreshListView) finder.findRequiredView(source, 2131427527, "field 'pageFindList'"));
    activity.pageDealLoading = ((LinearLayout) finder.findRequiredView(source, 2131427934, "field 'pageDealLoading'"));
    activity.pageDealNodataTv = ((TextView) finder.findRequiredView(source, 2131427937, "field 'pageDealNodataTv'"));
    activity.pageDealNodataBut = ((Button) finder.findRequiredView(source, 2131427938, "field 'pageDealNodataBut'"));
    activity.pageDealNodataCommon = ((LinearLayout) finder.findRequiredView(source, 2131427936, "field 'pageDealNodataCommon'"));
    activity.pageDealNodata = ((LinearLayout) finder.findRequiredView(source, 2131427935, "field 'pageDealNodata'"));
    activity.pageDealErrBut = ((Button) finder.findRequiredView(source, 2131427942, "field 'pageDealErrBut'"));
    activity.pageDealErr = ((LinearLayout) finder.findRequiredView(source, 2131427941, "field 'pageDealErr'"));
    activity.includeListErrPage = ((FrameLayout) finder.findRequiredView(source, 2131427933, "field 'includeListErrPage'"));
    activity.limitTimeSelectOk = ((RelativeLayout) finder.findRequiredView(source, 2131427530, "field 'limitTimeSelectOk'"));
    activity.gridViewInsertItem = ((LinearLayout) finder.findRequiredView(source, 2131427528, "field 'gridViewInsertItem'"));
  }

  /**
   * Clears the same fields that inject sets, including both names for the shared radio group. The
   * listeners placed on the views are left as they are.
   */
  public static void reset(InsertItemMainActivity activity)
  {
    activity.homeViewPager = null;
    activity.radioGroup = null;
    activity.topViewTwoButton = null;
    activity.topButtonBack = null;
    activity.topButtonMenu = null;
    activity.topButtonClose = null;
    activity.topTitle = null;
    activity.topContainer = null;
    activity.topButtonRight = null;
    activity.topViewTwoButton1 = null;
    activity.topViewTwoButton2 = null;
    activity.btnInsertItemConfirm = null;
    activity.gridviewInsertItemThumbnail = null;
    activity.pageFindList = null;
    activity.pageDealLoading = null;
    activity.pageDealNodataTv = null;
    activity.pageDealNodataBut = null;
    activity.pageDealNodataCommon = null;
    activity.pageDealNodata = null;
    activity.pageDealErrBut = null;
    activity.pageDealErr = null;
    activity.includeListErrPage = null;
    activity.limitTimeSelectOk = null;
    activity.gridViewInsertItem = null;
  }
}
