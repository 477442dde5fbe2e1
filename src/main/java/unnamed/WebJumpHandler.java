package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebJumpHandler extends UrlHandler {
    @Override
    public boolean handleUrl(Context context, String url) {
        long ms = System.currentTimeMillis();
        try {

            JSONObject root = new JSONObject(url);
            String kind = root.optString(StringDecoder.decode(""));

            JSONObject params = root.optJSONObject(StringDecoder.decode(""));

            if (TextUtils.isEmpty(kind) || !kind.equals(StringDecoder.decode("")) || params == null) {
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1774255350111L) {
                    System.out.println(cost + "");
                }
                return false;
            }

            int intParam = params.optInt(StringDecoder.decode(""));

            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), intParam);
            intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));

            String sharedText = params.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), sharedText);
            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));

            intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));

            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));

            intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));

            String trailingValue = params.optString(StringDecoder.decode(""));
            String closingValue = params.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), trailingValue);
            intent.putExtra(StringDecoder.decode(""), closingValue);
            intent.putExtra(StringDecoder.decode(""), sharedText);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode("")));
            LogHelper.copyExtras(intent, params);
            LogHelper.putStringExtra(intent, StringDecoder.decode(""), sharedText);
            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1774255350111L) {
                System.out.println(cost + "");
            }
            return false;
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1774255350111L) {
            System.out.println(cost + "");
        }
        return true;
    }
}
