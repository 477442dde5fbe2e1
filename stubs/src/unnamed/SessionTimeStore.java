// Stand-in for the ad SDK's session clock: whether a cached time is still today.
package unnamed;

import java.util.Calendar;

public class SessionTimeStore {
    public static boolean isWithin(long now, long cachedAt) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(cachedAt);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
