/*
 * Turns float counts into short display strings: values of 10000 or more are written in units of
 * ten thousand with a "w" suffix, and smaller values as plain integers or with two decimals.
 */
package com.jalvadex.wxd.ui.statistics.cache;

import java.text.DecimalFormat;

/**
 * 适合展示格式的数字
 */
public class NumberFormatter {

	public static String formatCount(float count){
		String str;
		if(count>=10000){
			// For 123456, dw is 12 and qw is 3, giving "12.3w"; for 120500, qw is 0, so the result
			// is just "12w".
			int dw = (int) (count/10000);
			int qw = (int) (count%10000)/1000;
			if(qw>0){
				str = dw+"."+qw+"w";
			}else {
				str = dw+"w";
			}
		}else{
			// Whole values print without decimals, so 250 gives "250" while 3.5 gives "3.50".
			if (count==(int)count) {
				str = Integer.toString((int)count);
			}else {
				str = new DecimalFormat("0.00").format(count);
			}
		}
		return str;
	}
	
	public static String formatCountPrecise(float count){
		String str;
		if(count>=10000){
			int dw = (int) (count/10000);
			int qw = (int) (count%10000)/1000;
			// Adds the hundreds digit, so 123456 gives "12.34w"; it only appears when qw is above
			// zero.
			int bw = (int) (count%1000)/100;
			if(qw>0){
				str = dw+"."+qw+""+bw+"w";
			}else {
				str = dw+"w";
			}
		}else{
			str = new DecimalFormat("0.00").format(count);
		}
		return str;
	}
}
