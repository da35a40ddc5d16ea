/*
 * Static input checks for UI code: null, blank and empty-list tests, regex amount formats,
 * BigDecimal comparisons against an amount string, and a phone-number shape test. The methods
 * share no state. The comparison methods parse the string with new BigDecimal, which throws
 * NumberFormatException on non-numeric text, so run a format check such as isValidAmount first.
 */
package com.jalvadex.wxd.ui.base;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

	public static boolean isNotNull(Object o) {
		return o != null;
	}

	public static boolean isNotBlank(String s) {
		// Whitespace-only strings count as blank because of trim.
		if (s == null || s.trim().equals(""))
			return false;
		else
			return true;
	}

	public static boolean isValidAmount(String amount) {
		if (amount != null && !amount.trim().equals("")) {
			// Accepts 0, or up to ten integer digits with no leading zero, plus an optional one-
			// or two-digit fraction: "0.5" and "1234567890.99" match, while "01", "1." and "0.123"
			// do not.
			String r = "^(0|[1-9][0-9]{0,9})(\\.[0-9]{1,2})?$";
			Pattern pattern = Pattern.compile(r);
			Matcher matcher = pattern.matcher(amount);
	 /*
	   * ^                //以什么开始
	   * (0|[1-9][0-9]{0,9})   //数字0或1-9后可以跟至多九位阿拉伯数字
	   * (\\.[0-9]{1,2})?   //小数点后紧跟0到9，限制一到两位
	   * $  //以什么结束
	  */
			return matcher.find();
		}
		return false;
	}
	
	
	public static boolean isValidAmountOrZero(String amount) {
		if (amount != null && !amount.trim().equals("")) {
			// Same as isValidAmount except the fraction may have zero digits, so a trailing point
			// such as "12." also matches.
			String r = "^(0|[1-9][0-9]{0,9})(\\.[0-9]{0,2})?$";
			Pattern pattern = Pattern.compile(r);
			Matcher matcher = pattern.matcher(amount);
	 /*
	   * ^                //以什么开始
	   * (0|[1-9][0-9]{0,9})   //数字0或1-9后可以跟至多九位阿拉伯数字
	   * (\\.[0-9]{0,2})?   //小数点后紧跟0到9，限制零到两位
	   * $  //以什么结束
	  */
			return matcher.find();
		}
		return false;
	}

	public static boolean isLessThan(BigDecimal amoutBigdecimal, String amount){
		if (amount == null || amount.trim().equals("")) {
			return false;
		}
		// True only when amoutBigdecimal is strictly below amount; for example 5 minus "7.5" is
		// -2.5, so true.
		BigDecimal result = amoutBigdecimal.subtract( new BigDecimal(amount));
		if(result.doubleValue() < 0)
			return true;
		return false;
	}
	
	public static boolean isGreaterThan(BigDecimal amoutBigdecimal, String amount){
		if (amount == null || amount.trim().length() == 0) {
			return false;
		}
		BigDecimal result = amoutBigdecimal.subtract(new BigDecimal(amount));
		if(result.doubleValue() > 0)
			return true;
		return false;
	}

	/**
	 * Both bounds are exclusive: with min 1 and max 10, "1" gives 1-1=0, which is not below 0, so
	 * false; "5" gives -4 and 5, so true.
	 */
	public static boolean isInRange(BigDecimal minBigdecimal, BigDecimal maxBigdecimal, String amountStr){
		if (amountStr == null || amountStr.trim().length() == 0) {
			return false;
		}
		
		boolean result = false;
		BigDecimal amountBigdecimal = new BigDecimal(amountStr);
		BigDecimal minResult = minBigdecimal.subtract(amountBigdecimal);
		if(minResult.doubleValue() < 0){
			BigDecimal maxResult = maxBigdecimal.subtract(amountBigdecimal);
			if(maxResult.doubleValue() > 0){
				result = true;
			}
		} 
		return result;
	}
	
	public static boolean isNotEmpty(List<?> l) {
		if (l == null || l.size() <= 0)
			return false;
		else
			return true;
	}
	

	
	/**
	 * Only length 11 and a leading '1' are checked, so the other ten characters can be anything.
	 */
	public static boolean isPhoneNumber(String phoneNumber){
		if(phoneNumber != null && phoneNumber.length() == 11 && phoneNumber.charAt(0) == '1')
			return true;
		else 
			return false;
	}
}
