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
        if (view != null) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup)viewParent).removeView(view);
            }
        }
    }

    public static int dpToPx(Context context, float f) {
        return (int)(f * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getFullScreenHeight(Context context) {
        return (int)(0f+ getScreenHeight(context) + getStatusBarHeight(context));
    }

    public static String replaceMarkers(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String firstReplacement = StringDecoder.decode("");
        String secondReplacement = StringDecoder.decode("");
        return s.contains(StringDecoder.decode("")) ? s.replace(StringDecoder.decode(""), firstReplacement) : (s.contains(StringDecoder.decode("")) ? s.replace(StringDecoder.decode(""), secondReplacement) : "");
    }

    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        size[0] = 0;
        size[1] = 0;
        if (context == null) {
            return size;
        }
        Display display = ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        return size;
    }

    public static boolean hasNamedFeature(Context context) {
        String featureName = ScreenUtils2.replaceMarkers(StringDecoder.decode(""));
        return context.getPackageManager().hasSystemFeature(featureName);
    }

    public static void setImmersiveMode(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            int n = Build.VERSION.SDK_INT;
            if (n > Build.VERSION_CODES.HONEYCOMB && n < Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (n >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean checkReflectively(Context context) {
        try {
            Class clazz = context.getClassLoader().loadClass(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""));
            return (Boolean) method.invoke(clazz);
        }
        catch (ClassNotFoundException classNotFoundException) {
            return false;
        }
        catch (NoSuchMethodException noSuchMethodException) {
            return false;
        }
        catch (Exception exception) {
            return false;
        }
        catch (Throwable throwable) {
            return false;
        }
    }

    public static int invokeIntMethod(String key, Activity activity) {
        int n = 0;
        if (!ScreenUtils2.isClassPresent()) {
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
        return n;
    }

    public static boolean isClassPresent() {
        try {
            Class.forName(StringDecoder.decode(""));
            return true;
        }
        catch (Exception exception) {
            return false;
        }
    }

    public static void setViewSize(View v, int w, int h) {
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
    }

    public static float getScreenWidthDp(Context context) {
        float f = context.getResources().getDisplayMetrics().density;
        return (float) context.getResources().getDisplayMetrics().widthPixels / (f <= 0.0f ? 1.0f : f) + 0.5f;
    }

    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    // Real screen height in dp, minus the status bar when a notch is detected.
    public static float getAdjustedHeight(Activity activity) {
        ScreenUtils2.setImmersiveMode(activity);
        int n = ScreenUtils2.getRealScreenHeight(activity);
        return ScreenUtils2.hasNotch(activity) ? (float)ScreenUtils2.pxToDp(activity, n - ScreenUtils2.getStatusBarHeight(activity)) : (float)ScreenUtils2.pxToDp(activity, n);
    }

    public static boolean hasDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        try {
            View view = activity.getWindow().getDecorView();
            WindowInsets windowInsets = view.getRootWindowInsets();
            return (windowInsets != null ? windowInsets.getDisplayCutout() : null) != null;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public static boolean hasNotch(Activity activity) {
        boolean result = ScreenUtils2.hasDisplayCutout(activity);
        if (result) {
            return true;
        }
        result = ScreenUtils2.invokeIntMethod(StringDecoder.decode(""), activity) == 1;
        if (result) {
            return true;
        }
        result = ScreenUtils2.checkReflectively(activity);
        if (result) {
            return true;
        }
        result = ScreenUtils2.hasNamedFeature(activity);
        if (result) {
            return true;
        }
        if (ScreenUtils2.hasFlagReflectively(activity)) {
            return true;
        }
        return false;
    }

    public static boolean hasFlagReflectively(Context context) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""), Integer.TYPE);
            return (Boolean) method.invoke(clazz, DEFAULT_FLAG_MASK);
        }
        catch (ClassNotFoundException classNotFoundException) {
            return false;
        }
        catch (NoSuchMethodException noSuchMethodException) {
            return false;
        }
        catch (Exception exception) {
            return false;
        }
        catch (Throwable throwable) {
            return false;
        }
    }

    public static int getRealScreenHeight(Context context) {
        Display display = ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    public static int pxToDp(Context context, float f) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(f / (density <= 0.0f ? 1.0f : density) + 0.5f);
    }

    public static float getStatusBarHeight(Context context) {
        int n = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        return n > 0 ? (float) context.getApplicationContext().getResources().getDimensionPixelSize(n) : 0.0f;
    }
}
