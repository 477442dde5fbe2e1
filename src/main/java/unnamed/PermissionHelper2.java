package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureCommonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请工具类
 */
public class PermissionHelper2 {

    private static PermissionHelper2 instance;
    private final static int REQUEST_CODE = 10086;

    private PermissionHelper2() {
    }

    // 检查是否已拥有全部权限
    public static boolean checkPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean hasCameraPermission(Context context) {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        return hasPermissions(context, permissions);
    }

    public static boolean hasWriteStoragePermission(Context context) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        return hasPermissions(context, permissions);
    }

    public static boolean hasReadStoragePermission(Context context) {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        return hasPermissions(context, permissions);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static PermissionHelper2 getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper2.class) {
                if (instance == null) {
                    instance = new PermissionHelper2();
                }
            }
        }
        return instance;
    }

    public void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        List<String[]> list = new ArrayList<>();
        list.add(permissions);
        requestPermissionsInternal(fragment, list, REQUEST_CODE, callback);
    }

    /**
     * 申请尚未授予的权限
     *
     * @param fragment     fragment
     * @param permList     permissions
     * @param requestCode  请求码
     * @param mPermsResult 申请结果回调
     */
    private void requestPermissionsInternal(Fragment fragment, List<String[]> permList, int requestCode, PermissionCallback mPermsResult) {
        if (ActivityStateHelper.isActivityInvalid(fragment.getActivity()))
            return;
        if (fragment instanceof PictureCommonFragment) {
            if (Build.VERSION.SDK_INT < 23) {
                if (mPermsResult != null) {
                    mPermsResult.onGranted();
                }
            } else {
                FragmentActivity activity = fragment.getActivity();
                List<String> noPermList = new ArrayList<>();
                for (String[] perms : permList) {
                    for (String perm : perms) {
                        if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                            noPermList.add(perm);
                        }
                    }
                }
                if (noPermList.size() > 0) {
                    ((PictureCommonFragment) fragment).setPermissionsResultAction(mPermsResult);
                    int array_count = noPermList.size();
                    String[] array = new String[array_count];
                    noPermList.toArray(array);
                    fragment.requestPermissions(array, requestCode);
                    ActivityCompat.requestPermissions(activity, array, requestCode);
                } else {
                    if (mPermsResult != null) {
                        mPermsResult.onGranted();
                    }
                }
            }
        }
    }

    public void onRequestPermissionsResult(int[] grantResults, PermissionCallback mPermsResult) {
        if (PermissionResultUtils.isGranted(grantResults)) {
            mPermsResult.onGranted();
        } else {
            mPermsResult.onDenied();
        }
    }

    public void requestPermissionList(Fragment fragment, List<String[]> list, PermissionCallback callback) {
        requestPermissionsInternal(fragment, list, REQUEST_CODE, callback);
    }
}
