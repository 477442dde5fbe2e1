// Stand-in for XPopup's BasePopupView: shows the popup as an overlay on the activity's window.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;
    private View implView;

    public BasePopupView(Context context) { super(context); }

    protected int getImplLayoutId() { return 0; }
    protected int getMaxWidth() { return 0; }
    protected int getMaxHeight() { return 0; }
    protected int getPopupWidth() { return 0; }
    protected int getPopupHeight() { return 0; }
    protected int getContentGravity() { return Gravity.CENTER; }

    protected void onCreate() {}
    protected void beforeShow() {}
    protected void onShow() {}
    protected void doAfterShow() {}
    protected void onDismiss() {}
    protected void doAfterDismiss() {}

    public boolean onBackPressed() { return false; }

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public View getPopupImplView() { return implView; }
    public View getPopupContentView() { return implView; }

    public boolean isShow() { return showing; }
    public boolean isDismiss() { return !showing; }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || activity == null || activity.isFinishing()) return this;
        if (!created) {
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                LayoutParams lp = new LayoutParams(implView.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : implView.getLayoutParams().width,
                        implView.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : implView.getLayoutParams().height, getContentGravity());
                if (getPopupWidth() > 0) lp.width = getPopupWidth();
                addView(implView, lp);
            }
            if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) setBackgroundColor(Color.argb(128, 0, 0, 0));
            setClickable(true);
            created = true;
            onCreate();
        }
        beforeShow();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        onShow();
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        doAfterDismiss();
    }

    public void dismissWith(Runnable after) {
        dismiss();
        if (after != null) after.run();
    }

    public void delayDismiss(long delay) { postDelayed(this::dismiss, delay); }

    public void delayDismissWith(long delay, Runnable after) { postDelayed(() -> dismissWith(after), delay); }

    public void smartDismiss() { dismiss(); }

    public void toggle() { if (showing) dismiss(); else show(); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)
                && (implView == null || event.getY() < implView.getTop() || event.getY() > implView.getBottom()
                || event.getX() < implView.getLeft() || event.getX() > implView.getRight())) {
            dismiss();
        }
        return true;
    }
}
