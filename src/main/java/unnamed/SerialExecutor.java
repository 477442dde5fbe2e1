package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class SerialExecutor {
    // 日志记录器
    private static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());

    // 队列是否已经开始执行，使用@GuardedBy注解标记，表示只能在同步块内访问
    @GuardedBy("this")
    private boolean isRunning;

    // 队列的头部，使用@GuardedBy注解标记，表示只能在同步块内访问，使用@CheckForNull注解标记，表示可以为null
    @CheckForNull
    @GuardedBy("this")
    private SerialExecutor.HeaderDecorationFactory queueHead;

    /**
     * 在执行一个任务时，捕获并记录出现的任何RuntimeException异常。
     *
     * @param task     要执行的任务
     * @param executor 执行任务的Executor
     */
    private static void safeExecute(Runnable task, Executor executor) {
        try {
            // 在指定的Executor上执行任务
            executor.execute(task);
        } catch (RuntimeException e) {
            // 捕获任何RuntimeException异常，并使用logger记录异常信息
            logger.log(Level.SEVERE, "RuntimeException while executing runnable " + task + " with executor " + executor, e);
        }

    }

    /**
     * 队列尚未执行时，将任务添加到队列的头部；否则直接在指定的Executor上执行该任务。
     *
     * @param task     要执行的任务
     * @param executor 执行任务的Executor
     */
    public void execute(Runnable task, Executor executor) {
        // 确保任务和Executor不为null

        Preconditions.checkNotNull(task, "Runnable was null.");
        Preconditions.checkNotNull(executor, "Executor was null.");
        synchronized (this) {
            // 在同步块中检查队列是否正在执行，如果不是，将任务添加到队列的头部
            if (!this.isRunning) {
                // 将任务和Executor封装为HeaderDecorationFactory，并将其加入到队列的头部
                this.queueHead = new SerialExecutor.HeaderDecorationFactory(task, executor, this.queueHead);
                return;
            }
        }

        // 如果队列正在执行，直接在指定的Executor上执行任务
        safeExecute(task, executor);
    }

    /**
     * 执行队列中的所有任务。只会生效一次：取出整个链表并清空{@link #queueHead}，
     * 将链表反转后按任务添加的顺序依次执行。
     */
    public void drainQueue() {
        SerialExecutor.HeaderDecorationFactory head;
        synchronized (this) {
            // 在同步块中检查队列是否正在执行，如果是，直接返回
            if (this.isRunning) {
                return;
            }

            // 将标志设置为正在执行，防止队列内容被中途修改
            this.isRunning = true;
            // 将队列的头部指针备份，保存在head中
            head = this.queueHead;
            // 将队列头部清除
            this.queueHead = null;
        }
        SerialExecutor.HeaderDecorationFactory tmp = null;
        // 新任务总是加在头部，反转链表后任务即按添加的顺序排列
        while (head != null) {
            // 反转链表
            SerialExecutor.HeaderDecorationFactory next = head.next;
            head.next = tmp;
            tmp = head;
            head = next;
        }

        for (head = tmp; head != null; head = head.next) {
            // 执行任务
            safeExecute(head.runnable, head.executor);
        }
    }

    public static final class HeaderDecorationFactory {
        public final Runnable runnable;
        public final Executor executor;
        // 关联上一个HeaderDecorationFactory，链表
        @CheckForNull
        public SerialExecutor.HeaderDecorationFactory next;

        public HeaderDecorationFactory(Runnable runnable, Executor executor, @CheckForNull SerialExecutor.HeaderDecorationFactory next) {
            // 使用传入的任务和Executor初始化成员变量runnable和executor
            this.runnable = runnable;
            this.executor = executor;
            this.next = next;
        }
    }
}
