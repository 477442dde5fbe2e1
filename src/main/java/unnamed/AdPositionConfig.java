package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位配置
 */
public class AdPositionConfig extends BaseRecord {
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
    public static final int TYPE_NONE = -1;
    public static final int TYPE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_FOUR = 4;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final String TOKEN_A = StringDecoder.decode("HA==");
    public static final String TOKEN_B = StringDecoder.decode("HQ==");
    public static final String TOKEN_C = StringDecoder.decode("Hw==");
    public static final String TOKEN_D = StringDecoder.decode("Hg==");
    public static final String TOKEN_E = StringDecoder.decode("GQ==");
    public static final String TOKEN_F = StringDecoder.decode("GA==");
    public static final String TOKEN_G = StringDecoder.decode("Gw==");
    public static final String TOKEN_H = StringDecoder.decode("Gg==");
    /**
     * KEY_A to KEY_D are decoded from the same encoded literals as TOKEN_A to TOKEN_D.
     */
    public static final String KEY_A = StringDecoder.decode("HA==");
    public static final String KEY_B = StringDecoder.decode("HQ==");
    public static final String KEY_C = StringDecoder.decode("Hw==");
    public static final String KEY_D = StringDecoder.decode("Hg==");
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
     * These fields start at -1, or -1.0, so an unset value can be told apart from a real zero.
     * Code reading them should check for the sentinel first.
     */
    private long loadedAt = -1L;
    private double fallbackRatio = -1.0;
    private double delay = -1.0;
    private double ecpmRatio = -1.0;
    private double offset = -1.0;
    private int hitCount = 0;
    /**
     * Integer.MAX_VALUE is the start value, so until it is set any count compares as under the
     * limit.
     */
    private int limit = Integer.MAX_VALUE;
    private int selectedIndex = -1;
    private int lastIndex = -1;
    /**
     * A null here is a third state, distinct from true and false, and callers must handle it
     * before unboxing.
     */
    private Boolean forceShow = null;
    /**
     * The switch is read once when the object is created. Later changes to FeatureSwitch do not
     * reach instances that already exist.
     */
    private boolean featureEnabled = FeatureSwitch.isEnabled();

    // 从PositionConfigBean转换为AdPositionConfig
    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(bean.getCpAdPosId());
        config.setVAdPosId(bean.getVAdPosId());
        config.setVadPosName(bean.getVadPosName());
        config.setAdPosName(bean.getAdPosName());
        config.setAdPositionType(bean.getAdPositionType());
        config.setAdPositionTypeName(bean.getAdPositionTypeName());
        // From here to setHost2, the bean's strategy, crowd and module fields go into inherited
        // setters with different names (stgId to note, stgName to label, crowdId to token,
        // moduleId to region, moduleName to host2). The pairing is fixed only by these lines.
        config.setNote(bean.getStgId());
        config.setLabel(bean.getStgName());
        config.setToken(bean.getCrowdId());
        config.setRegion(bean.getModuleId());
        config.setHost2(bean.getModuleName());
        // The ecpm limit goes to maxSize and the show limit to retryCount. Readers of those
        // inherited fields get these bean limits, not sizes or retries.
        config.setMaxSize(bean.getEcpmLimit());
        config.setRetryCount(bean.getShowLimit());
        // The config-from-cache flag lands in flagged and the preset-cache flag in enabled.
        // Swapping the two lines would swap their meaning.
        config.setFlagged(bean.isConfigFromCache());
        config.setEnabled(bean.isUsePresetCache());
        config.setKind(bean.getUseLocalStgReason());
        config.setAlgStrategy(bean.isAlgStrategy());
        // The predicted ecpm map is handed to encodeMap rather than stored as is, so whatever
        // comes back from the record reflects that method's handling.
        config.encodeMap(bean.getPredictEcpmMap());
        config.setOwner(bean.getPredictId());
        config.setAutoStrategyType(bean.getAutoStrategyType());
        // The same autoStrategyType value is written twice, through setAutoStrategyType and
        // setLevel3, so any change to how that value is mapped must update both setters.
        config.setLevel3(bean.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350076L) {
            System.out.println(elapsed + "ms)");
        }
        return config;
    }
}
