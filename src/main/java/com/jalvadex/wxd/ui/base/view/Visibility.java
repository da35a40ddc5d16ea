/*
 * Two-valued visibility state with no other members or behaviour.
 */
package com.jalvadex.wxd.ui.base.view;

/**
 * View visibility
 * 
 */
public enum Visibility {

	Visible,

	Invisible
}
