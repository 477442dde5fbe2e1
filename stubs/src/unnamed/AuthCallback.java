// Stand-in for the ad SDK's privacy/authorisation dialog callback.
package unnamed;

public interface AuthCallback {
    void onResult(boolean agreed);
}
