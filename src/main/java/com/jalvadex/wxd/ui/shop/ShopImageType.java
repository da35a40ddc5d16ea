/*
 * Tags which shop image, logo or brand, a pending upload belongs to.
 */
package com.jalvadex.wxd.ui.shop;

enum ShopImageType {
   LOGO , BRAND
}
