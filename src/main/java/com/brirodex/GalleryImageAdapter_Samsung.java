/*
 * Same gallery adapter with a 130 by 200 pixel item box, set right after the parent constructor so
 * every getView uses it.
 */
package com.brirodex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

/** GalleryImageAdapter sized for the 480x800 screen. */
public class GalleryImageAdapter_Samsung extends GalleryImageAdapter {

	public GalleryImageAdapter_Samsung(Context context, List<Drawable> drawables) {
		super(context, drawables);
		itemWidth = 130;
		itemHeight = 200;
	}
}
