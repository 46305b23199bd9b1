/*
 * Stand-in for the SwipeView of a UI library that no registry serves: a small working
 * replacement with the members the app calls. Pages sit side by side, each as wide as the view;
 * a horizontal swipe settles on the next or previous page.
 */
package uk.co.jasonfry.android.tools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SwipeView extends HorizontalScrollView {

	public interface OnPageChangedListener {
		void onPageChanged(int oldPage, int newPage);
	}

	private static final int SWIPE_DISTANCE = 20;
	private final LinearLayout pages;
	private PageControl pageControl;
	private OnPageChangedListener listener;
	private int currentPage;
	private float downX;

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pages = new LinearLayout(context);
		super.addView(pages, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void addView(View page, int index) {
		pages.addView(page, index, new LinearLayout.LayoutParams(getWidth(), LayoutParams.MATCH_PARENT));
		if (pageControl != null) {
			pageControl.setPageCount(pages.getChildCount());
		}
	}

	public void setPageControl(PageControl control) {
		pageControl = control;
		control.setPageCount(pages.getChildCount());
		control.setCurrentPage(currentPage);
	}

	public void setOnPageChangedListener(OnPageChangedListener pageChangedListener) {
		listener = pageChangedListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < pages.getChildCount(); i++) {
			pages.getChildAt(i).getLayoutParams().width = width;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		scrollTo(currentPage * getWidth(), 0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
			return super.onTouchEvent(ev);
		}
		// The scroll view only ends its drag; the page is settled here, with no fling.
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
		float dx = downX - ev.getX();
		int page = currentPage;
		if (action == MotionEvent.ACTION_UP && dx > SWIPE_DISTANCE && page < pages.getChildCount() - 1) {
			page++;
		} else if (action == MotionEvent.ACTION_UP && dx < -SWIPE_DISTANCE && page > 0) {
			page--;
		}
		scrollToPage(page);
		return true;
	}

	private void scrollToPage(int page) {
		scrollTo(page * getWidth(), 0);
		if (page != currentPage) {
			int oldPage = currentPage;
			currentPage = page;
			if (pageControl != null) {
				pageControl.setCurrentPage(page);
			}
			if (listener != null) {
				listener.onPageChanged(oldPage, page);
			}
		}
	}
}
