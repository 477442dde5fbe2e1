package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brimelor.wallpaper.view.wheel.view.WheelView;

/**
 * Gesture listener that passes the vertical fling velocity to the wheel view.
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelFlingListener(WheelView view) {
        wheelView = view;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.fling(velocityY);
        return true;
    }
}
