// Stand-in for the ad SDK's request factory of its net layer: builds JSON requests sent by OkHttpJsonRequest.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class RequestFactory {

    public static class JsonBuilder extends OkHttpJsonRequest.RequestBuilder<JSONObject, JsonBuilder> {
        public JsonBuilder(Context context) {
            super(context, null);
        }

        @Override
        public OkHttpJsonRequest<JSONObject> build() {
            if (tag == null) {
                tag = url;
            }
            validate();
            return new OkHttpJsonRequest<>(this);
        }
    }

    public static JsonBuilder create(Context context) {
        return new JsonBuilder(context);
    }
}
