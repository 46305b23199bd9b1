/*
 * Same gallery adapter with a 200 by 300 pixel item box, replacing the parent's 100 by 150 default
 * right after construction.
 */
package com.brirodex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

/** GalleryImageAdapter sized for the 720x1280 screen. */
public class GalleryImageAdapter_SamsungSThree extends GalleryImageAdapter {

	public GalleryImageAdapter_SamsungSThree(Context context, List<Drawable> drawables) {
		super(context, drawables);
		itemWidth = 200;
		itemHeight = 300;
	}
}
