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
        Intent installIntent = createInstallIntent(context, file);
        return safeStartActivity(context.getApplicationContext(), installIntent);
    }

    public static Intent createInstallIntent(Context context, File file) {
        Intent installIntent = new Intent(StringDecoder.decode(""));
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context == null || !file.exists() || !file.isFile()) {
            return installIntent;
        } else {
            Uri uri;
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String auth = context.getPackageName() + StringDecoder.decode("");
                uri = FileProvider.getUriForFile(context, auth, file);
            } else {
                uri = Uri.fromFile(file);
            }

            installIntent.setDataAndType(uri, StringDecoder.decode(""));
            return installIntent;
        }
    }

    public static boolean safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static boolean canResolveDefaultView(Context context) {
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static String getAppName(Context context, ApplicationInfo applicationInfo) {
        if (context != null && applicationInfo != null) {
            CharSequence charSequence = applicationInfo.loadLabel(context.getPackageManager());
            return (charSequence != null) ? charSequence.toString() : "";
        } else {
            return "";
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context != null && packageName != null) {
            PackageInfo info = null;
            try {
                PackageManager pm = context.getPackageManager();
                info = pm.getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            return (info != null);
        } else {
            return false;
        }
    }

    public static boolean isComponentAvailable(Context context, ComponentName componentName) {
        if (context == null) {
            return false;
        } else if (componentName == null) {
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
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public static Drawable getAppIconDrawable(Context context, String packageName) {
        if (context == null) {
            return null;
        } else if (packageName == null) {
            return null;
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                return info.loadIcon(pm);
            } catch (OutOfMemoryError ignored) {
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static String getCurrentAppName(Context context) {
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
        return appName;
    }

    /**
     * 通过反射读取进程名
     */
    public static String getProcessNameByReflection() {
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
        return currentProcessName;
    }

    private static long firstInstallTimeCache;

    public static long getFirstInstallTime(Context context) {
        if (firstInstallTimeCache != 0L) {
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

            return firstInstallTimeCache;
        }
    }

    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + Process.myPid() + StringDecoder.decode(""))));
            String mProcessName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(mProcessName)) {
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
            return result;
        }
        result = getProcessNameByReflection();
        return result;
    }

    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        if (context != null && info != null) {
            return info.loadIcon(context.getPackageManager());
        } else {
            return null;
        }
    }

    public static void ensurePermissionGranted(Context context) {
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001);
        }
    }

    public static void openAppMarket(Context context) {
        Uri uri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            safeStartActivity(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                safeStartActivity(context, intent);
            }
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void openDefaultIntent(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getAppLabelByPackage(Context context, String packageName) {
        String appLabel = "";
        try {
            PackageManager pm = context.getPackageManager();
            appLabel = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appLabel;
    }

    public static boolean launchApp(Context context, String packageName) {
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static List<String> getNonSystemPackages(Context context) {
        if (context == null) {
            return null;
        } else {
            List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
            List<String> nonSystemPackages = new ArrayList<>();
            for (PackageInfo packageInfo : packageInfoList) {
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    nonSystemPackages.add(packageInfo.packageName);
                }
            }
            return nonSystemPackages;
        }
    }

    public static void startSystemActivity(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safeStartActivity(context, intent);
    }

    public static boolean openUri(Context context, String uri) {
        if (uri == null) {
            return false;
        } else {
            Uri uri2 = Uri.parse(uri);
            boolean result = false;
            if (uri2 != null) {
                Intent intent = new Intent(StringDecoder.decode(""), uri2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
    }

    public static String getExternalStoragePath() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(""))) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            return null;
        }
    }

    public static Intent getLaunchIntent(String packageName, Context context) {
        if (packageName != null && context != null) {
            return context.getPackageManager().getLaunchIntentForPackage(packageName);
        } else {
            return null;
        }
    }

    public static int getAppIconResId(Context context, String packageName) {
        if (context == null) {
            return 0;
        } else if (packageName == null) {
            return 0;
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                return info.icon;
            } catch (OutOfMemoryError ignored) {
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    public static void openMarketPage(Context context, String packageName) {
        Uri uri = Uri.parse(StringDecoder.decode("") + packageName);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            safeStartActivity(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                safeStartActivity(context, intent);
            }
        }
    }

    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        if (context == null) {
            return null;
        } else if (componentName == null) {
            return null;
        } else {
            try {
                return context.getPackageManager().getActivityIcon(componentName);
            } catch (OutOfMemoryError ignored) {
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
