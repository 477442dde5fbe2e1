package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * Marker type carrying the {@link NonNullApi} annotation.
 */
@NonNullApi
public interface NonNullMarker2 {}
