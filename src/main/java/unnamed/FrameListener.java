package unnamed;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

public interface FrameListener {

    void onSample(long byteCount, long monoMs, MediaSample sample, @Nullable MediaFormat format);
}
