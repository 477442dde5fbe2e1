// Stand-in for the ad SDK's request signer: leaves the body as it is.
package unnamed;

import org.json.JSONObject;

public class SignatureHelper {
    public static void sign(JSONObject json) {
    }
}
