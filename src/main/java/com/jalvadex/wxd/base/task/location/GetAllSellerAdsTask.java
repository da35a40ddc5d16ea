package com.jalvadex.wxd.base.task.location;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllSellerAdsTask extends WxdHttpTask
{

	public GetAllSellerAdsTask(Activity activity)
	{
		super(activity, "/DecorationFlag/GetAllSellerads", true);
		setCharset("utf-8");
	}

	@Override
	protected String baseUrl()
	{
		return activity.getString(R.string.config_wd_url);
	}

	/**
	 * Calls handleResponse directly instead of the inherited onJsonResponse path.
	 */
	@Override
	public void onJsonResponse(JSONObject resObj)
	{
		handleResponse(resObj);
	}

	@Override
	public void handleResponse(JSONObject resObj)
	{
		try
		{
			// isNull is true for both a missing key and JSON null; in either case, unless the reply
			// is an error, the listener receives an empty list.
			if (!resObj.isNull("addressinfos"))
			{
				JSONArray array = resObj.getJSONArray("addressinfos");
				List<ShopLocation> list = fromJsonArray(array,
						new AllSellerAdsTypeToken(this));
				// total comes from "resnum", not from the list length.
				int total = resObj.getInt("resnum");
				((AllSellerAdsCallback) listener).onAllLoaded(list, total);
			}
			else if (resObj.optInt("ret") == 0)
			{
				((AllSellerAdsCallback) listener).onAllLoaded(
						new ArrayList<ShopLocation>(), resObj.optInt("resnum"));
			}
		}
		catch (JSONException ex)
		{
			// This override declares no throws, so a JSONException, such as a missing "resnum",
			// leaves unchecked.
			throw rethrow(ex);
		}
	}

	@Override
	protected void saveCookies(Map<String, Object> details)
	{
		details.put("scene", "app");
	}

	// Rethrows a checked exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T
	{
		// The cast to T is erased, so the original exception propagates unchanged. The
		// RuntimeException return type only lets callers write "throw rethrow(...)".
		throw (T) thrown;
	}

}
