/*
 * Holds a flat set of per-instance settings on top of BaseRecord and exposes them through setters
 * and getters that each copy exactly one field. Every accessor wraps that single read or write in
 * the same timing pattern: it reads System.currentTimeMillis() before and after, subtracts, and
 * compares the difference with a long constant written into that method. Only concatPair and
 * getElapsedUptime2 compute anything; all other methods pass values through unchanged. No method
 * synchronizes, so an instance shared between threads gets no visibility guarantee from this code.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * Each accessor measures its own run time and prints the elapsed milliseconds
 * when they exceed a fixed threshold.
 */
public class AdConfigStore extends BaseRecord {

    /**
     * Public compile-time constants: Java inlines static final int values into the classes that
     * read them, so changing 1, 0 or 2 here reaches other classes only after those classes are
     * recompiled.
     */
    public static final int STATUS_ACTIVE = 1;
    public static final int KIND_ZERO = 0;

    public static final int KIND_TWO = 2;

    /**
     * Fields without an initializer start at Java defaults: null for String, boxed and JSON types,
     * 0 or 0.0 for numbers, and false for boolean. A getter called before any assignment returns
     * that default.
     */
    private String sourceName;
    private int loadTimeout;
    private String userAgent;
    private int rankLevel;
    private int retryDelay;
    private String token;
    private String sourceUrl;
    private String cachePath;
    /**
     * Boxed Boolean, so unlike the primitive flags it starts as null rather than false, and a
     * caller that unboxes getEnabledFlag() must handle null.
     */
    private Boolean enabledFlag;
    private boolean wasCancelled;
    private String cookieHeader;
    private String hostName;
    private long deadline;
    /**
     * Marked deprecated, so code in other classes that refers to this member gets a compiler
     * warning.
     */
    @Deprecated
    private String legacyTag;
    private String refererHeader;
    private String contentType;
    private long startDelay;
    private int autoLoadPages;
    private String pageTag;
    private double primaryScale;
    private String bodyText;
    /**
     * Boxed Long that stays null until setExpireTime runs; after that call the autoboxed value is
     * never null.
     */
    private Long expireTime;
    /**
     * Read by getElapsedUptime2 as a SystemClock.uptimeMillis() reading, where 0 or any negative
     * value counts as unset.
     */
    private long startUptime;
    private double zoomLevel;
    private String summary;
    private int copies;
    private String channelRemark;
    private boolean hasNext;
    private String referrer;
    private int pageCount;
    private String alias;
    private String remark;
    private String footer;
    private String title;
    /**
     * scale and boxedScale are separate Double fields behind getScale and getScaleBoxed, so
     * writing one leaves the other unchanged; both start as null.
     */
    private Double scale;
    private String barcode;
    private boolean showImages;
    private String encoding;
    private int level;
    private String pageTitle;
    private String cacheKey;
    private List<String> nameList;
    private int paramCount;
    private JSONObject extras;
    private String pageLabel;
    private String contentBody;
    private Double boxedScale;
    private long duration;
    private boolean archived;
    private String pairText;
    private boolean available;
    private String searchQuery;
    private String pageSeparator;
    private String audioUrl;
    private int pageLimit;
    private long lastAccessTime;
    /**
     * Boxed like enabledFlag, so getMemoryUse returns null until setMemoryUse stores a value.
     */
    private Boolean memoryUse;
    private int pageIndex;
    private boolean secure;
    private String cookieValue;
    private double baseRatio;
    private String lastMessage;
    private int itemIndex;
    /**
     * Starts at -1.0 instead of the 0.0 default, as fontScale does below, so a reader can tell an
     * untouched value from an explicit zero unless a caller stores -1.0 itself.
     */
    private double scrollRatio = -1.0;
    private double fontScale = -1.0;
    /**
     * The explicit 0 matches the int default; setRetryCount replaces it and getRetryCount returns
     * whatever was stored last.
     */
    private int retryCount = 0;
    /**
     * index2 and selectedIndex start at -1, so getIndex2 returns -1 rather than 0 before any
     * assignment.
     */
    private int index2 = -1;
    private int selectedIndex = -1;
    /**
     * Evaluated once for each instance during construction, after the field initializers above it;
     * the result is stored and no method here reads ConfigLoader again.
     */
    private boolean adFeatureEnabled = ConfigLoader.isAdFeatureEnabled();

    /**
     * Stores the reference as given, null included, with no trimming or validation.
     */
    public void setSearchQuery(String str) {
        // Wall-clock start time. System.currentTimeMillis() can jump when the device clock is
        // changed, so the difference below can be negative, and a negative value never exceeds the
        // positive threshold.
        long _temp_time = System.currentTimeMillis();
        searchQuery = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        // Each accessor has its own threshold constant written into this comparison. The message
        // is the elapsed count followed by "ms)", so 12 prints as 12ms).
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * pageTitle is separate from pageLabel and title, so this setter changes neither
     * getPageLabel() nor getTitle().
     */
    public void setPageTitle(String str) {
        long _temp_time = System.currentTimeMillis();
        pageTitle = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Stores the header text verbatim; refererHeader is independent of the referrer field that
     * getReferrer returns.
     */
    public void setRefererHeader(String str) {
        long _temp_time = System.currentTimeMillis();
        refererHeader = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Stores the separator as given; an empty string and null are both kept without checks.
     */
    public void setPageSeparator(String str) {
        long _temp_time = System.currentTimeMillis();
        pageSeparator = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * No unit or range check is made here, so zero and negative delays are stored as passed.
     */
    public void setRetryDelay(int i) {
        long _temp_time = System.currentTimeMillis();
        retryDelay = i;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Overwrites the initial 0; getRetryCount returns exactly this value, including negatives.
     */
    public void setRetryCount(int i) {
        long _temp_time = System.currentTimeMillis();
        retryCount = i;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * The field is long, so values beyond the int range, such as 3000000000L, are stored without
     * truncation.
     */
    public void setDeadline(long j) {
        long _temp_time = System.currentTimeMillis();
        deadline = j;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Returns null until bodyText is assigned. bodyText and contentBody are separate fields, so
     * setContentBody does not change this result.
     */
    public String getBodyText() {
        long _temp_time = System.currentTimeMillis();
        // The field is copied into a local before the second clock read, so the timed span covers
        // the read and the method returns the value that was read.
        String _temp_ret = bodyText;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns boxedScale, not scale; the two Double fields are set independently and either can be
     * null.
     */
    public Double getScaleBoxed() {
        long _temp_time = System.currentTimeMillis();
        Double _temp_ret = boxedScale;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns 0 until setRetryCount is called, because of the field's explicit initializer.
     */
    public int getRetryCount() {
        long _temp_time = System.currentTimeMillis();
        int _temp_ret = retryCount;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * pageIndex is separate from itemIndex, index2 and selectedIndex; this setter touches only
     * pageIndex.
     */
    public void setPageIndex(int i) {
        long _temp_time = System.currentTimeMillis();
        pageIndex = i;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Returns 0 until setStartDelay stores a value.
     */
    public long getStartDelay() {
        long _temp_time = System.currentTimeMillis();
        long _temp_ret = startDelay;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Stores any double as given, including NaN and negative values.
     */
    public void setZoomLevel(double d) {
        long _temp_time = System.currentTimeMillis();
        zoomLevel = d;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * No bounds are applied, so a limit of 0 or less is kept as passed.
     */
    public void setPageLimit(int i) {
        long _temp_time = System.currentTimeMillis();
        pageLimit = i;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * False until available is assigned, because of the primitive boolean default.
     */
    public boolean isAvailable() {
        long _temp_time = System.currentTimeMillis();
        boolean _temp_ret = available;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns 0 until rankLevel is assigned.
     */
    public int getRankLevel() {
        long _temp_time = System.currentTimeMillis();
        int _temp_ret = rankLevel;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns null until summary is assigned.
     */
    public String getSummary() {
        long _temp_time = System.currentTimeMillis();
        String _temp_ret = summary;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns 0 until itemIndex is assigned, unlike index2, which starts at -1.
     */
    public int getItemIndex() {
        long _temp_time = System.currentTimeMillis();
        int _temp_ret = itemIndex;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Reads referrer, not refererHeader, so setRefererHeader has no effect on this result.
     */
    public String getReferrer() {
        long _temp_time = System.currentTimeMillis();
        String _temp_ret = referrer;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * primaryScale is a primitive double kept apart from scale and boxedScale, so it can never be
     * null.
     */
    public void setPrimaryScale(double d) {
        long _temp_time = System.currentTimeMillis();
        primaryScale = d;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * The long argument is autoboxed into the Long field, so expireTime is non-null after this
     * call.
     */
    public void setExpireTime(long j) {
        long _temp_time = System.currentTimeMillis();
        expireTime = j;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Stores the text without parsing it as a URL.
     */
    public void setSourceUrl(String str) {
        long _temp_time = System.currentTimeMillis();
        sourceUrl = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Returns the value last given to setPageCount, or 0 before any call.
     */
    public int getPageCount() {
        long _temp_time = System.currentTimeMillis();
        int _temp_ret = pageCount;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns null until sourceName is assigned.
     */
    public String getSourceName() {
        long _temp_time = System.currentTimeMillis();
        String _temp_ret = sourceName;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns pageLabel, which setPageTitle does not change.
     */
    public String getPageLabel() {
        long _temp_time = System.currentTimeMillis();
        String _temp_ret = pageLabel;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * hasNextFlag() reads the same field, so it returns this argument until the next call.
     */
    public void setHasNext(boolean z) {
        long _temp_time = System.currentTimeMillis();
        hasNext = z;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Writes the secure field.
     */
    public void setIsSecure(boolean z) {
        long _temp_time = System.currentTimeMillis();
        secure = z;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Returns the stored reference; null until token is assigned.
     */
    public String getToken() {
        long _temp_time = System.currentTimeMillis();
        String _temp_ret = token;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns scale, which stays null until assigned and is separate from boxedScale.
     */
    public Double getScale() {
        long _temp_time = System.currentTimeMillis();
        Double _temp_ret = scale;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * getPageCount returns this value unchanged; no check against pageLimit is made.
     */
    public void setPageCount(int i) {
        long _temp_time = System.currentTimeMillis();
        pageCount = i;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    // Stores both numbers joined by a decoded separator.
    public void concatPair(int i, int i2) {
        long _temp_time = System.currentTimeMillis();
        // String.valueOf keeps the sign. (3, 7) gives "3", then the decoded separator, then "7",
        // and (-1, 2) starts with "-1". Each call replaces the previous pairText rather than
        // appending to it.
        pairText = (String.valueOf(i) + StringDecoder.decode("AA==")) + String.valueOf(i2);
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Uses of this setter from other classes draw a deprecation warning, like the field it writes.
     */
    @Deprecated public void setLegacyTag(String str) {
        long _temp_time = System.currentTimeMillis();
        legacyTag = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Returns 0 until paramCount is assigned.
     */
    public int getParamCount() {
        long _temp_time = System.currentTimeMillis();
        int _temp_ret = paramCount;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * May return null, so callers that unbox it need a null check.
     */
    public Boolean getMemoryUse() {
        long _temp_time = System.currentTimeMillis();
        Boolean _temp_ret = memoryUse;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Stores the name as given; it is not checked against any known charset.
     */
    public void setEncoding(String str) {
        long _temp_time = System.currentTimeMillis();
        encoding = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Stores the count without bounds, so 0 and negatives are kept.
     */
    public void setAutoLoadPages(int i) {
        long _temp_time = System.currentTimeMillis();
        autoLoadPages = i;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Returns -1.0 until setFontScale stores a value.
     */
    public double getFontScale() {
        long _temp_time = System.currentTimeMillis();
        double _temp_ret = fontScale;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Reads hasNext, the same field that setHasNext writes.
     */
    public boolean hasNextFlag() {
        long _temp_time = System.currentTimeMillis();
        boolean _temp_ret = hasNext;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * The parameter has the field's name, so the body must write through this.
     */
    public void setUserAgent(String userAgent) {
        long _temp_time = System.currentTimeMillis();
        // Without the this. prefix, the assignment would change only the parameter and leave the
        // field null.
        this.userAgent = userAgent;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Accepts null, which puts memoryUse back into its initial unset state.
     */
    public void setMemoryUse(Boolean bool) {
        long _temp_time = System.currentTimeMillis();
        memoryUse = bool;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Stored as given; no content type format is checked.
     */
    public void setContentType(String str) {
        long _temp_time = System.currentTimeMillis();
        contentType = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Writes the primitive showImages flag, which is false before this call.
     */
    public void setShowImages(boolean z) {
        long _temp_time = System.currentTimeMillis();
        showImages = z;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * cookieHeader is separate from cookieValue, so getCookieValue does not see this text.
     */
    public void setCookieHeader(String str) {
        long _temp_time = System.currentTimeMillis();
        cookieHeader = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Replaces the initial -1.0; storing -1.0 makes the field look untouched again.
     */
    public void setScrollRatio(double d) {
        long _temp_time = System.currentTimeMillis();
        scrollRatio = d;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * The long is stored as given; no unit conversion happens here.
     */
    public void setStartDelay(long j) {
        long _temp_time = System.currentTimeMillis();
        startDelay = j;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Stores the path string only; no file is created or checked.
     */
    public void setCachePath(String str) {
        long _temp_time = System.currentTimeMillis();
        cachePath = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * pageTag is independent of pageLabel and pageTitle.
     */
    public void setPageTag(String str) {
        long _temp_time = System.currentTimeMillis();
        pageTag = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * False until wasCancelled is assigned.
     */
    public boolean isWasCancelled() {
        long _temp_time = System.currentTimeMillis();
        boolean _temp_ret = wasCancelled;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns cookieValue, which setCookieHeader does not change.
     */
    public String getCookieValue() {
        long _temp_time = System.currentTimeMillis();
        String _temp_ret = cookieValue;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Stored as given; no method here compares it with a clock.
     */
    public void setLastAccessTime(long j) {
        long _temp_time = System.currentTimeMillis();
        lastAccessTime = j;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Returns null until enabledFlag is assigned, so callers that unbox it need a null check.
     */
    public Boolean getEnabledFlag() {
        long _temp_time = System.currentTimeMillis();
        Boolean _temp_ret = enabledFlag;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns 0.0 until baseRatio is assigned.
     */
    public double getBaseRatio() {
        long _temp_time = System.currentTimeMillis();
        double _temp_ret = baseRatio;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Replaces the initial -1.0 that getFontScale otherwise returns.
     */
    public void setFontScale(double d) {
        long _temp_time = System.currentTimeMillis();
        fontScale = d;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Returns 0 until loadTimeout is assigned.
     */
    public int getLoadTimeout() {
        long _temp_time = System.currentTimeMillis();
        int _temp_ret = loadTimeout;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Each call replaces the previous message; nothing is kept as history.
     */
    public void setLastMessage(String str) {
        long _temp_time = System.currentTimeMillis();
        lastMessage = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Returns title, which setPageTitle does not change.
     */
    public String getTitle() {
        long _temp_time = System.currentTimeMillis();
        String _temp_ret = title;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Writes contentBody only, so getBodyText is unaffected.
     */
    public void setContentBody(String str) {
        long _temp_time = System.currentTimeMillis();
        contentBody = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * Stores the host text as given; it is not parsed or resolved.
     */
    public void setHostName(String str) {
        long _temp_time = System.currentTimeMillis();
        hostName = str;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
    }

    // Uptime in milliseconds since startUptime, or 0 while it is unset.
    public long getElapsedUptime2() {
        long _temp_time = System.currentTimeMillis();
        // The <= test treats a start of exactly 0 as unset too, and this branch returns before
        // SystemClock is read.
        if (startUptime <= 0L) {
            // The early return repeats the timing check, so the unset path is measured like the
            // normal one.
            long _temp_elapsed = System.currentTimeMillis() - _temp_time;
            if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
            return 0L;
        }
        // SystemClock.uptimeMillis() counts from boot and excludes deep sleep, so the span is not
        // wall-clock time. A start of 1000 with uptime 4500 gives 3500, and uptime 800 against a
        // start of 1000 gives 0 rather than -200.
        long _temp_ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350076L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns -1 until index2 is assigned, because of its initializer.
     */
    public int getIndex2() {
        long _temp_time = System.currentTimeMillis();
        int _temp_ret = index2;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Stores the caller's JSONObject reference, so later changes the caller makes to that object
     * are visible through extras.
     */
    public void setExtras(JSONObject object) {
        long _temp_time = System.currentTimeMillis();
        extras = object;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350081L))) System.out.println((_temp_elapsed + "ms)"));
    }

    /**
     * False until archived is assigned.
     */
    public boolean isArchived() {
        long _temp_time = System.currentTimeMillis();
        boolean _temp_ret = archived;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

    /**
     * Returns null until audioUrl is assigned.
     */
    public String getAudioUrl() {
        long _temp_time = System.currentTimeMillis();
        String _temp_ret = audioUrl;
        long _temp_elapsed = System.currentTimeMillis() - _temp_time;
        if (((_temp_elapsed > 1774255350080L))) System.out.println((_temp_elapsed + "ms)"));
        return _temp_ret;
    }

}
