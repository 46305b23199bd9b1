/*
 * Backs a Gallery with a list of drawables, using the position as the id. Each item is an image
 * scaled to fit a box whose size subclasses set through itemWidth and itemHeight.
 */
package com.brirodex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

/** The SPF gallery's adapter: one tube image an item, sized for the screen. */
public class GalleryImageAdapter extends BaseAdapter {

	private final Context context;
	private final List<Drawable> drawables;
	/**
	 * Item box in pixels, read on each getView call, so a change affects only views created
	 * afterwards.
	 */
	int itemWidth = 100;
	int itemHeight = 150;

	public GalleryImageAdapter(Context context, List<Drawable> drawables) {
		this.context = context;
		this.drawables = drawables;
	}

	public int getCount() {
		return drawables.size();
	}

	public Object getItem(int position) {
		return drawables.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused; every call builds a new ImageView.
		ImageView image = new ImageView(context);
		image.setImageDrawable(drawables.get(position));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
		return image;
	}
}
