/*
 * Holds one list row's date label and formatted value, with the adapter that built it.
 */
package com.jalvadex.wxd.ui.statistics.adapter;

class DayRow {
    final DailyStatsAdapter adapter;
    public String label;
    public String value;

    public DayRow(DailyStatsAdapter dailyStatsAdapter, String label, String value) {
        this.adapter = dailyStatsAdapter;
        this.label = label;
        this.value = value;
    }
}
