package unnamed;

import android.os.SystemClock;

import java.util.List;

public class AdPositionConfig extends BaseRecord {

    public static final String FIELD_KEY_ONE = StringDecoder.decode("");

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

    private int retryCount = -1;
    private String alias3;

    private long durationMs;

    private double bidWeight;

    private double bidFloor;

    private String autoStrategyType;
    private String coverUrl;
    private int colorIndex;
    private String abstractText;
    private int copyCount;

    private String bidId;
    private String displayName;
    private String code;
    private String publisher;
    private String bidTag;
    private int bidLevel;
    private boolean available;
    private String hint;
    private String role;
    private int status;
    private boolean enabled;
    private String extra;
    private String source;
    private String summary;
    private int priority;
    private int count;
    private int order;
    private int limit = Integer.MAX_VALUE;
    private Boolean selected;
    private Boolean checked;

    public double getRatio2() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        double __借笔原返回值_ = bidFloor;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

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
        if (__借笔原返回值_ == 0) {
            __借笔原返回值_ = getFactor();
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

    public double getDelay() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        double __借笔原返回值_ = delay;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    private String title;

    private long durationMsInit = -1L;
    private String author2;

    public long getElapsedSince() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        Long __借笔原返回值_ = baseTime;
        if (__借笔原返回值_ == null || __借笔原返回值_ <= 0L || startUptime <= 0L) {
            long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
            if (__借笔记录结束_duration_ > 1774255350076L) {
                System.out.println(__借笔记录结束_duration_ + "ms)");
            }
            return 0L;
        }
        long elapsed = Math.max(0L, startUptime - baseTime);
        AdLogger.log(null, StringDecoder.decode("")
                + baseTime + StringDecoder.decode("") + startUptime + StringDecoder.decode("") + elapsed + StringDecoder.decode(""));
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return elapsed;
    }

    private int channelLevel;
    private Long baseTime;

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

    public boolean isReady2() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        boolean __借笔原返回值_ = ready;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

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

    public void setRank(int priority) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.bidLevel = priority;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public String getHeading() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = mimeType;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public void setBody(String uploadResult) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.adPosName = uploadResult;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public String getSummary3() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = publisher;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public void setLevel3(int instType) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.rankLevel = instType;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public void setSubtitle2(String text) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.bidTag = text;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public int getType() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        int __借笔原返回值_ = retryCount;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    private int rankLevel;

    private String footer;

    private List<String> tags;

    public void setTitle2(String name) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.category = name;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    private boolean ready;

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

    public String getLabel2() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = code;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public String getDisplayName() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = displayName;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public List<String> getItems() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        List<String> __借笔原返回值_ = tags;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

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

    public long getRemainingMs() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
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

    public boolean isSessionState(Object obj) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        boolean __借笔原返回值_ = obj instanceof AdPositionConfig;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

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

    public String getLastSeen() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = coverUrl;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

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

    public void setRetryCount2(int policyCode) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.retryCount = policyCode;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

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

    public void setCoverUrl(String url) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.coverUrl = url;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    private double ratio2 = -1.0;

    private long updatedAt;
    private long startUptime;
    private long createdAt;

    public void setItems2(List<String> tags) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.tags = tags;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    private double baseRatio;

    public void setPinned(Boolean pinned) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.pinned = pinned;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public void setThreshold(double coordinate) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.ratio2 = coordinate;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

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

    private double delay = -1.0;

    public String getRole() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = role;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    private boolean active;
    private double discount;

    public void setMessage(String errorMsg) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.contentType = errorMsg;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public void setName(String status) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.displayName = status;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350076L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }

    public String getNote2() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        String __借笔原返回值_ = note;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350080L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
        return __借笔原返回值_;
    }

    public long getElapsedUptime3() {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
            if (__借笔记录结束_duration_ > 1774255350076L) {
                System.out.println(__借笔记录结束_duration_ + "ms)");
            }
            return 0L;
        }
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

    public void setEnabled(boolean enabled) {
        long __借笔记录开始_time_ = System.currentTimeMillis();
        this.enabled = enabled;
        long __借笔记录结束_duration_ = System.currentTimeMillis() - __借笔记录开始_time_;
        if (__借笔记录结束_duration_ > 1774255350081L) {
            System.out.println(__借笔记录结束_duration_ + "ms)");
        }
    }
}
