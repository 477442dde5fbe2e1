/*
 * Callback contract for a transfer: progress and byte counts, a retry decision on an exception,
 * and failure, error and completion notices.
 */
package unnamed;

public interface TransferListener {
    void onProgress(long currentBytes);
    void onBytesTransferred(DownloadTask4 dt, long currentDownloadBytes, long totalBytes);
    boolean shouldRetry(Exception exception);
    void onFailure(Exception exception);
    void onError(Exception exception);
    void onComplete();
}
