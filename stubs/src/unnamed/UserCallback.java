// Stand-in for the ad SDK's user state callback.
package unnamed;

public interface UserCallback {
    void onUserChanged();
}
