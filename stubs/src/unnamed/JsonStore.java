// Stand-in for the ad SDK's analytics profile JSON store, in memory.
package unnamed;

import org.json.JSONObject;

public class JsonStore {
    private JSONObject value = new JSONObject();

    public JSONObject get() {
        return value;
    }

    public void save(JSONObject value) {
        this.value = value;
    }
}
