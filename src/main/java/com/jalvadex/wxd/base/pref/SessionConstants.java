package com.jalvadex.wxd.base.pref;

/**
 * The "no value" of each session entry. They are null: storing null removes the key, and a key
 * that is absent reads back as the same null, so callers may compare them with == and !=.
 */
public class SessionConstants {
	public static final String DEFAULT_UIN = null;
	public static final String NO_UIN = DEFAULT_UIN;
	public static final String NOT_LOGGED_IN = DEFAULT_UIN;
	public static final String DEFAULT_WG_UIN = null;
	public static final String NO_WG_UIN = DEFAULT_WG_UIN;
	public static final String DEFAULT_WG_SKEY = null;
	public static final String DEFAULT_LSKEY = null;
	public static final String DEFAULT_LS_KEY = DEFAULT_LSKEY;
	public static final String DEFAULT_WEIXIN_REFRESH_TOKEN = null;
	public static final String DEFAULT_REFRESH_TOKEN = DEFAULT_WEIXIN_REFRESH_TOKEN;
}
