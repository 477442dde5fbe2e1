package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * A FileDownloader listener under the names the app's listeners use: each step of a download is
 * handed to every name the app gives it, and a listener overrides the ones it needs.
 */
public abstract class DownloadListenerAdapter extends FileDownloadListener {

    public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void onStart(BaseDownloadTask task) {
    }

    public void onStarted(BaseDownloadTask task) {
    }

    public void onConnected(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void onRetry(BaseDownloadTask task, int soFarBytes, int retryingTimes) {
    }

    public void onComplete(BaseDownloadTask task) {
    }

    public void onCompleted(BaseDownloadTask task) {
    }

    public void onSuccess(BaseDownloadTask task) {
    }

    public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void onCancel(BaseDownloadTask task) {
    }

    public void onError(BaseDownloadTask task, Throwable e) {
    }

    public void onWarn(BaseDownloadTask task) {
    }

    /** A multi-block download's block: FileDownloader reports a finished file as one block. */
    public void onBlockComplete(BaseDownloadTask task, int blockIndex, int blockSize) {
    }

    public void onBlockProgress(BaseDownloadTask task, int total, int progress) {
    }

    @Override
    protected void blockComplete(BaseDownloadTask task) {
        onBlockComplete(task, 0, task.getSmallFileTotalBytes());
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onPending(task, soFarBytes, totalBytes);
    }

    @Override
    protected void started(BaseDownloadTask task) {
        onStart(task);
        onStarted(task);
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        onConnected(task, soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        onRetry(task, soFarBytes, retryingTimes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onComplete(task);
        onCompleted(task);
        onSuccess(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onPaused(task, soFarBytes, totalBytes);
        onCancel(task);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        onError(task, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        onWarn(task);
    }
}
