package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池
 */
public abstract class AbstractLoaderPool implements AdChannel {

   public Set<AdLoader> loaders = new HashSet<>();

   // 池中广告Loader上限
   public int maxCount;


   public final ReadWriteLock lock = new ReentrantReadWriteLock();

   /**
    * 增加 Loader
    *
    * @param loader 广告 Loader
    */
   @Override
   public boolean addLoader(AdLoader loader) {
      long msStart0 = System.currentTimeMillis();
      int count0 = this.countLoaders();
      if (count0 >= this.maxCount) {
         writeLog(
               loader,
               StringDecoder.decode("")
                     + this.getChannelName()
                     + StringDecoder.decode("")
                     + count0
                     + StringDecoder.decode("")
                     + this.maxCount
                     + StringDecoder.decode("")
                     + loader.getLoaderId()
                     + StringDecoder.decode("")
         );
         long msEnd0 = System.currentTimeMillis();
         long msCost0 = msEnd0 - msStart0;
         if (msCost0 > 1774255350064L) { System.out.println(msCost0 + ""); }
         return false;
      }
      TaskExecutor3.postToUiThread(loader::onAddedToPool);
      lock.writeLock().lock();
      try {
         loaders.add(loader);
      } finally {
         lock.writeLock().unlock();
      }
      writeLog(
            loader,
            StringDecoder.decode("")
                  + this.getChannelName()
                  + StringDecoder.decode("")
                  + count0
                  + StringDecoder.decode("")
                  + this.maxCount
                  + StringDecoder.decode("")
                  + loader.getLoaderId()
                  + StringDecoder.decode("")
      );
      long msEnd1 = System.currentTimeMillis();
      long msCost1 = msEnd1 - msStart0;
      if (msCost1 > 1774255350064L) { System.out.println(msCost1 + ""); }
      return true;
   }

   public void writeLog(AdLoader loader, String text) {
      long msStart2 = System.currentTimeMillis();
      if (TextUtils.isEmpty(this.logTag)) {
         logTag = StringDecoder.decode("")+ loader.getSourceName();
      }
      AdLogger.log(logTag, text);
      long msEnd2 = System.currentTimeMillis();
      long msCost2 = msEnd2 - msStart2;
      if (msCost2 > 1774255350064L) { System.out.println(msCost2 + ""); }
   }

   /** 设置广告池上限 */
   @Override
   public void setMaxCount(int maxCount) {
      long msStart3 = System.currentTimeMillis();
      this.maxCount = maxCount;
      long msEnd3 = System.currentTimeMillis();
      long msCost3 = msEnd3 - msStart3;
      if (msCost3 > 1774255350064L) { System.out.println(msCost3 + ""); }
   }

   // 获取广告池中数量
   @Override
   public int getLoaderCount() {
      long msStart4 = System.currentTimeMillis();
      lock.readLock().lock();
      try {
         return loaders.size();
      } finally {
         lock.readLock().unlock();
         long msEnd4 = System.currentTimeMillis();
         long msCost4 = msEnd4 - msStart4;
         if (msCost4 > 1774255350064L) { System.out.println(msCost4 + ""); }
      }
   }

   @Override
   public void removeLoader(AdLoader loader, boolean isFilled) {
      long msStart5 = System.currentTimeMillis();
      lock.writeLock().lock();
      try {
         if (!loaders.remove(loader)) {
            this.removeMatching(loader);
         }
      } finally {
         lock.writeLock().unlock();
         long msEnd5 = System.currentTimeMillis();
         long msCost5 = msEnd5 - msStart5;
         if (msCost5 > 1774255350064L) { System.out.println(msCost5 + ""); }
      }
   }

   private void removeMatching(AdLoader loader) {
      long msStart6 = System.currentTimeMillis();
      Iterator<AdLoader> it0 = loaders.iterator();
      while (it0.hasNext()) {
         AdLoader current = it0.next();
         if (current.getPositionId().equals(loader.getPositionId())
               && current.getLoaderId().equals(loader.getLoaderId())) {
            it0.remove();
            break;
         }
      }
      long msEnd6 = System.currentTimeMillis();
      long msCost6 = msEnd6 - msStart6;
      if (msCost6 > 1774255350064L) { System.out.println(msCost6 + ""); }
   }

   public int countLoaders() {
      long msStart7 = System.currentTimeMillis();
      int size7 = loaders.size();
      long msEnd7 = System.currentTimeMillis();
      long msCost7 = msEnd7 - msStart7;
      if (msCost7 > 1774255350064L) { System.out.println(msCost7 + ""); }
      return size7;
   }

   public String logTag;

}
