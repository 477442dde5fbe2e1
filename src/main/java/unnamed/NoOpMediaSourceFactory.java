package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

@Deprecated
public interface NoOpMediaSourceFactory extends MediaSourceProvider.MediaSourceFactory {
  NoOpMediaSourceFactory NO_OP = new NoOpMediaSourceFactory() {

    @Override
    public MediaSourceProvider createMediaSource(MediaItem mediaItem) {
      throw new UnsupportedOperationException();
    }

    @Override
    public int[] getSupportedTypes() {
      throw new UnsupportedOperationException();
    }

    @Override
    public NoOpMediaSourceFactory setLoadErrorHandlingPolicy(
        @Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      return this;
    }

    @Override
    public NoOpMediaSourceFactory setDrmSessionManager(
        @Nullable DrmSessionManager drmSessionManager) {
      return this;
    }
  };
}
