package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * Decoder input buffer that carries an extra sample time field.
 */
public class InputSampleBuffer extends DecoderInputBuffer {
  /**
   * Set by the caller; the base buffer does not read or reset it.
   */
  public long sampleTimeUs;

  public InputSampleBuffer() {
    // Normal mode: the buffer's data is not grown on demand.
    super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
  }
}
