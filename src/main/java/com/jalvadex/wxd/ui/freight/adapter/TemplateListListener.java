/*
 * Result callback for TemplateListTask with WxdErrorHandlingTask's error handling;
 * TemplateAdapter's anonymous subclass receives the parsed templates and new-rule item here.
 */
package com.jalvadex.wxd.ui.freight.adapter;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplate;
import com.jalvadex.wxd.base.task.freight.model.FreightTemplateItem;

import java.util.List;

/**
 * TemplateListTask casts its listener to this type on response.
 */
abstract class TemplateListListener extends WxdErrorHandlingTask {
    abstract void onTemplates(List<FreightTemplate> templates, FreightTemplateItem templateItem);
}
