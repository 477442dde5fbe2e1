package unnamed;

/**
 * Result of one pay or authorise call of a pay channel: success, or failure with the channel's code
 * and message.
 */
public interface PayCallback2 {
    void onSuccess();

    void onFailure(int code, String message);

    default void onPaySuccess() {
        onSuccess();
    }

    default void onPayFailed(int code, String message) {
        onFailure(code, message);
    }
}
