/*
 * Slide banner: a ViewPager of image pages, with a bottom bar showing the current caption and one
 * dot per slide. The setters configure the caption source, text style, dot colours and auto-switch
 * interval. setImages should come after them, because it builds the pages, draws the first index
 * and starts the timer from the interval set at that moment. Every page change, by swipe or by
 * timer, redraws the caption and dots. A click passes that slide's bean to the listener.
 */
package com.alsavo.ui.slide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.image.DDImageConfig;
import com.alsavo.image.DDImageLoader;
import com.alsavo.ui.R;
import com.alsavo.ui.main.ViewPagerAdapter3;

import java.util.ArrayList;
import java.util.List;

public class SlideImagesWidget extends FrameLayout {
	private final ViewPager pager;
	private final TextView contentView;
	private final TextView indexView;
	private List<SlideImageBean> images;
	private String indexContent;
	private String indexNorBg;
	private String indexSelBg;
	private int autoSwitchTime;
	private OnItemClickListener itemClickListener;
	/**
	 * Moves one page forward and wraps after the last; for example, with 3 slides position 2 goes
	 * to 0. It then reschedules itself every autoSwitchTime ms.
	 */
	private final Runnable autoSwitch = new Runnable() {
		@Override
		public void run() {
			pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
			postDelayed(this, autoSwitchTime);
		}
	};

	public interface OnItemClickListener {
		void onClick(SlideImageBean imageBean);
	}

	public SlideImagesWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager);
		LinearLayout indexBar = new LinearLayout(context);
		// The index bar has a fixed background colour behind the caption and dots.
		indexBar.setBackgroundColor(0x66000000);
		contentView = new TextView(context);
		// The caption takes the remaining width through weight 1, leaving the dots at the right
		// end.
		indexBar.addView(contentView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		indexView = new TextView(context);
		indexBar.addView(indexView);
		addView(indexBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		// Keeps the caption and dots in step with the pager.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndex(position);
			}
		});
	}

	public void setSize(int width, int height) {
		setLayoutParams(new ViewGroup.LayoutParams(width, height));
	}

	public void setIndexContent(String indexContent) {
		this.indexContent = indexContent;
	}

	public void setTextColor(int color) {
		contentView.setTextColor(color);
	}

	public void setTextSize(int size) {
		// TextView.setTextSize(float) treats the value as sp.
		contentView.setTextSize(size);
	}

	/**
	 * Colour strings are written into HTML font tags, e.g. "#ffffff"; the same holds for
	 * setIndexSelBg.
	 */
	public void setIndexNorBg(String color) {
		indexNorBg = color;
	}

	public void setIndexSelBg(String color) {
		indexSelBg = color;
	}

	/**
	 * Milliseconds; 0 or less disables rolling. The change only takes effect at the next
	 * setImages.
	 */
	public void setAutoSwitchTime(int millis) {
		autoSwitchTime = millis;
	}

	public void setItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setImages(List<SlideImageBean> images) {
		this.images = images;
		List<View> views = new ArrayList<View>();
		for (final SlideImageBean image : images) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The same default drawable is shown while loading and on failure.
			DDImageLoader.loadImage(getContext(), image.imageUrl, imageView, new DDImageConfig(R.drawable.dd_slide_default, R.drawable.dd_slide_default), null);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so it may be set after setImages.
					if (itemClickListener != null) {
						itemClickListener.onClick(image);
					}
				}
			});
			views.add(imageView);
		}
		pager.setAdapter(new ViewPagerAdapter3(views));
		showIndex(0);
		// Clears any earlier timer, so repeated setImages calls never leave two timers running.
		removeCallbacks(autoSwitch);
		if (autoSwitchTime > 0) {
			postDelayed(autoSwitch, autoSwitchTime);
		}
	}

	private void showIndex(int position) {
		SlideImageBean image = images.get(position);
		// indexContent "title" or "brief" picks that field; any other value, including null, shows
		// no caption.
		contentView.setText("title".equals(indexContent) ? image.title : "brief".equals(indexContent) ? image.brief : "");
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < images.size(); i++) {
			// One dot per slide, and only the selected one uses indexSelBg; for example, 3 slides
			// at position 1 give normal, selected, normal.
			builder.append("<font color='" + (position == i ? indexSelBg : indexNorBg) + "'>● </font>");
		}
		indexView.setText(Html.fromHtml(builder.toString()));
	}
}
