/*
 * An ActiveAndroid model that can also be stored under a key in an object file store; the batch
 * save puts all row saves in one transaction.
 */
package com.jalvadex.base.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.jalvadex.base.io.storage.ObjectFileStore;

import java.io.Serializable;
import java.util.List;

public class SdbRecord extends Model implements Serializable {

	public void saveToSDB(String key) {
		ObjectFileStore.saveObject(key, this);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getFromSDB(String key) {
		return (T) ObjectFileStore.loadObject(key);
	}

	public static void saveAll(final List<? extends SdbRecord> models) {
		ActiveAndroid.beginTransaction();
		try {
			for (SdbRecord m : models) {
				m.save();
			}
			// Reached only if every save returned normally.
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

}
