package com.jalvadex.base.io.store;

/**
 * Values IdStore.getId() returns besides a stored id.
 */
public class IdStoreStatus {

	/**
	 * Returned (as this very object) when the store cannot be used.
	 */
	public static final String SENTINEL = new String("");
}
