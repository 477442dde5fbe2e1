package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo3 {
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    private static String customValue;

    private static String cachedMacAddress = null;
    private static String imei = null;
    private static String cachedAndroidId;
    private static double[] cachedLocation;
    private static String userAgent;
    private static boolean userAgentRequested;

    private static long cachedFirstInstallTime;
    private static boolean isTablet;
    private static boolean tabletChecked;

    private static String getMacFromInterfaces() {
        try {
            Enumeration en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface iface = (NetworkInterface) en.nextElement();
                if (iface == null) {
                    break;
                }
                if (iface.getName().equalsIgnoreCase(StringDecoder.decode(""))) {
                    byte[] mac = iface.getHardwareAddress();
                    if (mac == null) return "";
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        buf.append(String.format(StringDecoder.decode(""), aMac));
                    }
                    if (!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    String macStrs = buf.toString();
                    return macStrs;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String setCustomValue(String str) {
        customValue = str;
        return str;
    }

    public static boolean isSecureFlagEnabled(Context context) {
        try {
            int val = Settings.Secure.getInt(
                    context.getContentResolver(),
                    StringDecoder.decode(""),
                    0
            );
            return val != 0;
        } catch (Throwable e) {
        }
        return false;
    }

    private static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean gps = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean network = locationManager.isProviderEnabled(StringDecoder.decode(""));
        return gps || network;
    }

    public static boolean isAppOpAllowedSetting(Context context) {
        try {
            int setting = Settings.Secure.getInt(
                    context.getContentResolver(),
                    StringDecoder.decode(""),
                    0);
            return setting != 0;
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isManufacturerFirst() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null)
            manufacturer = StringDecoder.decode("");
        else
            manufacturer = manufacturer.trim();
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    public static String getUniqueId(Context context) {
        AdSwitchConfig adxCfg = ServiceLocator.get(AdSwitchConfig.class);
        if (adxCfg != null) {
            String override = adxCfg.getOverrideId();
            if (!TextUtils.isEmpty(override)) {
                return override;
            }
        }
        if (adxCfg != null && adxCfg.isDebug()) {
            String debugId = getIdFromProviders(context, adxCfg.getIdSourceKey());
            if (!TextUtils.isEmpty(debugId)) {
                return debugId;
            }
            String debugVal = IdSourceReader.readPrimaryId(context, adxCfg.getIdSourceKey());
            if (!TextUtils.isEmpty(debugVal)) {
                return debugVal;
            }
        }
        String cached = cachedAndroidId;
        if (cached != null) {
            return cached;
        }
        if (adxCfg.isSuppressed()) {
            return "";
        }
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            cachedAndroidId = id;
        }
        return id;
    }


    public static boolean isManufacturerSecond() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null)
            manufacturer = StringDecoder.decode("");
        else
            manufacturer = manufacturer.trim();
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }


    public static void prefetchUserAgent(final Context context) {
        if (userAgentRequested) {
            return;
        }
        if (userAgent == null && customValue == null) {
            TaskExecutor3.postToWorker(new Runnable() {
                public void run() {
                    try {
                        setCustomValue(System.getProperty(StringDecoder.decode("")));
                        setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });
            userAgentRequested = true;
        }
    }




    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getSimOperator2(Context context) {
        String simOperator = StringDecoder.decode("");
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                simOperator = telephonyManager.getSimOperator();
            } catch (Throwable e) {
            }

        }
        return simOperator;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        if (imei != null) {
            if (!TextUtils.isEmpty(imei))
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + imei);
            return imei;
        }
        String deviceId = null;
        AdSwitchConfig adSwitchConfig = ServiceLocator.get(AdSwitchConfig.class);
        if (Build.VERSION.SDK_INT >= 29) {
            deviceId = "";
        } else if (!adSwitchConfig.isImeiBlocked()
                &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                        == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            deviceId = Build.VERSION.SDK_INT >= 26 ?
                    telephonyManager.getImei() : telephonyManager.getDeviceId();

            if (deviceId == null) {
                imei = "";
                AdLogger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + deviceId);
            }

        } else {
            AdLogger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        imei = deviceId;
        return imei;
    }


    /**
     * Get the last known location.
     */
    public static double[] getLastLocation(Context context) {
        if (cachedLocation != null) return cachedLocation;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (!isLocationEnabled(context)) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l != null) {
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
        }
        if (bestLocation != null) {
            return cachedLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
        }
        return null;
    }

    public static String getScreenResolution(Context context) {
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(metrics);
        return new StringBuilder().append(metrics.widthPixels).append(StringDecoder.decode("")).append(metrics.heightPixels).toString();
    }

    public static int getScreenWidth(Context context) {
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    public static boolean isAppOpAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""),
                        info.uid, info.packageName);
                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""),
                        info.uid, info.packageName);
                return (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
        } else {
            return true;
        }
    }

    public static String getNetworkType(Context context) {
        String strNetworkType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    strNetworkType = StringDecoder.decode("");
                } else {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        int networkType = networkInfo.getSubtype();
                        switch (networkType) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                strNetworkType = StringDecoder.decode("");
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                strNetworkType = StringDecoder.decode("");
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                strNetworkType = StringDecoder.decode("");
                                break;
                            default:
                                strNetworkType = StringDecoder.decode("");
                                break;
                        }
                    } else {
                        strNetworkType = StringDecoder.decode("");
                    }
                }
            }
        } catch (Exception ex) {
        }
        return strNetworkType;
    }

    public static boolean isSimReady() {
        try {
            return PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
        }
        // Default to true when the check fails
        return true;
    }

    public static boolean isAppVerified() {
        return verifyAppSignature(true);
    }


    public static boolean isWifiConnected(Context context) {
        boolean isWiFi = false;

        if (context == null)
            return isWiFi;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (cm != null) {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected() && (netInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
                    isWiFi = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isWiFi;
    }


    private static String readFirstLineFromCommand() {
        String macSerial = null;
        try {
            Process pp = Runtime.getRuntime().exec(StringDecoder.decode(""));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getAndroidId(Context context) {
        String androidId = cachedAndroidId;
        if (androidId != null) {
            return androidId;
        }
        if (ServiceLocator.get(AdSwitchConfig.class).isSuppressed()) {
            return "";
        }
        if (context != null) {
            androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    StringDecoder.decode(""));
            cachedAndroidId = androidId;
        }
        return androidId;
    }


    public static String getCustomValue() {
        return customValue;
    }

    public static String getIdFromProviders(Context context, String key) {
        String id = IdSourceReader.readSecondaryId(context, key);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = IdSourceReader.readTertiaryId(context, key);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        return "";
    }



    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        if (context == null)
            return isConnected;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (cm != null) {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    isConnected = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isConnected;
    }



    public static String getCountryCode(Context context) {
        String countryCode = null;
        Locale locale = Locale.getDefault();
        TelephonyManager tm;
        try {
            tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                //grab the sim iso country code
                countryCode = tm.getSimCountryIso();
                if (countryCode != null)
                    if (!countryCode.equals(""))
                        countryCode = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), countryCode.toLowerCase());
            }
        } catch (Throwable t) {
        }

        //if the sim gives nothing, fall back to the locale's country
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (countryCode == null) countryCode = StringDecoder.decode("");
        return countryCode;
    }

    public static String setUserAgent(String ua) {
        return userAgent = ua;
    }


    public static boolean isAudioRecording(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= 24) {
                return !audioManager.getActiveRecordingConfigurations().isEmpty();
            } else {
                return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }


    public static String getUserAgent() {
        return userAgent;
    }

    public static String getMacAddress(Context context) {
        String cached = cachedMacAddress;
        if (cached != null) {
            return cached;
        }
        String mac = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mac = readFirstLineFromCommand();
        } else {
            mac = getMacFromInterfaces();
        }
        if (mac != null) {
            cachedMacAddress = mac;
        }
        return mac;
    }






    public static boolean isTablet(Context context) {
        if (tabletChecked) {
            return isTablet;
        }
        tabletChecked = true;
        isTablet = checkTabletLayout(context);
        return isTablet;

    }

    private static boolean checkTabletLayout(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        return ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    private static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            return null;
        }
        String macAddress = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress;
    }

    public static long getFirstInstallTime(Context context) {
        if (cachedFirstInstallTime > 0) {
            return cachedFirstInstallTime;
        }


        PackageManager packageManager = context.getPackageManager();
        long firstInstallTime = 0;
        try {
            firstInstallTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return cachedFirstInstallTime = firstInstallTime;
    }

    /**
     * Flips the given flag when the last character of the device key has an even code.
     * Returns false when no device key is available.
     *
     * @param inverse value returned unchanged for an odd last character
     */
    public static boolean verifyAppSignature(boolean inverse) {
        Application application = ServiceLocator.get(AdSwitchConfig.class).getApplication();
        String appSignature = application == null ? "" : DeviceReportParams.getDeviceKey(application);
        if (TextUtils.isEmpty(appSignature)) {
            return false;
        }
        char charCode = appSignature.charAt(appSignature.length() - 1);
        if ((charCode % 2) != 1)
            inverse = !inverse;
        AdLogger.logDebug(null, StringDecoder.decode("") + charCode + StringDecoder.decode(""));
        return inverse;
    }

    public static String getSubscriberId2(Context context) {
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            AdLogger.logWarning(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } else {
            int permissionState = ContextCompat.checkSelfPermission(context,
                    StringDecoder.decode(""));
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                //grab the sim's subscriberId
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                return telephonyManager.getSubscriberId();
            }
        }
        return StringDecoder.decode("");
    }


    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    public static String getSimCountryCode(Context context) {
        String simCountryCode = null;
        TelephonyManager telephonyManager;
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telephonyManager != null) {
                //grab the sim iso country code
                simCountryCode = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable ignored) {
        }
        if (simCountryCode == null || simCountryCode.equals("")) {
            simCountryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return simCountryCode;
    }


}
