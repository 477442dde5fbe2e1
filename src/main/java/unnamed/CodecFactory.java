/*
 * Picks a decoder for a track by its sample MIME type: AAC, AC-3 and H.264 tracks each get their
 * own decoder class, and any other type yields null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class CodecFactory implements MediaDecoder.Factory {
  @Nullable
  @Override
  public MediaDecoder createDecoder(MediaTrack track) {
    String sampleMimeType = Checks.checkNotNull(track.format.sampleMimeType);
    switch (sampleMimeType) {
      case "audio/mp4a-latm":
        return new AacMediaDecoder(track);
      case "audio/ac3":
        return new Ac3MediaDecoder(track);
      case "video/avc":
        return new AvcMediaDecoder(track);
      // Null tells the caller that this factory cannot decode the track.
      default:
        return null;
    }
  }
}
