/*
 * Called by ShakeDetector when it detects a shake.
 */
package com.jalvadex.wxd.ui.findmore;

public interface ShakeListener 
{
	public void onShake();
}
