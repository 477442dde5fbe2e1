/*
 * Callback interface with one outcome for a loaded ChunkHolder and one for a LoadError. A nested
 * factory builds callbacks, and its transferListener argument may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResponseCallback extends MediaChunkProvider {
    void onLoaded(ChunkHolder chunkHolder);

    void onFailed(LoadError loadError);

    interface ResponseCallbackFactory {
        ResponseCallback create(MediaSource mediaSource, LoadError loadError, int mode,
                                ChunkHolder chunkHolder, @Nullable DataTransferListener transferListener);
    }
}
