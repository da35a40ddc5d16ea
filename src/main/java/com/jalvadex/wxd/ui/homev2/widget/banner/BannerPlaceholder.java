/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jalvadex.wxd.ui.homev2.widget.banner;

class BannerPlaceholder {
}
