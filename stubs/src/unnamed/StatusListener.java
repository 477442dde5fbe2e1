// Stand-in for the ad SDK's ad source start callback.
package unnamed;

public interface StatusListener {
    void onStatus(boolean success, String message);
}
