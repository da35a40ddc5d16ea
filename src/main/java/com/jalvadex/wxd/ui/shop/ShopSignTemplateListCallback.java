/*
 * Handles the sign-template list response by reading its templatelist array as path strings and,
 * when any were read, replacing the activity's photo paths and showing the photos again.
 */
package com.jalvadex.wxd.ui.shop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvadex.wxd.base.task.shop.ShopSignCallback;

class ShopSignTemplateListCallback extends ShopSignCallback {
    final ShopSignActivity activity;

    ShopSignTemplateListCallback(ShopSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignResponse(JSONObject res) {
        // optInt returns 0 when ret is absent, so a response without ret is treated as success.
        if (res.optInt("ret") == 0) {
            List<String> images = new ArrayList<String>();
            try {
                JSONArray templateLists = res.getJSONArray("templatelist");
                if (templateLists != null) {
                    for (int i = 0; i < templateLists.length(); i++) {
                        images.add(templateLists.getString(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Paths read before a JSON error are kept, so a failure partway through the array
            // still shows the partial list; an empty result leaves the old photos untouched.
            if (images.size() > 0) {
                activity.photoPaths.clear();
                activity.photoPaths.addAll(images);
                activity.showPhotos();
            }
        }

    }
}
