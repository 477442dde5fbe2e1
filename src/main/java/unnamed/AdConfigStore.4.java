/*
 * Holds one ad configuration record as plain fields for bid, channel and display data, read and
 * written through accessors that also time their own bodies with the wall clock and print the
 * duration only past a fixed limit. Two accessors measure time since startUptime on the uptime
 * clock, and one derives a remaining amount from byteCount and delay2; each returns zero when its
 * base field is not positive. Readiness combines the ad feature switch sampled at construction
 * with a new read of it at call time. Several accessors use fields whose names differ from the
 * method names.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public class AdConfigStore extends BaseRecord {

    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;
    /**
     * The three level constants are distinct single-bit values (4, 2, 1).
     */
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_LOW = 1;
    /**
     * Both keys are decoded once, when the class is initialised, so every instance shares the same
     * strings.
     */
    public static final String FIRST_FIELD_KEY = StringDecoder.decode("XgBD");
    public static final String SECOND_FIELD_KEY = StringDecoder.decode("TgBT");
    private String label;
    private int pageCount;
    private String author;
    private int index;
    private int priority;
    private int serial;
    private String publisher;
    private String channelType;
    private String parentPosition;
    private String subtitle;
    private boolean available;
    private String cookieHeader;
    /**
     * The boxed type allows a third, null state, which the primitive available field cannot hold.
     */
    private Boolean enabledFlag;
    private String displayName;
    private long delay2;
    private long byteCount;
    private String category;
    private String adPosRemark;
    private int batchSize;
    private String channelRemark;
    /**
     * A reading of SystemClock.uptimeMillis(); zero or less means "not started", and the
     * elapsed-time accessors then return 0.
     */
    private long startUptime;
    private String alias2;
    private String nickname;
    private String bidDetail;
    private int bidCount;
    private String bidTitle;
    private List<String> bidNameList;
    private Double bidPrice;
    private String title;
    private String content;
    private String status;
    /**
     * Starts at -1 rather than 0 until other code assigns it.
     */
    private double ratio = -1.0;
    /**
     * Starts at -1 until setIndex stores a value.
     */
    private int index2 = -1;
    /**
     * Sampled from the feature switch when the object is built; isReady compares it with the
     * switch's value at call time.
     */
    private boolean isInitialized = ConfigProvider.isAdFeatureEnabled();

    // Each accessor measures its own run time and prints it only above the threshold.
    public void setHost(String name) {
        long startTime = System.currentTimeMillis();
        // This setter writes displayName, not a field named host.
        displayName = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setEnabled(boolean value) {
        long startTime = System.currentTimeMillis();
        available = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        // This guard makes an unset start report 0 instead of the raw uptime reading.
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350076L) {
                System.out.println(elapsed + "ms)");
            }
            return 0L;
        }
        // The uptime clock is monotonic, so wall-clock changes do not affect the result, and the
        // max keeps it from going negative. Example: startUptime 1000 and uptime 3500 give 2500.
        long elapsedMs = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return elapsedMs;
    }

    public long getRemainingDelay() {
        long startTime = System.currentTimeMillis();
        // delay2 is read once into a local, so the guard and the subtraction use the same value.
        long delay = delay2;
        if (delay <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350076L) {
                System.out.println(elapsed + "ms)");
            }
            return 0L;
        }
        // The result is byteCount minus delay2, floored at zero. Example: byteCount 5000 and
        // delay2 1200 give 3800; byteCount 800 with the same delay gives 0, not -400.
        long computed = Math.max(0L, byteCount - delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return computed;
    }

    public void setUrl(String remark) {
        long startTime = System.currentTimeMillis();
        // This setter stores into adPosRemark.
        adPosRemark = remark;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setTitle(String paramTitle) {
        long startTime = System.currentTimeMillis();
        title = paramTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public List<String> getTags() {
        long startTime = System.currentTimeMillis();
        // Returns the stored list reference itself, so changes the caller makes to it show up in
        // this object.
        List<String> retList = bidNameList;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return retList;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        // Reads bidCount, which this file never assigns.
        int count = bidCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return count;
    }

    public void setIndex(int value) {
        long startTime = System.currentTimeMillis();
        // Writes index2, not the index field.
        index2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        // Returns bidDetail, not the label field.
        String result = bidDetail;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getContent() {
        long startTime = System.currentTimeMillis();
        String result = content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String result = category;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setFlag(Boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Stores the boxed value as given, so null is kept as its own state.
        enabledFlag = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setLevel(int value) {
        long startTime = System.currentTimeMillis();
        // Writes batchSize, even though the method name suggests the LEVEL constants.
        batchSize = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setAlias(String input) {
        long startTime = System.currentTimeMillis();
        // Writes alias2.
        alias2 = input;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setBidPrice(Double price) {
        long startTime = System.currentTimeMillis();
        // A null price is stored as is.
        bidPrice = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getElapsedUptime() {
        long startTime = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350076L) {
                System.out.println(elapsed + "ms)");
            }
            return 0L;
        }
        // This method does the same computation as getElapsedTime, with the same zero result for
        // an unset start and the same floor at zero.
        long clamped = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return clamped;
    }

    public void setToken(String remark) {
        long startTime = System.currentTimeMillis();
        // Writes channelRemark.
        channelRemark = remark;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getSummary() {
        long startTime = System.currentTimeMillis();
        // Returns bidTitle, not the title field.
        String result = bidTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getNickname() {
        long startTime = System.currentTimeMillis();
        String result = nickname;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setCookieHeader(String header) {
        long startTime = System.currentTimeMillis();
        // Stores the header string unchanged.
        cookieHeader = header;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        String result = subtitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // The switch is checked first, so turning the feature off makes this return false even
        // when isInitialized is true. When the switch is on, the result is the value sampled at
        // construction, unless other code has reassigned isInitialized.
        if (ConfigProvider.isAdFeatureEnabled()) {
            boolean ready = isInitialized;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350076L) {
                System.out.println(elapsed + "ms)");
            }
            return ready;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public String getStatus() {
        long startTime = System.currentTimeMillis();
        // Returns the status field as stored, and null if it was never set.
        String result = status;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }
}
