/*
 * Converts prices between text, fen amounts (hundredths of a yuan) and display strings. parseToFen
 * reads a decimal string into fen. The format methods divide fen by 100 and print through one of
 * four shared DecimalFormat instances, three of which truncate instead of rounding. formatByUnit
 * picks the format from a PriceUnit, and formatRange applies a discount out of ten before calling
 * it.
 */
package com.jalvadex.wxd.base.tip;

import com.jalvadex.base.crash.ExceptionUtil;
import com.jalvadex.base.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PriceFormatter
{
	static DecimalFormat plainFormat = new DecimalFormat("0.00");
	
	static DecimalFormat fenFormat = new DecimalFormat("#.##");
	static
	{
		fenFormat.setRoundingMode(RoundingMode.DOWN);
	}
	
	static DecimalFormat jiaoFormat = new DecimalFormat("#.#");
	static
	{
		jiaoFormat.setRoundingMode(RoundingMode.DOWN);
	}
	
	
	static DecimalFormat yuanFormat = new DecimalFormat("#");
	static
	{
		yuanFormat.setRoundingMode(RoundingMode.DOWN);
	}
	
	public static long parseToFen(String price)
	{
		long result = 0;
		if (StringUtils.isEmpty(price))
		{
			return result;
		}
		// For example, "12.345" becomes 1234.5 and longValue drops the fraction to 1234; text that
		// BigDecimal cannot parse is logged and leaves the result at 0.
		try
		{
			result = (new BigDecimal(price)).multiply(new BigDecimal(100)).longValue();
		}
		catch (Exception e)
		{
			ExceptionUtil.logException(e);
		}
		return result;
	}
	
	/**
	 * Truncates to at most two decimals with no trailing zeros: 3.999 gives "3.99" and 2.0 gives
	 * "2".
	 */
	public static String formatDouble(double price)
	{
		return fenFormat.format(price);
	}

	/**
	 * 
	 * @param rate
	 *            折扣（十分制）
	 */
	public static String formatRange(double rate, long priceLower, long priceHigher, PriceUnit priceUnit)
	{
		// The rate is out of ten, so 8.5 becomes 0.85 and a price of 10000 fen becomes 8500 fen
		// after longValue truncation.
		BigDecimal rateBigDecimal = BigDecimal.valueOf(rate).divide(BigDecimal.valueOf(10));
		long priceHigherLong = rateBigDecimal.multiply(BigDecimal.valueOf(priceHigher)).longValue();
		String priceText = "";
		if (priceLower == priceHigher)
		{
			priceText = formatByUnit(priceHigherLong, priceUnit);
		}
		else
		{
			long priceLowerLong = rateBigDecimal.multiply(BigDecimal.valueOf(priceLower)).longValue();
			priceText = formatByUnit(priceHigherLong, priceUnit) + "~" + formatByUnit(priceLowerLong, priceUnit);
		}
		return priceText;
	}
	
	/**
	 * Uses DecimalFormat's default HALF_EVEN rounding and always shows two decimals: 5 fen gives
	 * "0.05" and 100 fen gives "1.00".
	 */
	public static String formatYuan(long fen)
	{
		return plainFormat.format(((double) fen) / 100.0);
	}
	
	
	/**
	 * fen truncates to two decimals, jiao to one and yuan to a whole number, so 12345 fen gives
	 * "123.45", "123.4" or "123". When truncation leaves "0", as with 5 fen in the yuan unit, it
	 * falls back to two decimals and shows "0.05".
	 */
	public static String formatByUnit(long fen, PriceUnit priceUnit)
	{
		DecimalFormat currentFormat = null;
		switch (priceUnit)
        {
            case fen:
            {
	            currentFormat = fenFormat;
	            break;
            }
            case jiao:
            {
            	currentFormat = jiaoFormat;
            	break;
            }
            case yuan:
            {
            	currentFormat = yuanFormat;
            	break;
            }
        }
		
		// Zero always returns "0.00" whatever the unit, while non-zero amounts have no trailing
		// zeros; for example, 100 fen in the fen unit prints "1".
		if (fen == 0)
		{
			return "0.00";
		}
		else
		{
			String yuanStr = currentFormat.format(((double) fen) / 100.0);
			if (yuanStr.equals("0"))
			{
				yuanStr = fenFormat.format(((double) fen) / 100.0);
			}
			return yuanStr;
		}
	}
	
	public static String formatWan(long fen)
	{
		double yuan = ((double) fen) / 100.0;
		// Only amounts strictly above 10000 yuan switch to 万 units: 1500000 fen is 15000 yuan and
		// prints "1.50万", while exactly 10000 yuan prints "10000.00".
		if (yuan > 10000)
		{
			double wan = yuan / 10000.0;
			return plainFormat.format(wan) + "万";
		}
		return plainFormat.format(yuan);
	}
	
	public static String formatWanInteger(long fen)
	{
		double yuan = ((double) fen);
		if (fen > 10000)
		{
			double wan = yuan / 10000.0;
			return yuanFormat.format(wan) + "万";
		}
		return yuanFormat.format(yuan);
	}
}
