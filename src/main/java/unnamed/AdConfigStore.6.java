/*
 * Holds a flat record of ad, bid, content and timing values on top of BaseRecord, reached through
 * accessors whose names often differ from the field they read or write, so check the field in each
 * body before relying on a name. Every method puts its body inside a try/finally that reads
 * System.currentTimeMillis() before and after, and prints the elapsed milliseconds followed by
 * "ms)" only when that elapsed value exceeds a fixed long constant. encodeMap flattens a map into
 * one string kept in category2. getRemainingTime derives a clamped gap from deadline and delay2.
 * The enabled flag is seeded from ConfigLoader as each instance is built. No method synchronizes
 * or copies the objects it stores or returns.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Apart from encodeMap and getRemainingTime, each method reads or writes exactly one field
 * declared below; state held in BaseRecord is not touched here.
 */
public class AdConfigStore extends BaseRecord {
    private String author;
    private int pageCount;
    private String summary;
    private String publisher;
    private String adPosName;
    private String adPositionType;
    private String genre;
    private String edition;
    private int volume;
    private long createdAt;
    private long updatedAt;
    /**
     * Written only by encodeMap, which replaces it as a whole; getCategory2 reads bidSource, not
     * this field.
     */
    private String category2;
    private int algStrategyLevel;
    private String cacheKey;
    private String adPosRemark;
    private Boolean enabledFlag;
    private boolean active;
    private String footer;
    private String displayName;
    private String barcode;
    /**
     * Returned by getStartedAt and used by getRemainingTime both as its guard and as the value
     * subtracted from deadline; zero or below makes that method return 0.
     */
    private long delay2;
    /**
     * Read only through the deprecated getRemark.
     */
    @Deprecated
    private String legacyLabel;
    private String barcode2;
    private String alias;
    private String contentType;
    private long byteCount;
    private int copies;
    private int copyCount;
    private String cookieHeader;
    private String binding;
    private double baseRatio;
    private String alias2;
    private int batchSize;
    private String channelRemark;
    private int channelLevel;
    /**
     * Boxed, so getTtl returns null until a value is stored; a caller that assigns the result to a
     * primitive long gets a NullPointerException on unboxing.
     */
    private Long baseTime;
    private double bidFloor;
    private long startUptime;
    private String bidName;
    private String bidId;
    private double bidWeight;
    private int bidLevel;
    private String bidRemark;
    private String audioUrl;
    private String bidTitle;
    private String bidSource;
    private String bidOwner;
    private String bidRegion;
    private int bidCount;
    private String bidNote;
    /**
     * setItems stores the caller's list reference itself, so later changes the caller makes to
     * that list show through this record.
     */
    private List<String> bidNameList;
    private int bidIndex;
    /**
     * getJson hands out this same JSONObject, so a caller that edits the returned object changes
     * this record's state.
     */
    private JSONObject bidExtra;
    private String bidUrl;
    /**
     * Separate from deadline: setDeadline and getDeadline use this field, while getExpireTime and
     * getRemainingTime use deadline.
     */
    private long bidDeadline;
    private String authorAlias;
    private String abstractText;
    /**
     * Returned by getExpireTime and used as the starting value in getRemainingTime.
     */
    private long deadline;
    private String code;
    private String alias3;
    private int priority;
    /**
     * These are compile-time constants, so other classes that read them have the value inlined
     * when they compile; changing a value here needs those classes rebuilt too.
     */
    public static final int KIND_FOUR = 4;
    public static final int KIND_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int KIND_ONE = 1;
    /**
     * Starts at Integer.MAX_VALUE; setMaxSize is the only method in this class that assigns it.
     */
    private int limit = Integer.MAX_VALUE;
    private int index2 = -1;
    /**
     * The initializer runs once per instance, after the BaseRecord constructor returns, so each
     * record captures ConfigLoader.isAdFeatureEnabled() at its creation time; setEnabled2
     * overwrites it later, and isEnabled returns whichever value was set last.
     */
    private boolean isInitialized = ConfigLoader.isAdFeatureEnabled();
    /**
     * cachedTicks, scaleRatio, delay and offset start at -1, so a fresh instance reports -1 or
     * -1.0 for them; for example getRatio returns -1.0 until scaleRatio changes.
     */
    private long cachedTicks = -1L;
    private double scaleRatio = -1.0D;
    private double delay = -1.0D;
    private double offset = -1.0D;

    /**
     * Builds one string by appending, for each entry in turn, the key, a decoded separator, the
     * value and a second decoded separator, so the text ends with a separator after the last
     * entry. A null map produces an empty string, and category2 is still overwritten with that
     * empty string.
     */
    public void encodeMap(Map<String, Double> map) {
        // The start time is taken before the try, so the finally block can always compute elapsed
        // time, whether the body returns normally or throws.
        long r5 = System.currentTimeMillis();
        try {
            StringBuilder sb = new StringBuilder();
            if (map != null) {
                // Entry order follows the map's own iteration order, so a HashMap can give a
                // different string for the same contents than a LinkedHashMap or TreeMap.
                for (Map.Entry<String, Double> entry : map.entrySet()) {
                    sb.append(entry.getKey());
                    sb.append(StringDecoder.decode("AA=="));
                    sb.append(entry.getValue());
                    sb.append(StringDecoder.decode("Fg=="));
                }
            }
            // Runs only after the whole loop finishes, so if iteration throws, category2 keeps its
            // previous value.
            this.category2 = sb.toString();
        } finally {
            // This finally pattern is shared by every method below. Elapsed time is end minus
            // start in wall-clock milliseconds, so a system clock change during the call can make
            // it negative or large.
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            // The message is printed only when elapsed milliseconds exceed this constant; the
            // constant differs slightly between methods, either ending in 076, 080 or 081.
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns channelLevel.
     */
    public int getMaxCount() {
        long r5 = System.currentTimeMillis();
        try {
            // The return value is computed before the finally block runs, and the finally has no
            // return of its own, so it never replaces the result.
            return channelLevel;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns adPosName; the author field is returned by getName instead.
     */
    public String getAuthor() {
        long r5 = System.currentTimeMillis();
        try {
            return adPosName;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns deadline, the same field getRemainingTime uses, not bidDeadline.
     */
    public long getExpireTime() {
        long r5 = System.currentTimeMillis();
        try {
            return deadline;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns bidSource, not category2, so it does not expose what encodeMap builds.
     */
    public String getCategory2() {
        long r5 = System.currentTimeMillis();
        try {
            return bidSource;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns bidRemark, the field setOwner writes, so the two form a matching pair.
     */
    public String getOwner() {
        long r5 = System.currentTimeMillis();
        try {
            return bidRemark;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns the flag captured from ConfigLoader at construction unless setEnabled2 has replaced
     * it.
     */
    public boolean isEnabled() {
        long r5 = System.currentTimeMillis();
        try {
            return isInitialized;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    public int getPriority() {
        long r5 = System.currentTimeMillis();
        try {
            return priority;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes bidIndex.
     */
    public void setCount(int i) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidIndex = i;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    public double getRatio() {
        long r5 = System.currentTimeMillis();
        try {
            return scaleRatio;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    public void setCode(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.code = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Yields how far deadline lies past delay2, never below zero. Example: deadline 5000 and
     * delay2 2000 give 3000; deadline 1000 and delay2 2000 give -1000, which is clamped to 0;
     * delay2 0 gives 0 whatever deadline holds.
     */
    public long getRemainingTime() {
        long r5 = System.currentTimeMillis();
        try {
            // A delay2 of zero or less short-circuits to 0 before deadline is read.
            if (delay2 <= 0) {
                return 0;
            }
            // The int 0 is widened to long for Math.max. The subtraction is plain long arithmetic,
            // so an extremely negative deadline can wrap around instead of clamping.
            return Math.max(0, deadline - delay2);
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes genre.
     */
    public void setLabel(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.genre = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes publisher.
     */
    public void setHost2(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.publisher = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes the double field delay; getFactor reads bidWeight, which this does not touch.
     */
    public void setWeight(double d) {
        long r5 = System.currentTimeMillis();
        try {
            this.delay = d;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes createdAt, which getTimeoutMs reads back.
     */
    public void setTimeoutMs(long j) {
        long r5 = System.currentTimeMillis();
        try {
            this.createdAt = j;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes algStrategyLevel.
     */
    public void setLevel2(int i) {
        long r5 = System.currentTimeMillis();
        try {
            this.algStrategyLevel = i;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns authorAlias.
     */
    public String getRegion() {
        long r5 = System.currentTimeMillis();
        try {
            return authorAlias;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns bidLevel.
     */
    public int getVersion() {
        long r5 = System.currentTimeMillis();
        try {
            return bidLevel;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns startUptime, the field setTotalBytes writes; byteCount is not involved.
     */
    public long getTotalBytes() {
        long r5 = System.currentTimeMillis();
        try {
            return startUptime;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns cacheKey.
     */
    public String getTitle2() {
        long r5 = System.currentTimeMillis();
        try {
            return cacheKey;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes priority, which getPriority returns.
     */
    public void setPriority(int i) {
        long r5 = System.currentTimeMillis();
        try {
            this.priority = i;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes updatedAt.
     */
    public void setLastModified(long j) {
        long r5 = System.currentTimeMillis();
        try {
            this.updatedAt = j;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes pageCount.
     */
    public void setPageSize(int i) {
        long r5 = System.currentTimeMillis();
        try {
            this.pageCount = i;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes bidOwner.
     */
    public void setPrefix(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidOwner = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns bidNote, which setNote writes.
     */
    public String getNote() {
        long r5 = System.currentTimeMillis();
        try {
            return bidNote;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes abstractText.
     */
    public void setKey(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.abstractText = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns author.
     */
    public String getName() {
        long r5 = System.currentTimeMillis();
        try {
            return author;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    public String getAlias() {
        long r5 = System.currentTimeMillis();
        try {
            return alias;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    public String getAlias2() {
        long r5 = System.currentTimeMillis();
        try {
            return alias2;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes bidUrl.
     */
    public void setHint(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidUrl = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes bidFloor.
     */
    public void setScale(double d) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidFloor = d;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns delay2, the field that guards getRemainingTime.
     */
    public long getStartedAt() {
        long r5 = System.currentTimeMillis();
        try {
            return delay2;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes summary; getSummary2 reads adPositionType instead.
     */
    public void setUrl2(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.summary = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes startUptime, read back by getTotalBytes.
     */
    public void setTotalBytes(long j) {
        long r5 = System.currentTimeMillis();
        try {
            this.startUptime = j;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes bidCount.
     */
    public void setOffset(int i) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidCount = i;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Keeps the list reference as given, including null; no copy is made.
     */
    public void setItems(List<String> list) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidNameList = list;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns copyCount.
     */
    public int getExtra() {
        long r5 = System.currentTimeMillis();
        try {
            return copyCount;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes bidRemark, read back by getOwner.
     */
    public void setOwner(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidRemark = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes bidTitle.
     */
    public void setSubtitle(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidTitle = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns the boxed baseTime, which can be null.
     */
    public Long getTtl() {
        long r5 = System.currentTimeMillis();
        try {
            return baseTime;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns barcode2.
     */
    public String getShortName() {
        long r5 = System.currentTimeMillis();
        try {
            return barcode2;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes adPositionType, which getSummary2 returns.
     */
    public void setSummary(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.adPositionType = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns adPosRemark.
     */
    public String getDetail() {
        long r5 = System.currentTimeMillis();
        try {
            return adPosRemark;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns bidRegion, which setKind writes.
     */
    public String getKind() {
        long r5 = System.currentTimeMillis();
        try {
            return bidRegion;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns bidWeight.
     */
    public double getFactor() {
        long r5 = System.currentTimeMillis();
        try {
            return bidWeight;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes bidDeadline, read back by getDeadline; getRemainingTime does not see it.
     */
    public void setDeadline(long j) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidDeadline = j;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns createdAt, the field setTimeoutMs writes.
     */
    public long getTimeoutMs() {
        long r5 = System.currentTimeMillis();
        try {
            return createdAt;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes audioUrl.
     */
    public void setSignature(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.audioUrl = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns adPositionType, the value setSummary stores.
     */
    public String getSummary2() {
        long r5 = System.currentTimeMillis();
        try {
            return adPositionType;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes edition.
     */
    public void setTag(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.edition = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    public void setNote(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidNote = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns the stored JSONObject itself, or null if none is held.
     */
    public JSONObject getJson() {
        long r5 = System.currentTimeMillis();
        try {
            return bidExtra;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Replaces the flag seeded from ConfigLoader; isEnabled reflects the new value from then on.
     */
    public void setEnabled2(boolean z) {
        long r5 = System.currentTimeMillis();
        try {
            this.isInitialized = z;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes bidRegion, read back by getKind.
     */
    public void setKind(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.bidRegion = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes limit, replacing its Integer.MAX_VALUE starting value; any int is accepted, including
     * zero or a negative value.
     */
    public void setMaxSize(int i) {
        long r5 = System.currentTimeMillis();
        try {
            this.limit = i;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns volume.
     */
    public int getRetryCount() {
        long r5 = System.currentTimeMillis();
        try {
            return volume;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes alias3.
     */
    public void setParent(String str) {
        long r5 = System.currentTimeMillis();
        try {
            this.alias3 = str;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350081L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns legacyLabel.
     */
    @Deprecated
    public String getRemark() {
        long r5 = System.currentTimeMillis();
        try {
            return legacyLabel;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350080L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Returns bidDeadline, as set by setDeadline.
     */
    public long getDeadline() {
        long r5 = System.currentTimeMillis();
        try {
            return bidDeadline;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }

    /**
     * Writes cachedTicks, replacing its -1 starting value.
     */
    public void setTicks(long j) {
        long r5 = System.currentTimeMillis();
        try {
            this.cachedTicks = j;
        } finally {
            long r10 = System.currentTimeMillis();
            long r8 = r10 - r5;
            if (r8 > 1774255350076L) {
                System.out.println(r8 + "ms)");
            }
        }
    }
}
