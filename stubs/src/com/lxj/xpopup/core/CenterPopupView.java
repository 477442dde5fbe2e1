// Stand-in for XPopup's CenterPopupView: the content placed at the center of the overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) { super(context); }

    @Override
    protected int getContentGravity() { return Gravity.CENTER | Gravity.CENTER_HORIZONTAL; }
}
