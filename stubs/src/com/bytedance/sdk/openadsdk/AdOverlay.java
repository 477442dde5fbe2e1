// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the plain overlay its full-screen
// ads (interstitial, rewarded video) show on the activity, with a "Close" button.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class AdOverlay {
    private AdOverlay() {
    }

    /** Adds the overlay on top of the activity; Close removes it, then runs {@code onClose}. */
    static void show(Activity activity, int color, Runnable onClose, Runnable onClick) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(color);
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            decor.removeView(overlay);
            onClose.run();
        });
        overlay.setOnClickListener(v -> onClick.run());
        overlay.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        decor.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
