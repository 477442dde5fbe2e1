// Stand-in for the ad SDK's registry of externally registered ad networks: none are registered here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ExternalSourceRegistry {
    private static final List<AdRequestDelegate> delegates = new ArrayList<>();

    public static List<AdRequestDelegate> getDelegates() {
        return delegates;
    }

    public static AdRequestDelegate findDelegate(String key) {
        for (AdRequestDelegate delegate : delegates) {
            if (delegate.getKey().equalsIgnoreCase(key)) {
                return delegate;
            }
        }
        return null;
    }
}
