/*
 * The two keyboard states DialogRootLayout reports: show when the root shrinks below its tallest
 * measured height, and hide when it grows back to that height.
 */
package com.jalvadex.base.ui.dialog;

public  enum SoftInputType{
	show,
	hide
}
