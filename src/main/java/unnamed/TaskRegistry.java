package unnamed;

import java.util.List;

/**
 * 任务注册表
 */
public interface TaskRegistry {

    void setIds(List<Integer> ids);

    void flush();

    boolean removeId(int id);

    /**
     * 注册下载监听
     */
    boolean register(DownloadListenerAdapter listener);

    boolean unregister(DownloadListenerAdapter listener);

    int getPendingCount();
}
