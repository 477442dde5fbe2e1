// Stand-in for the ad SDK's in-memory value holder of the SDK facade.
package unnamed;

public class DataStore {
    private String value;

    public void put(String value) {
        this.value = value;
    }

    public void putValue(String value) {
        this.value = value;
    }

    public void save(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
