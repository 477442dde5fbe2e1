<<<<<<< HEAD
// Stand-in for XPopup's FullScreenPopupView: the content fills the overlay.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
=======
// Stand-in for XPopup: a popup filling the whole window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
>>>>>>> main

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
<<<<<<< HEAD
    public FullScreenPopupView(Context context) { super(context); }

    @Override
    protected int getContentGravity() { return Gravity.FILL; }
=======
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupLayoutHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
>>>>>>> main
}
