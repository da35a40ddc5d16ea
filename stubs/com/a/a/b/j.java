/*
 * Stand-in for the obfuscated name of Universal Image Loader's ImageLoaderConfiguration.Builder:
 * each setter is handed on to the real UIL 1.9.5 builder.
 */
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class j {

	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** memoryCacheExtraOptions */
	public j a(int maxWidth, int maxHeight) {
		builder.memoryCacheExtraOptions(maxWidth, maxHeight);
		return this;
	}

	/** diskCacheExtraOptions */
	public j a(int maxWidth, int maxHeight, BitmapProcessor processor) {
		builder.diskCacheExtraOptions(maxWidth, maxHeight, processor);
		return this;
	}

	/** threadPoolSize */
	public j a(int threadPoolSize) {
		builder.threadPoolSize(threadPoolSize);
		return this;
	}

	/** threadPriority */
	public j b(int threadPriority) {
		builder.threadPriority(threadPriority);
		return this;
	}

	/** tasksProcessingOrder */
	public j a(com.a.a.b.a.h type) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(type.name()));
		return this;
	}

	/** denyCacheImageMultipleSizesInMemory */
	public j a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** memoryCache */
	public j a(MemoryCache memoryCache) {
		builder.memoryCache(memoryCache);
		return this;
	}

	/** memoryCacheSize */
	public j c(int memoryCacheSize) {
		builder.memoryCacheSize(memoryCacheSize);
		return this;
	}

	/** memoryCacheSizePercentage */
	public j d(int percentage) {
		builder.memoryCacheSizePercentage(percentage);
		return this;
	}

	/** diskCacheSize */
	public j e(int maxCacheSize) {
		builder.diskCacheSize(maxCacheSize);
		return this;
	}

	/** diskCacheFileCount */
	public j f(int maxFileCount) {
		builder.diskCacheFileCount(maxFileCount);
		return this;
	}

	/** diskCacheFileNameGenerator */
	public j a(FileNameGenerator generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/** imageDownloader */
	public j a(ImageDownloader downloader) {
		builder.imageDownloader(downloader);
		return this;
	}

	/** imageDecoder */
	public j a(ImageDecoder decoder) {
		builder.imageDecoder(decoder);
		return this;
	}

	/** defaultDisplayImageOptions */
	public j a(d_2 options) {
		builder.defaultDisplayImageOptions(d_2.unwrap(options));
		return this;
	}

	/** writeDebugLogs */
	public j b() {
		builder.writeDebugLogs();
		return this;
	}

	/** build */
	public h c() {
		return new h(builder.build());
	}
}
