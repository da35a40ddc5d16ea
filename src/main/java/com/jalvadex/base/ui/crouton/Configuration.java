package com.jalvadex.base.ui.crouton;

/**
 * 显示时长配置
 */
public class Configuration {

	/**
	 * Shown for 3 seconds.
	 */
	public static final Configuration DEFAULT = new Configuration(3000);

	/**
	 * -1 keeps the crouton until it is removed.
	 */
	final int durationInMilliseconds;

	public Configuration(int durationInMilliseconds) {
		this.durationInMilliseconds = durationInMilliseconds;
	}
}
