/*
 * Pages its children sideways, showing one full-width child at a time. The children are measured
 * to the pager's exact size and laid out side by side. A page change scrolls the content to page
 * times width. A Scroller animates that scroll through computeScroll. Touches pass to the children
 * until a horizontal move passes the touch slop, and then the pager takes the drag. On release,
 * settle picks the new page from the fling velocity and the drag distance, and the listener is
 * told only when the page index actually changes.
 */
package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children out in a row, each one as wide as the pager, and shows one of them at a time.
 * A horizontal drag or fling moves to the neighbouring page; the page listener hears every change
 * of page.
 */
public class HorizontalPager extends ViewGroup {

	public interface PageListener {
		void onPageChanged(int page);
	}

	/**
	 * Animates programmatic page changes; computeScroll applies its offsets frame by frame.
	 */
	private final Scroller scroller;
	private final int touchSlop;
	private final int minFlingVelocity;
	private VelocityTracker velocityTracker;
	private PageListener pageListener;
	private int currentPage;
	private float lastX;
	private float downX;
	private boolean dragging;

	public HorizontalPager(Context context) {
		this(context, null);
	}

	public HorizontalPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
	}

	public void setPageListener(PageListener listener) {
		pageListener = listener;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int page) {
		// The target is clamped to a valid child index, so asking for page 5 with 3 children gives
		// 2. With no children, max(0, -1) gives 0.
		int target = Math.max(0, Math.min(page, getChildCount() - 1));
		// The distance is measured from the current scroll, so a half-finished drag also ends
		// exactly on the page. For example, width 900, scrollX 600 and target 2 give dx 1200.
		int dx = target * getWidth() - getScrollX();
		scroller.forceFinished(true);
		// The duration equals the distance in pixels, capped at 400 ms. A 1200 px move takes 400
		// ms and a 150 px move takes 150 ms.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx), 400));
		invalidate();
		// The scroll still runs when the target equals the current page, which snaps a partial
		// drag back without notifying the listener.
		if (target != currentPage) {
			currentPage = target;
			if (pageListener != null) {
				pageListener.onPageChanged(target);
			}
		}
	}

	@Override
	public void computeScroll() {
		// Returns false once the animation is over, which ends the redraw loop started by
		// invalidate.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each child gets exactly the pager's measured size, which is what makes every page full
		// width.
		int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidth, childHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child i spans from i*width to (i+1)*width, so page n starts at scrollX n*width.
			child.layout(i * width, 0, (i + 1) * width, b - t);
		}
		// A running animation is not interrupted by a relayout; otherwise the scroll is re-pinned
		// to the current page, for example after a width change.
		if (scroller.isFinished()) {
			scrollTo(currentPage * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			// A touch that lands while the pager is still animating is taken at once, so the user
			// can catch a moving page.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// Only the horizontal distance from the down point counts, so vertical moves never
			// start a drag. lastX resets here so that the drag continues from this point rather
			// than jumping by the slop.
			if (Math.abs(event.getX() - downX) > touchSlop) {
				dragging = true;
				lastX = event.getX();
			}
			break;
		default:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			downX = lastX = event.getX();
			dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// This is the scroll of the last page. The max with 0 covers an empty pager.
			int maxScroll = Math.max(0, (getChildCount() - 1) * getWidth());
			// Moving the finger left (X decreasing) increases scrollX, which reveals the next
			// page.
			int scrollX = getScrollX() + (int) (lastX - event.getX());
			scrollTo(Math.max(0, Math.min(scrollX, maxScroll)), 0);
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			// Velocity is in pixels per second, the unit that minFlingVelocity also uses.
			velocityTracker.computeCurrentVelocity(1000);
			settle(velocityTracker.getXVelocity(), event.getX() - downX);
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture has no velocity or distance, so it always snaps to the nearest
			// page.
			settle(0, 0);
			endDrag();
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Moves to the next or previous page after a fling or a drag over a third of the width, else
	 * back to the nearest page.
	 */
	private void settle(float velocity, float distance) {
		int width = getWidth();
		// Before the first layout there is no width to page by.
		if (width == 0) {
			return;
		}
		// Going forward needs a leftward drag (distance below 0) that is either fast or longer
		// than a third of the width. With width 900, a slow drag of -350 passes -300 and moves on.
		// A fast fling that ends to the right of its start does not.
		if ((velocity < -minFlingVelocity || distance < -width / 3f) && distance < 0) {
			setCurrentPage(currentPage + 1);
		} else if ((velocity > minFlingVelocity || distance > width / 3f) && distance > 0) {
			setCurrentPage(currentPage - 1);
		} else {
			// Rounds to the nearest page: scrollX 1400 with width 900 gives (1400+450)/900 = 2.
			setCurrentPage((getScrollX() + width / 2) / width);
		}
	}

	private void endDrag() {
		dragging = false;
		if (velocityTracker != null) {
			// The tracker goes back to the pool, and the next touch in onTouchEvent obtains a
			// fresh one.
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
}
