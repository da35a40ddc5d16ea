/*
 * Lazily caches theme colors resolved from the application context's resources. Each getter reads
 * its color resource on the first call and keeps it in a static field. Zero marks a field as not
 * yet loaded, so a color whose value is 0 is read again from resources on every call.
 */
package com.jalvadex.wxd.base.tip;

import com.jalvadex.base.ZApplication;
import com.jalvadex.wxd.R;

public class ThemeColors
{

	static int colorTitle;
	
	static int colorSubtitle;
	
	static int colorHighlight;
	
	static int colorDisabled;
	
	static int colorBackground;

	public static int getColorTitle()
	{
		if (colorTitle == 0)
		{
			colorTitle = ZApplication.getAppContext().getResources().getColor(R.color.color_1);
		}
		return colorTitle;
	}

	public static int getColorSubtitle()
	{
		if (colorSubtitle == 0)
		{
			colorSubtitle = ZApplication.getAppContext().getResources().getColor(R.color.color_6);
		}
		return colorSubtitle;
	}

	public static int getColorHighlight()
	{
		if (colorHighlight == 0)
		{
			colorHighlight = ZApplication.getAppContext().getResources().getColor(R.color.color_7);
		}
		return colorHighlight;
	}

	public static int getColorDisabled()
	{
		if (colorDisabled == 0)
		{
			colorDisabled = ZApplication.getAppContext().getResources().getColor(R.color.divider_color);
		}
		return colorDisabled;
	}

	public static int getColorBackground()
	{
		if (colorBackground == 0)
		{
			colorBackground = ZApplication.getAppContext().getResources().getColor(R.color.color_207);
		}
		return colorBackground;
	}

	/**
	 * Uses the same zero-means-unloaded caching as the other color fields.
	 */
	static int colorAll;

	public static int getColorAll()
	{
		if (colorAll == 0)
		{
			colorAll = ZApplication.getAppContext().getResources().getColor(R.color.color_all);
		}
		return colorAll;
	}
}
