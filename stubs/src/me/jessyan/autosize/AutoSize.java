// Stand-in for AndroidAutoSize (not served here): scales the display density so that the screen is
// the given number of dp wide, as the library does.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int pixels = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (pixels <= 0 || sizeInDp <= 0) return;
        float density = pixels / sizeInDp;
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
    }
}
