package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base memory cache for images that limits the total size of all cached images. Sizes are measured by
 * {@link #sizeOf(android.graphics.Bitmap) sizeOf(Bitmap)}, and {@link #removeOldest()} picks the image to evict.<br />
 */
public abstract class LruBitmapCache extends MemoryCache {
    private static final int MAX_SIZE_LIMIT = 16777216;
    private static final int MAX_SIZE_DEFAULT = 16;

    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
    private final int sizeLimit;

    private final AtomicInteger cacheSize;

    /**
     * @param sizeLimit Maximum sum of size of all bitmaps in cache
     */
    public LruBitmapCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
        cacheSize = new AtomicInteger();
        if (sizeLimit > MAX_SIZE_LIMIT)
            Logger.warn("You set too large memory cache size (more than %1$d Mb)", MAX_SIZE_DEFAULT);
    }

    /**
     * @return Limit of cache size
     */
    public int getSizeLimit() {
        return sizeLimit;
    }

    @Override
    public void clear() {
        bitmaps.clear();
        cacheSize.set(0);
        super.clear();
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap value = super.get(key);
        if (value != null) {
            if (bitmaps.remove(value))
                cacheSize.addAndGet(-sizeOf(value));
        }
        return super.remove(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean putSuccessfully = false;
        // the size of added bitmap
        int valueSize = sizeOf(value);
        final int sizeLimit = getSizeLimit();
        int curCacheSize = cacheSize.get();
        if (valueSize < sizeLimit) {
            while (curCacheSize + valueSize > sizeLimit) {
                Bitmap removedValue = removeOldest();
                if (bitmaps.remove(removedValue)) {
                    curCacheSize = cacheSize.addAndGet(-sizeOf(removedValue));
                }
            }
            bitmaps.add(value);
            cacheSize.addAndGet(valueSize);

            putSuccessfully = true;
        }
        super.put(key, value);
        return putSuccessfully;
    }

    public abstract int sizeOf(Bitmap value);

    public abstract Bitmap removeOldest();
}
