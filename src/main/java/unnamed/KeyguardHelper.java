package unnamed;

import android.Manifest;
import android.app.KeyguardManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

/**
 * A helper class for the key guard service.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public final class KeyguardHelper {
    private static volatile KeyguardHelper instance = null;
    private KeyguardManager keyguardManager = null;
    private KeyguardManager.KeyguardLock keyguardLock = null;
    private final static String tag = "mx3";

    private KeyguardHelper() {
        try {
            keyguardManager = (KeyguardManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(android.content.Context.KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock(tag);
        } catch (Exception e) {
            ErrorLogger.eWithThrowable(tag, e, "KeyguardUtils");
        }
    }

    public static KeyguardHelper getInstance() {
        if (instance == null)
            synchronized (KeyguardHelper.class) {
                if (instance == null) {
                    instance = new KeyguardHelper();
                }
            }
        return instance;
    }

    /**
     * 去除锁屏 <br/><br/>
     * <pre><code> 你必须在清单文件中配置权限：
     * &lt;uses-permission android:name="android.permission.DISABLE_KEYGUARD" /&gt;
     * </code></pre>
     *
     * @return 是否操作成功
     */
    @RequiresPermission(Manifest.permission.DISABLE_KEYGUARD)
    public boolean disableKeyguard() {
        if (keyguardLock != null) {
            keyguardLock.disableKeyguard();
            return true;
        }
        return false;
    }

    /**
     * 如果键盘锁已开启
     */
    public boolean isKeyguardLocked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (keyguardManager != null) {
                return keyguardManager.isKeyguardLocked();
            }
        }
        return false;
    }

    public KeyguardManager getKeyguardManager() {
        return keyguardManager;
    }

    /**
     * 启用密钥保护 <br/><br/>
     * <pre><code> 你必须在清单文件中配置权限：
     * &lt;uses-permission android:name="android.permission.DISABLE_KEYGUARD" /&gt;
     * </code></pre>
     *
     * @return 是否启用操作是否成功
     */
    @RequiresPermission(Manifest.permission.DISABLE_KEYGUARD)
    public boolean reenableKeyguard() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            return true;
        }
        return false;
    }

    public KeyguardHelper setKeyguardLock(final KeyguardManager.KeyguardLock lock) {
        keyguardLock = lock;
        return this;
    }

    public KeyguardHelper setKeyguardManager(final KeyguardManager manager) {
        keyguardManager = manager;
        return this;
    }

    /**
     * 获取键保护
     */
    public KeyguardManager.KeyguardLock getKeyguardLock() {
        return keyguardLock;
    }

    /**
     * Re-enables the key guard. <br/><br/>
     * <pre><code> You must include the following permission declaration within your application's manifest file to use this method:
     * &lt;uses-permission android:name="android.permission.DISABLE_KEYGUARD" /&gt;
     * </code></pre>
     *
     * @return True if the key guard was successfully reenabled; false otherwise.
     */
    @RequiresPermission(Manifest.permission.DISABLE_KEYGUARD)
    public boolean releaseKeyguard() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            return true;
        }
        return false;
    }

    /**
     * @return 是否安全模式：针对的 Android4.1及以上版本
     */
    public boolean isKeyguardSecure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (keyguardManager != null) {
                return keyguardManager.isKeyguardSecure();
            }
        }
        return false;
    }

    /**
     * @return 是否处于锁屏受限输入模式
     */
    public boolean isInKeyguardRestrictedInputMode() {
        if (keyguardManager != null) {
            return keyguardManager.inKeyguardRestrictedInputMode();
        }
        return false;
    }

    /**
     * 创建新的键盘锁
     */
    public KeyguardHelper createKeyguardLock(String lockName) {
        if (keyguardManager != null && lockName != null) {
            keyguardLock = keyguardManager.newKeyguardLock(lockName);
        }
        return this;
    }
}
