// Stand-in for the ad SDK's analytics profile date.
package unnamed;

public class ProfileCache {
    private String lastDate;

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }
}
