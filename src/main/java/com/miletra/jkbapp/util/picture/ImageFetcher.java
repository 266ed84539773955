package com.miletra.jkbapp.util.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.miletra.jkbapp.framework.HttpHandler;

import java.io.IOException;
import java.net.URL;

/**
 * 后台下载图片，缩放到给定大小后显示，并放入内存缓存
 */
public class ImageFetcher {

	private final int imageSize;
	private int loadingImage;
	private ImageCache cache;

	public ImageFetcher(Context context, int imageSize) {
		this.imageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void addImageCache(ImageCache.ImageCacheParams params) {
		cache = new ImageCache(params);
	}

	public void loadImage(final String url, final ImageView imageView) {
		Bitmap cached = cache == null ? null : cache.get(url);
		imageView.setTag(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageResource(loadingImage);
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					return decode(HttpHandler.readAll(new URL(url).openStream()));
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// 加载失败时保留loading图；控件已换了图片地址时不再显示
				if (bitmap == null) {
					return;
				}
				if (cache != null) {
					cache.put(url, bitmap);
				}
				if (url.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.execute();
	}

	/**
	 * 按imageSize取样解码，宽高都不小于imageSize
	 */
	private Bitmap decode(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= imageSize && options.outHeight / (sample * 2) >= imageSize) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	public void clearCache() {
		if (cache != null) {
			cache.clear();
		}
	}

	public void closeCache() {
		cache = null;
	}
}
