package unnamed;

public abstract class DownloadListenerBase extends DownloadListenerAdapter {
    public DownloadListenerBase() {
    }

    public DownloadListenerBase(int uniqueQueueTargetId) {
        super(uniqueQueueTargetId);
    }

    @Override
    public void onPaused(DownloadTask2 task, int soFarBytes, int totalBytes) {
    }

    public abstract void onPaused(DownloadTask2 task, long soFarBytes, long totalBytes);

    @Override
    public void onProgress(DownloadTask2 task, int soFarBytes, int totalBytes) {
    }

    public abstract void onProgress(DownloadTask2 task, long soFarBytes, long totalBytes);

    public abstract void onCompleted(DownloadTask2 task, long totalLength, long smallFileSofarBytes);

    public void onError(DownloadTask2 task, Throwable e, int retryingTimes, long soFarBytes) {
    }

    @Override
    public void onError(DownloadTask2 task, Throwable e, int retryingTimes, int soFarBytes) {
    }

    @Override
    public void onCompleted(DownloadTask2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void onResumed(DownloadTask2 task, String etag, boolean isContinue, int soFarBytes,
                          int totalBytes) {
    }

    public void onResumed(DownloadTask2 task, String etag, boolean isResumed, long soFarBytes,
                          long totalBytes) {

    }

}
