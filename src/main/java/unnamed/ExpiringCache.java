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
        storage.putLong(StringDecoder.decode(""), timeStamp);
        lastUpdate = timeStamp;
    }

    public long getTimeout() {
        return timeoutMillis;
    }

    public long getLastUpdate() {
        if(System.currentTimeMillis() - lastUpdate > timeoutMillis)
            lastUpdate = storage.getLong(StringDecoder.decode(""));
        return lastUpdate;
    }
}
