package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A DataSource to segment chunks from stream. 
 * 
 */
public final class SegmentedDataSource implements DataSource {

  /**
   * A listener which should be implemented to monitor the progress of data source.
   */
  public interface ChunkListener {

    /**
     * Called when a new chunk is ready.
     * 
     * @param chunk the dataChunk has been read
     */
    void onChunkReady(DataChunk chunk);
  }

  private final ChunkListener listener;
  private final DataSource upstream;  // 底层的字节流数据源
  private final byte[] headerBuffer;  // 读 1 byte 数据，对应着此数据流的 segment 长度。只占 1 个字节。header 只需要一个长度数值。
  private final int chunkSize;
  private int remaining;

  public SegmentedDataSource(DataSource upstream, int chunksize, ChunkListener listener) {
    Preconditions.checkArgument(chunksize > 0);
    this.upstream = upstream;// 底层的字节流数据源
    this.chunkSize = chunksize;
    this.listener = listener;
    this.headerBuffer = new byte[1];  // 读 1 byte 数据，对应着此数据流的 segment 长度。只占 1 个字节。header 只需要一个长度数值。
    this.remaining = chunkSize;
  }

  /** Read the next chunk from upstream. */
  private boolean readChunk() throws IOException {
    // 读 1 byte 数据，对应着此数据流的 segment 长度。只占 1 个字节。header 只需要一个长度数值。
    if (upstream.read(headerBuffer, 0, 1) == -1) {
      return false;
    }

    int size = (headerBuffer[0] & 0xff) << 4;// 长度以 16 字节为单位
    if (size == 0) {
      return true;
    }
    byte[] buffer = new byte[size];
    // 读满整个数据块
    for (int pos = 0, remaining = size; remaining > 0;) {
      int read = upstream.read(buffer, pos, remaining);
      if (read == -1) {
        return false;
      }
      pos += read;
      remaining -= read;
    }
    // skip zeroes at the end. 去掉末尾为 0的字节数。
    while (size > 0 && buffer[size - 1] == 0) {
      --size;
    }

    if (size > 0) { // 去掉末尾 0 后 size 为 0 时当作该段没数据
      DataChunk chunk = new DataChunk(buffer, size);
      listener.onChunkReady(chunk);
    }
    return true;
  }

  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int read(byte[] buffer, int offset, int size) throws IOException {
    if (remaining == 0) { // 当前数据块剩余字节数
      if (!readChunk()) {
        return -1;
      }
      remaining = chunkSize;
    }

    int bytesRead = upstream.read(buffer, offset, Math.min(remaining, size));
    if (bytesRead != -1) {
      remaining -= bytesRead;
    }
    return bytesRead;
  }

  @Override
  public long open(DataSpec dataSpec) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void addTransferListener(TransferListener2 transferListener) {
    Preconditions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Nullable
  @Override
  public Uri getUri() {
    return upstream.getUri();
  }
}
