/*
 * Builds the inflated view of one freight rule, binds it from a FreightTemplateItem and turns its
 * inputs back into request params. Prices are shown in yuan from fen values through toYuan, and
 * read back to fen through toFen. For an area-specific rule, tapping the region text calls
 * AddFreightTemplateActivity.updateLinkedIds and then opens FreightSelectProvinceActivity.
 * setProvinces stores the chosen ids and names. The delete button reports the current value of the
 * index field to RemoveCallback.
 */
package com.jalvadex.wxd.ui.freight.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.freight.model.FreightDest;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplateItem;
import com.jalvadex.wxd.ui.freight.AddFreightTemplateActivity;
import com.jalvadex.wxd.ui.freight.FreightSelectProvinceActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * 一条运费规则：快递、EMS、平邮各有勾选、首件运费和每增加一件的运费（元）。
 * 指定地区的规则还要选省份（请求码 10），并可删除。
 */
public class FreightRuleView {

    /**
     * Given the rule's index at the moment of the click, read from the index field rather than
     * from the constructor argument.
     */
    public interface RemoveCallback {
        void onRemove(int index);
    }

    private final Context context;
    private final RuleType type;
    private final RemoveCallback removeCallback;
    /** 本规则在编辑页规则列表中的位置 */
    public int index;
    /** 本规则选中的省份 */
    public ArrayList<String> ids = new ArrayList<String>();
    /**
     * Province names, parallel to ids, joined into the region text and also passed to the picker.
     */
    private ArrayList<String> names = new ArrayList<String>();
    /** 其它规则已选的省份 */
    public ArrayList<String> linkedIds = new ArrayList<String>();

    private final View view;
    private final TextView regionText;
    private final CheckBox expressCheck, emsCheck, normalCheck;
    private final EditText expressPrice, expressAdd, emsPrice, emsAdd, normalPrice, normalAdd;

    /**
     * A null item leaves the price fields as laid out; a null removeCallback hides the delete
     * button.
     */
    public FreightRuleView(Context context, FreightTemplateItem item, RuleType type, int index, RemoveCallback removeCallback) {
        this.context = context;
        this.type = type;
        this.index = index;
        this.removeCallback = removeCallback;

        view = LayoutInflater.from(context).inflate(R.layout.freight_rule_item, null);
        TextView title = (TextView) view.findViewById(R.id.rule_title);
        title.setText(type == RuleType.moren ? "默认运费" : type == RuleType.tongcheng ? "同城运费" : "指定地区运费");
        regionText = (TextView) view.findViewById(R.id.rule_region);
        expressCheck = (CheckBox) view.findViewById(R.id.rule_express_cb);
        expressPrice = (EditText) view.findViewById(R.id.rule_express_price);
        expressAdd = (EditText) view.findViewById(R.id.rule_express_add);
        emsCheck = (CheckBox) view.findViewById(R.id.rule_ems_cb);
        emsPrice = (EditText) view.findViewById(R.id.rule_ems_price);
        emsAdd = (EditText) view.findViewById(R.id.rule_ems_add);
        normalCheck = (CheckBox) view.findViewById(R.id.rule_normal_cb);
        normalPrice = (EditText) view.findViewById(R.id.rule_normal_price);
        normalAdd = (EditText) view.findViewById(R.id.rule_normal_add);

        View delete = view.findViewById(R.id.rule_delete);
        if (removeCallback != null) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FreightRuleView.this.removeCallback.onRemove(FreightRuleView.this.index);
                }
            });
        } else {
            delete.setVisibility(View.GONE);
        }
        if (type == RuleType.teding) {
            regionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectProvinces();
                }
            });
        } else {
            // Only the area rule shows and uses the region picker.
            regionText.setVisibility(View.GONE);
        }
        if (item != null) {
            // Only the prices and checks are bound here; provinces come from bindItem or
            // setProvinces.
            bindPrices(item);
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Calls the activity's updateLinkedIds for this rule first, then opens the picker with request
     * code 10, this rule's index and the current ids, names and linkedIds lists; context must be
     * an AddFreightTemplateActivity.
     */
    private void selectProvinces() {
        ((AddFreightTemplateActivity) context).updateLinkedIds(index);
        FreightSelectProvinceActivity.start((Activity) context, 10, index, ids, names, linkedIds);
    }

    public void setProvinces(ArrayList<String> ids, ArrayList<String> names) {
        // The given lists are kept as they are, not copied; null becomes a new empty list, so
        // isValid and fillParams can always read ids.
        this.ids = ids == null ? new ArrayList<String>() : ids;
        this.names = names == null ? new ArrayList<String>() : names;
        // For example, names [A, B] show as "A、B"; no names shows the "选择地区" prompt.
        regionText.setText(this.names.isEmpty() ? "选择地区" : TextUtils.join("、", this.names));
    }

    /** 规则里的运费方式和省份 */
    public void bindItem(FreightTemplateItem item) {
        bindPrices(item);
        ArrayList<String> destIds = new ArrayList<String>();
        ArrayList<String> destNames = new ArrayList<String>();
        // With no dest list, the provinces are cleared to empty.
        if (item.getDest() != null) {
            for (FreightDest dest : item.getDest()) {
                destIds.add(dest.getId());
                destNames.add(dest.getName());
            }
        }
        setProvinces(destIds, destNames);
    }

    private void bindPrices(FreightTemplateItem item) {
        // A flag of exactly 1 checks the box; any other value leaves it unchecked.
        expressCheck.setChecked(item.getExpress() == 1);
        expressPrice.setText(toYuan(item.getPriceexpress()));
        expressAdd.setText(toYuan(item.getPriceexpressadd()));
        emsCheck.setChecked(item.getEms() == 1);
        emsPrice.setText(toYuan(item.getPriceems()));
        emsAdd.setText(toYuan(item.getPriceemsadd()));
        normalCheck.setChecked(item.getNormal() == 1);
        normalPrice.setText(toYuan(item.getPricenormal()));
        normalAdd.setText(toYuan(item.getPricenormaladd()));
    }

    /** 至少勾选了一种运费方式；指定地区的规则还要选了省份 */
    public boolean isValid() {
        boolean any = expressCheck.isChecked() || emsCheck.isChecked() || normalCheck.isChecked();
        // Only teding rules need provinces; moren and tongcheng rules pass with any checked
        // method.
        return any && (type != RuleType.teding || !ids.isEmpty());
    }

    /**
     * 把本规则写入参数，字段名后加上序号 slot（价格单位为分）；"iftrue" 表示是否勾选了运费方式，未勾选时不写其它字段。
     */
    public Map<String, Object> fillParams(Map<String, Object> params, int slot) {
        boolean any = expressCheck.isChecked() || emsCheck.isChecked() || normalCheck.isChecked();
        params.put("iftrue", any);
        if (!any) {
            return params;
        }
        // Rule type codes: moren 1, tongcheng 2, teding 3.
        params.put("type" + slot, type == RuleType.moren ? 1 : type == RuleType.tongcheng ? 2 : 3);
        params.put("express" + slot, expressCheck.isChecked() ? 1 : 0);
        // Each price is sent as whole fen, e.g. "12.5" in the field gives 1250.
        params.put("priceexpress" + slot, toFen(expressPrice));
        params.put("priceexpressadd" + slot, toFen(expressAdd));
        params.put("ems" + slot, emsCheck.isChecked() ? 1 : 0);
        params.put("priceems" + slot, toFen(emsPrice));
        params.put("priceemsadd" + slot, toFen(emsAdd));
        params.put("normal" + slot, normalCheck.isChecked() ? 1 : 0);
        params.put("pricenormal" + slot, toFen(normalPrice));
        params.put("pricenormaladd" + slot, toFen(normalAdd));
        // Province ids joined by commas, e.g. [a, b] gives "a,b" and no ids gives "".
        params.put("dest" + slot, TextUtils.join(",", ids));
        return params;
    }

    /**
     * Fen to yuan text without trailing zeros: 1250 gives "12.5" and 1000 gives "10".
     */
    private static String toYuan(int fen) {
        return new BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /** 空或无法识别的金额记为 0 */
    private static int toFen(EditText edit) {
        String text = edit.getText().toString().trim();
        try {
            // Moves the point two places and drops the rest: "12.345" gives 1234, "3" gives 300.
            return text.length() == 0 ? 0 : new BigDecimal(text).movePointRight(2).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
