/*
 * Exposes ObjectFileStore's loadObject as readObject, which returns the object saved under a key.
 */
package com.jalvadex.base.io.storage;

import java.io.Serializable;

/**
 * Reads what ObjectFileStore saved.
 */
public class ObjectStream extends ObjectFileStore {

	public static <T extends Serializable> T readObject(String key) {
		return loadObject(key);
	}
}
