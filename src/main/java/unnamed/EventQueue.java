package unnamed;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventQueue<T> {

  public interface Listener<T> {
    void invoke(T t, EventState eventState);
  }

  public interface EventAction<T> {
    void invoke(T t);
  }

  public static final class ListenerHolder<T> {

    public final T value;

    private EventState.Builder builder;
    private boolean released;
    private boolean hasPending;

    public ListenerHolder(T value) {
      this.value = value;
      builder = new EventState.Builder();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      ListenerHolder<?> other = (ListenerHolder<?>) obj;
      return value.equals(other.value);
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }

    public void invokeEvent(int eventFlag, EventAction<T> eventInvocation) {
      if (!released) {
        if (eventFlag != -1) {
          builder.record(eventFlag);
        }
        hasPending = true;
        eventInvocation.invoke(value);
      }
    }

    public void release(Listener<T> listenerInvoker) {
      released = true;
      if (hasPending) {
        listenerInvoker.invoke(value, builder.build());
      }
    }

    public void flushTo(Listener<T> listenerInvoker) {
      if (released || !hasPending) {
        return;
      }
      EventState eventState = builder.build();
      builder = new EventState.Builder();
      hasPending = false;
      listenerInvoker.invoke(value, eventState);
    }
  }

  private static final int DEFAULT_FLAGS = 0;

  private final HandlerWrapper handlerWrapper;
  private final MessageSender handler;
  private final Listener<T> invoker;
  private final ArrayDeque<Runnable> queuedEvents;
  private final ArrayDeque<Runnable> pendingEvents;
  private final CopyOnWriteArraySet<ListenerHolder<T>> listeners;

  private boolean released;

  /**
   * @param looper The {@link Looper} on which the handler that flushes listener state runs.
   * @param handlerWrapper A {@link HandlerWrapper} used to create that handler.
   * @param invoker The {@link Listener} to be used to invoke events.
   */
  public EventQueue(Looper looper, HandlerWrapper handlerWrapper, Listener<T> invoker) {
    this(new CopyOnWriteArraySet<>(), looper, handlerWrapper, invoker);
  }

  /**
   * Adds a listener to the queue.
   *
   * @param listener The listener to be added.
   */
  public void add(T listener) {
    if (released) {
      return;
    }
    Preconditions.checkNotNull(listener);
    listeners.add(new ListenerHolder<>(listener));
  }

  /**
   * Returns a new queue that shares this queue's listener set and handler wrapper.
   *
   * @param looper The new looper for the queue's handler.
   * @param invoker A new {@link Listener} to be used to invoke events.
   */
  @CheckResult
  public EventQueue<T> copy(Looper looper, Listener<T> invoker) {
    return createCopy(looper, handlerWrapper, invoker);
  }

  /**
   * Returns the number of listeners registered to the queue.
   */
  public int size() {
    return listeners.size();
  }

  /**
   * Posts an event to all current listeners and then flushes the pending events.
   *
   * @param eventFlag A flag recorded for each listener with this event, or {@code -1} to record
   *     none.
   * @param eventInvocation The invocation of the event.
   */
  public void sendEvent(int eventFlag, EventAction<T> eventInvocation) {
    postEvent(eventFlag, eventInvocation);
    flushEvents();
  }

  /**
   * Releases the queue.
   */
  public void release() {
    for (ListenerHolder<T> listenerHolder : listeners) {
      listenerHolder.release(invoker);
    }
    listeners.clear();
    released = true;
  }

  /**
   * Queues an event for the listeners currently registered, in the order that the listeners were
   * added. The exact event message is embedded in {@code eventInvocation}.
   *
   * <p>Note that the event is not sent until {@link #flushEvents()} is called.
   *
   * @param eventFlag A flag recorded for each listener with this event, or {@code -1} to record
   *     none.
   * @param eventInvocation The invocation of the event.
   */
  public void postEvent(int eventFlag, EventAction<T> eventInvocation) {
    CopyOnWriteArraySet<ListenerHolder<T>> currentListeners = new CopyOnWriteArraySet<>(listeners);
    pendingEvents.add(
        () -> {
          for (ListenerHolder<T> listenerHolder : currentListeners) {
            listenerHolder.invokeEvent(eventFlag, eventInvocation);
          }
        });
  }

  /**
   * Removes all listeners from the queue. Events previously passed to {@link #postEvent(int,
   * EventAction)} but not yet flushed are still sent to the listeners previously being in the
   * queue.
   */
  public void clearListeners() {
    listeners.clear();
  }

  /**
   * Notifies listeners of pending events passed to {@link #postEvent(int, EventAction)} or {@link
   * #sendEvent(int, EventAction)}. Does nothing if no events are pending.
   */
  public void flushEvents() {
    if (pendingEvents.isEmpty()) {
      return;
    }
    // Schedule a flush of the listeners' recorded state if none is pending yet.
    if (!handler.hasMessages(0)) {
      MessageSender handler = this.handler;
      handler.sendMessage(handler.obtainMessage(0));
    }
    boolean recursiveFlush = !queuedEvents.isEmpty();
    queuedEvents.addAll(pendingEvents);
    pendingEvents.clear();
    if (recursiveFlush) {
      // Recursively invoked. Events will be flushed when the previous invocation finishes.
      return;
    }
    while (!queuedEvents.isEmpty()) {
      queuedEvents.peekFirst().run();
      queuedEvents.removeFirst();
    }
  }

  public void remove(T listener) {
    for (ListenerHolder<T> listenerHolder : listeners) {
      if (listenerHolder.value.equals(listener)) {
        listenerHolder.release(invoker);
        listeners.remove(listenerHolder);
      }
    }
  }

  /**
   * Returns a new queue that shares this queue's listener set, using the given looper, handler
   * wrapper and invoker.
   */
  @CheckResult
  public EventQueue<T> createCopy(
      Looper looper, HandlerWrapper handlerWrapper, Listener<T> invoker) {
    return new EventQueue<>(listeners, looper, handlerWrapper, invoker);
  }

  // Flushes each listener's recorded state, stopping early if another flush message is pending.
  private boolean handleMessage(Message message) {
    for (ListenerHolder<T> holder : listeners) {
      holder.flushTo(invoker);
      if (handler.hasMessages(0)) {
        break;
      }
    }
    return true;
  }

  private EventQueue(
      CopyOnWriteArraySet<ListenerHolder<T>> listeners,
      Looper looper,
      HandlerWrapper handlerWrapper,
      Listener<T> invoker) {
    this.handlerWrapper = handlerWrapper;
    this.listeners = listeners;
    this.invoker = invoker;
    queuedEvents = new ArrayDeque<>();
    pendingEvents = new ArrayDeque<>();
    handler = handlerWrapper.createHandler(looper, this::handleMessage);
  }
}
