// Stand-in for XPopup's BottomPopupView: the content placed at the bottom of the overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) { super(context); }

    @Override
    protected int getContentGravity() { return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; }
}
