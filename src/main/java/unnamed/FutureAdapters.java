package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

@GwtIncompatible
@Beta
@ElementTypesAreNonnullByDefault
public final class FutureAdapters {

  private FutureAdapters() {}

  public static <V> ListenableFuture<V> toListenableFuture(Future<V> future) {
    if (future instanceof ListenableFuture) {
      return (ListenableFuture<V>) future;
    }
    return new ListenableFutureAdapter<>(future);
  }

  public static <V> ListenableFuture<V> toListenableFutureWithExecutor(
      Future<V> future, Executor executor) {
    Preconditions2.checkNotNull(executor);
    if (future instanceof ListenableFuture) {
      return (ListenableFuture<V>) future;
    }
    return new ListenableFutureAdapter<>(future, executor);
  }

  public static class ListenableFutureAdapter<V> extends ForwardingFuture<V>
      implements ListenableFuture<V> {

    private static final ThreadFactory threadFactory =
        new ThreadFactoryBuilder()
            .setDaemon(true)
            .setNameFormat("ListenableFutureAdapter-thread-%d")
            .build();
    private static final Executor defaultExecutor =
        Executors.newCachedThreadPool(threadFactory);

    private final SerialExecutor executionList = new SerialExecutor();
    private final AtomicBoolean listenerStarted = new AtomicBoolean(false);
    private final Future<V> future;
    private final Executor userExecutor;

    public ListenableFutureAdapter(Future<V> future) {
      this(future, defaultExecutor);
    }

    public ListenableFutureAdapter(Future<V> future, Executor userExecutor) {
      this.future = Preconditions2.checkNotNull(future);
      this.userExecutor = Preconditions2.checkNotNull(userExecutor);
    }

    @Override
    public Future<V> delegate() {
      return future;
    }

    @Override
    public void addListener(Runnable listener, Executor exec) {
      executionList.execute(listener, exec);

      if (listenerStarted.compareAndSet(false, true)) {
        if (future.isDone()) {
          executionList.drainQueue();
        } else {
          userExecutor.execute(
              new Runnable() {
                @Override
                public void run() {
                  try {
                    FutureHelper.awaitFuture(future);
                  } catch (Throwable ignored) {
                    // Throwable, so we include Error and always drain the queue.
                  }
                  executionList.drainQueue();
                }
              });
        }
      }
    }
  }
}
