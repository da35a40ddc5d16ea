/*
 * Posts to /freight/gettemplatelist and parses the reply with the Gson helpers. The "templatelist"
 * array becomes FreightTemplate objects and the "templateitem" object becomes a
 * FreightTemplateItem. Both go to the TemplateListListener given to executeWithListener.
 */
package com.jalvadex.wxd.ui.freight.adapter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplate;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplateItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取运费模版列表："templatelist" 为模版，"templateitem" 为新规则的初始值（可无）
 */
class TemplateListTask extends WxdHttpTask {

    TemplateListTask(Activity activity) {
        super(activity, "/freight/gettemplatelist", false);
    }

    @Override
    public void handleResponse(JSONObject response) {
        List<FreightTemplate> templates = fromJsonArray(response.optJSONArray("templatelist"),
                new TypeToken<List<FreightTemplate>>() {
                });
        JSONObject item = response.optJSONObject("templateitem");
        // optJSONObject gives null when "templateitem" is absent or is not an object.
        FreightTemplateItem templateItem = fromJsonObject(item, FreightTemplateItem.class);
        ((TemplateListListener) listener).onTemplates(templates, templateItem);
    }

    /**
     * Left empty, so nothing from this request's params is saved as cookies.
     */
    @Override
    protected void saveCookies(Map<String, Object> params) {
    }
}
