package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils2 {

    public final static int MODE_8 = 8;
    public final static int DEFAULT_FLAG_MASK = 0x00000020;

    public static void removeFromParent(View view) {
        long l = System.currentTimeMillis();
        if (view != null) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup)viewParent).removeView(view);
            }
        }
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
    }

    public static int dpToPx(Context context, float f) {
        long l = System.currentTimeMillis();
        int n = (int)(f * context.getResources().getDisplayMetrics().density + 0.5f);
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return n;
    }

    public static int getFullScreenHeight(Context context) {
        long l = System.currentTimeMillis();
        int f = (int)(0f+ getScreenHeight(context) + getStatusBarHeight(context));
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return f;
    }

    public static String replaceMarkers(String s) {
        long l = System.currentTimeMillis();
        if (TextUtils.isEmpty(s)) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return "";
        }
        String firstReplacement = StringDecoder.decode("");
        String secondReplacement = StringDecoder.decode("");
        String replaced = s.contains(StringDecoder.decode("")) ? s.replace(StringDecoder.decode(""), firstReplacement) : (s.contains(StringDecoder.decode("")) ? s.replace(StringDecoder.decode(""), secondReplacement) : "");
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return replaced;
    }

    public static int[] getScreenSize(Context context) {
        long l = System.currentTimeMillis();
        int[] size = new int[2];
        size[0] = 0;
        size[1] = 0;
        if (context == null) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return size;
        }
        Display display = ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return size;
    }

    public static boolean hasNamedFeature(Context context) {
        long l = System.currentTimeMillis();
        String featureName = ScreenUtils2.replaceMarkers(StringDecoder.decode(""));
        boolean result = context.getPackageManager().hasSystemFeature(featureName);
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return result;
    }

    public static void setImmersiveMode(Activity activity) {
        long l = System.currentTimeMillis();
        if (activity == null) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return;
        }
        try {
            int n = Build.VERSION.SDK_INT;
            if (n > 11 && n < 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (n >= 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                activity.getWindow().addFlags(134217728);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
    }

    public static int getScreenWidth(Context context) {
        long l = System.currentTimeMillis();
        int n = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return n;
    }

    public static boolean checkReflectively(Context context) {
        long l = System.currentTimeMillis();
        try {
            Class clazz = context.getClassLoader().loadClass(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""));
            boolean result = (Boolean) method.invoke(clazz);
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return result;
        }
        catch (ClassNotFoundException classNotFoundException) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
        catch (NoSuchMethodException noSuchMethodException) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
        catch (Exception exception) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
        catch (Throwable throwable) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
    }

    public static int invokeIntMethod(String key, Activity activity) {
        long l = System.currentTimeMillis();
        int n = 0;
        if (!ScreenUtils2.isClassPresent()) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return 0;
        }
        try {
            Class clazz = activity.getClassLoader().loadClass(StringDecoder.decode(""));
            Class[] classArray = new Class[2];
            classArray[0] = String.class;
            classArray[1] = Integer.TYPE;
            Method method = clazz.getMethod(
                    StringDecoder.decode(""),
                    classArray);
            n = (Integer)method.invoke(clazz, new String(key), new Integer(0));
        }
        catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
        }
        catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }
        catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }
        catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
        catch (InvocationTargetException invocationTargetException) {
            invocationTargetException.printStackTrace();
        }
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return n;
    }

    public static boolean isClassPresent() {
        long l = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(""));
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return true;
        }
        catch (Exception exception) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
    }

    public static void setViewSize(View v, int w, int h) {
        long l = System.currentTimeMillis();
        if (v.getParent() instanceof FrameLayout) {
            ViewGroup.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
            ((ViewGroup.LayoutParams)lp).width = w;
            ((ViewGroup.LayoutParams)lp).height = h;
            v.setLayoutParams(lp);
            v.requestLayout();
        } else if (v.getParent() instanceof RelativeLayout) {
            ViewGroup.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
            ((ViewGroup.LayoutParams)lp).width = w;
            ((ViewGroup.LayoutParams)lp).height = h;
            v.setLayoutParams(lp);
            v.requestLayout();
        } else if (v.getParent() instanceof LinearLayout) {
            ViewGroup.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
            ((ViewGroup.LayoutParams)lp).width = w;
            ((ViewGroup.LayoutParams)lp).height = h;
            v.setLayoutParams(lp);
            v.requestLayout();
        }
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
    }

    public static float getScreenWidthDp(Context context) {
        long l = System.currentTimeMillis();
        float f = context.getResources().getDisplayMetrics().density;
        float widthDp = (float) context.getResources().getDisplayMetrics().widthPixels / (f <= 0.0f ? 1.0f : f) + 0.5f;
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return widthDp;
    }

    public static int getScreenHeight(Context context) {
        long l = System.currentTimeMillis();
        int n = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return n;
    }

    // Real screen height in dp, minus the status bar when a notch is detected.
    public static float getAdjustedHeight(Activity activity) {
        long l = System.currentTimeMillis();
        ScreenUtils2.setImmersiveMode(activity);
        int n = ScreenUtils2.getRealScreenHeight(activity);
        float f = ScreenUtils2.hasNotch(activity) ? (float)ScreenUtils2.pxToDp(activity, n - ScreenUtils2.getStatusBarHeight(activity)) : (float)ScreenUtils2.pxToDp(activity, n);
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return f;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        long l = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 28) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
        try {
            View view = activity.getWindow().getDecorView();
            WindowInsets windowInsets = view.getRootWindowInsets();
            boolean result = (windowInsets != null ? windowInsets.getDisplayCutout() : null) != null;
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return result;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
    }

    public static boolean hasNotch(Activity activity) {
        long l = System.currentTimeMillis();
        boolean result = ScreenUtils2.hasDisplayCutout(activity);
        if (result) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return true;
        }
        result = ScreenUtils2.invokeIntMethod(StringDecoder.decode(""), activity) == 1;
        if (result) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return true;
        }
        result = ScreenUtils2.checkReflectively(activity);
        if (result) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return true;
        }
        result = ScreenUtils2.hasNamedFeature(activity);
        if (result) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return true;
        }
        if (ScreenUtils2.hasFlagReflectively(activity)) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return true;
        }
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return false;
    }

    public static boolean hasFlagReflectively(Context context) {
        long l = System.currentTimeMillis();
        try {
            Class<?> clazz = context.getClassLoader().loadClass(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""), Integer.TYPE);
            boolean result = (Boolean) method.invoke(clazz, DEFAULT_FLAG_MASK);
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return result;
        }
        catch (ClassNotFoundException classNotFoundException) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
        catch (NoSuchMethodException noSuchMethodException) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
        catch (Exception exception) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
        catch (Throwable throwable) {
            long e = System.currentTimeMillis()-l;
            if (e > 1774255357539L) {
                System.out.println(e+"ms)");
            }
            return false;
        }
    }

    public static int getRealScreenHeight(Context context) {
        long l = System.currentTimeMillis();
        Display display = ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        int n = displayMetrics.heightPixels;
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return n;
    }

    public static int pxToDp(Context context, float f) {
        long l = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        int n = (int)(f / (density <= 0.0f ? 1.0f : density) + 0.5f);
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return n;
    }

    public static float getStatusBarHeight(Context context) {
        long l = System.currentTimeMillis();
        int n = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        float f = n > 0 ? (float) context.getApplicationContext().getResources().getDimensionPixelSize(n) : 0.0f;
        long e = System.currentTimeMillis()-l;
        if (e > 1774255357539L) {
            System.out.println(e+"ms)");
        }
        return f;
    }
}
