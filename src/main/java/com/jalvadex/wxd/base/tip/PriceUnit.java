/*
 * The precision that formatByUnit truncates to: two decimals, one decimal or whole yuan.
 */
package com.jalvadex.wxd.base.tip;

public enum PriceUnit
{
    fen,
    jiao,
    yuan;
}
