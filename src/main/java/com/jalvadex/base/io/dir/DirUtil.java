package com.jalvadex.base.io.dir;

import com.jalvadex.base.io.storage.StorageUtil;

/**
 * Another name for StorageUtil.
 */
public class DirUtil extends StorageUtil {
}
