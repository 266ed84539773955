package com.miletra.jkbapp.util.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 图片的内存缓存，大小为堆的一个比例
 */
public class ImageCache {

	private final LruCache<String, Bitmap> memCache;

	public ImageCache(ImageCacheParams params) {
		int size = (int) (Runtime.getRuntime().maxMemory() * params.memCacheSizePercent);
		memCache = new LruCache<String, Bitmap>(Math.max(1, size)) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	public Bitmap get(String url) {
		return memCache.get(url);
	}

	public void put(String url, Bitmap bitmap) {
		memCache.put(url, bitmap);
	}

	public void clear() {
		memCache.evictAll();
	}

	public static class ImageCacheParams {
		float memCacheSizePercent = 0.1f;

		public ImageCacheParams(Context context, String uniqueName) {
		}

		public void setMemCacheSizePercent(float percent) {
			memCacheSizePercent = percent;
		}
	}
}
