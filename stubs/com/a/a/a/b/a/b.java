/*
 * Stand-in for the obfuscated name of Universal Image Loader's LruMemoryCache: the real UIL 1.9.5
 * memory cache.
 */
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b extends LruMemoryCache {

	public b(int maxSize) {
		super(maxSize);
	}
}
