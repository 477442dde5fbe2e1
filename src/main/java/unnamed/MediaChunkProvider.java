package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.List;

public interface MediaChunkProvider {

  void release();

  void onChunkCompleted(MediaChunk chunk);

  long adjustSeekPosition(long positionUs, SeekParameters parameters);

  void checkError() throws IOException;

  void fetchNextChunk(
      long playbackPositionUs, long loadPositionUs, List<? extends MediaChunkRef> queue, ChunkHolder holder);

  boolean shouldCancelChunk(
      long playbackPositionUs, MediaChunk loadingChunk, List<? extends MediaChunkRef> queue);

  int preferredQueueSize(long positionUs, List<? extends MediaChunkRef> queue);

  boolean onLoadError(MediaChunk chunk, boolean cancelable, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, LoadErrorHandlingPolicy policy);

}
