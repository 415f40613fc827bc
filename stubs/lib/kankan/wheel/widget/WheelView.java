package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the kankan wheel library's WheelView (the library is not served): a plain
 * vertical wheel with only the members the app uses. It shows the adapter's rows around the
 * current item (the centre row on the centre drawable), moves one item for each row height
 * dragged, and tells its scrolling listeners when a scroll starts and ends.
 */
public class WheelView extends LinearLayout {

    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(currentItem);
        }
    };
    private Adapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private int centerDrawable;
    private float lastY;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(Adapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        setCurrentItem(currentItem);
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setCenterDrawable(int resId) {
        centerDrawable = resId;
        rebuild();
    }

    /** Moves to the item, kept within the adapter's items; tells no listener. */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getCount();
        currentItem = Math.max(0, Math.min(index, count - 1));
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Scrolls by the given number of items (down the list when positive), as a drag would. */
    public void scroll(int itemsToScroll, int time) {
        startScrolling();
        setCurrentItem(currentItem + itemsToScroll);
        finishScrolling();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rowHeight = Math.max(1, getHeight() / visibleItems);
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = event.getY();
            startScrolling();
            return true;
        case MotionEvent.ACTION_MOVE:
            int rows = (int) ((lastY - event.getY()) / rowHeight);
            if (rows != 0) {
                lastY -= rows * rowHeight;
                setCurrentItem(currentItem + rows);
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            finishScrolling();
            return true;
        default:
            return super.onTouchEvent(event);
        }
    }

    private void startScrolling() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    private void finishScrolling() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        int half = visibleItems / 2;
        for (int index = currentItem - half; index < currentItem - half + visibleItems; index++) {
            View row = index >= 0 && index < count ? adapter.getView(index, null, this) : new View(getContext());
            if (index == currentItem && centerDrawable != 0) {
                row.setBackgroundResource(centerDrawable);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }
}
