// Stand-in for the BackgroundLibrary (not served here): a plain FrameLayout; its background comes from the layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLFrameLayout extends android.widget.FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
