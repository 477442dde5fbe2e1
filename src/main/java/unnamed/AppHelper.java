package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppHelper {
    public static boolean installApk(Context context, File file) {
        long startTimestamp = System.currentTimeMillis();
        boolean installResult;
        Intent installIntent = createInstallIntent(context, file);
        installResult = safeStartActivity(context.getApplicationContext(), installIntent);
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
        return installResult;
    }

    public static Intent createInstallIntent(Context context, File file) {
        long startTimestamp = System.currentTimeMillis();
        Intent installIntent = new Intent(StringDecoder.decode(""));
        installIntent.setFlags(268435457);
        if (context == null || !file.exists() || !file.isFile()) {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                System.out.println(consumeTime + "ms)");
            }
            return installIntent;
        } else {
            Uri uri;
            if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
                String auth = context.getPackageName() + StringDecoder.decode("");
                uri = FileProvider.getUriForFile(context, auth, file);
            } else {
                uri = Uri.fromFile(file);
            }

            installIntent.setDataAndType(uri, StringDecoder.decode(""));
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                System.out.println(consumeTimex + "ms)");
            }
            return installIntent;
        }
    }

    public static boolean safeStartActivity(Context context, Intent intent) {
        long startTimestamp = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return false;
        }

        long consumeTimex = System.currentTimeMillis() - startTimestamp;
        if (consumeTimex > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTimex + "ms)");
        }
        return true;
    }

    public static boolean canResolveDefaultView(Context context) {
        long startTimestamp = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        boolean result = intent.resolveActivity(context.getPackageManager()) != null;
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
        return result;
    }

    public static String getAppName(Context context, ApplicationInfo applicationInfo) {
        long startTimestamp = System.currentTimeMillis();
        if (context != null && applicationInfo != null) {
            CharSequence charSequence = applicationInfo.loadLabel(context.getPackageManager());
            String appName = (charSequence != null) ? charSequence.toString() : "";
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return appName;
        } else {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return "";
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTimestamp = System.currentTimeMillis();
        if (context != null && packageName != null) {
            PackageInfo info = null;
            try {
                PackageManager pm = context.getPackageManager();
                info = pm.getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            boolean result = (info != null);
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return result;
        } else {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return false;
        }
    }

    public static boolean isComponentAvailable(Context context, ComponentName componentName) {
        long startTimestamp = System.currentTimeMillis();
        if (context == null) {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return false;
        } else if (componentName == null) {
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimex + "ms)");
            }
            return false;
        } else {
            try {
                PackageManager mPackageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> apps = null;
                apps = mPackageManager.queryIntentActivities(intent, 0);
                if (apps != null) {
                    if (!apps.isEmpty()) {
                        long consumeTimex = System.currentTimeMillis() - startTimestamp;
                        if (consumeTimex > 1774255350960L) {
                            // 慢日志
                            System.out.println(consumeTimex + "ms)");
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimex + "ms)");
            }
            return false;
        }
    }

    public static Drawable getAppIconDrawable(Context context, String packageName) {
        long startTimestamp = System.currentTimeMillis();
        if (context == null) {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return null;
        } else if (packageName == null) {
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimex + "ms)");
            }
            return null;
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                Drawable drawableResult = info.loadIcon(pm);
                long consumeTimexx = System.currentTimeMillis() - startTimestamp;
                if (consumeTimexx > 1774255350960L) {
                    // 慢日志
                    System.out.println(consumeTimexx + "ms)");
                }
                return drawableResult;
            } catch (OutOfMemoryError ignored) {
            } catch (Exception e) {
                e.printStackTrace();
            }
            long consumeTimexxx = System.currentTimeMillis() - startTimestamp;
            if (consumeTimexxx > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimexxx + "ms)");
            }
            return null;
        }
    }

    public static String getCurrentAppName(Context context) {
        long startTimestamp = System.currentTimeMillis();
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception ignored) {
        }
        try {
            if (TextUtils.isEmpty(appName)) {
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignored) {
        }
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
        return appName;
    }

    /**
     * 通过反射读取进程名
     */
    public static String getProcessNameByReflection() {
        long startTimestamp = System.currentTimeMillis();
        String currentProcessName = null;
        try {
            Method declaredMethod = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode(""));
            declaredMethod.setAccessible(true);
            Object invokeResult = declaredMethod.invoke(null);
            if (invokeResult instanceof String) {
                currentProcessName = (String) invokeResult;
            }
        } catch (Throwable e) {
        }
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
        return currentProcessName;
    }

    private static long firstInstallTimeCache;

    public static long getFirstInstallTime(Context context) {
        long startTimestamp = System.currentTimeMillis();
        if (firstInstallTimeCache != 0L) {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return firstInstallTimeCache;
        } else {
            PackageManager manager = context.getPackageManager();

            try {
                PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
                long installTime = packageInfo.firstInstallTime;
                long updateTime = packageInfo.lastUpdateTime;
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + installTime + StringDecoder.decode("") + updateTime);
                firstInstallTimeCache = installTime;
            } catch (Exception e) {
                e.printStackTrace();
            }

            long result = firstInstallTimeCache;
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimex + "ms)");
            }
            return result;
        }
    }

    public static String getVersionName(Context context, String packageName) {
        long startTimestamp = System.currentTimeMillis();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
        return versionName;
    }

    public static String getProcessName(Context context) {
        long startTimestamp = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long consumeTime = System.currentTimeMillis() - startTimestamp;
                if (consumeTime > 1774255350960L) {
                    // 慢日志
                    System.out.println(consumeTime + "ms)");
                }
                return processName;
            }
        }

        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + Process.myPid() + StringDecoder.decode(""))));
            String mProcessName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(mProcessName)) {
                long consumeTimex = System.currentTimeMillis() - startTimestamp;
                if (consumeTimex > 1774255350960L) {
                    // 慢日志
                    System.out.println(consumeTimex + "ms)");
                }
                return mProcessName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = Process.myPid();

        List<ActivityManager.RunningAppProcessInfo> infos = ((ActivityManager) context.getSystemService(StringDecoder.decode(""))).getRunningAppProcesses();
        String result = null;
        if (infos != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = infos.iterator();
            while (true) {
                if (it.hasNext()) {
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.pid == pid) {
                        result = next.processName;
                        break;
                    }
                } else {
                    break;
                }
            }
            long consumeTimexx = System.currentTimeMillis() - startTimestamp;
            if (consumeTimexx > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimexx + "ms)");
            }
            return result;
        }
        result = getProcessNameByReflection();
        long consumeTimex = System.currentTimeMillis() - startTimestamp;
        if (consumeTimex > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTimex + "ms)");
        }
        return result;
    }

    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        long startTimestamp = System.currentTimeMillis();
        if (context != null && info != null) {
            Drawable appIcon = info.loadIcon(context.getPackageManager());
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return appIcon;
        } else {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return null;
        }
    }

    public static void ensurePermissionGranted(Context context) {
        long statTimestamp = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == 0) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001);
        }
        long consumeTime = System.currentTimeMillis() - statTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
    }

    public static void openAppMarket(Context context) {
        long startTimestamp = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            safeStartActivity(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                safeStartActivity(context, intent);
            }
        }
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        long startTimestamp = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
        return versionCode;
    }

    public static void openDefaultIntent(Context context) {
        long startTimestamp = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(268435456);
        context.startActivity(intent);
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
    }

    public static String getAppLabelByPackage(Context context, String packageName) {
        long startTimestamp = System.currentTimeMillis();
        String appLabel = "";
        try {
            PackageManager pm = context.getPackageManager();
            appLabel = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
        return appLabel;
    }

    public static boolean launchApp(Context context, String packageName) {
        long startTimestamp = System.currentTimeMillis();
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return false;
        }
        long consumeTimex = System.currentTimeMillis() - startTimestamp;
        if (consumeTimex > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTimex + "ms)");
        }
        return true;
    }

    public static List<String> getNonSystemPackages(Context context) {
        long startTimestamp = System.currentTimeMillis();
        if (context == null) {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return null;
        } else {
            List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
            List<String> nonSystemPackages = new ArrayList<>();
            for (PackageInfo packageInfo : packageInfoList) {
                if ((packageInfo.applicationInfo.flags & 1) == 0) {
                    nonSystemPackages.add(packageInfo.packageName);
                }
            }
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimex + "ms)");
            }
            return nonSystemPackages;
        }
    }

    public static void startSystemActivity(Context context) {
        long startTimestamp = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(268435456);
        safeStartActivity(context, intent);
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
    }

    public static boolean openUri(Context context, String uri) {
        long startTimestamp = System.currentTimeMillis();
        if (uri == null) {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return false;
        } else {
            Uri uri2 = Uri.parse(uri);
            boolean result = false;
            if (uri2 != null) {
                Intent intent = new Intent(StringDecoder.decode(""), uri2);
                intent.setFlags(268435456);
                try {
                    context.startActivity(intent);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimex + "ms)");
            }
            return result;
        }
    }

    public static String getExternalStoragePath() {
        long startTimestamp = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(""))) {
            String path = Environment.getExternalStorageDirectory().toString();
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return path;
        } else {
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimex + "ms)");
            }
            return null;
        }
    }

    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTimestamp = System.currentTimeMillis();
        if (packageName != null && context != null) {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return launchIntentForPackage;
        } else {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return null;
        }
    }

    public static int getAppIconResId(Context context, String packageName) {
        long startTimestamp = System.currentTimeMillis();
        if (context == null) {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return 0;
        } else if (packageName == null) {
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimex + "ms)");
            }
            return 0;
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                int resId = info.icon;
                long consumeTimexx = System.currentTimeMillis() - startTimestamp;
                if (consumeTimexx > 1774255350960L) {
                    // 慢日志
                    System.out.println(consumeTimexx + "ms)");
                }
                return resId;
            } catch (OutOfMemoryError ignored) {
            } catch (Exception e) {
                e.printStackTrace();
            }
            long consumeTimexxx = System.currentTimeMillis() - startTimestamp;
            if (consumeTimexxx > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimexxx + "ms)");
            }
            return 0;
        }
    }

    public static void openMarketPage(Context context, String packageName) {
        long startTimestamp = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + packageName);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            safeStartActivity(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + packageName));
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                safeStartActivity(context, intent);
            }
        }
        long consumeTime = System.currentTimeMillis() - startTimestamp;
        if (consumeTime > 1774255350960L) {
            // 慢日志
            System.out.println(consumeTime + "ms)");
        }
    }

    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTimestamp = System.currentTimeMillis();
        if (context == null) {
            long consumeTime = System.currentTimeMillis() - startTimestamp;
            if (consumeTime > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTime + "ms)");
            }
            return null;
        } else if (componentName == null) {
            long consumeTimex = System.currentTimeMillis() - startTimestamp;
            if (consumeTimex > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimex + "ms)");
            }
            return null;
        } else {
            try {
                Drawable activityIcon = context.getPackageManager().getActivityIcon(componentName);
                long consumeTimexx = System.currentTimeMillis() - startTimestamp;
                if (consumeTimexx > 1774255350960L) {
                    // 慢日志
                    System.out.println(consumeTimexx + "ms)");
                }
                return activityIcon;
            } catch (OutOfMemoryError ignored) {
            } catch (Exception e) {
                e.printStackTrace();
            }
            long consumeTimexxx = System.currentTimeMillis() - startTimestamp;
            if (consumeTimexxx > 1774255350960L) {
                // 慢日志
                System.out.println(consumeTimexxx + "ms)");
            }
            return null;
        }
    }
}
