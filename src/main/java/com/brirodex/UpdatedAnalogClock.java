/*
 * Clock with a 220 pixel side, set before the first measure so onMeasure and onDraw both use it.
 */
package com.brirodex;

import android.content.Context;
import android.util.AttributeSet;

/** AnalogClock1 sized for the 720x1280 layout. */
public class UpdatedAnalogClock extends AnalogClock1 {

	public UpdatedAnalogClock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		size = 220;
	}
}
