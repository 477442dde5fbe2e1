package unnamed;

import android.os.Build;

public final class SoLibraryLoader implements NativeLibs.LibraryLoader {
    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }

    @Override
    public String mapLibraryName(String library) {
        if (library.startsWith("lib") && library.endsWith(".so")) {
            return library;
        } else {
            return System.mapLibraryName(library);
        }
    }

    @Override
    public void load(String absolutePath) {
        System.load(absolutePath);
    }

    @Override
    public String[] getSupportedAbis() {
        if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        } else {
            String cpuAbi2 = Build.CPU_ABI2;
            return StringUtil.isEmpty(cpuAbi2) ? new String[]{Build.CPU_ABI} : new String[]{Build.CPU_ABI, cpuAbi2};
        }
    }

    @Override
    public String trimLibraryName(String library) {
        return library.substring(3, library.length() - 3);
    }
}
