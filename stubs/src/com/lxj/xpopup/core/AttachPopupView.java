<<<<<<< HEAD
// Stand-in for XPopup's AttachPopupView: the content placed at the top of the overlay.
=======
// Stand-in for XPopup: a popup attached under the top of the window (no anchor view here).
>>>>>>> main
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class AttachPopupView extends BasePopupView {
<<<<<<< HEAD
    public AttachPopupView(Context context) { super(context); }

    @Override
    protected int getContentGravity() { return Gravity.TOP | Gravity.CENTER_HORIZONTAL; }
=======
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
>>>>>>> main
}
