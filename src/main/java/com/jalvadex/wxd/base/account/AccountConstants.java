package com.jalvadex.wxd.base.account;

import com.jalvadex.wxd.base.pref.SessionConstants;

/**
 * The session constants under the names the account code uses.
 */
public class AccountConstants extends SessionConstants {
	public static final String EMPTY_UIN = NO_UIN;
}
