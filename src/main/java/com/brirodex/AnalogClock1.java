/*
 * Draws a fixed-size round clock face. The fill colour comes from GetterSetter.getColor, and the
 * hands come from the hour and minute strings that GetterSetter holds. onDraw reads these on every
 * redraw, so a caller changes the clock by updating GetterSetter and invalidating the view.
 */
package com.brirodex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The SPF level page's clock: a face that is red when there is no safe time (colour 1) and green
 * for the rest of the day (colour 2), with the hands at the local time SpfTime.setTime stored.
 */
public class AnalogClock1 extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Side length in pixels for both dimensions. Subclasses overwrite it in their constructor,
	 * before the first measure.
	 */
	int size = 120;

	public AnalogClock1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's measure specs are ignored, so the view is always size by size pixels.
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float c = size / 2f;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(GetterSetter.getColor() == 1 ? Color.RED : Color.GREEN);
		// The radius is two less than half the side, so the 2-pixel outline drawn next stays
		// inside the view.
		canvas.drawCircle(c, c, c - 2, paint);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		canvas.drawCircle(c, c, c - 2, paint);
		int hour = parse(GetterSetter.getDate_Type());
		int minute = parse(GetterSetter.getMinite_Type());
		// The hour hand moves by minute/60 of an hour: hour 14 and minute 30 give (2 + 0.5) * 30 =
		// 75 degrees.
		hand(canvas, c, (hour % 12 + minute / 60f) * 30, c * 0.5f, 5);
		hand(canvas, c, minute * 6, c * 0.8f, 3);
	}

	private void hand(Canvas canvas, float c, float degrees, float length, float width) {
		// Canvas angles start at three o'clock and grow clockwise because y points down, so
		// subtracting 90 puts 0 degrees at twelve. For example, minute 15 gives 90, hence 0
		// radians, a hand pointing right.
		double a = Math.toRadians(degrees - 90);
		paint.setStrokeWidth(width);
		canvas.drawLine(c, c, c + (float) (length * Math.cos(a)), c + (float) (length * Math.sin(a)), paint);
	}

	private static int parse(String value) {
		try {
			// A null value (NullPointerException) or non-numeric text (NumberFormatException)
			// falls through to 0, which points the hand at twelve.
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
