package unnamed;


@ElementTypesAreNonnullByDefault
public interface LongCounter {
  public abstract void increment();
  public abstract void add(long v);

  public abstract long sum();
}
