/*
 * Holds one ad record's values on top of BaseRecord, along with fixed integer constants and string
 * constants decoded once when the class loads. copy() builds a new instance by reading each value
 * through a getter and passing it to a setter, and it assigns a few fields directly. Null boxed
 * values become 0, 0.0 or FALSE on the way. Every accessor shown wraps its single field read or
 * write in the same timing pattern: it takes the clock before and after, and prints the elapsed
 * milliseconds only if they exceed a fixed threshold. Some pairs store and read a value under a
 * different name from the method, so a setter and its matching getter do not always share a name.
 */
package unnamed;

import java.util.List;

/**
 * Fields such as tag, discount, genre, channel, title, extras, bidOwner and adPosComment are used
 * here but not declared in this class, so they come from BaseRecord or one of its ancestors.
 */
public class AdConfigStore extends BaseRecord
{
    /**
     * The integer constants form three families: LEVEL and MODE each cover 0 through 4, while
     * STATE has -1 for unset plus 1, 2 and 4, with no 0 or 3.
     */
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int MODE_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int LEVEL_ZERO = 0;
    public static final int MODE_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int MODE_ZERO = 0;
    public static final int STATE_FOUR = 4;
    public static final int STATE_UNSET = -1;
    public static final int STATE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int STATE_TWO = 2;
    /**
     * Each TAG value is computed by TextCodec.decode during class initialization, so a failure
     * inside decode surfaces when the class is first loaded rather than when a tag is used.
     */
    public static final String TAG_ALPHA = TextCodec.decode("HA==");
    public static final String TAG_BETA = TextCodec.decode("HQ==");
    public static final String TAG_GAMMA = TextCodec.decode("Hw==");
    public static final String TAG_DELTA = TextCodec.decode("Hg==");
    public static final String TAG_EPSILON = TextCodec.decode("GQ==");
    public static final String TAG_ZETA = TextCodec.decode("GA==");
    public static final String TAG_ETA = TextCodec.decode("Gw==");
    public static final String TAG_THETA = TextCodec.decode("Gg==");
    /**
     * KEY_ALPHA, KEY_BETA and KEY_GAMMA are decoded from the same encoded inputs as TAG_ALPHA,
     * TAG_BETA and TAG_GAMMA respectively.
     */
    public static final String KEY_ALPHA = TextCodec.decode("HA==");
    public static final String KEY_BETA = TextCodec.decode("HQ==");
    public static final String KEY_GAMMA = TextCodec.decode("Hw==");
    /**
     * The CODE constants are decoded the same way, once, as part of static initialization.
     */
    public static final String CODE_ALPHA = TextCodec.decode("TgBD");
    public static final String CODE_BETA = TextCodec.decode("XgBD");
    public static final String CODE_GAMMA = TextCodec.decode("TgBT");

    private String sourceName;

    /**
     * copy() fills this from getKeywords(), so the new record receives whatever list object that
     * getter returns.
     */
    private List<String> keywords;

    /**
     * Holds the text that setPriorityLevel builds from two integers, and copy() assigns it to the
     * new record directly rather than through a setter.
     */
    private String priorityLevel;

    private int width;

    private String iconUrl;

    private int height;

    /**
     * Read by getAutoStrategyType; copy() passes that value to setStrategyType on the new record.
     */
    private int autoStrategyType;

    private int orientation;

    private String packageName;

    private String appName;

    private String description;

    private String imageUrl;

    private String videoUrl;

    private String clickUrl;

    private String category;

    private String deepLink;

    private int volume;

    private long beginAt;

    private long endAt;

    private String adPosName;

    /**
     * Written by setCacheHint; copy() fills it from getHint().
     */
    private String cacheHint;

    /**
     * Written by setAdPosRemark, which copy() calls with the value of getRemark().
     */
    private String adPosRemark;

    private int algLevel;

    private boolean muted;

    private String reportUrl;

    private String requestId;

    private String slotId;

    private Boolean autoPlay;

    private boolean skippable;

    private String extraData;

    private String platform;

    private long cacheExpiry;

    private String buttonText;

    private String brandName;

    private String sdkVersion;

    private long showInterval;

    private int showLimit;

    private int retryCount;

    private String placementId;

    /**
     * Written by setLocation and read by getCookieHeader; copy() pairs those two methods to carry
     * it over.
     */
    private String cookieHeader;

    private double price;

    private String currency;

    private int duration;

    private String landingPage;

    private int displayCount;

    /**
     * Boxed Long and Double fields like this one can hold null, unlike the primitive fields beside
     * them.
     */
    private Long createTime;

    private double ecpm;

    private long timeout;

    private String adType;

    private String templateId;

    private double bidFloor;

    private int loadCount;

    private String trackingUrl;

    private boolean preload;

    private String logoUrl;

    private int weight;

    private String version;

    private String summary;

    private String region;

    private String groupName;

    private Double score;

    private String label;

    /**
     * Read by isAvailable, whose value copy() hands to setAvailable.
     */
    private boolean available;

    // Builds a new record carrying every value of this one.
    public AdConfigStore copy() {
        // Marks the start of the timing window that the check at the end of copy() measures.
        long startTime = System.currentTimeMillis();
        AdConfigStore result = new AdConfigStore();
        result.setAdId(getAdId());
        result.setAdSource(getAdSource());
        result.setAdStyle(getAdStyle());
        result.setAdFormat(getAdFormat());
        result.setAppId(getAppId());
        result.setAppKey(getAppKey());
        result.setAppVersion(getAppVersion());
        result.setBannerSize(getBannerSize());
        result.setBannerText(getBannerText());
        result.setBgColor(getBgColor());
        result.setBorderColor(getBorderColor());
        result.setBundleId(getBundleId());
        result.setButtonColor(getButtonColor());
        result.setCategoryName(getCategory());
        result.setChannelId(getChannelId());
        result.setClickArea(getClickArea());
        result.setClickType(getClickType());
        result.setCloseDelay(getCloseDelay());
        result.setCountdown(getCountdown());
        result.setCreativeId(getCreativeId());
        result.setDeviceId(getDeviceId());
        result.setKeywords(getKeywords());
        result.setStrategyType(getAutoStrategyType());
        result.setDisplayMode(getDisplayMode());
        result.setDownloadUrl(getDownloadUrl());
        result.setExposureTime(getExposureTime());
        result.setFontSize(getFontSize());
        result.setFrequency(getFrequency());
        result.setCacheKey(getCacheKey());
        result.setGroupId(getGroupId());
        result.setVolume(getVolume());
        result.setHeaderText(getHeaderText());
        result.setGenre(getGenre());
        result.setIconSize(getIconSize());
        result.setAdPosRemark(getRemark());
        result.setImageHeight(getImageHeight());
        result.setImageWidth(getImageWidth());
        result.setIndex(getIndex());
        result.setInterval(getInterval());
        result.setLayoutId(getLayoutId());
        result.setHeadline(getHeadline());
        result.setLoadMode(getLoadMode());
        result.setEnabledState(getEnabledState());
        result.setMaterialId(getMaterialId());
        result.setMaxCount(getMaxCount());
        result.setMinCount(getMinCount());
        result.setNetworkType(getNetworkType());
        result.setOrderId(getOrderId());
        result.setOsVersion(getOsVersion());
        // The boxed publish time may be null, and calling longValue() on null would throw
        // NullPointerException, so a missing value is passed on as 0L.
        result.setPublishTime(getPublishTime() != null
                ? getPublishTime().longValue() : 0L);
        result.setCacheHint(getHint());
        result.setQualityScore(getQualityScore());
        result.setRequestUrl(getRequestUrl());
        result.setResourceUrl(getResourceUrl());
        result.setRewardAmount(getRewardAmount());
        result.setChannel(getChannel());
        result.setScreenMode(getScreenMode());
        result.setShareUrl(getShareUrl());
        // The rating is read into a local before the null test; a null rating becomes 0.0 on the
        // new record.
        Double rating = getRating();
        // Used further down as the fallback when getProgress() returns null.
        double defaultProgress = 0.0;
        result.setRating(rating != null ? getRating().doubleValue() : 0.0);
        result.setSkipTime(getSkipTime());
        result.setSubtitle(getCaption());
        result.setSortOrder(getSortOrder());
        result.setPriority(getPriority());
        result.setSplashUrl(getSplashUrl());
        result.setStyleId(getStyleId());
        result.setSubType(getSubType());
        result.setTargetId(getTargetId());
        result.setBidOwner(getOwner());
        result.setPriorityText(getPriorityText());
        result.setTextColor(getTextColor());
        result.setThemeId(getThemeId());
        result.setTrackType(getTrackType());
        result.setUserId(getUserId());
        result.setUserAgent(getUserAgent());
        result.setCopyCount(getCopyCount());
        result.setVideoCover(getVideoCover());
        result.setAvailable(isAvailable());
        result.setViewId(getViewId());
        result.setWinNotice(getWinNotice());
        result.setZoneId(getZoneId());
        result.setAdvertiser(getAdvertiser());
        result.setAuthor(getAuthor());
        result.setBidPrice(getBidPrice());
        result.setTag(getBinding());
        result.setBrand(getBrand());
        result.setLocation(getCookieHeader());
        result.setCampaignId(getCampaignId());
        result.setCity(getCity());
        result.setClickCount(getClickCount());
        result.setComment(getComment());
        result.setContent(getContent());
        result.setCountry(getCountry());
        result.setCoverUrl(getCoverUrl());
        // Debug, discount, downloadable and the enabled flag are boxed Booleans, and each is
        // passed on as FALSE when this record holds null.
        result.setDebug(getDebug() != null ? getDebug() : Boolean.FALSE);
        result.setDiscount(getDiscount() != null ? getDiscount() : Boolean.FALSE);
        result.setDownloadable(getDownloadable() != null ? getDownloadable()
                : Boolean.FALSE);
        result.setEndCard(getEndCard());
        // Assigns extras, adPosName, priorityLevel and title straight to the new record's fields,
        // so any logic in their accessors is bypassed for these four values.
        result.extras = extras;
        result.setBidChecked(getChecked());
        result.adPosName = adPosName;
        result.setExtension(getExtension());
        // The new record's feedback is set from getAdPosRemark(), which reads adPosComment rather
        // than the adPosRemark field.
        result.setFeedback(getAdPosRemark());
        result.setFirstShowTime(getFirstShowTime());
        result.setGestureType(getGestureType());
        result.setHtmlContent(getHtmlContent());
        result.setImpressionUrl(getImpressionUrl());
        result.setInstallUrl(getInstallUrl());
        result.setLanguage(getLanguage());
        result.setRatio(getBaseRatio());
        result.setLevel(getAlgLevel());
        result.setMarketUrl(getMarketUrl());
        result.priorityLevel = priorityLevel;
        result.title = title;
        result.setMediaId(getMediaId());
        result.setBidStatus(getStatus());
        result.setModel(getModel());
        // For example, a null progress becomes defaultProgress, which is 0.0; any other value is
        // unboxed to its primitive double.
        result.setProgress(getProgress() != null ? getProgress().doubleValue() : defaultProgress);
        result.setProvider(getProvider());
        result.setEnabled(getEnabledFlag() != null ? getEnabledFlag() : Boolean.FALSE);
        result.setPageUrl(getPageUrl());
        result.setPosition(getPosition());
        // Elapsed time is the difference of two millisecond clock readings, and output happens
        // only when it is greater than the fixed threshold. The printed text is the number
        // followed by "ms)".
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Stores the volume without any range check; copy() sets it from getVolume().
     */
    public void setVolume(int volume) {
        long startTime = System.currentTimeMillis();
        this.volume = volume;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Stores into the inherited tag field, which getBinding reads back; copy() relies on that
     * pair.
     */
    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns the boxed value as stored, so callers can receive null; copy() turns null into
     * FALSE.
     */
    public Boolean getDiscount() {
        long startTime = System.currentTimeMillis();
        Boolean result = discount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * copy() passes this value to setLevel on the new record.
     */
    public int getAlgLevel() {
        long startTime = System.currentTimeMillis();
        int result = algLevel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getAutoStrategyType() {
        long startTime = System.currentTimeMillis();
        int result = autoStrategyType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        String result = cacheKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getGenre() {
        long startTime = System.currentTimeMillis();
        String result = genre;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns the inherited baseRatio field; copy() hands it to setRatio.
     */
    public double getBaseRatio() {
        long startTime = System.currentTimeMillis();
        double result = baseRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * No setter for adPosName appears in this class, so copy() sets it on the new record by direct
     * field assignment.
     */
    public String getAdPosName() {
        long startTime = System.currentTimeMillis();
        String result = adPosName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * The parameter is named hint, but the value lands in cacheHint.
     */
    public void setCacheHint(String hint) {
        long startTime = System.currentTimeMillis();
        this.cacheHint = hint;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setAdPosRemark(String remark) {
        long startTime = System.currentTimeMillis();
        this.adPosRemark = remark;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Reads the inherited adPosComment field, while setAdPosRemark writes the adPosRemark field
     * declared in this class, so this getter does not return what that setter stored.
     */
    public String getAdPosRemark() {
        long startTime = System.currentTimeMillis();
        String result = adPosComment;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setDiscount(Boolean discount) {
        long startTime = System.currentTimeMillis();
        this.discount = discount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String result = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setSubtitle(String subtitle) {
        long startTime = System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Because p1 is an int and the decoded token is a String, + works as string concatenation from
     * left to right. For example, p1 = 3 and p2 = 7 give "3", then the token, then "7". Negative
     * numbers keep their minus sign in the text.
     */
    public void setPriorityLevel(int p1, int p2) {
        long startTime = System.currentTimeMillis();
        // Joins both numbers around a decoded token.
        this.priorityLevel = p1 + TextCodec.decode("AA==") + p2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns the inherited copyCount; copy() passes it to setCopyCount, so the new record gets
     * the same count and it is not incremented.
     */
    public int getCopyCount() {
        long startTime = System.currentTimeMillis();
        int result = copyCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Reads the inherited title field, which copy() transfers by direct assignment instead of
     * through this getter.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns whatever setLocation last stored, or null if nothing was stored.
     */
    public String getCookieHeader() {
        long startTime = System.currentTimeMillis();
        String result = cookieHeader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * The parameter is named loc, but it is stored in cookieHeader, so getCookieHeader is the
     * matching reader.
     */
    public void setLocation(String loc) {
        long startTime = System.currentTimeMillis();
        this.cookieHeader = loc;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns the inherited tag field, the same one setTag writes.
     */
    public String getBinding() {
        long startTime = System.currentTimeMillis();
        String result = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes the inherited bidOwner field; copy() fills it from getOwner().
     */
    public void setBidOwner(String owner) {
        long startTime = System.currentTimeMillis();
        this.bidOwner = owner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Takes a plain int with no check against the STATE constants, so any value is accepted.
     */
    public void setBidStatus(int status) {
        long startTime = System.currentTimeMillis();
        this.bidStatus = status;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * copy() supplies this from getChecked().
     */
    public void setBidChecked(boolean checked) {
        long startTime = System.currentTimeMillis();
        this.bidChecked = checked;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * copy() carries this flag over through setAvailable.
     */
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean result = available;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * May return null; copy() replaces null with FALSE before calling setEnabled, which takes the
     * flag.
     */
    public Boolean getEnabledFlag() {
        long startTime = System.currentTimeMillis();
        Boolean result = enabledFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350081L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns the category field; copy() passes it to setCategoryName on the new record.
     */
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String result = category;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350080L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

}
