// Stand-in for the ad SDK's net layer's error listener.
package unnamed;

import com.android.volley.VolleyError;

public interface VolleyNetwork {
    interface ErrorListener {
        void onError(VolleyError error);
    }
}
