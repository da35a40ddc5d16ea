/*
 * Layout families a metric tile can use: bar, line or progress wheel.
 */
package com.jalvadex.wxd.ui.statistics.adapter;

enum ChartType {
    BAR,
    LINE,
    PROGRESS
}
