package unnamed;

import androidx.annotation.Nullable;
import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * A ring buffer of timestamped values that grows if needed.
 *
 * @param <V> The type of value stored in the buffer.
 */
public final class TimestampRingBuffer<V> {

    private static final int DEFAULT_CAPACITY = 10;

    private long[] times;

    private V[] values;
    private int head;
    private int size;

    /**
     * Creates a buffer with an initial capacity of 10.
     */
    public TimestampRingBuffer() {
        this(DEFAULT_CAPACITY);
    }

    /**
     * Creates a buffer with the given initial capacity.
     *
     * @param initialCapacity The initial capacity.
     */
    public TimestampRingBuffer(int initialCapacity) {
        times = new long[initialCapacity];
        values = newArray(initialCapacity);
    }

    private static <V> V[] newArray(int length) {
        return (V[]) new Object[length];
    }

    public synchronized void put(long timestampUs, V value) {
        dropExpired(timestampUs);

        grow();
        append(timestampUs, value);
    }

    /**
     * Removes all values whose timestamp is not later than {@code timestampUs} and returns the
     * last of them.
     *
     * @param timestampUs The time in microseconds.
     * @return The removed value with the latest timestamp not after {@code timestampUs}, or
     * {@code null} if there is none.
     */
    @Nullable
    public synchronized V getAtTime(long timestampUs) {
        return findValue(timestampUs, true);
    }

    /**
     * Returns the size of the buffer.
     */
    public synchronized int size() {
        return size;
    }

    /**
     * Clears the buffer.
     */
    public synchronized void clear() {
        head = 0;
        size = 0;
        Arrays.fill(values, null);
    }

    /**
     * Returns and removes the first item in the buffer. Returns {@code null} if the buffer is empty.
     */
    @Nullable
    public synchronized V poll() {
        return size == 0 ? null : removeHead();
    }

    /**
     * Removes values up to and including the one whose timestamp is closest to {@code timestampUs}
     * and returns that one.
     *
     * @param timestampUs The time in microseconds.
     * @return The value closest to {@code timestampUs}, or {@code null} if the buffer is empty.
     */
    @Nullable
    public synchronized V peekAt(long timestampUs) {
        return findValue(timestampUs, false);
    }

    /**
     * Clears the buffer if {@code timestamp} is not later than the newest stored timestamp.
     */
    private void dropExpired(long timestamp) {
        if (size > 0) {
            int newestIndex = (head + size - 1) % values.length;
            if (timestamp <= times[newestIndex]) {
                clear();
            }
        }
    }

    /**
     * Removes values from the head and returns the last removed one.
     *
     * @param returnEarliestValue If true, no value later than {@code timestampUs} is removed;
     *                            otherwise the value closest to {@code timestampUs} is the last
     *                            one removed.
     * @return the last removed value, or {@code null} if none was removed.
     */
    @Nullable
    private V findValue(long timestampUs, boolean returnEarliestValue) {
        V value = null;
        long previousTimeDiff = Long.MAX_VALUE;
        while (size > 0) {
            long timeDiff = timestampUs - times[head];
            if (timeDiff < 0 && (returnEarliestValue || -timeDiff >= previousTimeDiff)) {
                break;
            }
            previousTimeDiff = timeDiff;
            value = removeHead();
        }
        return value;
    }

    private void append(long timestamp, V value) {
        int tailIndex = (head + size) % values.length;
        times[tailIndex] = timestamp;
        values[tailIndex] = value;
        size++;
    }

    private void grow() {
        int capacity = values.length;
        if (size < capacity) {
            return;
        }
        int newCapacity = capacity * 2;
        long[] newTimes = new long[newCapacity];
        V[] newValues = newArray(newCapacity);
        int beforeWrap = capacity - head;
        System.arraycopy(times, head, newTimes, 0, beforeWrap);
        System.arraycopy(values, head, newValues, 0, beforeWrap);
        if (head > 0) {
            System.arraycopy(times, 0, newTimes, beforeWrap, head);
            System.arraycopy(values, 0, newValues, beforeWrap, head);
        }
        times = newTimes;
        values = newValues;
        head = 0;
    }

    @Nullable
    private V removeHead() {
        Preconditions.checkState(size > 0);
        V value = values[head];
        values[head] = null;
        head = (head + 1) % values.length;
        size--;
        return value;
    }
}
