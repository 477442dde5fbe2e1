package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 媒体扫描助手
 *
 */
public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    private MediaScanHelper.ScanCallback callback;
    private final String filePath;
    private final MediaScannerConnection scanner;

    public MediaScanHelper(Context context, String filePath) {
        this.filePath = filePath;
        this.scanner = new MediaScannerConnection(context.getApplicationContext(), this);
        this.scanner.connect();
    }

    public MediaScanHelper(Context context, String filePath, MediaScanHelper.ScanCallback callback) {
        this.callback = callback;
        this.filePath = filePath;
        this.scanner = new MediaScannerConnection(context.getApplicationContext(), this);
        this.scanner.connect();
    }

    /**
     * 与媒体扫描服务连接建立后，若文件路径不为空则请求扫描该文件。
     */
    @Override
    public void onMediaScannerConnected() {
        if (!TextUtils.isEmpty(filePath)) {
            // 请求扫描文件
            scanner.scanFile(filePath, null);
        }
    }

    /**
     * 扫描完成后断开与扫描服务的连接，并通知回调。
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // 断开与扫描服务的连接
        scanner.disconnect();
        if (callback != null) {
            callback.onScanFinished();
        }
    }

    public interface ScanCallback {

        void onScanFinished();
    }
}
