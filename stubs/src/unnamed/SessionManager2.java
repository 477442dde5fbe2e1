// Stand-in for the ad SDK's ad session manager: no ad network.
package unnamed;

public class SessionManager2 {
    private static final SessionManager2 instance = new SessionManager2();

    public static SessionManager2 getInstance() {
        return instance;
    }

    public void init() {
    }
}
