package kankan.wheel.widget;

/**
 * Stand-in for the kankan wheel library (not served), see WheelView: the wheel's scrolling
 * listener. s_() is told when a scroll starts, a(wheel) when it has ended on an item.
 */
public interface b {

    void s_();

    void a(WheelView wheel);
}
