/*
 * Stand-in for the PageControl of a UI library that no registry serves (see SwipeView): one dot
 * a page, the current one marked.
 */
package uk.co.jasonfry.android.tools.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageControl extends View {

	private static final int DOT = 12;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageCount;
	private int currentPage;

	public PageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		requestLayout();
		invalidate();
	}

	public void setCurrentPage(int page) {
		currentPage = page;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(pageCount * DOT * 2, widthMeasureSpec), resolveSize(DOT * 2, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float start = (getWidth() - pageCount * DOT * 2) / 2f + DOT;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == currentPage ? Color.DKGRAY : Color.LTGRAY);
			canvas.drawCircle(start + i * DOT * 2, getHeight() / 2f, DOT / 2f, paint);
		}
	}
}
