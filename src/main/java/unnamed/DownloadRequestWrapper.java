package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;

public final class DownloadRequestWrapper implements dc {
    public final cc request;

    public DownloadRequestWrapper(cc downloadRequest) {
        this.request = downloadRequest;
    }

    @Override
    public final cc 想想想想畅转转玩玩转(w4 mediaItem) {
        cc downloadRequest = request;
        DownloadHelper.想玩玩转转想畅转(downloadRequest, mediaItem);
        return downloadRequest;
    }
}
