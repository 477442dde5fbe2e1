// Stand-in for AndroidAutoSize (not served here): re-applies the global design width to resources.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    /** The design width in dp that the whole app is laid out for. */
    private static final float designWidthInDp = 360f;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics.widthPixels <= 0) return;
        float density = metrics.widthPixels / designWidthInDp;
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
    }
}
