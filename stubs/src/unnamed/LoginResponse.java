// Stand-in for the ad SDK's account state answer of the SDK server.
package unnamed;

public class LoginResponse {
    public int code;
    public boolean unusable;
    public boolean loggingOut;
    public boolean deferrable;
    public Long delay;
    public String extraValue;
    public String extraDetail;
}
