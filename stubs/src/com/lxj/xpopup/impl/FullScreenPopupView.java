// Stand-in for XPopup: a popup filling the whole window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    /** The popup's own layout, once shown. */
    public View getContentView() {
        return popupImplView;
    }

    @Override
    protected int getPopupLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupLayoutHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
