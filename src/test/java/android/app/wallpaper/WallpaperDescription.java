// Host stand-in: Robolectric 4.18's ShadowWallpaperManager names this Android 16 class in its
// method signatures, so on SDK 35 (which lacks it) WallpaperManager cannot even load. With the name
// present the shadow loads; the SDK 35 code paths never make one.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
