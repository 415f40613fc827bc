package kankan.wheel.widget;

/**
 * Stand-in for the kankan wheel library (not served), see WheelView: the wheel's scrolling
 * listener, told when a scroll starts and when it has ended on an item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
