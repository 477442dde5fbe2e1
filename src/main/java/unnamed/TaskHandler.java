package unnamed;

/** The messenger a download task's listener hands on (DownloadTask3.DownloadListener.getTaskHandler). */
public interface TaskHandler {
}
