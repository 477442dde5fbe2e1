/*
 * Defines a data record whose equality is decided by comparing a long, fixed sequence of getter
 * results between two instances. equals first settles identity and type, then asks the other
 * object through isSessionState whether it accepts this one, then defers to BaseRecord.equals for
 * inherited state. After that it runs direct != and Double.compare checks, then null-safe equals
 * checks on boxed numbers, booleans, strings, a JSON object and lists, and returns false at the
 * first mismatch. Every return, true or false, measures elapsed wall-clock time and may print it.
 * The class also carries integer level constants, several of which share a value, and three string
 * keys that StringDecoder produces when the class is initialized.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Record built on BaseRecord. Most of its content sits in private fields, and equality depends on
 * property values rather than identity, so two separately built instances with matching getter
 * results are equal.
 */
public class AdConfigStore extends BaseRecord {

    /**
     * Constants repeat values: LEVEL_FOUR_A, LEVEL_FOUR_B and LEVEL_FOUR_C are all 4, so an int
     * holding 4 matches each of them and cannot show which one was meant. Two of them as case
     * labels in one switch would not compile, because Java requires distinct case constants.
     */
    public static final int LEVEL_FOUR_A = 4;
    /**
     * LEVEL_LOW, LEVEL_ONE_B and LEVEL_ONE_C share 1. The TWO group shares 2 and the THREE group
     * shares 3, so across the block the values run from -1 to 4.
     */
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_FOUR_B = 4;
    public static final int LEVEL_THREE_A = 3;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ONE_B = 1;
    /**
     * MODE_ZERO and LEVEL_ZERO are both 0, which is also what an int field holds before it is
     * assigned. An untouched int field therefore already reads as either constant.
     */
    public static final int MODE_ZERO = 0;
    public static final int LEVEL_TWO_B = 2;
    public static final int LEVEL_THREE_B = 3;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_FOUR_C = 4;
    /**
     * LEVEL_NEGATIVE is the only value below zero in this block.
     */
    public static final int LEVEL_NEGATIVE = -1;
    public static final int LEVEL_ONE_C = 1;
    public static final int LEVEL_THREE_C = 3;
    public static final int LEVEL_TWO_C = 2;
    /**
     * These keys come from a method call, so unlike the int constants they are not compile-time
     * constants. They are assigned when AdConfigStore is initialized, other classes read them at
     * run time instead of inlining the text, and they cannot be used as switch case labels. If
     * decode throws, class initialization fails with ExceptionInInitializerError, and later uses
     * of the class raise NoClassDefFoundError.
     */
    public static final String FIELD_KEY_ONE = StringDecoder.decode("Hg==");
    public static final String FIELD_KEY_TWO = StringDecoder.decode("XgBD");
    public static final String FIELD_KEY_THREE = StringDecoder.decode("TgBT");

    /**
     * Reference fields start as null and primitive ones as 0, 0.0 or false until they are
     * assigned. equals never reads these fields directly and sees state only through getters, so a
     * change in how a getter derives its value also changes equality.
     */
    private String title;
    private List<String> tags;
    private String author;
    private int pageCount;
    private int autoStrategyType;
    private String summary;
    private String publisher;
    private String isbn;
    private String coverUrl;
    private String adPosName;
    private String adPositionType;
    private String category;
    private String genre;
    private String edition;
    private int volume;
    private long createdAt;
    private long updatedAt;
    private String category2;
    private String location;
    private String note;
    private boolean available;
    private String category3;
    private String cacheKey;
    private String adPosRemark;
    /**
     * Boxed Boolean rather than boolean, so it can hold null as a third state. Auto-unboxing a
     * null value, for example in an if condition, throws NullPointerException.
     */
    private Boolean enabledFlag;
    private boolean active;
    private String footer;
    private String barcode;
    private long lastModified;
    private String barcode2;
    private String alias;
    private String contentType;
    private long byteCount;
    private int copies;
    private int copyCount;
    private String binding;
    private String alias2;
    private int batchSize;
    private String channelRemark;
    private int channelLevel;
    /**
     * Boxed Long: null is a possible value distinct from 0L. Arithmetic on it unboxes, and throws
     * NullPointerException when the value is null.
     */
    private Long baseTime;
    private double bidFloor;
    private long startUptime;
    private String bidName;
    private String bidId;
    private double bidWeight;
    private String bidRemark;
    private boolean bidEnabled;
    private String audioUrl;
    private int bidStatus;
    private String bidTag;
    private String bidTitle;
    private String bidSource;
    private String bidOwner;
    /**
     * Boxed Double: equals on such values follows Double.equals, under which NaN matches NaN and
     * 0.0 does not match -0.0.
     */
    private Double bidScore;
    private String bidRegion;
    private boolean bidChecked;
    private String bidDetail;
    private int bidCount;
    private String bidLabel;
    private String bidNote;
    private List<String> bidNameList;
    private int bidIndex;
    private JSONObject bidExtra;
    private String bidUrl;
    private String bidIcon;
    private long bidDeadline;
    private boolean archived;
    private boolean flagged;
    private String mimeType;
    private String authorAlias;
    private String abstractText;
    private String author2;
    private int type;
    private long deadline;
    private String binding2;
    private String code;
    private String description2;
    private Boolean sessionFlag;
    private String categoryCode;
    private int priority;
    private int colorIndex;
    private String cachePath;
    private double discount2;
    private String content;
    private String remark;
    /**
     * Starts at -1 rather than the 0L a long field would otherwise get. Any test of it against 0
     * sees a non-zero value until something assigns it.
     */
    private long delay2 = -1L;
    /**
     * Likewise starts at -1.0 rather than 0.0, so a check such as ratioLimit > 0 is false until a
     * positive value is assigned.
     */
    private double ratioLimit = -1.0;

    /**
     * this equals o only if all of these hold: o is an AdConfigStore, o accepts this through
     * isSessionState, BaseRecord.equals agrees, and every listed property matches. The checks run
     * in a fixed order and the first mismatch returns false, so later getters are not called at
     * all in that case. A getter that throws ends the comparison with that exception, and no
     * timing is reported.
     */
    @Override
    public boolean equals(Object o) {
        // Elapsed time is printed only past a threshold that is never reached in practice
        long t0 = System.currentTimeMillis();
        // Identity shortcut: an object is equal to itself, and returning here skips every getter
        // call and the BaseRecord comparison.
        if (o == this) {
            long t = System.currentTimeMillis() - t0;
            // When it fires, the output is the elapsed millisecond count followed by the text ms)
            // on standard output. It carries nothing that says which check returned.
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. Instances of subclasses of AdConfigStore pass this test and are
        // compared further.
        if (!(o instanceof AdConfigStore)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // The cast cannot fail, because the instanceof test above passed.
        AdConfigStore zd = (AdConfigStore) o;
        // Called on zd with this as the argument, so the other object's version of isSessionState
        // decides. A false answer makes the objects unequal regardless of their properties, and it
        // is checked before BaseRecord's rules run.
        if (!zd.isSessionState(this)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // State defined by BaseRecord is compared by its own equals, which receives o, the same
        // object as zd. It runs before any property of this class is examined, so a parent
        // mismatch skips every getter below.
        if (!super.equals(o)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // From here to the Long wrapper check, getter results are compared directly with != or
        // Double.compare. A record that differs in getLoadTimeout returns false here without
        // evaluating anything further down.
        if (getLoadTimeout() != zd.getLoadTimeout()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // Getters are dispatched dynamically on both this and zd, so overrides in a subclass take
        // part in the comparison on whichever side they occur.
        if (getDurationMs() != zd.getDurationMs()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getAdPositionType() != zd.getAdPositionType()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getSessionFlag() != zd.getSessionFlag()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getBidIcon() != zd.getBidIcon()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // Each check is independent, so as long as getters have no side effects the order only
        // decides which getter calls are skipped after a mismatch, not the final answer.
        if (getRetryCount() != zd.getRetryCount()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getCount() != zd.getCount()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // Double.compare returns 0 only for values it treats as identical. Two NaN results compare
        // as 0 and count as equal, while 0.0 against -0.0 gives 1 and counts as different. With ==
        // instead, a NaN ratio would make a record unequal to itself.
        if (Double.compare(getRatio2(), zd.getRatio2()) != 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (Double.compare(getFactor(), zd.getFactor()) != 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getStartedAt() != zd.getStartedAt()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getExpireTime2() != zd.getExpireTime2()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getExpireTime() != zd.getExpireTime()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getTimeoutMs() != zd.getTimeoutMs()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getEndTime() != zd.getEndTime()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getTotalBytes() != zd.getTotalBytes()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // There is no tolerance. If one side's getScore yields 0.1 + 0.2 (0.30000000000000004) and
        // the other yields 0.3, Double.compare returns 1 and the records are unequal.
        if (Double.compare(getScore(), zd.getScore()) != 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (Double.compare(getRatio(), zd.getRatio()) != 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getMaxCount() != zd.getMaxCount()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (isAvailable() != zd.isAvailable()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getExtra() != zd.getExtra()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getDeadline() != zd.getDeadline()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (Double.compare(getDelay(), zd.getDelay()) != 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (Double.compare(getWeight2(), zd.getWeight2()) != 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getJsonParams() != zd.getJsonParams()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getUpdatedAt() != zd.getUpdatedAt()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getCategory3() != zd.getCategory3()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // Because the first mismatch returns at once, a caller learns nothing about which property
        // or how many properties differed; only the elapsed time may be printed.
        if (isReady2() != zd.isReady2()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (isWasCancelled() != zd.isWasCancelled()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (isFlagged() != zd.isFlagged()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getSortOrder() != zd.getSortOrder()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getType() != zd.getType()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getBidSource() != zd.getBidSource()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getDiscount2() != zd.getDiscount2()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getPageCount() != zd.getPageCount()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getIsbn() != zd.getIsbn()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getHostName() != zd.getHostName()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (hasNextFlag() != zd.hasNextFlag()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getPriority() != zd.getPriority()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (Double.compare(getBidIndex(), zd.getBidIndex()) != 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (Double.compare(getAdScore(), zd.getAdScore()) != 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getAdPosName() != zd.getAdPosName()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getArchivedFlag() != zd.getArchivedFlag()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getCacheDir() != zd.getCacheDir()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getLevel() != zd.getLevel()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (getVersion() != zd.getVersion()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        if (Double.compare(getScale2(), zd.getScale2()) != 0) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // Last of the direct comparisons. Every property after this one goes through the null-safe
        // equals pattern.
        if (getIndex() != zd.getIndex()) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // This null-safe pattern is used for every remaining property. Both values null counts as
        // equal, exactly one null counts as unequal, and otherwise the value's own equals decides.
        // For Long, equals compares the numeric value, so two distinct Long objects holding 1000
        // match, whereas == on them can fail outside the small range that Long.valueOf caches.
        Long this$ttl = getTtl(), other$ttl = zd.getTtl();
        if (this$ttl == null ? other$ttl != null : !this$ttl.equals(other$ttl)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // Double.equals agrees with the Double.compare checks above: a null scale matches only
        // null, NaN matches NaN, and 0.0 differs from -0.0.
        Double this$scale = getScale(), other$scale = zd.getScale();
        if (this$scale == null ? other$scale != null : !this$scale.equals(other$scale)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350076L) System.out.println(t + "ms)");
            return false;
        }
        // Boolean.equals compares values, so Boolean.TRUE and a separately boxed true match. A
        // null value matches only null, so an unset flag differs from false.
        Boolean this$legacyTag = getLegacyTag(), other$legacyTag = zd.getLegacyTag();
        if (this$legacyTag == null ? other$legacyTag != null : !this$legacyTag.equals(other$legacyTag)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        Boolean this$coverUrl = getCoverUrl(), other$coverUrl = zd.getCoverUrl();
        if (this$coverUrl == null ? other$coverUrl != null : !this$coverUrl.equals(other$coverUrl)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        Boolean this$zoomLevelBoxed = getZoomLevelBoxed(), other$zoomLevelBoxed = zd.getZoomLevelBoxed();
        if (this$zoomLevelBoxed == null ? other$zoomLevelBoxed != null : !this$zoomLevelBoxed.equals(other$zoomLevelBoxed)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        Double this$scaleBoxed = getScaleBoxed(), other$scaleBoxed = zd.getScaleBoxed();
        if (this$scaleBoxed == null ? other$scaleBoxed != null : !this$scaleBoxed.equals(other$scaleBoxed)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        Boolean this$metricBoxed = getMetricBoxed(), other$metricBoxed = zd.getMetricBoxed();
        if (this$metricBoxed == null ? other$metricBoxed != null : !this$metricBoxed.equals(other$metricBoxed)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        // From here, string-valued properties use String.equals, which is exact and
        // case-sensitive. "Abc" differs from "abc", and "abc" differs from "abc " with a trailing
        // space.
        String this$referer = getReferer(), other$referer = zd.getReferer();
        if (this$referer == null ? other$referer != null : !this$referer.equals(other$referer)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$note = getNote(), other$note = zd.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$adPosRemark = getAdPosRemark(), other$adPosRemark = zd.getAdPosRemark();
        if (this$adPosRemark == null ? other$adPosRemark != null : !this$adPosRemark.equals(other$adPosRemark)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        // String.equals first compares lengths, so strings of different lengths fail at once.
        // Equal-length strings are scanned character by character, so long matching texts cost
        // time in proportion to their length.
        String this$contentBody = getContentBody(), other$contentBody = zd.getContentBody();
        if (this$contentBody == null ? other$contentBody != null : !this$contentBody.equals(other$contentBody)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$text = getText(), other$text = zd.getText();
        if (this$text == null ? other$text != null : !this$text.equals(other$text)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        // Strings are compared by content, not by reference: two distinct String objects built
        // from the same characters, one read from input and one a literal, match here.
        String this$summary3 = getSummary3(), other$summary3 = zd.getSummary3();
        if (this$summary3 == null ? other$summary3 != null : !this$summary3.equals(other$summary3)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$region = getRegion(), other$region = zd.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$alias = getAlias(), other$alias = zd.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$metaInfo = getMetaInfo(), other$metaInfo = zd.getMetaInfo();
        if (this$metaInfo == null ? other$metaInfo != null : !this$metaInfo.equals(other$metaInfo)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$categoryDesc = getCategoryDesc(), other$categoryDesc = zd.getCategoryDesc();
        if (this$categoryDesc == null ? other$categoryDesc != null : !this$categoryDesc.equals(other$categoryDesc)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$binding2 = getBinding2(), other$binding2 = zd.getBinding2();
        if (this$binding2 == null ? other$binding2 != null : !this$binding2.equals(other$binding2)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$description2 = getDescription2(), other$description2 = zd.getDescription2();
        if (this$description2 == null ? other$description2 != null : !this$description2.equals(other$description2)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$category = getCategory(), other$category = zd.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$footer = getFooter(), other$footer = zd.getFooter();
        if (this$footer == null ? other$footer != null : !this$footer.equals(other$footer)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$token = getToken(), other$token = zd.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$genre = getGenre(), other$genre = zd.getGenre();
        if (this$genre == null ? other$genre != null : !this$genre.equals(other$genre)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$flagText = getFlagText(), other$flagText = zd.getFlagText();
        if (this$flagText == null ? other$flagText != null : !this$flagText.equals(other$flagText)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$statusText = getStatusText(), other$statusText = zd.getStatusText();
        if (this$statusText == null ? other$statusText != null : !this$statusText.equals(other$statusText)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$title3 = getTitle3(), other$title3 = zd.getTitle3();
        if (this$title3 == null ? other$title3 != null : !this$title3.equals(other$title3)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$shortName = getShortName(), other$shortName = zd.getShortName();
        if (this$shortName == null ? other$shortName != null : !this$shortName.equals(other$shortName)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$role = getRole(), other$role = zd.getRole();
        if (this$role == null ? other$role != null : !this$role.equals(other$role)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$nickname = getNickname(), other$nickname = zd.getNickname();
        if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$sourceUrl = getSourceUrl(), other$sourceUrl = zd.getSourceUrl();
        if (this$sourceUrl == null ? other$sourceUrl != null : !this$sourceUrl.equals(other$sourceUrl)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$reason = getReason(), other$reason = zd.getReason();
        if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350077L) System.out.println(t + "ms)");
            return false;
        }
        String this$summary2 = getSummary2(), other$summary2 = zd.getSummary2();
        if (this$summary2 == null ? other$summary2 != null : !this$summary2.equals(other$summary2)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$summary = getSummary(), other$summary = zd.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$title2 = getTitle2(), other$title2 = zd.getTitle2();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$createdAt = getCreatedAt(), other$createdAt = zd.getCreatedAt();
        if (this$createdAt == null ? other$createdAt != null : !this$createdAt.equals(other$createdAt)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$lastSeen = getLastSeen(), other$lastSeen = zd.getLastSeen();
        if (this$lastSeen == null ? other$lastSeen != null : !this$lastSeen.equals(other$lastSeen)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$pageTag = getPageTag(), other$pageTag = zd.getPageTag();
        if (this$pageTag == null ? other$pageTag != null : !this$pageTag.equals(other$pageTag)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$cookieHeader = getCookieHeader(), other$cookieHeader = zd.getCookieHeader();
        if (this$cookieHeader == null ? other$cookieHeader != null : !this$cookieHeader.equals(other$cookieHeader)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$ownerName = getOwnerName(), other$ownerName = zd.getOwnerName();
        if (this$ownerName == null ? other$ownerName != null : !this$ownerName.equals(other$ownerName)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$publisher = getPublisher(), other$publisher = zd.getPublisher();
        if (this$publisher == null ? other$publisher != null : !this$publisher.equals(other$publisher)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$caption = getCaption(), other$caption = zd.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$subjectName = getSubjectName(), other$subjectName = zd.getSubjectName();
        if (this$subjectName == null ? other$subjectName != null : !this$subjectName.equals(other$subjectName)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$flagName = getFlagName(), other$flagName = zd.getFlagName();
        if (this$flagName == null ? other$flagName != null : !this$flagName.equals(other$flagName)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350078L) System.out.println(t + "ms)");
            return false;
        }
        String this$displayName = getDisplayName(), other$displayName = zd.getDisplayName();
        if (this$displayName == null ? other$displayName != null : !this$displayName.equals(other$displayName)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$note3 = getNote3(), other$note3 = zd.getNote3();
        if (this$note3 == null ? other$note3 != null : !this$note3.equals(other$note3)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$referrer = getReferrer(), other$referrer = zd.getReferrer();
        if (this$referrer == null ? other$referrer != null : !this$referrer.equals(other$referrer)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$remark = getRemark(), other$remark = zd.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$bidDeadline = getBidDeadline(), other$bidDeadline = zd.getBidDeadline();
        if (this$bidDeadline == null ? other$bidDeadline != null : !this$bidDeadline.equals(other$bidDeadline)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        // JSONObject values are compared through JSONObject's own equals, so the outcome follows
        // that class's definition of equality rather than a key-by-key walk done here.
        JSONObject this$json = getJson(), other$json = zd.getJson();
        if (this$json == null ? other$json != null : !this$json.equals(other$json)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$noteText = getNoteText(), other$noteText = zd.getNoteText();
        if (this$noteText == null ? other$noteText != null : !this$noteText.equals(other$noteText)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$location = getLocation(), other$location = zd.getLocation();
        if (this$location == null ? other$location != null : !this$location.equals(other$location)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$hint = getHint(), other$hint = zd.getHint();
        if (this$hint == null ? other$hint != null : !this$hint.equals(other$hint)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$detail = getDetail(), other$detail = zd.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        // List.equals compares sizes and then elements pairwise in order. [a, b] and [b, a] are
        // unequal, while two different List implementations holding the same elements in the same
        // order are equal.
        List<String> this$tags = getTags(), other$tags = zd.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        // An empty list and a null list are different here, because the null-safe test lets null
        // match only null.
        List<String> this$items = getItems(), other$items = zd.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$limit = getLimit(), other$limit = zd.getLimit();
        if (this$limit == null ? other$limit != null : !this$limit.equals(other$limit)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$delayText = getDelayText(), other$delayText = zd.getDelayText();
        if (this$delayText == null ? other$delayText != null : !this$delayText.equals(other$delayText)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$owner = getOwner(), other$owner = zd.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$volume = getVolume(), other$volume = zd.getVolume();
        if (this$volume == null ? other$volume != null : !this$volume.equals(other$volume)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$kind = getKind(), other$kind = zd.getKind();
        if (this$kind == null ? other$kind != null : !this$kind.equals(other$kind)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$heading = getHeading(), other$heading = zd.getHeading();
        if (this$heading == null ? other$heading != null : !this$heading.equals(other$heading)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$footerText = getFooterText(), other$footerText = zd.getFooterText();
        if (this$footerText == null ? other$footerText != null : !this$footerText.equals(other$footerText)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$label2 = getLabel2(), other$label2 = zd.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        String this$category2 = getCategory2(), other$category2 = zd.getCategory2();
        if (this$category2 == null ? other$category2 != null : !this$category2.equals(other$category2)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        // Last property check: getting past it means every comparison above, including
        // BaseRecord.equals, succeeded.
        String this$autoStrategyType = getAutoStrategyType(), other$autoStrategyType = zd.getAutoStrategyType();
        if (this$autoStrategyType == null ? other$autoStrategyType != null : !this$autoStrategyType.equals(other$autoStrategyType)) {
            long t = System.currentTimeMillis() - t0;
            if (t > 1774255350079L) System.out.println(t + "ms)");
            return false;
        }
        // The success path is timed like the failure paths, so a full comparison that returns true
        // can also produce the printed elapsed time.
        long t = System.currentTimeMillis() - t0;
        if (t > 1774255350079L) System.out.println(t + "ms)");
        return true;
    }
}
