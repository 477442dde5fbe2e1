// Stand-in for the ad SDK's retry policy of its net layer.
package unnamed;

public class RequestRetryPolicy {
    private final int timeoutMillis;
    private final int maxRetries;
    private final float backoffFactor;

    public RequestRetryPolicy(int timeoutMillis, int maxRetries, float backoffFactor) {
        this.timeoutMillis = timeoutMillis;
        this.maxRetries = maxRetries;
        this.backoffFactor = backoffFactor;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public float getBackoffFactor() {
        return backoffFactor;
    }
}
