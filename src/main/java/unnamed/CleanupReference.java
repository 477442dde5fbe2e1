package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.PhantomReference;

import javax.annotation.CheckForNull;

/**
 * A phantom reference that is enqueued on the queue of a {@link CleanupContext}.
 */
@GwtIncompatible
@ElementTypesAreNonnullByDefault
public abstract class CleanupReference<T> extends PhantomReference<T> implements Cleanable {
  /**
   * Constructs a cleanable phantom reference.
   *
   * @param referent the object will be managed
   * @param context supplies the queue this reference is registered with
   */
  public CleanupReference(@CheckForNull T referent, CleanupContext context) {
    super(referent, context.queue);
    context.register();
  }
}
