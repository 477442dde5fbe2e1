package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportParams {
    public static final int MODE_PLAIN = 0;
    @Deprecated
    public static final int MODE_LEGACY = 0;

    private static final Map<String, String> decodeCache = new ConcurrentHashMap<>();
    private static final Map<String, String> encodeCache = new ConcurrentHashMap<>();

    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject device = new JSONObject();
        AdSwitchConfig config = getAdSwitchConfig();
        UserService userService = ServiceLocator.getService(UserService.class);
        if (context != null) {
            try {
                String uniqueId = "";
                if (config.useFixedDeviceId()) {
                    uniqueId = StringDecoder.decode("");
                } else {
                    uniqueId = config.getDeviceId();
                    if (TextUtils.isEmpty(uniqueId)) {
                        uniqueId = DeviceInfo2.getUniqueId(context);
                    }
                }
                try {
                    String uidStr = convertValue(uniqueId);
                    device.put(StringDecoder.decode(""), uidStr);
                    String uidStr2 = convertCached(uniqueId, true);
                    device.put(StringDecoder.decode(""), uidStr2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String s = convertValue(DeviceInfo2.getImei(context));
                    device.put(StringDecoder.decode(""), s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                device.put(StringDecoder.decode(""), StringDecoder.decode(""));
                device.put(StringDecoder.decode(""), config.getProductId());
                device.put(StringDecoder.decode(""), config.getActivityChannel());
                device.put(StringDecoder.decode(""), config.getCurrentChannel());
                device.put(StringDecoder.decode(""), config.getSDKVersionName());
                device.put(StringDecoder.decode(""), config.getSDKVersionCode());
                device.put(StringDecoder.decode(""), AppHelper.getVersionName(context, context.getPackageName()));
                device.put(StringDecoder.decode(""), config.getAppVersionCode());
                device.put(StringDecoder.decode(""), config.getProtocolVersion());
                try {
                    String oaid = config.getOaid();
                    if (!TextUtils.isEmpty(oaid)) {
                        String encodedOaid = convertValue(oaid);
                        device.put(StringDecoder.decode(""), encodedOaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String startFrom = config.getStartFrom();
                device.put(StringDecoder.decode(""), TextUtils.isEmpty(startFrom) ? "" : URLEncoder.encode(startFrom, StringDecoder.decode("")));
                device.put(StringDecoder.decode(""), Build.BRAND);
                device.put(StringDecoder.decode(""), Build.MANUFACTURER);
                device.put(StringDecoder.decode(""), Build.MODEL);
                device.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                device.put(StringDecoder.decode(""), context.getPackageName());
                if (!TextUtils.isEmpty(config.getDistinctId())) {
                    device.put(StringDecoder.decode(""), config.getDistinctId());
                }
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        device.put(StringDecoder.decode(""), userInfo.getUserId());
                    }
                }
                device.put(StringDecoder.decode(""), config.getRiskDeviceId());
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        return device;
    }

    public static JSONObject wrapArrayInObject(JSONArray array) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(""), array);
        } catch (Exception ignored) {
        }
        return wrapper;
    }

    public static JSONObject wrapInObject(JSONObject json) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(""), json);
            json = wrapper;
        } catch (Exception ignored) {
        }
        return json;
    }

    public static JSONObject putDeviceInfo(JSONObject obj, Context context) {
        try {
            obj.put(StringDecoder.decode(""), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapInObject(obj);
    }

    @Nullable
    public static JSONObject getNestedObject(JSONObject json) {
        return json == null ? null : json.optJSONObject(StringDecoder.decode(""));
    }

    private static AdSwitchConfig getAdSwitchConfig() {
        return ServiceLocator.getService(AdSwitchConfig.class);
    }

    private static String convertValue(String str) throws Exception {
        return convertCached(str, false);
    }

    // isEncode determines direction: true -> Convert.encode, false -> TextCodec.encode
    private static String convertCached(String str, boolean isEncode) throws Exception {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (isEncode) {
            if (encodeCache.containsKey(str)) {
                return encodeCache.get(str);
            }
            String encoded = Convert.encode(str);
            if (!TextUtils.isEmpty(encoded)) {
                encodeCache.put(str, encoded);
            }
            return encoded;
        }
        if (decodeCache.containsKey(str)) {
            return decodeCache.get(str);
        }
        String encoded = TextCodec.encode(str);
        if (!TextUtils.isEmpty(encoded)) {
            decodeCache.put(str, encoded);
        }
        return encoded;
    }

    /**
     * Joins the three parts, appends one of two separators depending on whether
     * the first one is already present, then a parameter carrying the current time.
     */
    public static String buildSignedString(String part1, String part2, String part3) {
        final StringBuilder input = new StringBuilder();
        input.append(part1).append(part2).append(part3);

        if (input.indexOf(StringDecoder.decode("")) == -1) {
            input.append(StringDecoder.decode(""));
        } else {
            input.append(StringDecoder.decode(""));
        }
        input.append(StringDecoder.decode(""));

        final long currentTime = System.currentTimeMillis();
        input.append(currentTime);
        return input.toString();
    }

    public static String getDeviceKey(Context context) {
        String imei = getAdSwitchConfig().getDeviceId();
        return TextUtils.isEmpty(imei) ? DeviceInfo2.getUniqueId(context) : imei;
    }

    public static String getSecretKey() {
        AdSwitchConfig config = getAdSwitchConfig();
        if (config.getNetMode() == 0) return StringDecoder.decode("");
        if (config.getNetMode() == 2) return StringDecoder.decode("");
        if (config.getNetMode() == 3) return StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    public static String getRegionName() {
        AdSwitchConfig config = getAdSwitchConfig();
        if (config.getNetMode() == 0) return StringDecoder.decode("");
        if (config.getNetMode() == 2) return StringDecoder.decode("");
        if (config.getNetMode() == 3) return StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    public static String getCarrierName() {
        AdSwitchConfig config = getAdSwitchConfig();
        if (config.getNetMode() == 0) return StringDecoder.decode("");
        if (config.getNetMode() == 2) return StringDecoder.decode("");
        if (config.getNetMode() == 3) return StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    public static String getNetworkType() {
        AdSwitchConfig config = getAdSwitchConfig();
        if (config.getNetMode() == 0) return StringDecoder.decode("");
        if (config.getNetMode() == 2) return StringDecoder.decode("");
        if (config.getNetMode() == 3) return StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    public static String getEnvironmentName() {
        AdSwitchConfig config = getAdSwitchConfig();
        if (config.getNetMode() == 0) return StringDecoder.decode("");
        if (config.getNetMode() == 2) return StringDecoder.decode("");
        if (config.getNetMode() == 3) return StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    public static String getVersionTag() {
        AdSwitchConfig config = getAdSwitchConfig();
        if (config.getNetMode() == 0) return StringDecoder.decode("");
        if (config.getNetMode() == 2) return StringDecoder.decode("");
        if (config.getNetMode() == 3) return StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    public static String getSdkFlavor() {
        AdSwitchConfig config = getAdSwitchConfig();
        if (config.getNetMode() == 0) return StringDecoder.decode("");
        if (config.getNetMode() == 2) return StringDecoder.decode("");
        if (config.getNetMode() == 3) return StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    /** The base of the SDK's web pages (agreement, policy) for the current net mode, as ProfileNavigator opens them. */
    public static String build() {
        return getEnvironmentName();
    }
}
