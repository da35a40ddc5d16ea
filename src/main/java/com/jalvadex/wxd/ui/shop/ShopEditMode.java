/*
 * Enumerates the two shop edit modes, Edit and Add.
 */
package com.jalvadex.wxd.ui.shop;

enum ShopEditMode {

	Edit, Add;
}
