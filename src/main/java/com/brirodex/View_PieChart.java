/*
 * Holds the geometry and data that callers set and draws a pie from them on each onDraw.
 * setGeometry must come before drawing, because with zero width and height the oval is empty or
 * inverted.
 */
package com.brirodex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * Draws each item as a slice of count/total of the circle in its colour, clockwise from three
 * o'clock in list order, inside the gaps and over the background colour.
 */
public class View_PieChart extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int width, height, gapLeft, gapRight, gapTop, gapBottom, bgColor;
	private List<PieDetailsItem> data;
	private int total;

	public View_PieChart(Context context) {
		super(context);
	}

	public void setGeometry(int width, int height, int gapLeft, int gapRight, int gapTop,
			int gapBottom, int bgColor) {
		this.width = width;
		this.height = height;
		this.gapLeft = gapLeft;
		this.gapRight = gapRight;
		this.gapTop = gapTop;
		this.gapBottom = gapBottom;
		this.bgColor = bgColor;
	}

	/**
	 * Changes only the background and keeps the geometry already set.
	 */
	public void setSkinparams(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setData(List<PieDetailsItem> data, int total) {
		this.data = data;
		this.total = total;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(bgColor);
		// A null list or a total of zero or less leaves just the background, which also keeps the
		// division below off a zero total.
		if (data == null || total <= 0) {
			return;
		}
		RectF oval = new RectF(gapLeft, gapTop, width - gapRight, height - gapBottom);
		float start = 0;
		for (PieDetailsItem item : data) {
			// Counts 1 and 3 with total 4 give sweeps of 90 and 270 degrees. If total differs from
			// the sum of the counts, the slices fall short of the circle or overrun it.
			float sweep = 360f * item.count / total;
			paint.setColor(item.color);
			canvas.drawArc(oval, start, sweep, true, paint);
			start += sweep;
		}
	}
}
