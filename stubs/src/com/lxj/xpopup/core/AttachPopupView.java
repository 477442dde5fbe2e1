// Stand-in for XPopup's AttachPopupView: the content placed at the top of the overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) { super(context); }

    @Override
    protected int getContentGravity() { return Gravity.TOP | Gravity.CENTER_HORIZONTAL; }
}
