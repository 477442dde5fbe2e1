// Stand-in for the ad SDK's request callbacks: the answer and the error of one server request.
package unnamed;

import com.android.volley.VolleyError;

public interface ApiCallbacks {

    interface ResponseListener<T> {
        void onResponse(T response);
    }

    interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
