/*
 * Tags telling the main fragment which of the five summary periods a sum belongs to.
 */
package com.jalvadex.wxd.ui.statistics.cache;

public enum StatisticsPeriod {
	LastDay,Last3Day,Last7Day,ThisWeek,ThisMonth
}
