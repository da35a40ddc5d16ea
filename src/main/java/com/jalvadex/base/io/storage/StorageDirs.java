package com.jalvadex.base.io.storage;

/**
 * Another name for StorageUtil.
 */
public class StorageDirs extends StorageUtil {
}
