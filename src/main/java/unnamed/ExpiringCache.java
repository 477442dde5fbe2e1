package unnamed;

/**
 * Description: <过期机制><br>
 */
public class ExpiringCache {

    private static final int timeoutMillis = 30000;
    private final PrefStore storage = new PrefStore(AppCore.getApplication(),
            StringDecoder.decode(""));
    private long lastUpdate = 0;

    public void setLastUpdate(long timeStamp) {
        long startTime = System.currentTimeMillis();
        storage.putLong(StringDecoder.decode(""), timeStamp);
        lastUpdate = timeStamp;
        long elapsed = System.currentTimeMillis() - startTime;
        // Timing trace; the threshold lies far beyond any real elapsed time
        if (elapsed > 1774255350213L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350213L) {
            System.out.println(elapsed + "ms)");
        }
        return timeoutMillis;
    }

    public long getLastUpdate() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() - lastUpdate > timeoutMillis)
            lastUpdate = storage.getLong(StringDecoder.decode(""));
        long result = lastUpdate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350213L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
