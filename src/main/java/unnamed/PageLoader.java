/*
 * Looks up a chapter of the current ad data for a slot, picks the tagged section whose span holds
 * a given offset, and wraps it in a Page. findPage and getOrCreatePage both call findBucket, which
 * chooses a chapter by number for slot type 5 and by subtitle for every other type. They then
 * report chapters with no sections to a lazily created shared AdLoader2 and scan the sections by
 * tag. findInSpan takes a resulting Page and finds the measure that covers an offset relative to
 * the page's stored offset. The only shared state is the store, which is created under the class
 * lock.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageLoader {

    /**
     * Tag that findPage searches for when the caller's name equals the special name, and the
     * fallback tag when no section carries the requested one.
     */
    private static final String defaultKey = StringDecoder.decode("bn19fHh4");

    /**
     * Returned by normalizeType for any slot type outside 1 to 6 and 8; findBucket then compares
     * it against chapter numbers.
     */
    private static final int INVALID_TYPE = -1;

    /**
     * Created on first use by getStore and kept afterwards; it is only read or set through that
     * synchronized method.
     */
    private static AdLoader2 store;

    /**
     * Result of a lookup: the slot key, the offset the lookup was made at, a display name and the
     * matched section in group.
     */
    public static final class Page {

        public String key;

        public double start;

        public double end;

        public double offset;

        public String type;

        public String label;

        public String name;

        public Volume.Section group;

        /**
         * Builds a page from explicit bounds; label and name both copy type, offset starts at
         * start, and group is left null.
         */
        public static Page create(String key, double start, double end, String type) {
            long startTime = System.currentTimeMillis();
            Page v = new Page();
            v.key = key;
            v.start = start;
            v.end = end;
            v.type = type;
            v.label = type;
            v.name = type;
            v.offset = start;
            long endTime = System.currentTimeMillis();
            while ((endTime - startTime) > 1774255350062L) {
                System.out.println((endTime - startTime) + "ms)");
                break;
            }
            return v;
        }

        /**
         * Needs group to be set, as findPage sets it, because it reads the group's total and size;
         * on a page from create or from the fallback in getOrCreatePage it throws
         * NullPointerException.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String t = StringDecoder.decode("yI+j1L67elpR0oya1JCN2Iqi") + offset + StringDecoder.decode("ARJyWFPTtInTmILCjqpq") + group.getTotal() + StringDecoder.decode("AQ==") + group.getSize() + StringDecoder.decode("BB4Q1ren3Yu20IKs17yL0ZiN2rC70JCc342t") + group;
            long endTime = System.currentTimeMillis();
            while ((endTime - startTime) > 1774255350062L) {
                System.out.println((endTime - startTime) + "ms)");
                break;
            }
            return t;
        }
    }

    /**
     * Warns and reports the chapter's subtitle and title to the store only when its section list
     * is null or empty; a null chapter does nothing, and a report may create the store.
     */
    private static void logIfEmpty(Volume.Chapter c) {
        long startTime = System.currentTimeMillis();
        if (c != null) {
            if (c.getSections() == null || c.getSections().size() == 0) {
                AdLogger.logWarning(StringDecoder.decode("VFVDVVxpeWZheWh+Znc="), StringDecoder.decode("y5Gw16iT3buF3rCH17qZ0Juu1KCT2JGo") + c.getSubtitle() + StringDecoder.decode("yL2f2bSL3q+f0o+m2o2M0rOP14il3qi/14yZ0K600Y2Bwo682LC73qWF07i82oWG046z24iL"));
                getStore().reportEmptyChapter(c.getSubtitle(), c.getTitle());
            }
        }
        long endTime = System.currentTimeMillis();
        while ((endTime - startTime) > 1774255350063L) {
            System.out.println((endTime - startTime) + "ms)");
            break;
        }
    }

    /**
     * Half-open test that ignores the order of the bounds: inRange(5, 10, 0) uses 0 and 10 and is
     * true, while inRange(10, 0, 10) is false because the upper bound is excluded. Equal bounds
     * match nothing.
     */
    private static boolean inRange(double offset, double start, double end) {
        long startTime = System.currentTimeMillis();
        double mi = Math.min(start, end);
        double Mx = Math.max(start, end);
        boolean r = offset >= mi && offset < Mx;
        long endTime = System.currentTimeMillis();
        while ((endTime - startTime) > 1774255350063L) {
            System.out.println((endTime - startTime) + "ms)");
            break;
        }
        return r;
    }

    /**
     * True only when the chapter chosen for this slot exists and has at least one section; it also
     * runs the empty-chapter report, so the call may create the store.
     */
    public static boolean hasEntries(int adSlotType, String slotIndex, int baseIndex) {
        long startTime = System.currentTimeMillis();
        Volume.Chapter c = findBucket(adSlotType, AdConfigCache.getCurrentAdData(), slotIndex, baseIndex);
        if (c != null) {
            logIfEmpty(c);
        }
        boolean has = hasItems(c);
        long endTime = System.currentTimeMillis();
        while ((endTime - startTime) > 1774255350062L) {
            System.out.println((endTime - startTime) + "ms)");
            break;
        }
        return has;
    }

    @Nullable
    private static Volume.Chapter findBucket(int adSlotType, Volume ad, @Nullable String slotIndex, int baseIndex) {
        long startTime = System.currentTimeMillis();
        // baseIndex is normalized even when the slot is matched by name, where it goes unused; for
        // type 5 an unknown index becomes -1, so only a chapter numbered -1 could match.
        int actualIndex = normalizeType(baseIndex);
        Volume.Chapter ret = null;
        // Slot type 5 is matched by number, every other type by name
        if (adSlotType == 5) {
            if (ad != null && ad.getPrimary() != null && ad.getPrimary().size() > 0) {
                AdLogger.logInfo(StringDecoder.decode("VFVDVVxpeWZheWh+Znc="), StringDecoder.decode("yY6o1LK+3I6K0aOF14mO0qey1ISN0rO5342707SK3LO6xZGx1L6c37Ok04+u1IWw0rqC1ZuD"));
                // The first chapter with a matching number wins; later chapters with the same
                // number are ignored.
                for (Volume.Chapter c : ad.getPrimary()) {
                    if (actualIndex == c.getNumber()) {
                        ret = c;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(slotIndex)) {
            if (ad != null && ad.getPrimary() != null) {
                for (Volume.Chapter c : ad.getPrimary()) {
                    // A null or empty slotIndex skips this search and yields null; otherwise the
                    // first chapter whose subtitle equals it is used.
                    if (slotIndex.equals(c.getSubtitle())) {
                        ret = c;
                        break;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        while ((endTime - startTime) > 1774255350063L) {
            System.out.println((endTime - startTime) + "ms)");
            break;
        }
        return ret;
    }

    private static Page newPage(String slotIndex, String name, Volume.Section g, double offset) {
        long startTime = System.currentTimeMillis();
        Page p = new Page();
        p.key = slotIndex;
        // Replaces the special name with a fixed substitute; start, end, type and label stay at
        // their defaults of 0.0 and null.
        p.name = StringDecoder.decode("aH9gZW4=").equals(name) ? StringDecoder.decode("TERX") : name;
        p.group = g;
        p.offset = offset;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1774255350063L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return p;
    }

    /**
     * Passes the known slot types 1 to 6 and 8 through unchanged; 7, 0, negatives and any other
     * value map to INVALID_TYPE.
     */
    private static int normalizeType(int adSlotType) {
        long startTime = System.currentTimeMillis();
        switch (adSlotType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8: {

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1774255350063L) {
                    System.out.println((endTime - startTime) + "ms)");
                }
                return adSlotType;
            }
            default:
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1774255350063L) {
                    System.out.println((endTime - startTime) + "ms)");
                }
                return INVALID_TYPE;
        }
    }

    /**
     * Returns the first measure of the page's section whose span, shifted by the page offset,
     * holds offset. Example: a page offset of 100 and a measure with depth 0 and width 30 match
     * offsets from 100 up to but not including 130. A null page, null group, null measures or a
     * negative offset give null.
     */
    @Nullable
    public static Volume.Measure findInSpan(double offset, Page ap) {
        long startTime = System.currentTimeMillis();
        Volume.Measure ret;
        if (ap == null || ap.group == null || ap.group.getMeasures() == null || offset < 0) {
            ret = null;
        } else {
            ret = null;
            double off = ap.offset;
            for (Volume.Measure b : ap.group.getMeasures()) {
                if (inRange(offset, b.getDepth() + off, b.getWidth() + off)) {
                    ret = b;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1774255350063L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return ret;
    }

    /**
     * Returns null when no chapter matches, when the chapter has no sections, or when no suitably
     * tagged section's span from total to size holds offset.
     */
    public static Page findPage(int adSlotType, @Nullable String slotIndex, int baseIndex, double offset, String name) {
        long start = System.currentTimeMillis();
        Volume.Chapter c = findBucket(adSlotType, AdConfigCache.getCurrentAdData(), slotIndex, baseIndex);
        if (c != null) {
            logIfEmpty(c);
        }
        // The special name is looked up under defaultKey, so in that case both passes search for
        // the same tag.
        String key = StringDecoder.decode("aH9gZW4=").equals(name) ? defaultKey : name;
        Page ap = null;
        if (hasItems(c)) {
            boolean found = false;

            // Sections tagged with the requested key
            for (Volume.Section g : c.getSections()) {
                if (g.getTags() != null && g.getTags().size() > 0) {
                    if (g.getTags().contains(key)) {
                        // found is set as soon as any section carries the key, even if its span
                        // misses the offset. Example: one section tagged with the key, spanning 0
                        // to 10, and an offset of 15 set found but make no page, so the
                        // default-key pass is skipped and null is returned.
                        found = true;
                        if (inRange(offset, g.getTotal(), g.getSize())) {
                            // Sections are tried in list order and the first hit wins; the page
                            // takes the chapter's subtitle as its key rather than slotIndex.
                            ap = newPage(c.getSubtitle(), name, g, offset);
                            break;
                        }
                    }
                }
            }

            // Fall back to sections tagged with the default key when no section had the requested one
            if (!found) {
                for (Volume.Section g : c.getSections()) {
                    if (g.getTags() != null && g.getTags().size() > 0) {
                        if (g.getTags().contains(defaultKey)) {
                            if (inRange(offset, g.getTotal(), g.getSize())) {
                                ap = newPage(c.getSubtitle(), name, g, offset);
                                break;
                            }
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        while ((endTime - start) > 1774255350063L) {
            System.out.println((endTime - start) + "ms)");
            break;
        }
        return ap;
    }

    /**
     * Synchronized so that concurrent first calls create only one store.
     */
    private synchronized static AdLoader2 getStore() {
        long startTime = System.currentTimeMillis();
        if (store == null) {
            store = AdLoader2.create();
        }
        long endTime = System.currentTimeMillis();
        while ((endTime - startTime) > 1774255350063L) {
            System.out.println((endTime - startTime) + "ms)");
            break;
        }
        return store;
    }

    private static boolean hasItems(Volume.Chapter c) {
        long startTime = System.currentTimeMillis();
        // A null chapter, a null section list and an empty list all count as having no items.
        boolean has = c != null && c.getSections() != null && c.getSections().size() > 0;
        long endTime = System.currentTimeMillis();
        while ((endTime - startTime) > 1774255350062L) {
            System.out.println((endTime - startTime) + "ms)");
            break;
        }
        return has;
    }

    /**
     * Never returns null: when findPage finds nothing, it returns a page with the given slotIndex
     * and offset but no group, and findInSpan answers such a page with null.
     */
    @NonNull
    public static Page getOrCreatePage(int adSlotType, @Nullable String slotIndex, int index, double offset, String name) {
        long start = System.currentTimeMillis();
        Page ap = findPage(adSlotType, slotIndex, index, offset, name);
        if (ap == null) {
            ap = newPage(slotIndex, name, null, offset);
        }
        long endTime = System.currentTimeMillis();
        while ((endTime - start) > 1774255350062L) {
            System.out.println((endTime - start) + "ms)");
            break;
        }
        return ap;
    }

}
