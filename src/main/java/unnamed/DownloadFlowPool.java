package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 下载流程池类，用于通过分配固定数量的执行点来保证单个下载句柄的串行执行，以及多个下载句柄的并发执行。
 */
public class DownloadFlowPool {
    private final List<SerialWorker> workers;
    private final MessageFlow.Listener listener;

    /**
     * 构造函数，初始化指定数量的执行点和指定的监听器。
     *
     * @param flowPoolSize 执行点数量
     * @param listener       转发执行监听器
     */
    public DownloadFlowPool(int flowPoolSize, MessageFlow.Listener listener) {
        this.listener = listener;
        workers = new ArrayList<>();
        for (int i = 0; i < flowPoolSize; i++) {
            workers.add(new SerialWorker(i));
        }
    }

    /**
     * 将消息快照分派给合适的执行点进行处理。
     *
     * @param messageSnapshot 消息快照
     */
    public void enqueue(final MessageSnapshot messageSnapshot) {
        SerialWorker targetExecutor = null;
        try {
            synchronized (workers) {
                int id = messageSnapshot.getId();
                // 首先尝试将任务添加到已经拥有特定 ID 的执行点
                for (SerialWorker serialExecutor : workers) {
                    if (serialExecutor.pendingIds.contains(id)) {
                        targetExecutor = serialExecutor;
                        break;
                    }
                }

                if (targetExecutor == null) {
                    // 尝试找到最空闲的执行点
                    int bossSize = 0;
                    for (SerialWorker serialExecutor : workers) {
                        if (serialExecutor.pendingIds.size() <= 0) {
                            targetExecutor = serialExecutor;
                            break;
                        }
                        if (bossSize == 0 || serialExecutor.pendingIds.size() < bossSize) {
                            bossSize = serialExecutor.pendingIds.size();
                            targetExecutor = serialExecutor;
                        }
                    }
                }

                targetExecutor.addPendingId(id);
            }
        } finally {
            targetExecutor.submit(messageSnapshot);
        }
    }

    /**
     * 内部类，代表一个串行执行点，确保任务按顺序执行。
     */
    public class SerialWorker {
        private final List<Integer> pendingIds = new ArrayList<>();
        private final Executor executor;

        /**
         * 构造函数，初始化执行点。
         *
         * @param i 执行点编号
         */
        public SerialWorker(int i) {
            executor = ExecutorFactory.newThreadPool(1, "Flow-" + i);
        }

        /**
         * 提交消息快照到执行点处理。
         *
         * @param snapshot 消息快照
         */
        public void submit(final MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.receive(snapshot);
                    synchronized (workers) {
                        pendingIds.remove((Integer) snapshot.getId());
                    }
                }
            });
        }

        /**
         * 添加一个等待的 ID 到执行点。
         *
         * @param id 任务 ID
         */
        public void addPendingId(int id) {
            pendingIds.add(id);
        }
    }
}
