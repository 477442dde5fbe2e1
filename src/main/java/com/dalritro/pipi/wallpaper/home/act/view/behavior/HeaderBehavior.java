package com.dalritro.pipi.wallpaper.home.act.view.behavior;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.dalritro.pipi.wallpaper.home.act.view.behavior.base.ViewOffsetBehavior;
import com.dalritro.pipi.wallpaper.home.act.view.behavior.widget.NestedLinearLayout;

import java.lang.ref.WeakReference;

import unnamed.AppConfig;
import unnamed.ScrollBehaviorCallbacks;
import unnamed.StringDecoder;

public class HeaderBehavior extends ViewOffsetBehavior {

    private static final String TAG = StringDecoder.decode("");

    public static final int DURATION_SHORT = 300;
    public static final int DURATION_LONG = 600;

    public ScrollBehaviorCallbacks.ScrollListener dragCallback;

    private WeakReference<CoordinatorLayout> parentRef;
    private WeakReference<View> viewRef;
    private ScrollBehaviorCallbacks dragHelper;
    private boolean snapEnabled = true;
    private HeaderScrollListener scrollListener;
    private Context context;
    private boolean isDraggingUp;
    private boolean locked;
    private int minFlingVelocity;
    private int lastOffset;
    private int touchSlop;
    private long downTime;
    private int expandedOffset;
    private boolean wasExpanded;
    private int deltaY;
    private float downRawY;

    public HeaderBehavior() {
        super();
        initTouchConfig();
    }

    public HeaderBehavior(Context context, AttributeSet set) {
        super(context, set);

        this.context = context;
        initTouchConfig();
    }

    private void initTouchConfig() {
        if (context == null) {
            return;
        }
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    private boolean isAboveExpandedOffset(View child) {
        float treshold = child.getTranslationY();
        int expandedOffset = getExpandedOffset();

        return treshold <= expandedOffset;
    }


    private void logDebug(String tag, String msg) {
        if (AppConfig.config.isDebug()) {
            Log.d(tag, msg);
        }
    }

    private boolean canOffsetBy(View child, float by) {
        int treshold = (int) (child.getTranslationY() - by);
        int expandedOffset = getExpandedOffset();
        return treshold >= expandedOffset && treshold <= 0;
    }


    private boolean isNestedLinearLayout(@NonNull View child) {
        return child instanceof NestedLinearLayout;
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutChild(parent, child, layoutDirection);

        if (context == null) {
            context = parent.getContext();
            initTouchConfig();
        }
        parentRef = new WeakReference<>(parent);
        viewRef = new WeakReference<>(child);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        logDebug(TAG, StringDecoder.decode("") + isExpanded());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = SystemClock.currentThreadTimeMillis();
                downRawY = ev.getRawY();
                logDebug(TAG, StringDecoder.decode(""));
                break;
            case MotionEvent.ACTION_CANCEL:
                logDebug(TAG, StringDecoder.decode(""));

                break;
            case MotionEvent.ACTION_MOVE:
                deltaY = (int) (ev.getRawY() - downRawY);
                logDebug(TAG, StringDecoder.decode(""));
                break;
            case MotionEvent.ACTION_UP:
                logDebug(TAG, StringDecoder.decode(""));
                long duration = SystemClock.currentThreadTimeMillis() - downTime;
                logDebug(TAG, StringDecoder.decode("") + duration);

                // Very short taps are not intercepted
                if (duration < 10) {
                    return false;
                }
        }
        isDraggingUp = deltaY < 0;
        logDebug(TAG, StringDecoder.decode("") + deltaY + StringDecoder.decode("") + isDraggingUp);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            int dragDistance = Math.abs(deltaY);
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        logDebug(TAG, StringDecoder.decode("") + velocityY);
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        boolean canConsume = !isAboveExpandedOffset(child);
        logDebug(TAG, StringDecoder.decode("") + canConsume +
                StringDecoder.decode("") + isDraggingUp +
                StringDecoder.decode("") + velocityY +
                StringDecoder.decode("") + minFlingVelocity);

        if (isDraggingUp && Math.abs(velocityY) > minFlingVelocity && isNestedLinearLayout(target)) {
            ensureDragHelper(coordinatorLayout, child);

            dragHelper.setNestedView(target);
            dragHelper.fling(
                    (int) (getExpandedOffset() - child.getTranslationY()),
                    velocityX,
                    velocityY
            );
            return true;
        } else if (isDraggingUp) {
        }

        return false;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        logDebug(TAG, StringDecoder.decode("") + child + StringDecoder.decode("") + target);

        if (dy < 0) {
            return;
        }

        logDebug(TAG, StringDecoder.decode("") + dy + StringDecoder.decode("") + child.getTranslationY());


        float top = child.getTranslationY();
        if (!canOffsetBy(child, dy)) {
            int targetTop = getExpandedOffset();

            if (child.getTranslationY() != targetTop) {
                logDebug(TAG, StringDecoder.decode("") + dy + StringDecoder.decode("") + child.getTranslationY() + StringDecoder.decode("") + targetTop);

                child.setTranslationY(targetTop);
                updateOffset(type, targetTop);
            }

        } else {
            float newTop = top - dy;
            child.setTranslationY(newTop);
            updateOffset(type, (int) newTop);
            consumed[1] = dy;
            logDebug(TAG, StringDecoder.decode("") + top + StringDecoder.decode("") + dy + StringDecoder.decode("") + newTop);
        }
    }

    private int getExpandedOffset() {
        return expandedOffset;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!snapEnabled && isAboveExpandedOffset(child)) {
            return;
        }

        if (!locked) {
            if (dyUnconsumed <= 0) {
                logDebug(TAG, StringDecoder.decode("") + dyConsumed + StringDecoder.decode("") + dyUnconsumed + StringDecoder.decode("") + locked);

                float negativeDelta = child.getTranslationY() - dyUnconsumed;
                if (negativeDelta > 0) {
                    negativeDelta = 0;
                }

                logDebug(TAG, StringDecoder.decode("") + negativeDelta);


                if (child.getTranslationY() != negativeDelta) {
                    updateOffset(type, (int) negativeDelta);
                    child.setTranslationY(negativeDelta);
                }
            }
        }
    }

    private void updateOffset(int type, int translationY) {
        if (scrollListener == null) {
            return;
        }
        if (lastOffset == translationY) {
            return;
        }

        logDebug(TAG, StringDecoder.decode("") + translationY + StringDecoder.decode("") + lastOffset);

        if (translationY == 0) {
            scrollListener.onHidden();
        }

        scrollListener.onOffsetChanged(isDraggingUp, translationY, type);
        lastOffset = translationY;

        if (translationY <= expandedOffset) {
            scrollListener.onShown();
            wasExpanded = true;
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        boolean vertical = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        logDebug(TAG, StringDecoder.decode("") + vertical);
        return vertical && !locked;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        logDebug(TAG, StringDecoder.decode("") + child.getTranslationY());

        updateOffset(type, (int) child.getTranslationY());

        boolean expanded = isExpanded();
        if (!wasExpanded && expanded) {
            if (scrollListener != null) {
                scrollListener.onShown();
            }
        }
        wasExpanded = expanded;
    }

    private void ensureDragHelper(@NonNull CoordinatorLayout parent, @NonNull View child) {
        if (dragHelper == null) {
            dragHelper = new ScrollBehaviorCallbacks(parent, child);
            dragHelper.setScrollListener(new ScrollBehaviorCallbacks.ScrollListener() {
                @Override
                public void onShown() {
                    if (dragCallback != null) {
                        dragCallback.onShown();
                    }
                    if (scrollListener != null) {
                        scrollListener.onShown();
                    }
                }

                @Override
                public void onReleased() {
                    setLocked(false);
                    if (dragCallback != null) {
                        dragCallback.onReleased();
                    }
                }

                @Override
                public void onFling(View child, View target, float velocityX, float velocityY) {
                    setLocked(true);
                    if (dragCallback != null) {
                        dragCallback.onFling(child, target, velocityX, velocityY);
                    }
                }

                @Override
                public void onHidden() {
                    if (dragCallback != null) {
                        dragCallback.onHidden();
                    }
                    if (scrollListener != null) {
                        scrollListener.onHidden();
                    }
                }
            });
        }
    }

    private void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void expand() {
        ensureDragHelper(parentRef.get(), viewRef.get());
        dragHelper.setNestedView(null);
        dragHelper.setExpandedOffset(expandedOffset);
    }

    public void setSnapEnabled(boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

    public void setScrollListener(HeaderScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void collapse() {
        ensureDragHelper(parentRef.get(), viewRef.get());
        dragHelper.setNestedView(null);
        dragHelper.collapse();
    }

    public boolean isExpanded() {
        return isAboveExpandedOffset(viewRef.get());
    }

    public void setDragCallback(ScrollBehaviorCallbacks.ScrollListener callback) {
        this.dragCallback = callback;
    }

    public void setExpandedOffset(int expandedOffset) {
        this.expandedOffset = expandedOffset;
    }

    public interface HeaderScrollListener {

        void onOffsetChanged(boolean isDraggingUp, int offset, int type);

        void onShown();

        void onHidden();

    }

}
