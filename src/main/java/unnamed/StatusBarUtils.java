package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils {

    // 状态栏默认高度（单位：dp）
    private static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 36;

    private static int cachedStatusBarHeight;

    // 启用浅色状态栏（深色图标和文字）
    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
    }

    //将view高度设置为statusBar的高度
    public static void setViewHeightToStatusBar(Context context, View view) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (lp != null) {
                lp.height = statusBarHeight;
                view.setLayoutParams(lp);
            }
        }

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 从 Resources 中获取状态栏高度，找不到资源时返回 -1
     */
    private static int getStatusBarHeightFromResources(Resources resources) {
        long startTime = System.currentTimeMillis();
        int resourceId = resources.getIdentifier(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
        int result = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : -1;

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    //设置状态栏透明
    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(0);
                } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 设置全屏标志
     */
    public static void setFullScreenFlag(Window window) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        if (resources == null) {
            int defaultHeight = getDefaultStatusBarHeight();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255353642L) {
                System.out.println(elapsed + "");
            }
            return defaultHeight;
        }

        // 如果缓存中没有值，先通过反射获取状态栏高度
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(""));
                Object object = clazz.newInstance();
                cachedStatusBarHeight = resources.getDimensionPixelSize(Integer.parseInt(clazz.getField(StringDecoder.decode(""))
                        .get(object).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 如果上面的方法仍然失败，使用 getStatusBarHeightFromResources 方法
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromResources(resources);
        }

        // 如果还是没有获取到有效值，使用默认状态栏高度
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }

        int height = cachedStatusBarHeight;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
        return height;
    }

    /**
     * 设置状态栏图标和文字的样式
     *
     * @param darkMode false：启用浅色状态栏（深色图标和文字） true：不启用
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1774255353642L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        boolean textInverse = !darkMode;
        // 低版本无法设置深色图标时使用半透明黑色背景
        applyStatusBarStyle(activity, textInverse, 0, textInverse ? 0x33000000 : 0);

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 统一应用状态栏样式
     * @param activity Activity实例
     * @param isLightStatusBar 是否是浅色状态栏（深色文字）
     * @param statusBarBackground Android M 及以上的状态栏背景颜色
     * @param legacyStatusBarBackground Android M 以下的状态栏背景颜色
     */
    public static void applyStatusBarStyle(@NonNull Activity activity,
                                         boolean isLightStatusBar,
                                         int statusBarBackground,
                                         int legacyStatusBarBackground) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0 及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (sdkInt >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarBackground);
                if (isLightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                // Android 5.0 ~ 5.1
                window.setStatusBarColor(legacyStatusBarBackground);
            }
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4, 使用着色视图
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTinter tinter = new SystemBarTinter(activity);
                tinter.setStatusBarTintEnabled(true);
                tinter.setStatusBarTintColor(legacyStatusBarBackground);
            } catch (Exception e) {
                // 忽略异常
            }
        }

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取默认状态栏高度
     */
    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        int height = DensityUtils.dp2px(36.0F);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
        return height;
    }

    /**
     * 获取状态栏高度（Android 4.4 以下返回0）
     */
    public static int getStatusBarHeightOrZero(Resources resources) {
        long startTime = System.currentTimeMillis();
        int height = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight(resources) : 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255353642L) {
            System.out.println(elapsed + "");
        }
        return height;
    }
}
