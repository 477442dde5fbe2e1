// Stand-in for the ad SDK's last storage-permission tip.
package unnamed;

public class PermissionStateStore {
    private String tip;

    public void reset() {
        tip = null;
    }

    public void update(String tip) {
        this.tip = tip;
    }
}
