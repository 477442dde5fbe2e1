// Stand-in for the ad SDK's ad type load listener.
package unnamed;

public interface AdLoadCallback2 {
    void onLoaded(int adType);
}
