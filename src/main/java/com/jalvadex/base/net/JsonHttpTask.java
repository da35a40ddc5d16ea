/*
 * Turns on JSON parsing so request() fills jsonResult, then passes that object to onJsonResponse;
 * Gson helpers turn JSON objects and arrays into typed values.
 */
package com.jalvadex.base.net;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonHttpTask extends HttpTask {

	public JsonHttpTask(Activity activity, String url, boolean showProgressDialog) {
		super(activity, url, showProgressDialog);
		setParseJson(true);
	}

	@Override
	public void onResponse(String responseText) {
		// The raw text is ignored; a failed parse never reaches here, since it becomes the error.
		onJsonResponse(jsonResult);
	}

	@SuppressWarnings("unchecked")
	protected <T> T fromJsonObject(JSONObject jsonObject, Class<T> elementTypeClass) {
		if (jsonObject == null)
			return null;
		Gson gson = new Gson();
		String json = jsonObject.toString();
		return gson.fromJson(json, elementTypeClass);
	}

	/**
	 * A null array yields an empty list, whereas a null object above yields null.
	 */
	protected static <T> List<T> fromJsonArray(JSONArray jsonArray, TypeToken<List<T>> type) {
		if (jsonArray == null)
			return new ArrayList<T>();
		Gson gson = new Gson();
		return gson.fromJson(jsonArray.toString(), type.getType());
	}

	public abstract void onJsonResponse(JSONObject jsonResult);

}
