package unnamed;

/**
 * Callback that receives an int value.
 */
public interface ValueCallback {
    void onResult(int index);
}
