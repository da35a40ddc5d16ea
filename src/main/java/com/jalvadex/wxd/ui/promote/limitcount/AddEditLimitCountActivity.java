/*
 * Screen for creating or editing the tiered-price rules of one item, which arrives as a serialized
 * BatchPrice. onCreate injects a Header and a Footer into list header and footer rows, decides add
 * or edit mode from whether the rule list is empty, and hands the BatchPrice to a
 * BatchPriceAdapter for the list. The Footer changes batchPrice.getBatchrule() in place and saves
 * or deletes through background tasks, which on success set result code -3 and finish. A
 * soft-input listener toggles adapter editing and the bottom bar, and shares the softInputShown
 * flag with the adapter's data observer.
 */
package com.jalvadex.wxd.ui.promote.limitcount;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.dialog.CancelCallback;
import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.ui.dialog.SoftInputType;
import com.jalvadex.base.ui.view.SoftInputTypeChangeListener;
import com.jalvadex.base.ui.view.ZLinearLayout;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.base.tip.PriceUnit;
import com.jalvadex.wxd.base.task.promote.AddBatchPriceItemListener;
import com.jalvadex.wxd.base.task.promote.AddBatchPriceItemTask;
import com.jalvadex.wxd.base.task.promote.DeleteBatchPriceItemListener;
import com.jalvadex.wxd.base.task.promote.DeleteBatchPriceItemTask;
import com.jalvadex.wxd.base.task.promote.ModifyBatchPriceItemListener;
import com.jalvadex.wxd.base.task.promote.ModifyBatchPriceItemTask;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;
import com.jalvadex.wxd.base.task.promote.model.BatchPriceItem;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.promote.limitcount.adapter.BatchPriceAdapter;

public class AddEditLimitCountActivity extends TopZActivity {


    @InjectView(R.id.add_root)
    ZLinearLayout add_root;
    @InjectView(R.id.add_listview)
    ListView add_listview;
    @InjectView(R.id.add_bottom_lay)
    LinearLayout add_bottom_lay;

    @InjectView(R.id.add_discount_price)
    RadioGroup add_discount_price;

    @InjectView(R.id.radioButton1)
    RadioButton radioButton1;
    @InjectView(R.id.radioButton2)
    RadioButton radioButton2;
    @InjectView(R.id.radioButton3)
    RadioButton radioButton3;

    BatchPriceAdapter adapter;

    /**
     * adding is only set in onCreate, so before that this returns the edit-mode title.
     */
    public String getTitleText() {
        return adding ? "添加阶梯价" : "修改阶梯价";
    }

    @Override
    public Object getMenuTitle() {
        return getConfirmText();
    }

    /**
     * The menu action reuses the footer confirm handler, so both paths run the same validation and
     * the same save.
     */
    @Override
    public void onMenuClick() {
        footer.perform_ok_but();
    }

    public String getConfirmText() {
        return "确定";
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    /**
     * Built together with the activity; its view fields stay null until onCreate injects the
     * inflated header, so init must not run earlier.
     */
    Header header = new Header(this);

    /**
     * Redraws the list after returning from any launched screen, whatever the request or result
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.notifyDataSetChanged();
    }

    public static class Header {

        @InjectView(R.id.item_img)
        ImageView item_img;
        @InjectView(R.id.item_title)
        TextView item_title;
        @InjectView(R.id.item_price)
        TextView item_price;
        @InjectView(R.id.item_count)
        TextView item_count;
        @InjectView(R.id.item_stock)
        TextView item_stock;

        final AddEditLimitCountActivity activity;

        public Header(AddEditLimitCountActivity activity) {
            this.activity = activity;
        }

        /**
         * Loads the item image through Universal Image Loader and writes title, price, sales and
         * stock text; the price text is the yuan sign followed by what PriceFormatter.formatRange
         * returns for the item's max and min prices in the fen unit.
         */
        public void init(BatchPrice batchPrice) {
            ImageLoader.getInstance().displayImage(batchPrice.getImg(), item_img);
            item_title.setText(batchPrice.getItemtitle());
            item_price.setText("￥" + PriceFormatter.formatRange(10.0,batchPrice.getPricemax(), batchPrice.getPricemin(), PriceUnit.fen));
            item_count.setText("销量:" + batchPrice.getSalenums());
            item_stock.setText("库存:" + batchPrice.getStocknum());
        }
    }

    /**
     * Like header, this exists from construction but is only usable after onCreate injects the
     * footer view.
     */
    Footer footer = new Footer(this);

    /**
     * Footer row actions: add a blank rule, delete the whole BatchPrice, or validate and save.
     * Each goes through activity.batchPrice and activity.adapter, which onCreate must already have
     * set.
     */
    public static class Footer {
        @InjectView(R.id.addItem)
        LinearLayout addItem;
        @InjectView(R.id.del_but)
        Button del_but;
        @InjectView(R.id.ok_but)
        Button ok_but;

        final AddEditLimitCountActivity activity;

        public Footer(AddEditLimitCountActivity activity) {
            this.activity = activity;
        }

        @OnClick(R.id.addItem)
        void perform_addItem() {
            BatchPriceItem item = new BatchPriceItem();
            item.setDiscount(-1);
            activity.batchPrice.getBatchrule().add(item);
            activity.adapter.notifyDataSetChanged();
        }

        /**
         * Runs DeleteBatchPriceItemTask for the whole BatchPrice; only a success callback is
         * given, which returns result -3 and closes the screen. The button is hidden in add mode.
         */
        @OnClick(R.id.del_but)
        void perform_del_but() {
            new DeleteBatchPriceItemTask(activity.activity, activity.batchPrice).executeWithListener(new DeleteBatchPriceItemListener() {
                @Override
                public void onSuccess() {
                    activity.setResult(-3);
                    activity.finish();
                }
            });
        }

        @OnClick(R.id.ok_but)
        void perform_ok_but() {
            for (BatchPriceItem item : activity.batchPrice.getBatchrule()) {
                if (StringUtils.isEmpty(item.getFavornum())) {
                    activity.showToast("请填写起降数量");
                    return;
                }
                if (item.getDiscount() <= 0) {
                    activity.showToast("请填写折扣数");
                    return;
                }
            }

            // adding was fixed in onCreate, so a BatchPrice that arrived empty is sent with the
            // add task even after more rows were added; otherwise the modify task sends the edited
            // rules. Both success paths set result -3, which
            // LimitCountMainActivity.onActivityResult treats as a cue to reload its list.
            if (activity.adding) {
                new AddBatchPriceItemTask(activity.activity, activity.batchPrice)
                        .executeWithListener(new AddBatchPriceItemListener() {
                            @Override
                            public void onSuccess() {
                                activity.setResult(-3);
                                activity.finish();
                            }
                        });

            } else {
                new ModifyBatchPriceItemTask(activity.activity, activity.batchPrice)
                        .executeWithListener(new ModifyBatchPriceItemListener() {
                            @Override
                            public void onSuccess() {
                                activity.setResult(-3);
                                activity.finish();
                            }
                        });
            }

        }
    }

    /**
     * The BatchPrice being edited, read from the intent; the Footer changes its rule list in place
     * and the adapter is built on the same object.
     */
    BatchPrice batchPrice;
    /**
     * True while the soft keyboard is up; the data observer reads it so a data change does not
     * re-show the bottom bar over the keyboard.
     */
    boolean softInputShown;
    boolean keyboardDirty = false;
    /**
     * True when the incoming BatchPrice had no rules; set once in onCreate and picks the title and
     * the add or modify task.
     */
    boolean adding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lt_limitcount_add);

        this.batchPrice = (BatchPrice) getIntent().getSerializableExtra("batchPrice");
        // A missing extra ends the screen at once; returning here keeps the rest of onCreate from
        // dereferencing a null batchPrice.
        if (this.batchPrice == null) {
            D.t(activity, "参数异常");
            finish();
            return;
        }

        //底部bar
        View footer_v = View.inflate(activity, R.layout.lt_limitcount_add_footer, null);
        // Injecting before adding the footer gives its buttons and click handlers; footer.del_but
        // is also used further down.
        ButterKnife.inject(footer, footer_v);
        add_listview.addFooterView(footer_v);

        //头部
        View header_v = View.inflate(activity, R.layout.lt_limitcount_add_header, null);
        ButterKnife.inject(header, header_v);
        add_listview.addHeaderView(header_v);

        // Header fields were injected just above; calling init any earlier would write to null
        // views.
        header.init(batchPrice);

        // An empty rule list means add mode: one blank rule is seeded so the list opens with a row
        // to fill, and delete is hidden because nothing exists yet to delete.
        adding = this.batchPrice.getBatchrule().size() == 0;
        if (adding) {
            BatchPriceItem item = new BatchPriceItem();
            item.setDiscount(-1);
            this.batchPrice.getBatchrule().add(item);

            footer.del_but.setVisibility(View.GONE);
        }

        //ListView
        adapter = new BatchPriceAdapter(activity, this.batchPrice);
        add_listview.setAdapter(adapter);


        // Keeps the bottom bar in step with the data: hidden when the adapter is empty, otherwise
        // shown unless the keyboard is up, in which case the soft-input listener shows it again on
        // hide.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (adapter.getCount() == 0) {
                    add_bottom_lay.setVisibility(View.GONE);
                } else {
                    if (!softInputShown) {
                        add_bottom_lay.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        //价格类型
        add_discount_price.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the adapter's price unit: first fen, second jiao,
                // third yuan; any other id changes nothing.
                switch (checkedId) {
                    case R.id.radioButton1:
                        adapter.setPriceUnit(PriceUnit.fen);
                        break;
                    case R.id.radioButton2:
                        adapter.setPriceUnit(PriceUnit.jiao);
                        break;
                    case R.id.radioButton3:
                        adapter.setPriceUnit(PriceUnit.yuan);
                        break;
                }
            }
        });

        //设置价格类型
        RadioButton[] types = new RadioButton[]{radioButton1, radioButton2, radioButton3};
        // The listener is set first so this click pushes the stored unit to the adapter.
        // getChangestat() indexes the array, so it must be 0, 1 or 2, or
        // ArrayIndexOutOfBoundsException is thrown; for example 1 clicks radioButton2 and sets
        // jiao.
        types[this.batchPrice.getChangestat()].performClick();


        add_root.setOnSoftInputTypeChangeListener(new SoftInputTypeChangeListener() {
            @Override
            public void change(SoftInputType softInputType) {

                // On show, editing is enabled and the bottom bar hidden; on hide, the flags are
                // cleared, the bar shown again and editing disabled.
                switch (softInputType) {
                    case show:
                        softInputShown = true;
                        adapter.enableEditing();
                        add_bottom_lay.setVisibility(View.GONE);

                        break;
                    case hide:
                        softInputShown = false;
                        keyboardDirty = false;
                        add_bottom_lay.setVisibility(View.VISIBLE);
                        adapter.disableEditing();

                        break;
                }
            }
        });
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    /**
     * Returns false here, while LimitCountMainActivity returns true.
     */
    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    public Object getActionBarTitle() {
        return getTitleText();
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    /**
     * Back asks for confirmation before leaving; OK finishes without setting a result, so the list
     * screen does not reload, and the empty cancel callback leaves the screen open.
     */
    @Override
    protected void onBackClick() {
        new SimpleDialogBuilder(this).setTitle("是否放弃当前页面的操作？").showWithCallbacks(new OkCallback() {
            @Override
            public void ok() {
                finish();
            }
        }, new CancelCallback() {
            @Override
            public void cancel() {

            }
        }).show();
    }
}
