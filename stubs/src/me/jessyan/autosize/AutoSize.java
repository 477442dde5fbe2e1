// Stand-in for AndroidAutoSize (not served here): density adaptation is left to the platform.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {}

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {}
}
