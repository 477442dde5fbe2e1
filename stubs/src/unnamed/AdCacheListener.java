// Stand-in for the ad SDK's ad cache listener.
package unnamed;

public interface AdCacheListener {
    void onCacheChanged(String positionId);
}
