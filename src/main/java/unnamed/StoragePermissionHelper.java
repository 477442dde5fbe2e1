package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.yao.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 存储权限请求工具类
 */
public class StoragePermissionHelper {
    private static final String TAG = StringDecoder.decode("");
    
    
    /**
     * 单例实例
     */
    private static StoragePermissionHelper instance;
    
    /**
     * 权限请求时间记录
     */
    private long lastRequestTime;
    
    /**
     * 上次发起存储权限申请的时间
     */
    private long lastDeniedTime;
    
    /**
     * 权限状态存储
     */
    private PermissionStateStore permissionState;
    
    /**
     * 一天的毫秒数
     */
    private static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    
    /**
     * 私有构造函数
     */
    private StoragePermissionHelper() {
        // 初始化存储
        PrefStore store = new PrefStore(AppCore.getApplication(), 
                StringDecoder.decode(""));
        
        // 初始化时间记录
        lastRequestTime = store.getLong(
                StringDecoder.decode(""));
        lastDeniedTime = store.getLong(
                StringDecoder.decode(""));
        
        // 初始化权限状态
        permissionState = new PermissionStateStore();
    }
    
    /**
     * 获取单例实例
     * @return StoragePermissionHelper实例
     */
    public static StoragePermissionHelper getInstance() {
        if (instance == null) {
            synchronized (StoragePermissionHelper.class) {
                if (instance == null) {
                    instance = new StoragePermissionHelper();
                }
            }
        }
        return instance;
    }
    
    /**
     * 请求存储权限
     * 
     * @param activity 活动窗口
     * @param tipContent 提示文本
     * @param grantAction 授权后的操作
     * @param denyAction 拒绝后的操作
     */
    public void requestPermission(final Activity activity, String tipContent, 
            final Runnable grantAction, final Runnable denyAction) {
        // 检查权限状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13以上使用新的媒体权限
            if (ContextCompat.checkSelfPermission(activity,
                    StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity,
                    StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                || Environment.isExternalStorageManager()) {
                // 已经有权限了
                grantAction.run();
                return;
            }
        } else {
            // 其他情况使用传统存储权限
            if (ContextCompat.checkSelfPermission(activity,
                    StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                // 已经有权限了
                grantAction.run();
                return;
            }
        }
        
        // 准备提示文本
        String finalTipText = tipContent;
        if (TextUtils.isEmpty(tipContent)) {
            finalTipText = StringDecoder.decode("");
        }
        
        // 检查上次申请的时间间隔
        boolean shouldShowSettings = false;
        if (lastDeniedTime != 0) {
            long timeSinceLastDenied = System.currentTimeMillis() - lastDeniedTime;
            if (timeSinceLastDenied < ONE_DAY_MILLIS) {
                shouldShowSettings = true;
            }
        }
        
        // 如果间隔小于1天，直接显示设置引导
        if (shouldShowSettings) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            denyAction.run();
            showPermissionDialog(activity, finalTipText);
            return;
        }
        
        // 记录请求时间
        saveRequestTime(StringDecoder.decode(""));
        // 设置权限状态
        setPermissionState(finalTipText);
        
        // 记录请求开始的时间
        final long requestStartTime = System.currentTimeMillis();
        
        // 设置回调
        final String tipText = finalTipText;
        
        // 请求权限
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[] {
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            };
        } else {
            permissions = PermissionConstants.getPermissions(StringDecoder.decode(""));
        }
        
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activityReference, 
                            PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 重置权限状态
                        resetPermissionState();
                        grantAction.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // 重置权限状态
                        resetPermissionState();

                        // 检查是否有权限被永久拒绝
                        boolean hasGranted = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        // 检查是否有权限被拒绝
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;

                        // 如果两类拒绝同时存在，且请求后500ms内即返回，显示设置引导
                        if (hasGranted && hasDenied) {
                          long timeSinceRequest = System.currentTimeMillis() - requestStartTime;
                          if (timeSinceRequest < 500) {
                              showPermissionTip(StoragePermissionHelper.this, activity, tipText);
                          }
                        }
                        
                        // 执行拒绝回调
                        denyAction.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
    
    /**
     * 显示权限提示
     */
    public static void showPermissionTip(StoragePermissionHelper storagePermissionHelperInstance, Activity activity, String tipContent) {
        // 显示权限提示对话框
        storagePermissionHelperInstance.showPermissionDialog(activity, tipContent);
    }
    
    /**
     * 显示权限提示对话框
     */
    private void showPermissionDialog(Activity activity, String tipContent) {
        new PermissionTipDialog(activity)
            .show(
                StringDecoder.decode(""),
                tipContent, 
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(StringDecoder.decode(""));
                        Intent intent = new Intent(
                                StringDecoder.decode(""));
                        intent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }, 
                new Runnable() {
                    @Override
                    public void run() {
                    }
                });
    }
    
    /**
     * 重置权限状态
     */
    public void resetPermissionState() {
        permissionState.reset();
    }
    
    /**
     * 获取存储的时间戳
     */
    public long getStoredTime(String key) {
        PrefStore store = new PrefStore(AppCore.getApplication(), 
                StringDecoder.decode(""));
        return store.getLong(key);
    }
    
    /**
     * 设置权限状态
     */
    public void setPermissionState(String tipContent) {
        permissionState.update(tipContent);
    }
    
    /**
     * 保存请求时间
     */
    public void saveRequestTime(String key) {
        long currentTime = System.currentTimeMillis();
        PrefStore store = new PrefStore(AppCore.getApplication(), 
                StringDecoder.decode(""));
        store.putLong(key, currentTime);
        
        if (StringDecoder.decode("").equals(key)) {
            lastRequestTime = currentTime;
        } else if (StringDecoder.decode("").equals(key)) {
            lastDeniedTime = currentTime;
        }
    }
    
    /**
     * 根据系统版本设置运行模式
     * 
     * @param context 应用上下文
     */
    public void applyPermissionSetting(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AdLogger.log(TAG, 
                    StringDecoder.decode(""));
            BackgroundRunManager.getInstance().setMode(1);
            return;
        }
        BackgroundRunManager.getInstance().setMode(2);
    }
    
}
