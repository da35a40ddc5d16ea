/*
 * Receives the parsed category list when the category request succeeds.
 */
package com.jalvadex.wxd.base.task.item;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.item.model.Category;

import java.util.List;

public abstract class CategoryListCallback extends WxdErrorHandlingTask {
    public abstract void onCategoryList(List<Category> categoryList);
}
