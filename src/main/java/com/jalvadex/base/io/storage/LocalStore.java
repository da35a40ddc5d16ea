/*
 * Exposes ObjectFileStore's loadObject as get, which returns the object saved under a key.
 */
package com.jalvadex.base.io.storage;

import java.io.Serializable;

/**
 * Reads what ObjectFileStore saved.
 */
public class LocalStore extends ObjectFileStore {

	public static <T extends Serializable> T get(String key) {
		return loadObject(key);
	}
}
