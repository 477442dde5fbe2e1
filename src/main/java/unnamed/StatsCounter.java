package unnamed;

public class StatsCounter {
    private final Counter counter = new Counter();
    private final ValueHolder value = new ValueHolder();

    public StatsCounter() {
    }

    public Number getValue() {
        return value.get();
    }

    public long getCount() {
        return counter.get();
    }

    public long increment() {
        long increment = counter.increment();

        value.set(increment);

        return increment;
    }

    public long decrement() {
        long decrement = counter.decrement();

        value.set(decrement);

        return decrement;
    }

    public StatsCounter reset() {
        long count = counter.get();
        while (count > 0) {
            count = counter.decrement();
        }
        while (count < 0) {
            count = counter.increment();
        }
        value.reset();

        return this;
    }

    public String getName() {
        return value.getName();
    }
}
