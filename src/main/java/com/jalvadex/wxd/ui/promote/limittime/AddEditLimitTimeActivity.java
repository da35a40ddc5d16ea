/*
 * Builds the screen that creates or edits a time-limited discount promotion. onCreate inflates a
 * Header (name plus begin/end date and time fields) and a Footer (add items, submit) into the list
 * view, and fills the DiscountItemAdapter from the shared ItemCache singleton. When the intent
 * carries an "actInfo" extra, the header is prefilled, the promotion's items are loaded into
 * ItemCache, and time fields that have already passed are locked. Submission checks the fields,
 * turns the date and time text into epoch seconds, and calls AddActiveTask or SetActiveTask. A
 * soft-keyboard listener on the root layout switches the bulk-discount bottom bar and its OK
 * button on and off.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.ui.datetimepicker.DatePicker;
import com.jalvadex.base.ui.datetimepicker.TimePicker;
import com.jalvadex.base.ui.dialog.CancelCallback;
import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.ui.toast.ToastDismissCallback;
import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.base.ui.dialog.SoftInputType;
import com.jalvadex.base.ui.view.SoftInputTypeChangeListener;
import com.jalvadex.base.ui.view.ZLinearLayout;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.promote.ActItemListListener;
import com.jalvadex.wxd.base.task.promote.ActItemListTask;
import com.jalvadex.wxd.base.task.promote.AddActiveListener;
import com.jalvadex.wxd.base.task.promote.AddActiveTask;
import com.jalvadex.wxd.base.task.promote.SetActiveCallback;
import com.jalvadex.wxd.base.task.promote.SetActiveTask;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;
import com.jalvadex.wxd.base.tip.PriceUnit;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.promote.limittime.adapter.DiscountItemAdapter;
import com.jalvadex.wxd.ui.promote.limittime.itemcache.ItemCache;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddEditLimitTimeActivity extends TopZActivity {

    /**
     * The root layout reports when the keyboard shows or hides; onCreate uses those events to
     * toggle the bottom bar and the bulk OK button.
     */
    @InjectView(R.id.limittime_add_root)
    ZLinearLayout limittime_add_root;

    @InjectView(R.id.limittime_add_listview)
    ListView limittime_add_listview;

    /**
     * The bottom bar holds the bulk-discount input. It starts hidden, appears once the adapter has
     * rows, and hides while the keyboard is up for any other input.
     */
    @InjectView(R.id.limittime_add_bottom)
    LinearLayout limittime_add_bottom;

    /**
     * Input for a discount applied to every row; the TextWatcher set up in onCreate rejects
     * keystrokes that break its format.
     */
    @InjectView(R.id.limittime_add_discount_all)
    EditText limittime_add_discount_all;

    @InjectView(R.id.limittime_add_discount_all_end)
    TextView limittime_add_discount_all_end;

    /**
     * Visible only while the keyboard is shown and the bulk input has focus; the hide branch of
     * the keyboard listener hides it again.
     */
    @InjectView(R.id.limittime_add_discount_all_ok)
    Button limittime_add_discount_all_ok;

    /**
     * Selects the PriceUnit mode of the adapter. The three buttons are also indexed in this order
     * by each item's changestat value when an existing promotion loads.
     */
    @InjectView(R.id.limittime_add_discount_price)
    RadioGroup limittime_add_discount_price;
    @InjectView(R.id.radioButton1)
    RadioButton radioButton1;
    @InjectView(R.id.radioButton2)
    RadioButton radioButton2;
    @InjectView(R.id.radioButton3)
    RadioButton radioButton3;

    /**
     * Both helpers are created with the activity before onCreate, but their view fields stay null
     * until ButterKnife.inject runs on the inflated header and footer views.
     */
    Header header = new Header(this);
    Footer footer = new Footer(this);
    DiscountItemAdapter adapter;


    /**
     * Tracks focus of the header name field, not of the bulk input: it is set by the name field's
     * focus listener and reset when the keyboard hides.
     */
    boolean isDiscountInputFocused = false;

    /**
     * Null when adding and non-null when editing; the submit path picks AddActiveTask or
     * SetActiveTask on this.
     */
    ActInfo actInfo;

    /**
     * Ids of the items the edited promotion held when it loaded, passed to SetActiveTask. It stays
     * null in add mode, and also until ActItemListTask succeeds.
     */
    Set<String> selectedItemIds;

    /**
     * Applies the typed bulk discount to every row, then clears the input and hides the keyboard.
     * Empty text and the literal text "0" only show a toast; the regex in the TextWatcher would
     * otherwise accept "0".
     */
    @OnClick(R.id.limittime_add_discount_all_ok)
    void perform_limittime_add_discount_all_ok() {
        String discount = limittime_add_discount_all.getText().toString();
        if (StringUtils.isEmpty(discount)) {
            showToast("\u8bf7\u5148\u8f93\u5165\u6298\u6263");
        } else if ("0".equals(discount)) {
            ToastUtil.getInstance().showWithCallback(activity, "\u6298\u6263\u5fc5\u987b\u57280.01~9.5\u6298\u4e4b\u95f4", null);
        } else {
            adapter.applyDiscount(discount);
            limittime_add_discount_all.setText("");
            hideKeyboard();
        }
    }

    @Override
    public Object getMenuTitle() {
        return getOkText();
    }

    @Override
    public void onMenuClick() {
        footer.perform_limittime_ok();
    }

    @Override
    public Object getTitleText() {
        return getTitleString();
    }


    /**
     * Edit mode is detected from the "actInfo" extra alone, the same extra onCreate reads into
     * actInfo.
     */
    public String getTitleString() {
        if (getIntent() != null && getIntent().getSerializableExtra("actInfo") != null) {
            return "\u4fee\u6539\u9650\u65f6\u6298\u6263";
        }
        return "\u6dfb\u52a0\u9650\u65f6\u6298\u6263";
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }


    public String getOkText() {
        return "\u786e\u5b9a";
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    //--  列表头  -- //
    public class Header {

        /**
         * Dialogs and pickers below use activity.activity from this reference as their context.
         */
        final AddEditLimitTimeActivity activity;
        /**
         * These defaults fill the time field when a date is picked before any time was chosen.
         * With 00:00 and 23:59, a date-only choice covers the whole start and end day.
         */
        String beginTimeDefault;
        String endTimeDefault;

        /**
         * Once the user picks a time, later date picks leave it alone. Both flags start false in
         * edit mode too, so picking a new date there resets the prefilled time to the default.
         */
        boolean isBeginTimeSet;
        boolean isEndTimeSet;

        public Header(AddEditLimitTimeActivity activity) {
            this.activity = activity;
            beginTimeDefault = "00:00";
            endTimeDefault = "23:59";
        }

        @InjectView(R.id.limittime_add_name)
        EditText limittime_add_name;

        @InjectView(R.id.limittime_add_time_begin1)
        TextView limittime_add_time_begin1;

        @InjectView(R.id.limittime_add_time_begin2)
        TextView limittime_add_time_begin2;

        @InjectView(R.id.limittime_add_time_end1)
        TextView limittime_add_time_end1;

        @InjectView(R.id.limittime_add_time_end2)
        TextView limittime_add_time_end2;

        @InjectView(R.id.limittime_add_dazhe)
        TextView limittime_add_dazhe;

        /**
         * Seeds a picker from a field's text. Blank text, or text that fails to parse, leaves the
         * Calendar at the current time; the parse error is only printed.
         */
        private Calendar getCalendar(TextView textView, String format) {
            String timeStr = textView.getText().toString();
            Calendar calendar = Calendar.getInstance();
            if (!timeStr.trim().equals("")) {
                try {
                    calendar.setTime(DateUtils.parse(format, timeStr));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return calendar;
        }

        /**
         * Returns "yyyy.MM.dd" from a date picker or "HH:mm" from a time picker. If both are
         * given, the time string overwrites the date string; if neither is given, it returns "".
         * Example: hour 9, minute 5 gives "09:05".
         */
        final String getTimeStr(DatePicker dp, TimePicker tp) {
            String timeStr = "";
            Calendar calendar = Calendar.getInstance();
            if (dp != null) {
                calendar.set(Calendar.YEAR, dp.getYear());
                calendar.set(Calendar.MONTH, dp.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, dp.getDay());
                timeStr = DateUtils.format("yyyy.MM.dd", calendar.getTime());
            }
            if (tp != null) {
                calendar.set(Calendar.HOUR_OF_DAY, tp.getHourOfDay());
                calendar.set(Calendar.MINUTE, tp.getMinute());
                timeStr = DateUtils.format("HH:mm", calendar.getTime());
            }
            return timeStr;
        }

        @OnClick(R.id.limittime_add_time_begin1)
        void perform_limittime_add_time_begin1() {
            final DatePicker datePickerView = new DatePicker(activity.activity);
            datePickerView.setCalendar(getCalendar(limittime_add_time_begin1, "yyyy.MM.dd"));

            new SimpleDialogBuilder(activity.activity)
                    .setTitle("\u8bf7\u9009\u62e9\u65e5\u671f")
                    .showWithView(datePickerView, new OkCallback() {
                        @Override
                        public void ok() {
                            limittime_add_time_begin1.setText(getTimeStr(datePickerView, null));
                            if (!isBeginTimeSet)
                                limittime_add_time_begin2.setText(beginTimeDefault);
                        }
                    }).show();

        }

        @OnClick(R.id.limittime_add_time_begin2)
        void perform_limittime_add_time_begin2() {
            final TimePicker timePicker = new TimePicker(activity.activity);
            timePicker.setCalendar(getCalendar(limittime_add_time_begin2, "HH:mm"));

            new SimpleDialogBuilder(activity.activity)
                    .setTitle("\u8bf7\u9009\u62e9\u65f6\u95f4")
                    .showWithView(timePicker, new OkCallback() {
                        @Override
                        public void ok() {
                            isBeginTimeSet = true;
                            limittime_add_time_begin2.setText(getTimeStr(null, timePicker));
                        }
                    }).show();
        }

        @OnClick(R.id.limittime_add_time_end1)
        void perform_limittime_add_time_end1() {
            final DatePicker datePickerView = new DatePicker(activity.activity);
            datePickerView.setCalendar(getCalendar(limittime_add_time_end1, "yyyy.MM.dd"));
            new SimpleDialogBuilder(activity.activity)
                    .setTitle("\u8bf7\u9009\u62e9\u65e5\u671f")
                    .showWithView(datePickerView, new OkCallback() {
                        @Override
                        public void ok() {
                            limittime_add_time_end1.setText(getTimeStr(datePickerView, null));

                            if (!isEndTimeSet)
                                limittime_add_time_end2.setText(endTimeDefault);
                        }
                    }).show();
        }


        @OnClick(R.id.limittime_add_time_end2)
        void perform_limittime_add_time_end2() {
            final TimePicker timePicker = new TimePicker(activity.activity);
            timePicker.setCalendar(getCalendar(limittime_add_time_end2, "HH:mm"));

            new SimpleDialogBuilder(activity.activity)
                    .setTitle("\u8bf7\u9009\u62e9\u65f6\u95f4")
                    .showWithView(timePicker, new OkCallback() {
                        @Override
                        public void ok() {
                            isEndTimeSet = true;
                            limittime_add_time_end2.setText(getTimeStr(null, timePicker));
                        }
                    }).show();
        }
    }

    //--  列表尾  -- //
    public class Footer {

        /**
         * Kept so that dialogs, toasts, the result code and finish reach the outer activity.
         */
        final AddEditLimitTimeActivity activity;

        public Footer(AddEditLimitTimeActivity activity) {
            this.activity = activity;
        }

        @InjectView(R.id.limittime_addItem)
        LinearLayout limittime_addItem;

        @InjectView(R.id.limittime_ok)
        Button limittime_ok;

        @OnClick(R.id.limittime_addItem)
        void perform_limittime_addItem() {
            SelectItemLimitTimeActivity.start(activity.activity, PromotionType.XianShiZheKou, 2);
        }

        @OnClick(R.id.limittime_ok)
        void perform_limittime_ok() {
            if (checkEmpty(header.limittime_add_name, "\u8bf7\u5148\u8f93\u5165\u4fc3\u9500\u540d\u79f0"))
                return;

            if (checkEmpty(header.limittime_add_time_begin1, "\u8bf7\u5148\u9009\u62e9\u5f00\u59cb\u65f6\u95f4"))
                return;
            if (checkEmpty(header.limittime_add_time_end1, "\u8bf7\u5148\u9009\u62e9\u7ed3\u675f\u65f6\u95f4"))
                return;
            // ItemCache is the list the adapter shows and the list sent to the server, so an empty
            // cache means nothing to discount.
            if (ItemCache.getInstance().getItems().size() == 0) {
                activity.showToast("\u8bf7\u5148\u9009\u62e9\u8981\u6253\u6298\u7684\u5546\u54c1");
                return;
            }

            //新增或修改
            String name = header.limittime_add_name.getText().toString();

            long startTime, endTime;

            try {
                // Parses "date time" and divides by 1000 to get epoch seconds, the unit actInfo
                // uses (onCreate multiplies by 1000L). Any exception, such as from an empty time
                // field, shows a toast and aborts the submit.
                startTime = DateUtils.parse("yyyy.MM.dd HH:mm", header.limittime_add_time_begin1.getText() + " " + header.limittime_add_time_begin2.getText()).getTime() / 1000;
                endTime = DateUtils.parse("yyyy.MM.dd HH:mm", header.limittime_add_time_end1.getText() + " " + header.limittime_add_time_end2.getText()).getTime() / 1000;
            } catch (Exception e) {
                showToast("\u65e5\u671f\u683c\u5f0f\u4e0d\u5bf9\u8bf7\u91cd\u65b0\u9009\u62e9");
                return;
            }

            if (actInfo == null) {
                // The discount mode goes to the server as the ordinal of the adapter's PriceUnit
                // value.
                new AddActiveTask(activity.activity, name, startTime, endTime, ItemCache.getInstance().getItems(), adapter.getDiscountMode().ordinal())
                        .executeWithListener(new AddActiveListener() {
                            @Override
                            public void onSuccess() {
                                // ItemCache is a singleton, so it is cleared before leaving; -3 is
                                // the result code returned to the caller.
                                ItemCache.getInstance().clear();
                                activity.setResult(-3);
                                activity.finish(); //如果成功,就触发刷新
                            }
                        });

            } else {

                //如果已经开始，就传递-1
                long serverTime = ServerTime.getInstance().getServerTime().getTime() / 1000;
                // Start and end are compared against server time, not device time, so the "already
                // passed" decision matches what the server sees.
                if (actInfo.getStarttime() <= serverTime) {
                    startTime = -1;
                }
                if (actInfo.getEndtime() <= serverTime) {
                    endTime = -1;
                }

                // The comparison is by whole minutes because the fields hold no seconds. Example:
                // stored end 3659 and parsed 3600 both give 60, so the end is sent as -1. An end
                // already set to -1 falls to the else-if, which needs a future stored end, so the
                // -1 is kept.
                if (endTime / 60 == actInfo.getEndtime() / 60) {
                    endTime = -1; //没修改就-1
                } else if (actInfo.getStarttime() < serverTime && actInfo.getEndtime() > serverTime && endTime / 60 < actInfo.getEndtime() / 60) {
                    activity.showToast("\u6d3b\u52a8\u5df2\u7ecf\u5f00\u59cb,\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u7f29\u5c0f");
                    return;
                }

                // The ids captured at load time go along with the current ItemCache items.
                new SetActiveTask(activity.activity, actInfo.getActid(), name, startTime, endTime, ItemCache.getInstance().getItems(), adapter.getDiscountMode().ordinal(), selectedItemIds)
                        .executeWithListener(new SetActiveCallback() {
                            @Override
                            public void onSuccess() {
                                ItemCache.getInstance().clear();
                                activity.setResult(-3);
                                activity.finish(); //如果成功,就触发刷新
                            }
                        });

            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_limittime);
        // Clears items left in the singleton by an earlier screen before the adapter first reads
        // it.
        ItemCache.getInstance().clear();
        //设置界面
        View headerView = View.inflate(activity, R.layout.listitem_limittime_add_header, null);
        // Header and footer views are injected and added before setAdapter, because older ListView
        // versions reject addHeaderView and addFooterView after an adapter is set.
        ButterKnife.inject(header, headerView);
        limittime_add_listview.addHeaderView(headerView);

        View footerView = View.inflate(activity, R.layout.listitem_limittime_add_footer, null);
        ButterKnife.inject(footer, footerView);
        limittime_add_listview.addFooterView(footerView);

        adapter = new DiscountItemAdapter(activity);
        limittime_add_listview.setAdapter(adapter);


        // The same extra that getTitleString checks; a non-null value switches the screen into
        // edit mode.
        actInfo = (ActInfo) getIntent().getSerializableExtra("actInfo");

        if (actInfo != null) {
            //设置标题和日期显示
            header.limittime_add_name.setText(actInfo.getActname());


            // Stored times are seconds; the L suffix makes the multiplication to milliseconds use
            // long arithmetic.
            Date startTime = new Date(actInfo.getStarttime() * 1000L);
            Date endTime = new Date(actInfo.getEndtime() * 1000L);


            header.limittime_add_time_begin1.setText(DateUtils.format("yyyy.MM.dd", startTime));
            header.limittime_add_time_begin2.setText(DateUtils.format("HH:mm", startTime));

            header.limittime_add_time_end1.setText(DateUtils.format("yyyy.MM.dd", endTime));
            header.limittime_add_time_end2.setText(DateUtils.format("HH:mm", endTime));


            //加载商品
            new ActItemListTask(activity, actInfo.getActid(), 0, 9999)
                    .executeWithListener(new ActItemListListener() {
                        @Override
                        public boolean onHandleCommonError(int code, String error) {
                            showMessage(error, new ToastDismissCallback() {
                                @Override
                                public void onDismiss() {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            });
                            return true;
                        }

                        @Override
                        public void onNetError(Exception e) {
                            showMessage("\u7f51\u7edc\u5f02\u5e38", new ToastDismissCallback() {
                                @Override
                                public void onDismiss() {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onSuccess(List<Itemlist> dataList, int total) {

                            selectedItemIds = new HashSet<>();
                            for (Itemlist itemlist : dataList) {
                                selectedItemIds.add(itemlist.getItemid());
                            }

                            if (dataList.size() > 0) {
                                int discountType = dataList.get(0).getChangestat();

                                RadioButton[] radioButtons = {radioButton1, radioButton2, radioButton3};

                                // performClick checks the button, and the RadioGroup listener set
                                // later in this method then updates the adapter's mode.
                                radioButtons[discountType].performClick();
                            }

                            ItemCache.getInstance().replaceAll(dataList);
                            adapter.notifyDataSetChanged();

                            // A start before server time means the promotion is running, so the
                            // begin fields become unclickable and grey. A passed end locks the end
                            // fields the same way.
                            long serverTime = ServerTime.getInstance().getServerTime().getTime() / 1000;
                            int disableColor = getResources().getColor(R.color.flatuibutton_cl_disabled);

                            if (actInfo.getStarttime() < serverTime) {//如果开始时间比现在时间早,就说明活动已经开始,锁定开始时间
                                header.limittime_add_time_begin1.setClickable(false);
                                header.limittime_add_time_begin2.setClickable(false);

                                header.limittime_add_time_begin1.setTextColor(disableColor);
                                header.limittime_add_time_begin2.setTextColor(disableColor);
                            }


                            if (actInfo.getEndtime() < serverTime) {

                                header.limittime_add_time_end1.setClickable(false);
                                header.limittime_add_time_end2.setClickable(false);
                                header.limittime_add_time_end1.setTextColor(disableColor);
                                header.limittime_add_time_end2.setTextColor(disableColor);
                            }
                        }
                    });
        }

        // Feeds isDiscountInputFocused, which the keyboard listener uses to hand focus back to the
        // name field.
        header.limittime_add_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isDiscountInputFocused = hasFocus;
            }
        });

        // Runs on every adapter change to show the item count in the header label and to show the
        // bottom bar only when rows exist. Example: three rows put 3 into the label and show the
        // bar.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                String item = "\u6253\u6298\u5546\u54c1";
                if (adapter.getCount() > 0) {
                    item = item + "(\u5171" + adapter.getCount() + "\u4e2a" + ")";
                    limittime_add_bottom.setVisibility(View.VISIBLE);
                } else {
                    limittime_add_bottom.setVisibility(View.GONE);
                }
                header.limittime_add_dazhe.setText(item);
            }
        });

        limittime_add_bottom.setVisibility(View.GONE);
        // When the keyboard shows, the bulk input gets its OK button. Otherwise the bar hides and
        // focus returns to the name field or, through adapter.refocus, to a row. When it hides,
        // the flag resets, the OK button hides, the bar shows and the adapter's focused row is
        // cleared.
        limittime_add_root.setOnSoftInputTypeChangeListener(new SoftInputTypeChangeListener() {
            @Override
            public void change(SoftInputType type) {

                switch (type) {
                    case show:
                        if (limittime_add_discount_all.isFocused()) {
                            limittime_add_discount_all_ok.setVisibility(View.VISIBLE);
                        } else if (isDiscountInputFocused) {
                            limittime_add_bottom.setVisibility(View.GONE);
                            header.limittime_add_name.requestFocus();
                        } else {
                            limittime_add_bottom.setVisibility(View.GONE);
                            adapter.refocus();
                        }
                        break;
                    case hide:
                        isDiscountInputFocused = false;
                        limittime_add_discount_all_ok.setVisibility(View.GONE);
                        limittime_add_bottom.setVisibility(View.VISIBLE);

                        adapter.clearFocusedPosition();
                        break;
                }

            }
        });

        // The trailing label forwards taps to the bulk input and opens the keyboard explicitly,
        // because requestFocus alone does not show it.
        limittime_add_discount_all_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                limittime_add_discount_all.requestFocus();
                InputMethodManager imm = (InputMethodManager) limittime_add_discount_all.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(limittime_add_discount_all, 0);
            }
        });


        limittime_add_discount_price.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // Maps each radio button to the PriceUnit the adapter uses for its price mode.
                switch (checkedId) {

                    case R.id.radioButton1:
                        adapter.setDiscountMode(PriceUnit.fen);
                        break;

                    case R.id.radioButton2:
                        adapter.setDiscountMode(PriceUnit.jiao);
                        break;
                    case R.id.radioButton3:
                        adapter.setDiscountMode(PriceUnit.yuan);
                        break;
                }
            }
        });

        limittime_add_discount_all.addTextChangedListener(new TextWatcher() {

            // Allows one leading digit, then an optional point and at most two decimals: "9.5" and
            // "9." pass, "10" and "9.555" fail. minOr adds the ceiling, so "9.6" also fails.
            Pattern pattern = Pattern.compile("^[0-9](\\.\\d{0,2})?$");

            private boolean minOr(String rebatePrice, double max) {
                return Double.parseDouble(rebatePrice) <= max;
            }

            boolean doSelf = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The deletion below fires onTextChanged again; doSelf makes that nested call skip
                // validation.
                if (!doSelf) {
                    Matcher matcher = pattern.matcher(s.toString());
                    if (!"".equals(s.toString())) {
                        // Because of the short-circuit, parseDouble only runs on text the regex
                        // accepted, so an input such as "." cannot throw here.
                        if (!matcher.find() || !minOr(s.toString(), 9.5)) {
                            ToastUtil.getInstance().showWithCallback(activity, "\u6298\u6263\u5fc5\u987b\u57280.01~9.5\u6298\u4e4b\u95f4", null);
                            //删除重输
                            doSelf = true;
                            // Removes only the characters just inserted, from start to
                            // start+count, so the earlier valid text stays.
                            limittime_add_discount_all.getEditableText().delete(start, start + count);
                            doSelf = false;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any request and result code so items picked on the selection screen appear.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBackClick() {
        // Asks for confirmation before leaving; cancel keeps the screen. ItemCache is not cleared
        // here, and the next onCreate clears it.
        new SimpleDialogBuilder(this)
                .setTitle("\u662f\u5426\u653e\u5f03\u5f53\u524d\u9875\u9762\u7684\u64cd\u4f5c\uff1f")
                .showWithCallbacks(new OkCallback() {
                    @Override
                    public void ok() {
                        finish();
                    }
                }, new CancelCallback() {
                    @Override
                    public void cancel() {
                    }

                })
                .show();
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }
}
