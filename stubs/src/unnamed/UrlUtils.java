// Stand-in for the ad SDK's url joiner.
package unnamed;

public class UrlUtils {
    public static String join(String base, String... parts) {
        StringBuilder sb = new StringBuilder(base == null ? "" : base);
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/' && !part.startsWith("/")) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
