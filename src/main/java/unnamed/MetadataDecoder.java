package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

/** Decodes metadata from binary data. */
public interface MetadataDecoder {

  /**
   * 解码输入缓冲区中的元数据。
   * 此方法应接收一个包含元数据的输入缓冲区，并返回一个Metadata对象。
   * 如果元数据无法解码或不存在，应返回null。
   *
   * @param inputBuffer 包含待解码元数据的缓冲区。
   * @return 解码后的元数据对象，如果无法解码或不存在元数据，则返回null。
   */
  @Nullable
  Metadata decodeMetadata(TimedInputBuffer inputBuffer);
}
