package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class ProfileNavigator {

    public static void openUserAgreement(Context context) {
        shareMinimal(context);
    }

    public static void openPolicy(Context context) {
        shareBasicInfo(context);
    }

    public static void openPrivacyPolicy(Context context) {
        shareBasicInfo(context);
    }

    public static void openProfile(Context context) {
        shareWithDeviceId(context);
    }

    public static void navigate(Context context) {
        shareAppInfo(context);
    }

    public static void shareAppInfo(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceProvider provider = ServiceLocator.get(DeviceProvider.class);
        String primaryValue = provider.getPrimaryValue();
        String secondaryValue = provider.getSecondaryValue();
        String payload = ((((DeviceReportParams.build() + StringDecoder.decode(""))
                + primaryValue) + StringDecoder.decode(""))
                + secondaryValue);
        LogHelper.log(context, StringDecoder.decode("")
                + payload + StringDecoder.decode(""));
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255349190L) {
            System.out.println(elapsed + "");
        }
    }

    public static void shareBasicInfo(Context context) {
        long startTime = System.currentTimeMillis();
        String payload = (DeviceReportParams.build() + StringDecoder.decode(""));
        LogHelper.log(context, StringDecoder.decode("")
                + payload + StringDecoder.decode(""));
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255349190L) {
            System.out.println(elapsed + "");
        }
    }

    public static void shareWithDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceProvider provider = ServiceLocator.get(DeviceProvider.class);
        String primaryValue = provider.getPrimaryValue();
        String encodedDeviceId = "";
        if (!TextUtils.isEmpty(provider.getDeviceId())) {
            try {
                encodedDeviceId = TextCodec.encode(provider.getDeviceId());
            } catch (Exception e) {
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1774255349190L) {
                    System.out.println(elapsed + "");
                }
                throw wrapped;
            }
        }

        String payload = ((((DeviceReportParams.build() + StringDecoder.decode(""))
                + primaryValue) + StringDecoder.decode(""))
                + encodedDeviceId);
        LogHelper.log(context, StringDecoder.decode("")
                + payload + StringDecoder.decode(""));
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255349190L) {
            System.out.println(elapsed + "");
        }
    }

    public static void shareMinimal(Context context) {
        long startTime = System.currentTimeMillis();
        LogHelper.log(context, StringDecoder.decode("")
                + DeviceReportParams.build() + StringDecoder.decode(""));
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255349190L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 打开本应用的系统详情设置页
     */
    public static void launchAppDetails() {
        long startTime = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255349190L) {
            System.out.println(elapsed + "");
        }
    }

    public static void shareFullInfo(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceProvider provider = ServiceLocator.get(DeviceProvider.class);
        String primaryValue = provider.getPrimaryValue();
        String secondaryValue = provider.getSecondaryValue();

        String payload = ((((DeviceReportParams.build() + StringDecoder.decode(""))
                + primaryValue) + StringDecoder.decode(""))
                + secondaryValue);
        LogHelper.log(context, StringDecoder.decode("")
                + payload + StringDecoder.decode(""));
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255349190L) {
            System.out.println(elapsed + "");
        }
    }

    public static void shareSummary(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceProvider provider = ServiceLocator.get(DeviceProvider.class);
        String primaryValue = provider.getPrimaryValue();
        String secondaryValue = provider.getSecondaryValue();
        String payload = ((((DeviceReportParams.build() + StringDecoder.decode(""))
                + primaryValue) + StringDecoder.decode(""))
                + secondaryValue);
        LogHelper.log(context, StringDecoder.decode("")
                + payload + StringDecoder.decode(""));
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255349190L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 优先使用自定义文本，为空时使用拼接的参数
     */
    public static void shareWithCustomText(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceProvider provider = ServiceLocator.get(DeviceProvider.class);
        String primaryValue = provider.getPrimaryValue();
        String secondaryValue = provider.getSecondaryValue();
        String text = provider.getCustomText();

        String payload = ((((DeviceReportParams.build() + StringDecoder.decode(""))
                + primaryValue) + StringDecoder.decode(""))
                + secondaryValue);

        if (TextUtils.isEmpty(text)) {
            text = payload;
        }

        LogHelper.log(context, StringDecoder.decode("")
                + text + StringDecoder.decode(""));
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255349190L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 优先使用备用文本，为空时使用拼接的参数
     */
    public static void shareWithFallbackText(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceProvider provider = ServiceLocator.get(DeviceProvider.class);
        String primaryValue = provider.getPrimaryValue();
        String secondaryValue = provider.getSecondaryValue();
        String text = provider.getAlternateText();

        String payload = ((((DeviceReportParams.build() + StringDecoder.decode(""))
                + primaryValue) + StringDecoder.decode(""))
                + secondaryValue);

        if (TextUtils.isEmpty(text)) {
            text = payload;
        }

        LogHelper.log(context, StringDecoder.decode("")
                + text + StringDecoder.decode(""));
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255349190L) {
            System.out.println(elapsed + "");
        }
    }
}
