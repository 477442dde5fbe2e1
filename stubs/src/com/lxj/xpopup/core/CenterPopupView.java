// Stand-in for XPopup: a popup centred in the window, as wide as getPopupWidth (or wrap content)
// and at most getMaxWidth.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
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
        return Gravity.CENTER;
    }

    @Override
    protected int getPopupLayoutWidth() {
        int w = getPopupWidth();
        int max = getMaxWidth();
        if (w > 0) return max > 0 ? Math.min(w, max) : w;
        return max > 0 ? max : ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
