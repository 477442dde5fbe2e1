/*
 * Holds a native swap-chain handle with its owner object. destroy zeroes the handle, and any later
 * getHandle call throws. A handle of 0 passed to the constructor makes the object count as
 * destroyed from the start.
 */
package unnamed;

public class SwapChainRef {
    public static final long STATE_DESTROYED = 0;
    public static final long STATE_ACTIVE = 1;
    public static final long STATE_PENDING = 2;
    private long handle;
    private final Object owner;

    public SwapChainRef(long handle, Object owner) {
        this.handle = handle;
        this.owner = owner;
    }

    public void destroy() {
        this.handle = STATE_DESTROYED;
    }

    public Object getOwner() {
        return owner;
    }

    public long getHandle() {
        if (handle == STATE_DESTROYED) {
            throw new IllegalStateException("Calling method on destroyed SwapChain");
        }
        return handle;
    }
}
