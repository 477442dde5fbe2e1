/*
 * Holds the configuration of one ad position as a flat record that extends BaseRecord, with
 * fromBean as the factory that copies a PositionConfigBean into a new instance. Every method wraps
 * its work in the same timing pattern. It reads System.currentTimeMillis() before and after, and
 * prints the difference with a "ms)" suffix only when the difference exceeds a fixed long
 * threshold, so returned and stored values never depend on the timing. Many accessors read or
 * write a field whose name differs from the method name, so getters and setters must be paired by
 * the field they touch, not by name. A few methods derive durations from stored timestamps, clamp
 * negative results to zero, and return 0 when a timestamp they test is unset.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位配置
 */
public class AdPositionConfig extends BaseRecord {
    /**
     * The integer codes come in families named FLAG, LEVEL, STATE, TYPE and MODE, and these
     * families reuse the same small values. For example, LEVEL_FOUR, STATE_FOUR, TYPE_FOUR and
     * MODE_FOUR are all 4, so a bare number cannot tell which family it came from.
     */
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;
    public static final int LEVEL_FOUR = 4;
    public static final int SOURCE_LOCAL = 2;
    public static final int STATE_ONE = 1;
    public static final int STATE_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ONE = 1;
    public static final int STATE_ZERO = 0;
    public static final int STATE_TWO = 2;
    public static final int TYPE_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_FOUR = 4;
    /**
     * TYPE_NONE is the only negative code in this first group and sits outside the 0 to 4 range
     * the others use.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_FOUR = 4;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    /**
     * Each string constant is computed once, during class initialization, by StringDecoder.decode.
     * KEY_A through KEY_D pass exactly the same arguments as TOKEN_A through TOKEN_D.
     */
    public static final String TOKEN_A = StringDecoder.decode("HA==");
    public static final String TOKEN_B = StringDecoder.decode("HQ==");
    public static final String TOKEN_C = StringDecoder.decode("Hw==");
    public static final String TOKEN_D = StringDecoder.decode("Hg==");
    public static final String TOKEN_E = StringDecoder.decode("GQ==");
    public static final String TOKEN_F = StringDecoder.decode("GA==");
    public static final String TOKEN_G = StringDecoder.decode("Gw==");
    public static final String TOKEN_H = StringDecoder.decode("Gg==");
    public static final String KEY_A = StringDecoder.decode("HA==");
    public static final String KEY_B = StringDecoder.decode("HQ==");
    public static final String KEY_C = StringDecoder.decode("Hw==");
    public static final String KEY_D = StringDecoder.decode("Hg==");
    /**
     * TAG_A, TAG_B and TAG_C are also produced at class load by StringDecoder.decode, each from a
     * distinct argument.
     */
    public static final String TAG_A = StringDecoder.decode("TgBD");
    public static final String TAG_B = StringDecoder.decode("XgBD");
    public static final String TAG_C = StringDecoder.decode("TgBT");
    private String abstractText;
    private List<String> tags;
    private String baseHex;
    private int bidLevel;
    private String cacheKey;
    private int rankLevel;
    private int retryTimes;
    private int loadCount;
    private String adPosRemark;
    private String title;
    private String summary;
    private String categoryCode;
    private String crawlerRemark;
    private String bidLabel;
    private String sourceName;
    private String sourceId;
    private String sessionId;
    private int priority;
    private long loadStartTime;
    private long loadEndTime;
    private String requestId;
    private String traceId;
    private String channelName;
    private int showCount;
    private boolean flagged;
    private String channelId;
    private String mediaId;
    private String sdkVersion;
    /**
     * This field is a boxed Boolean, so it starts as null, an unset third state besides true and
     * false. Unboxing it while it is null throws NullPointerException.
     */
    private Boolean cacheHit;
    private boolean available;
    private String sdkName;
    private String templateId;
    private String styleName;
    private long expireTime;
    @Deprecated
    private String legacyLabel;
    private String extraInfo;
    private String extraParam;
    private String renderType;
    private long requestTime;
    private int adCount;
    private int maxCount;
    private String adType;
    private String adSource;
    private double bidScore;
    private String adStyle;
    private int timeoutMs;
    private String placementId;
    private int layerIndex;
    /**
     * cacheTime is a boxed Long, so it defaults to null rather than 0.
     */
    private Long cacheTime;
    private double baseRatio;
    private long responseTime;
    private String placementName;
    private double bidPrice;
    private String groupId;
    private double floorPrice;
    private int groupIndex;
    private String groupName;
    private boolean active;
    private String bucketId;
    private int retryLimit;
    private String bucketName;
    private String experimentId;
    private String experimentName;
    private String packageName;
    /**
     * predictPrice and, further down, realPrice are boxed Doubles that stay null until assigned,
     * unlike the primitive double fields, which start at 0.0.
     */
    private Double predictPrice;
    private String landingUrl;
    private boolean archived;
    private String iconUrl;
    private int position;
    private String imageUrl;
    private String videoUrl;
    private List<String> bidNameList;
    private int status;
    private JSONObject extraJson;
    private String description;
    private String buttonText;
    private Double realPrice;
    private long showTime;
    private boolean ready;
    private String dealId;
    private boolean isDebugMode;
    private String dealType;
    private String currency;
    private String networkName;
    private String networkId;
    private int networkType;
    private long clickTime;
    private String unitId;
    private String unitName;
    private String layerName;
    /**
     * preloaded and bidding are boxed as well and start null.
     */
    private Boolean preloaded;
    private Boolean bidding;
    private String layerId;
    private int renderMode;
    private int sortIndex;
    private boolean deadlineReached;
    private String tagName;
    private double weight;
    private String statusText;
    private String errorMessage;
    private int errorCode;
    /**
     * This run of fields starts at -1 instead of Java's default 0, so a 0 read from any of them
     * was assigned, not defaulted.
     */
    private long loadedAt = -1L;
    private double fallbackRatio = -1.0;
    private double delay = -1.0;
    private double ecpmRatio = -1.0;
    private double offset = -1.0;
    private int hitCount = 0;
    /**
     * limit starts at Integer.MAX_VALUE, so adding anything positive to it overflows to a negative
     * int.
     */
    private int limit = Integer.MAX_VALUE;
    private int selectedIndex = -1;
    private int lastIndex = -1;
    private Boolean forceShow = null;
    /**
     * Evaluated once per instance, at construction. A later change in FeatureSwitch does not
     * update the value already held by an existing object.
     */
    private boolean featureEnabled = FeatureSwitch.isEnabled();

    // 从PositionConfigBean转换为AdPositionConfig
    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        // startTime is taken before any copying, so the measured span covers the whole conversion.
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(bean.getCpAdPosId());
        config.setVAdPosId(bean.getVAdPosId());
        config.setVadPosName(bean.getVadPosName());
        config.setAdPosName(bean.getAdPosName());
        config.setAdPositionType(bean.getAdPositionType());
        config.setAdPositionTypeName(bean.getAdPositionTypeName());
        config.setNote(bean.getStgId());
        config.setLabel(bean.getStgName());
        config.setToken(bean.getCrowdId());
        config.setRegion(bean.getModuleId());
        config.setHost2(bean.getModuleName());
        config.setMaxSize(bean.getEcpmLimit());
        config.setRetryCount(bean.getShowLimit());
        config.setFlagged(bean.isConfigFromCache());
        // isUsePresetCache lands in the enabled field through setEnabled below.
        config.setEnabled(bean.isUsePresetCache());
        config.setKind(bean.getUseLocalStgReason());
        config.setAlgStrategy(bean.isAlgStrategy());
        // The predicted ecpm map is handed to encodeMap rather than to a plain setter.
        config.encodeMap(bean.getPredictEcpmMap());
        config.setOwner(bean.getPredictId());
        config.setAutoStrategyType(bean.getAutoStrategyType());
        // The auto strategy type is passed twice: first to setAutoStrategyType, then to setLevel3,
        // which stores it in rankLevel. After conversion both places hold the same source value.
        config.setLevel3(bean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed is wall-clock time, so a system clock change during the copy can make it
        // negative or very large. Either way, only the console print is affected, never the
        // returned config.
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return config;
    }


    public static final String FIELD_KEY_ONE = StringDecoder.decode("");

    /**
     * In this second group, MODE_QUAD_ALT and LEVEL_FOUR_C repeat the value 4 already held by
     * MODE_FOUR and LEVEL_FOUR. KIND_THREE2 repeats 3, and LEVEL_NEGATIVE shares -1 with
     * TYPE_NONE.
     */
    public static final int MODE_QUAD_ALT = 4;
    public static final int LEVEL_THREE_C = 3;
    public static final int MODE_TRIPLE_ALT = 3;
    public static final int LEVEL_FOUR_C = 4;
    public static final int MODE_DOUBLE = 2;
    public static final int LEVEL_ONE_C = 1;
    public static final int KIND_THREE2 = 3;
    public static final int MODE_ZERO = 0;
    public static final int LEVEL_NEGATIVE = -1;
    public static final int LEVEL_TWO_C = 2;
    public static final int KIND_ONE = 1;

    private String adPosName;

    /**
     * retryCount starts at -1, so getType returns -1 until setRetryCount2 assigns it.
     */
    private int retryCount = -1;
    private String alias3;

    private long durationMs;

    private double bidWeight;

    /**
     * bidFloor is written by setThreshold and read by getRatio2. Its default of 0.0 is what makes
     * getRatioOrFallback switch to getFactor.
     */
    private double bidFloor;

    private String autoStrategyType;
    private String coverUrl;
    private int colorIndex;
    private int copyCount;

    private String bidId;
    private String displayName;
    private String code;
    private String publisher;
    private String bidTag;
    private String hint;
    private String role;
    private boolean enabled;
    private String extra;
    private String source;
    private int count;
    private int order;
    private Boolean selected;
    private Boolean checked;

    /**
     * Returns bidFloor, not ratio2. The result is 0.0 until setThreshold is called.
     */
    public double getRatio2() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        double __借笔原返回值_ = bidFloor;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Stores the argument into bidId. The parameter is named sessionId, which shadows the
     * sessionId field, so this assignment leaves that field untouched.
     */
    public void setComment(String sessionId) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.bidId = sessionId;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    private String platform;
    private String authorAlias;

    private String category3;
    private String edition;
    private String note;
    private String location;
    private String remark;
    private String category;
    private int index;

    private String contentType;

    private String cachePath;
    private String label;

    // 为 0 时改用 getFactor() 的值
    public double getRatioOrFallback() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        double __借笔原返回值_ = getRatio2();
        // The test is exact equality with 0. Only a bidFloor of 0.0 or -0.0 falls back. For
        // example, 0.0 yields getFactor() and 1.5 yields 1.5, while a negative or NaN value is
        // returned unchanged.
        if (__借笔原返回值_ == 0) {
            __借笔原返回值_ = getFactor();
            // The fallback path repeats the timing check before its early return, so both exits
            // are measured.
            long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
            if (__借笔记录结束_duration_ > 1774255350076L) {
                System.out.println(__借笔记录结束_duration_ + "ms)");
            }
            return __借笔原返回值_;
        }
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * delay starts at -1.0, so this returns -1.0 until something assigns the field.
     */
    public double getDelay() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        double __借笔原返回值_ = delay;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    private long durationMsInit = -1L;
    private String author2;

    /**
     * Returns startUptime minus baseTime, or 0 when baseTime is null or not positive, or when
     * startUptime is not positive. For example, baseTime 1000 and startUptime 1500 give 500. With
     * startUptime 800, the raw difference of -200 is clamped to 0.
     */
    public long getElapsedSince() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        Long __借笔原返回值_ = baseTime;
        // The null test comes first, so || short-circuits before baseTime is unboxed for the <=
        // comparison. Reversing the order would throw NullPointerException whenever baseTime is
        // unset.
        if (__借笔原返回值_ == null || __借笔原返回值_ <= 0L || startUptime <= 0L) {
            long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
            if (__借笔记录结束_duration_ > 1774255350076L) {
                System.out.println(__借笔记录结束_duration_ + "ms)");
            }
            return 0L;
        }
        // Math.max keeps the result non-negative when startUptime is earlier than baseTime.
        long elapsed = Math.max(0L, startUptime - baseTime);
        // Logs both inputs and the result through AdLogger, with null as the first argument. This
        // happens only when both inputs passed the check; the early return above logs nothing.
        AdLogger.log(null, StringDecoder.decode("")
                + baseTime + StringDecoder.decode("") + startUptime + StringDecoder.decode("") + elapsed + StringDecoder.decode(""));
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return elapsed;
    }

    private int channelLevel;
    /**
     * baseTime is boxed and starts null, a state that getElapsedSince treats the same as a
     * non-positive value.
     */
    private Long baseTime;

    /**
     * Returns the edition field.
     */
    public String getSubject() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = edition;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public int getIndex() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        int __借笔原返回值_ = index;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Returns the ready field.
     */
    public boolean isReady2() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        boolean __借笔原返回值_ = ready;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Writes copies, not copyCount. setCopyCount writes the separate copyCount field, so the two
     * values are independent.
     */
    public void setPageCount2(int channelCode) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.copies = channelCode;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public void setCopyCount(int orderIndex) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.copyCount = orderIndex;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Writes bidLevel. rankLevel is a different field, written by setLevel3.
     */
    public void setRank(int priority) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.bidLevel = priority;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Returns mimeType.
     */
    public String getHeading() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = mimeType;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Writes the adPosName field declared in this class.
     */
    public void setBody(String uploadResult) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.adPosName = uploadResult;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Returns publisher, not summary.
     */
    public String getSummary3() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = publisher;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Writes rankLevel. fromBean feeds it the bean's auto strategy type.
     */
    public void setLevel3(int instType) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.rankLevel = instType;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Writes bidTag, which getTitle3 reads back.
     */
    public void setSubtitle2(String text) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.bidTag = text;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Returns retryCount, which is -1 until setRetryCount2 runs.
     */
    public int getType() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        int __借笔原返回值_ = retryCount;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    private String footer;

    /**
     * Writes category, not title. setHost3 is the method that writes title.
     */
    public void setTitle2(String name) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.category = name;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public String getFooter() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = footer;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    private String mimeType;

    /**
     * Returns the code field, whereas getLabel returns label.
     */
    public String getLabel2() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = code;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Reads displayName, which setName writes.
     */
    public String getDisplayName() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = displayName;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Returns tags as stored by setItems2, or null if that setter was never called.
     */
    public List<String> getItems() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        List<String> __借笔原返回值_ = tags;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Writes the title field.
     */
    public void setHost3(String d) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.title = d;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public String getHint() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = hint;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Returns updatedAt, the same value getRemainingMs subtracts createdAt from.
     */
    public long getEndTime() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        long __借笔原返回值_ = updatedAt;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    private Boolean pinned = null;

    /**
     * Returns updatedAt minus createdAt, clamped at 0, or 0 when createdAt is not positive. For
     * example, createdAt 2000 and updatedAt 2600 give 600. With updatedAt still 0, the raw -2000
     * is clamped to 0.
     */
    public long getRemainingMs() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        // Only createdAt is tested here. An unset updatedAt is handled by the clamp below instead.
        if (createdAt <= 0L) {
            long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
            if (__借笔记录结束_duration_ > 1774255350076L) {
                System.out.println(__借笔记录结束_duration_ + "ms)");
            }
            return 0L;
        }
        long __借笔原返回值_ = Math.max(0L, updatedAt - createdAt);
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * True for any AdPositionConfig or subclass instance, whatever its fields hold. For null it is
     * false, since instanceof never matches null.
     */
    public boolean isSessionState(Object obj) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        boolean __借笔原返回值_ = obj instanceof AdPositionConfig;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Reads bidTag, the field setSubtitle2 writes.
     */
    public String getTitle3() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = bidTag;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public boolean isAvailable() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        boolean __借笔原返回值_ = available;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Returns coverUrl, the field setCoverUrl writes.
     */
    public String getLastSeen() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = coverUrl;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Returns startUptime minus byteCount, clamped at 0, or 0 when byteCount is not positive. For
     * example, byteCount 300 and startUptime 1000 give 700. Unlike getElapsedSince, startUptime is
     * not tested, so an unset startUptime of 0 gives -300, which clamps to 0.
     */
    public long getRemainingUptime() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        if (byteCount <= 0L) {
            long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
            if (__借笔记录结束_duration_ > 1774255350076L) {
                System.out.println(__借笔记录结束_duration_ + "ms)");
            }
            return 0L;
        }
        long __借笔原返回值_ = Math.max(0L, startUptime - byteCount);
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Writes retryCount, the value getType reads.
     */
    public void setRetryCount2(int policyCode) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.retryCount = policyCode;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Writes channelLevel, not position.
     */
    public void setPosition(int level) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.channelLevel = level;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    private long byteCount;

    public void setActive(boolean active) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.active = active;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    private int copies;

    /**
     * getLastSeen reads back what this stores.
     */
    public void setCoverUrl(String url) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.coverUrl = url;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * ratio2 starts at -1.0 and is separate from getRatio2, which reads bidFloor.
     */
    private double ratio2 = -1.0;

    /**
     * These timestamps default to 0. A createdAt or startUptime of 0 makes the duration methods
     * that test them return 0.
     */
    private long updatedAt;
    private long startUptime;
    private long createdAt;

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * visible through getItems.
     */
    public void setItems2(List<String> tags) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.tags = tags;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Accepts null, which restores the field's initial unset state.
     */
    public void setPinned(Boolean pinned) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.pinned = pinned;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Writes bidFloor. Setting it to 0 makes getRatioOrFallback use getFactor instead.
     */
    public void setThreshold(double coordinate) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.bidFloor = coordinate;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Returns baseRatio.
     */
    public double getScale2() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        double __借笔原返回值_ = baseRatio;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    private int batchSize;

    public int getBatchSize() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        int __借笔原返回值_ = batchSize;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public String getRole() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = role;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }
    private double discount;

    /**
     * Writes contentType, not an error message field.
     */
    public void setMessage(String errorMsg) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.contentType = errorMsg;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Writes displayName, which getDisplayName returns.
     */
    public void setName(String status) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.displayName = status;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Returns the note field declared in this class.
     */
    public String getNote2() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = note;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Measures the time from startUptime to now on SystemClock.uptimeMillis(), which counts from
     * boot and pauses during deep sleep. startUptime must therefore come from that same clock for
     * the difference to mean anything. For example, startUptime 10000 and a current uptime of
     * 12500 give 2500.
     */
    public long getElapsedUptime3() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
            if (__借笔记录结束_duration_ > 1774255350076L) {
                System.out.println(__借笔记录结束_duration_ + "ms)");
            }
            return 0L;
        }
        // Returns 0 instead of a negative value when startUptime is ahead of the current uptime.
        long uptime = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return uptime;
    }

    public int getStatus() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        int __借笔原返回值_ = status;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public int getColorIndex() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        int __借笔原返回值_ = colorIndex;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    /**
     * Returns label, distinct from the code field that getLabel2 returns.
     */
    public String getLabel() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = label;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public String getRemark() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = remark;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public String getLocation() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = location;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public String getPlatform() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = platform;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public void setCachePath(String path) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.cachePath = path;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public void setAbstractText(String text) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.abstractText = text;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * Writes bidWeight, which is separate from the weight field.
     */
    public void setBidWeight(double weight) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.bidWeight = weight;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public void setDiscount(double discount) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.discount = discount;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    /**
     * fromBean passes the bean's isUsePresetCache value to this setter.
     */
    public void setEnabled(boolean enabled) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.enabled = enabled;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }
}
