/*
 * Twelve page identifiers in two groups of six, P00 to P05 and P10 to P15.
 */
package com.jalvadex.wxd.ui.statistics.cache;

public enum StatisticsPageId {
	P00,P01,P02,P03,P04,P05,
	P10,P11,P12,P13,P14,P15;
}
