/*
 * Declares integer and String constants and many fields of mixed primitive, boxed, String, List
 * and JSONObject types on top of BaseRecord, and overrides hashCode to fold state into one int.
 * hashCode reads every value through a getter, never a field directly, so what a getter returns is
 * what counts. It starts from super.hashCode(), so inherited state contributes too. For each value
 * it multiplies the running total by 59 and adds one term. It times itself with
 * System.currentTimeMillis() and may print the elapsed time, but the returned hash never depends
 * on that timing.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdConfigStore extends BaseRecord {

    /**
     * Several of these constants share a value: LEVEL_FOUR_A and LEVEL_FOUR_C are both 4, and
     * KIND_THREE and KIND_THREE2 are both 3. Code comparing a plain int therefore cannot tell
     * which of the two names was meant.
     */
    public static final int LEVEL_FOUR_A = 4;
    public static final int LEVEL_LOW = 1;
    public static final int KIND_FOUR = 4;
    public static final int KIND_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int KIND_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE2 = 3;
    public static final int MODE_ZERO = 0;
    public static final int LEVEL_FOUR_C = 4;
    public static final int LEVEL_NEGATIVE = -1;
    public static final int LEVEL_ONE_C = 1;
    public static final int LEVEL_THREE_C = 3;
    public static final int LEVEL_TWO_C = 2;
    /**
     * Both decoded strings are computed once, when the class is initialized, by calling
     * StringDecoder.decode on the literal. A failure inside decode would surface as a class
     * initialization error the first time AdConfigStore is touched.
     */
    public static final String FIRST_DECODED_TEXT = StringDecoder.decode("XgBD");
    public static final String SECOND_DECODED_TEXT = StringDecoder.decode("TgBT");

    private String alias3;
    private List<String> itemList;
    private String categoryCode;
    private int loadTimeout;
    private int adPositionCode;
    private String category;
    private String caption;
    private String displayText;
    private String content;
    private String remark;
    private String createdAtText;
    private String lastSeen;
    private String cookieHeader;
    private String name;
    private int priorityCode;
    private long timeoutMs;
    private long startedAt;
    private String noteText;
    private String locationText;
    private String category2;
    private boolean categoryVisible;
    private String detail;
    private String limit;
    private String delayText;
    /**
     * Unlike the primitive fields, the boxed fields (Boolean, Long, Double) can hold null.
     * hashCode maps a null to the fixed term 43 instead of calling hashCode on it.
     */
    private Boolean enabledFlag;
    private boolean active;
    private String owner;
    private String volumeText;
    private long expireTime2;
    private String kind;
    private String heading;
    private String footerText;
    private long expireTime;
    private int pageLimit;
    private int retryCount;
    private String label2;
    private String categoryText;
    private int kindCode;
    private String weightRatio;
    private int flagCode;
    private Long deadlineBoxed;
    private double ratio2;
    private long durationMs;
    private String footer;
    private String genreName;
    private double factor;
    private String note2;
    private boolean flagged;
    private String title3;
    private int sortIndex;
    private String shortName;
    private String bidId;
    private String bidWeight;
    private String bidRemark;
    private Double bidCountValue2;
    private String bidUrl;
    private boolean archived;
    private String authorAlias;
    private int typeCode;
    private String abstractText;
    private String author2;
    private List<String> valueList;
    private int cacheSize;
    private JSONObject json;
    private String bidStatus;
    private String bidLabel;
    private long deadline;
    private boolean available;
    private boolean flagged1;
    private String ratio2Default;
    private String defaultWeight;
    private String offset;
    private String extraInfo;
    private int limitHash;
    private long bidDeadline;
    private String sourceKey;
    private String tagLine;
    private String statusCode;
    private Boolean zoomLevelBoxed;
    private String versionText;
    private int durationHash;
    private int bidNumber;
    private String linkText;
    private double spanScore;
    private String descText;
    private String iconText;
    /**
     * These four fields start at -1 instead of the default zero, so a newly built instance already
     * has non-zero values. For a double, -1.0 has bits 0xBFF0000000000000. Folded as high word XOR
     * low word, that becomes the int 0xBFF00000, which is -1074790400.
     */
    private long baseTime = -1L;
    private double delay = -1.0;
    private double bidCountValue = -1.0;
    private double spanScoreBoxed = -1.0;

    @Override
    public int hashCode() {
        // The start time is taken first so the measured span covers every getter call below. It
        // plays no part in the returned value.
        long t0 = System.currentTimeMillis();
        // Seeding with the superclass hash makes inherited state count. For example, a super hash
        // of 1 and a load timeout of 5 give 59 * 1 + 5 = 64. The int arithmetic wraps on overflow
        // without error, which is acceptable for a hash.
        int result = 59 * super.hashCode() + getLoadTimeout();

        // temp is reused for every 64-bit value. Each long is reduced to an int by XOR-ing its
        // high 32 bits into its low 32 bits, then truncating. For example, 0x0000000100000002
        // gives 1 XOR 2 = 3, so both halves affect the term.
        long temp;
        temp = getDurationMs();
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        result = 59 * result + getAdPositionCode();
        result = 59 * result + getPriorityCode();
        result = 59 * result + getPageLimit();
        result = 59 * result + getRetryCount();
        result = 59 * result + getCount();
        // Doubles are first converted with Double.doubleToLongBits, then folded like longs. This
        // makes every NaN hash the same, while 0.0 and -0.0 have different bits and so give
        // different terms.
        temp = Double.doubleToLongBits(getRatio2());
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getFactor());
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = getStartedAt();
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = getExpireTime2();
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = getExpireTime();
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = getTimeoutMs();
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = getAbstractSize();
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = getTotalBytes();
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getScore());
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getRatio());
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        result = 59 * result + getMaxCount();
        result = 59 * result + getSlotCount();
        result = 59 * result + getExtra();
        temp = getDeadline();
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getDelay());
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getWeightRatio());
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        // Plain int getters are added directly with no conversion, so their full value, negatives
        // included, enters the hash.
        result = 59 * result + getBidIndexLimit();
        result = 59 * result + getKindCode();
        // A boolean contributes 79 when true and 97 when false, not 1 and 0. Both states therefore
        // shift the total by a non-zero amount.
        result = 59 * result + (isCategoryVisible() ? 79 : 97);
        result = 59 * result + (isPriorityUrgent() ? 79 : 97);
        result = 59 * result + (isWasCancelled() ? 79 : 97);
        result = 59 * result + getFlagCode();
        result = 59 * result + getSortIndex();
        result = 59 * result + getTypeCode();
        result = 59 * result + (isHasFlag() ? 79 : 97);
        result = 59 * result + (isTemporary() ? 79 : 97);
        result = 59 * result + getPageCount();
        result = 59 * result + (isReady() ? 79 : 97);
        result = 59 * result + (isHostEnabled() ? 79 : 97);
        result = 59 * result + (isLocalFlag() ? 79 : 97);
        result = 59 * result + getCategory3Hash();
        temp = Double.doubleToLongBits(getBidCountValue());
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getSpanScore());
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        result = 59 * result + getCacheSize();
        result = 59 * result + getLimitHash();
        result = 59 * result + getDurationHash();
        result = 59 * result + getBidNumber();
        result = 59 * result + getBidEnabledHash();
        temp = Double.doubleToLongBits(getWeightHash());
        result = 59 * result + (int) (temp ^ (temp >>> 32));
        result = 59 * result + getBidNameHash();
        // Boxed and other object values go through the shared Object variable. Null yields 43;
        // otherwise the term is the value's own hashCode, so a Long or Double here hashes by
        // value, consistent with its equals.
        Object tmp = getDeadlineBoxed();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        tmp = getSpanScoreBoxed();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        tmp = getActiveBoxed();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        tmp = getEnabledBoxed();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        tmp = getZoomLevelBoxed();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        tmp = getBidCountValue2();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        tmp = getWasBoxed();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        // Each String contributes String.hashCode(), which depends only on its characters. Two
        // equal texts give the same term wherever they come from, and null gives 43.
        String tString;
        tString = getReferer();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getNote();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getAdRemark();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getContentBody();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getToken();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getSummary3();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getRegion();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getAlias();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getPath();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getAuthor();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getSubject();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getDescription2();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getCategoryLabel();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getCategoryLabelText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getLabelText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getNameText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getStatusTextValue();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getFooter();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getGenreName();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getNote2();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getTitle3();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getShortName();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getRole();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getNickname();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getSourceUrl();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getReason();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getSummary2();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getSummary();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getTitle2();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getCreatedAtText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getLastSeen();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getPageTag();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getCookieHeader();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getName();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getCategory();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getCaption();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getDisplayText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getContent();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getDisplayName();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getSubtitle();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        // The JSON object's term is whatever JSONObject.hashCode() returns, so its contribution
        // follows that library's definition, not the JSON text.
        tmp = getJson();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        tString = getReferrer();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getRemark();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getDeadlineLabel();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getNoteText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        // Lists hash by the List contract: elements in order, so the same items in a different
        // order usually change the result. A null list gives 43, which differs from an empty
        // list's hash of 1.
        tmp = getItemList();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        tmp = getValueList();
        result = 59 * result + (tmp == null ? 43 : tmp.hashCode());
        tString = getLocationText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getCategory2();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getDetail();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getLimit();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getDelayText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getOwner();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getVolumeText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        // The terms are order-sensitive, because each step multiplies everything before it by 59.
        // Reordering, adding or removing a term changes the value produced for the same state. By
        // the Object contract, any value added here must also be compared by equals, or equal
        // objects could hash differently.
        tString = getKind();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getHeading();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        tString = getFooterText();
        result = 59 * result + (tString == null ? 43 : tString.hashCode());
        // Prints the elapsed time only when it exceeds the threshold
        long t1;
        if ((t1 = System.currentTimeMillis() - t0) > 1774255350080L) {
            System.out.println(t1 + "ms)");
        }
        // Only the accumulated result is returned. The timing check before it has no effect on the
        // value, so calling hashCode twice on an unchanged instance yields the same number.
        return result;
    }

}
