package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask3 extends com.liulishuo.filedownloader.IDownloadSpeed.Lookup {
    int getId();

    String getPath();

    long getSoFarBytes();

    long getTotalBytes();

    byte getStatusByte();

    Throwable getThrowable();

    boolean isRunning();

    boolean isPaused();

    boolean isDone();

    void free();

    void reset();

    void start3();

    boolean pause();

    interface DownloadListener {
        boolean onPending(MessageSnapshot snapshot);

        boolean onProgress(MessageSnapshot snapshot);

        boolean onCompleted(MessageSnapshot snapshot);

        boolean onPaused(MessageSnapshot snapshot);

        MessageSnapshot onError(Throwable throwable);

        TaskHandler getTaskHandler();
    }

    interface TaskStarter {
        void start();

        boolean accept(DownloadListenerAdapter adapter);
    }
}
