// Stand-in for the ad SDK's login listener.
package unnamed;

public interface LoginCallback {
    void onLogin(boolean success);
}
