package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionHolder {

    @Nullable
    public DrmSession drmSession;
    @Nullable
    public MediaSample listener;

    public void reset() {

        this.drmSession = null;
        this.listener = null;
    }
}
