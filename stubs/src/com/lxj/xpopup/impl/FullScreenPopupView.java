// Stand-in for XPopup's FullScreenPopupView: the content fills the overlay.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) { super(context); }

    @Override
    protected int getContentGravity() { return Gravity.FILL; }
}
