/*
 * Thin wrapper over Universal Image Loader. It initialises the shared singleton on first use, then
 * displays a URL into an ImageView with memory and disk caching.
 */
package com.alsavo.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class DDImageLoader {
	public static void loadImage(Context context, String url, ImageView imageView, DDImageConfig config, ImageLoadingListener listener) {
		ImageLoader loader = ImageLoader.getInstance();
		// The first call initialises with defaults, so callers need no setup. The application
		// context is used so no activity is held by the singleton.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(config.loadingRes)
				.showImageOnFail(config.failRes).showImageForEmptyUri(config.failRes).cacheInMemory(true).cacheOnDisk(true).build();
		loader.displayImage(url, imageView, options, listener);
	}
}
