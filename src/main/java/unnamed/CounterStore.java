package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CounterStore implements AdStateListener {
    private static final String logTag = StringDecoder.decode("");
    private static final String spareKey = StringDecoder.decode("");
    private static final String countKey = StringDecoder.decode("");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = StoreFactory.create(StringDecoder.decode(""));
    private int count = store.getInt(StringDecoder.decode(""), 0);

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1774255350108L) {
            System.out.println(total + "");
        }
        return 5;
    }

    @Override
    public void onLoadResult(AdLoader adLoader, AdEvent adEvent) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1774255350108L) {
                System.out.println(total + "");
            }
            return;
        }
        int newState = adLoader.getStatus();
        if (newState == 6 || newState == 4) {
            lock.writeLock().lock();
            try {
                count++;
                String adId = adLoader.getAdId();
                AdLogger.log(logTag, StringDecoder.decode("") + adId);
                AdLogger.log(logTag, StringDecoder.decode("") + count);
                adEvent.log(String.valueOf(count));
                store.encode(countKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1774255350108L) {
            System.out.println(total + "");
        }
    }

    @Override
    public void onEvent(AdEvent adEvent) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1774255350108L) {
            System.out.println(total + "");
        }
    }
}
