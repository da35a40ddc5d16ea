package com.jalvadex.base.ui.adapter;

/**
 * Another name for com.jalvadex.base.ui.view.ViewFinder.
 */
public class ViewFinder extends com.jalvadex.base.ui.view.ViewFinder {
}
