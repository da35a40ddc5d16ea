package com.jalvadex.base.ui.base;

/**
 * Another name for BaseActivity.
 */
public class AbstractActivity extends BaseActivity {
}
