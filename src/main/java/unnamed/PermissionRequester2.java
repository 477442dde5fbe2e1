package unnamed;

import androidx.fragment.app.Fragment;

public interface PermissionRequester2 {
    boolean arePermissionsGranted(Fragment activity, String[] permissions);
    void requestPermissions(Fragment activity, String[] permissions, PermissionCallback2 callback);
}
