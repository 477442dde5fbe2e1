// Stand-in for the ad SDK's request filter of its net layer.
package unnamed;

import org.json.JSONObject;

public interface RequestFilter {
    boolean shouldIntercept(String url, JSONObject requestBody);
}
