// Stand-in for the ad SDK's ad network versions: none is bundled, so no version is known.
package unnamed;

public class VersionCatalog {
    public static class VersionInfo {
        private final int code;
        private final String name;

        public VersionInfo(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static VersionInfo getCurrentVersion(String source) {
        return null;
    }

    public static VersionInfo getMinVersion(String source) {
        return null;
    }
}
