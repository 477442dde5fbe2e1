// Stand-in for the ad SDK's options dialog callback.
package unnamed;

public interface SdkCallback {
    void onResult(int option);
}
