// Stand-in for the ad SDK's user session: token and player id.
package unnamed;

public class UserSession {
    private final String token;
    private final long playerId;

    public UserSession(String token, long playerId) {
        this.token = token;
        this.playerId = playerId;
    }

    public String getToken() {
        return token;
    }

    public long getPlayerId() {
        return playerId;
    }
}
