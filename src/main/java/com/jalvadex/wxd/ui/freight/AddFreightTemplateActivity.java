/*
 * Screen for creating or editing a freight template. It keeps a list of FreightRuleView rows, lets
 * the user add or remove region rows, gathers their values into a parameter map and sends that map
 * with a create or update task. onCreate reads an optional template from the intent. With a
 * template it rebuilds rows from that template's default and other rules; without one it builds
 * two fixed rows plus one removable row. Each row's index is meant to match its place in rules:
 * removeRule renumbers rows and onActivityResult routes province choices back by that index.
 */
package com.jalvadex.wxd.ui.freight;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.freight.FreightCreateTask;
import com.jalvadex.wxd.base.task.freight.FreightUpdateTask;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplate;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplateItem;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.freight.view.FreightRuleView;
import com.jalvadex.wxd.ui.freight.view.RuleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增/编辑运费模版
 */
public class AddFreightTemplateActivity extends TopZActivity{
    /**
     * Template being edited, read from the "bean" extra; null means a new template, which selects
     * the create task and the "新增" title.
     */
    FreightTemplate template;
    /**
     * Read from the "freightTemplateItem" extra, may be null, and is handed to every rule row
     * built here.
     */
    FreightTemplateItem templateItem;

    @InjectView(R.id.container) LinearLayout container;     //除默认运费外的其他运费模板
    @InjectView(R.id.add_province) TextView add_province;   //点击后新增指定区域的运费模板
    @InjectView(R.id.default_container) LinearLayout default_container; //两个默认模板用
    @InjectView(R.id.add_freight) Button add_freight;       //保存模板
    @InjectView(R.id.freight_name) EditText freight_name;   //模板名称
    /**
     * Rows in display order: default_container rows first, then container rows.
     */
    List<FreightRuleView> rules = new ArrayList<>();        //存储所有运费模板的类

    Map<String, Object> params; //生成的参数

    //保存模板
    @OnClick(R.id.add_freight)
    void addFreight(){
        // A name made only of spaces counts as blank; see isBlank.
        if(!isBlank(freight_name.getText().toString())){
            params = new HashMap<>();
            params.put("name", freight_name.getText().toString());
            int index = 0;
            // Each row writes into params under the running index and sets "iftrue". index only
            // advances when "iftrue" is true, so counted rows are numbered without gaps. For
            // example, with three rows where the first two count and the last does not, they use 0
            // and 1 and maxindex becomes 2.
            for(int i = 0; i < rules.size(); i++){
                params = rules.get(i).fillParams(params, index);
                // Every row but the last must report "iftrue" true. With exactly two rows the last
                // must too, so only a trailing extra row may be left out.
                if(i != rules.size() - 1 && !(Boolean) (params.get("iftrue"))){
                    showToast("请检查最少选择一种运费方式");
                    return;
                }
                if(rules.size() == 2 && !(Boolean) (params.get("iftrue"))){
                    showToast("请检查最少选择一种运费方式");
                    return;
                }
                if(params == null){
                    return;
                }
                if((Boolean) params.get("iftrue")){
                    index++;
                }
            }
            // Reached when no row counted, for example a single row whose "iftrue" is false.
            if(index == 0){ //都没选择，选择一个
                showToast("请最少选择一种运费方式");
                return;
            }
            // maxindex tells the task how many numbered row entries there are. The "iftrue" value
            // left by the last row is removed so it is not sent.
            params.put("maxindex", index);
            params.remove("iftrue");
            if(template == null) {  //新增
                new FreightCreateTask(this, params).executeWithListener(new TemplateCreateCallback(this));
            }else{  //编辑
                // Editing sends the template's id and description together with the freshly
                // collected fields.
                params.put("templdateid", template.getTemplateid());
                params.put("desc", template.getDesc());
                new FreightUpdateTask(this, params).executeWithListener(new TemplateUpdateCallback(this));
            }
        }else{
            showToast("模版名称不能为空");
        }
    }
    //点击新增指定区域运费后生成view的所有操作
    @OnClick(R.id.add_province)
    void addProvince(){
        // rules.get(0) is read before the size check, so at least one row must exist here. A new
        // region row is added only when rows 0 and 1 and the last row pass isValid.
        if(rules.get(0).isValid() && rules.size() >= 2 && rules.get(1).isValid() && rules.get(rules.size() - 1).isValid()){
            // The new row's index is rules.size(), which is the position it takes when appended
            // below.
            FreightRuleView rule = new FreightRuleView(context, null, RuleType.teding, rules.size(), new NewRuleRemoveCallback(this));
            container.addView(rule.getView());
            rules.add(rule);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_add);
        // Both extras may be absent, in which case getSerializableExtra returns null.
        template = (FreightTemplate) getIntent().getSerializableExtra("bean");
        templateItem = (FreightTemplateItem) getIntent().getSerializableExtra("freightTemplateItem");

        if(template != null){
            loadTemplate();
        }else{
            initDefaultRules();
        }
    }
    //默认有两个模板
    private void initDefaultRules(){
        FreightRuleView rule1 = new FreightRuleView(context, templateItem, RuleType.moren, rules.size(), null);
        FreightRuleView rule2 = new FreightRuleView(context, templateItem, RuleType.tongcheng, rules.size(), null);

        default_container.removeAllViews();
        default_container.addView(rule1.getView());
        default_container.addView(rule2.getView());


        container.removeAllViews();
        //rule1rule2存储到list
        rules.add(rule1);
        rules.add(rule2);
        // This removable region row is built after the two fixed rows are stored, so its index is
        // 2.
        FreightRuleView rule = new FreightRuleView(context, templateItem, RuleType.teding, rules.size(), new InitRuleRemoveCallback(this));
        container.addView(rule.getView());
        rules.add(rule);
    }
    //更新模板
    private void loadTemplate(){
        if(template != null){
            freight_name.setText(template.getName());
            container.removeAllViews();
            default_container.removeAllViews();
            for(int i = 0; i < template.getDefaultRule().size(); i++){
                FreightRuleView rule;
                // Default rules of type 1 become moren rows; any other type becomes a tongcheng
                // row.
                if(((FreightTemplateItem)template.getDefaultRule().get(i)).getType() == 1){
                    rule = new FreightRuleView(context, templateItem, RuleType.moren, rules.size(), null);
                }else{
                    rule = new FreightRuleView(context, templateItem, RuleType.tongcheng, rules.size(), null);
                }
                default_container.addView(rule.getView());
                // bindItem runs once the row's view is attached and fills the row from the saved
                // item.
                rule.bindItem((FreightTemplateItem) template.getDefaultRule().get(i));
                rules.add(rule);
            }
            if(template.getRule().size() > 0){
                for(int j = 0; j < template.getRule().size(); j++){
                    // Each saved region rule becomes a removable teding row, indexed by its
                    // position in rules.
                    FreightRuleView rule = new FreightRuleView(context, templateItem, RuleType.teding, rules.size(), new LoadedRuleRemoveCallback(this));
                    container.addView(rule.getView());
                    rules.add(rule);
                    rule.bindItem((FreightTemplateItem) template.getRule().get(j));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 10 carry an "index" extra that picks the row receiving the
        // chosen ids and names.
        if(requestCode == 10){
            if(resultCode == RESULT_OK){
                if(data != null){
                    // A missing index extra falls back to row 0.
                    int index = data.getIntExtra("index", 0);
                    ArrayList<String> ids = data.getStringArrayListExtra("idList");
                    ArrayList<String> names = data.getStringArrayListExtra("nameList");
                    rules.get(index).setProvinces(ids, names);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public Object getTitleText() {
        return template == null ? "新增运费模版" : "编辑运费模版";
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
    public Object getMenuTitle() {
        return null;
    }

    @Override
    public void onMenuClick() {
    }

    /**
     * Only the space character is stripped, so a name made of tabs or other whitespace is not
     * treated as blank.
     */
    private boolean isBlank(String string){
        string = string.replaceAll(" ", "");
        return string.equals("");
    }

    /**
     * 删除一个运费规则
     * @param index
     */
    void removeRule(int index){
        // Rows after the removed one are shifted down by one so their index keeps matching their
        // list position. For example, removing index 3 out of 5 rows turns the row at 4 into 3.
        if(index != rules.size() - 1) {
            for (int i = index + 1; i < rules.size(); i++) {
                rules.get(i).index--;
            }
        }
        // The view is removed from container only, which is where the region rows are placed.
        container.removeView(rules.get(index).getView());
        rules.remove(index);
    }

    /**
     * 刷新某个运费规则中其他规则已选中的地区id
     * @param index
     */
    public void updateLinkedIds(int index){
        // The row's linkedIds is rebuilt from the ids of every other row, so it reflects regions
        // already held elsewhere.
        rules.get(index).linkedIds.clear();
        for(int i = 0; i < rules.size(); i++){
            if(i != index){
                rules.get(index).linkedIds.addAll(rules.get(i).ids);
            }
        }
    }
}
