<<<<<<< HEAD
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
=======
// Stand-in for XPopup: a popup is a FrameLayout holding the subclass's layout, shown in a
// transparent Dialog window over the activity (onCreate once, then onShow/doAfterShow; dismiss
// runs onDismiss/doAfterDismiss).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected int getPopupLayoutWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getPopupLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    protected void doAfterDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                LayoutParams lp = new LayoutParams(getPopupLayoutWidth(), getPopupLayoutHeight(), getPopupGravity());
                addView(popupImplView, lp);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            dialog.setOnDismissListener(d -> afterDialogDismissed());
        }
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        setOnClickListener(popupInfo.isDismissOnTouchOutside ? v -> dismiss() : null);
        setClickable(true);
        if (popupImplView != null) popupImplView.setClickable(true);
        showing = true;
        dialog.show();
        onShow();
        doAfterShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
>>>>>>> main
        return this;
    }

    public void dismiss() {
<<<<<<< HEAD
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        doAfterDismiss();
=======
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        else afterDialogDismissed();
>>>>>>> main
    }

    public void dismissWith(Runnable after) {
        dismiss();
        if (after != null) after.run();
    }

<<<<<<< HEAD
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
=======
    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public void smartDismiss() {
        dismiss();
    }

    private void afterDialogDismissed() {
        if (!showing) return;
        showing = false;
        onDismiss();
        doAfterDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
>>>>>>> main
    }
}
