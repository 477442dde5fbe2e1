// Stand-in for AndroidAutoSize (not served here): density adaptation is left to the platform.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {}

    public static void autoConvertDensityOfGlobal(Resources resources) {}
}
