<<<<<<< HEAD
// Stand-in for XPopup's BottomPopupView: the content placed at the bottom of the overlay.
=======
// Stand-in for XPopup: a popup across the bottom of the window.
>>>>>>> main
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
<<<<<<< HEAD

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) { super(context); }

    @Override
    protected int getContentGravity() { return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; }
=======
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getPopupLayoutWidth() {
        return getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
    }
>>>>>>> main
}
