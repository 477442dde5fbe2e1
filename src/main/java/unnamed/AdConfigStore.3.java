package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdConfigStore extends BaseRecord {
    public static final int LEVEL_FOUR_C = 4;
    public static final int LEVEL_ONE_C = 1;
    public static final int KIND_FOUR = 4;
    public static final int LEVEL_THREE_C = 3;
    public static final int KIND_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int MODE_ZERO = 0;
    public static final int LEVEL_TWO_C = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_ZERO = 0;
    public static final int LEVEL_FOUR_A = 4;
    public static final int LEVEL_NEGATIVE = -1;
    public static final int LEVEL_LOW = 1;
    public static final int KIND_THREE2 = 3;
    public static final int LEVEL_TWO = 2;
    public static final String FIELD_KEY_TWO = StringDecoder.decode("");
    public static final String FIELD_KEY_THREE = StringDecoder.decode("");

    private String bidRegion;

    private List<String> tags;

    private String alias;

    private int priority;

    private int batchSize;

    private String category;

    private String remark;

    private String createdBy;

    private String status;

    private String adPosName;

    private String bidRemark;

    private String code;

    private String name;

    private String id;

    private int bidCount;

    private long deadline;

    private long byteCount;

    private String updatedBy;

    private String authorAlias;

    private String title;

    private boolean active;

    private String bidTag;

    private String channelRemark;

    private String isbn;

    private Boolean discount;

    private boolean flagged;

    private String barcode;

    private String content;

    private long createdAt;

    private String bidName;

    private String bidIcon;

    private String audioUrl;

    private long updatedAt;

    private int copyCount;

    private int copies;

    private String audioTitle;

    private String nickname;

    private int sortOrder;

    private String location;

    private int autoStrategyType;

    private Long baseTime;

    private double bidWeight;

    private long delay;

    private String coverUrl;

    private String contentType;

    private double scaleFactor;

    private String bidSource;

    private boolean archived;

    private String binding;

    private int rankCount;

    private String mimeType;

    private String version;

    private String copyright;

    private String bidTitle;

    private Double bidScore;

    private String categoryCode;

    private boolean wasCancelled;

    private String abstractText;

    private int bidStatus;

    private String type;

    private String description;

    private List<String> bidNameList;

    private int channelLevel;

    private JSONObject extra;

    private String adPositionType;

    private String cacheKey;

    private long startedAt;

    private boolean hint;

    private boolean bidHint;

    private String cachePath;

    private String contentBody;

    private String authorId;

    private String summary;

    private int bidIndex;

    private long ttl;

    private String bidUrl;

    private String bidLabel;

    private String author;

    private Boolean enabledFlag;

    private String footer;

    private int pageCount;

    private int businessType;

    private String bidOwner;

    private double offset;

    private String edition;

    private String tag;

    private long startUptime = -1L;

    private double bidFloor = -1.0;

    private double bidRatio = -1.0;

    private double bidPrice = -1.0;

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String s = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(getAdUnitIds()).append(StringDecoder.decode(""))
                .append(getAdType()).append(StringDecoder.decode(""))
                .append(getAdSource()).append(StringDecoder.decode(""))
                .append(getAppId()).append(StringDecoder.decode(""))
                .append(getAppKey()).append(StringDecoder.decode(""))
                .append(getAppVersion()).append(StringDecoder.decode(""))
                .append(getPlacementId())
                .append(StringDecoder.decode(""))
                .append(getPlacementName()).append(StringDecoder.decode(""))
                .append(getSlotId()).append(StringDecoder.decode(""))
                .append(getEcpm())
                .append(StringDecoder.decode(""))
                .append(getStartUptime()).append(StringDecoder.decode(""))
                .append(getChannel()).append(StringDecoder.decode(""))
                .append(getShowCount()).append(StringDecoder.decode(""))
                .append(getClickCount())
                .append(StringDecoder.decode("")).append(getRequestId())
                .append(StringDecoder.decode("")).append(getSessionId())
                .append(StringDecoder.decode("")).append(getUserId())
                .append(StringDecoder.decode("")).append(getDeviceId())
                .append(StringDecoder.decode("")).append(getOaid())
                .append(StringDecoder.decode("")).append(getAndroidId())
                .append(StringDecoder.decode("")).append(getImei())
                .append(StringDecoder.decode("")).append(getMacAddress())
                .append(StringDecoder.decode("")).append(getIpAddress())
                .append(StringDecoder.decode("")).append(getUserAgent())
                .append(StringDecoder.decode("")).append(getNetworkType())
                .append(StringDecoder.decode("")).append(getCarrier())
                .append(StringDecoder.decode("")).append(getOsVersion())
                .append(StringDecoder.decode("")).append(getBrand())
                .append(StringDecoder.decode("")).append(getModel())
                .append(StringDecoder.decode("")).append(getScreenWidth())
                .append(StringDecoder.decode("")).append(getScreenHeight())
                .append(StringDecoder.decode("")).append(getDensity())
                .append(StringDecoder.decode("")).append(getLanguage())
                .append(StringDecoder.decode("")).append(getCountry())
                .append(StringDecoder.decode("")).append(getProvince())
                .append(StringDecoder.decode(""))
                .append(getCity())
                .append(StringDecoder.decode(""))
                .append(getLatitude())
                .append(StringDecoder.decode(""))
                .append(getLongitude())
                .append(StringDecoder.decode(""))
                .append(getTimeout())
                .append(StringDecoder.decode(""))
                .append(getRetryCount())
                .append(StringDecoder.decode(""))
                .append(getLoadInterval())
                .append(StringDecoder.decode(""))
                .append(getBidFloor())
                .append(StringDecoder.decode(""))
                .append(getCacheCount())
                .append(StringDecoder.decode(""))
                .append(getExpireTime())
                .append(StringDecoder.decode("")).append(getLoadTime())
                .append(StringDecoder.decode(""))
                .append(getShowTime())
                .append(StringDecoder.decode(""))
                .append(getClickTime())
                .append(StringDecoder.decode("")).append(getCloseTime())
                .append(StringDecoder.decode("")).append(getRewardAmount())
                .append(StringDecoder.decode(""))
                .append(getRewardName())
                .append(StringDecoder.decode(""))
                .append(getTemplateId()).append(StringDecoder.decode(""))
                .append(getStyleId()).append(StringDecoder.decode(""))
                .append(getWidth())
                .append(StringDecoder.decode(""))
                .append(getHeight()).append(StringDecoder.decode(""))
                .append(getOrientation()).append(StringDecoder.decode(""))
                .append(getPriorityLevel()).append(StringDecoder.decode(""))
                .append(getWeight())
                .append(StringDecoder.decode(""))
                .append(getGroupId())
                .append(StringDecoder.decode("")).append(getGroupName())
                .append(StringDecoder.decode(""))
                .append(getStrategyId()).append(StringDecoder.decode(""))
                .append(getStrategyName())
                .append(StringDecoder.decode(""))
                .append(getExperimentId())
                .append(StringDecoder.decode(""))
                .append(getBucketId()).append(StringDecoder.decode(""))
                .append(getExtraData()).append(StringDecoder.decode(""))
                .append(getTrackingUrl()).append(StringDecoder.decode(""))
                .append(getClickUrl())
                .append(StringDecoder.decode("")).append(getLandingUrl())
                .append(StringDecoder.decode(""))
                .append(getDeepLink()).append(StringDecoder.decode(""))
                .append(getDownloadUrl()).append(StringDecoder.decode(""))
                .append(getPackageName()).append(StringDecoder.decode(""))
                .append(getAppName())
                .append(StringDecoder.decode(""))
                .append(getIconUrl())
                .append(StringDecoder.decode(""))
                .append(getImageUrl())
                .append(StringDecoder.decode(""))
                .append(getVideoUrl()).append(StringDecoder.decode(""))
                .append(getVideoDuration()).append(StringDecoder.decode(""))
                .append(getAdTitle())
                .append(StringDecoder.decode("")).append(getAdDescription())
                .append(StringDecoder.decode("")).append(getButtonText())
                .append(StringDecoder.decode("")).append(getLogoUrl())
                .append(StringDecoder.decode(""))
                .append(getSkipTime()).append(StringDecoder.decode(""))
                .append(getCountdown()).append(StringDecoder.decode(""))
                .append(getFrequencyCap())
                .append(StringDecoder.decode(""))
                .append(getDailyLimit())
                .append(StringDecoder.decode(""))
                .append(getHourlyLimit())
                .append(StringDecoder.decode("")).append(getMinInterval())
                .append(StringDecoder.decode("")).append(getSdkVersion())
                .append(StringDecoder.decode(""))
                .append(getSettlementPrice())
                .append(StringDecoder.decode("")).append(getCurrency())
                .append(StringDecoder.decode("")).append(getWinNoticeUrl())
                .append(StringDecoder.decode("")).append(getLossNoticeUrl())
                .append(StringDecoder.decode("")).append(getAuctionType())
                .append(StringDecoder.decode("")).append(getFillRate())
                .append(StringDecoder.decode("")).append(getRequestCount())
                .append(StringDecoder.decode(""))
                .append(getFillCount())
                .append(StringDecoder.decode(""))
                .append(getImpressionCount())
                .append(StringDecoder.decode(""))
                .append(getConversionCount()).append(StringDecoder.decode(""))
                .append(getErrorCode()).append(StringDecoder.decode(""))
                .append(getErrorMessage()).append(StringDecoder.decode(""))
                .append(getLoadStatus()).append(StringDecoder.decode(""))
                .append(getShowStatus()).append(StringDecoder.decode(""))
                .append(getCacheStatus()).append(StringDecoder.decode(""))
                .append(getPreloadMode()).append(StringDecoder.decode(""))
                .append(getMuteSetting()).append(StringDecoder.decode(""))
                .append(getAutoPlaySetting())
                .append(StringDecoder.decode(""))
                .append(getTestMode()).append(StringDecoder.decode(""))
                .append(getDebugLevel())
                .append(StringDecoder.decode(""))
                .append(getEnableState()).append(StringDecoder.decode(""))
                .append(getVersionCode()).append(StringDecoder.decode(""))
                .append(getCreativeId()).append(StringDecoder.decode(""))
                .append(getCampaignId()).append(StringDecoder.decode(""))
                .append(getAdvertiserId()).append(StringDecoder.decode(""))
                .append(getMaterialId()).append(StringDecoder.decode("")).toString();
        // Timing probe: only reports when the elapsed time exceeds the fixed threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
        return s;
    }

    public double getBidFloor() {
        long start = System.currentTimeMillis();
        double value = bidFloor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public long getStartUptime() {
        long start = System.currentTimeMillis();
        long value = startUptime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setBidScore(Double bidScore) {
        long start = System.currentTimeMillis();
        this.bidScore = bidScore;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
