package unnamed;

import com.google.android.exoplayer2.util.Log;

import java.io.IOException;

/**
 * Creates {@link CodecAdapter} instances, asynchronous ones where the mode and the API level
 * allow it, synchronous ones otherwise.
 */
public final class MediaCodecAdapterFactory implements CodecAdapter.CodecAdapterFactory {
  private static final String TAG = "DMCodecAdapterFactory";

  private static final int MODE_DEFAULT = 0;
  private static final int MODE_ASYNC = 1;
  private static final int MODE_LEGACY = 2;

  private boolean fallbackEnabled;
  private int mode;
  private boolean asyncEnabled;

  public MediaCodecAdapterFactory() {
    mode = MODE_DEFAULT;
    fallbackEnabled = true;
  }

  @Override
  public CodecAdapter create(CodecAdapter.CodecConfig codecConfig) throws IOException {
    boolean enableAsyncMode =
        (mode == MODE_ASYNC && SystemUtil.SDK_INT >= 23)
            || (mode == MODE_DEFAULT && SystemUtil.SDK_INT >= 31);
    if (enableAsyncMode) {
      int trackType = TrackTypes.getTrackType(codecConfig.format.trackType);
      Log.i(TAG, "Creating an asynchronous MediaCodec adapter for track type " + SystemUtil.getTrackTypeName(trackType));
      AsyncCodecAdapter.AsyncCodecAdapterBuilder builder =
          new AsyncCodecAdapter.AsyncCodecAdapterBuilder(trackType, asyncEnabled, fallbackEnabled);
      return builder.build(codecConfig);
    }

    return new SyncCodecAdapter.SyncCodecAdapterBuilder().build(codecConfig);
  }

  public MediaCodecAdapterFactory useLegacyMode() {
    mode = MODE_LEGACY;
    return this;
  }

  public void setAsyncEnabled(boolean asyncEnabled) {
    this.asyncEnabled = asyncEnabled;
  }

  public void setFallbackEnabled(boolean fallbackEnabled) {
    this.fallbackEnabled = fallbackEnabled;
  }

  public MediaCodecAdapterFactory useAsyncMode() {
    mode = MODE_ASYNC;
    return this;
  }
}
