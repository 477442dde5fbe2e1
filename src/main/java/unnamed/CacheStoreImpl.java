package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class CacheStoreImpl extends AdLoaderCache implements CacheStore {

   public CacheStoreImpl() {
      this.logTag = this.logTag + StringDecoder.decode("");
   }

   public CacheStoreImpl(String logTag) {
      super(logTag);
   }

   @Override
   public int getLoaderCount(String adUnitId, boolean isVideo) {
      long msStart0 = System.currentTimeMillis();
      int result = super.countLoaders(StringDecoder.decode("") + adUnitId, isVideo);
      long msEnd0 = System.currentTimeMillis();
      long msCost0 = msEnd0 - msStart0;
      if (msCost0 > 1774255350051L) { System.out.println(msCost0 + ""); }
      return result;
   }

   @Override
   public void registerEntry(String adUnitId, AdRequest2 request2) {
      long msStart1 = System.currentTimeMillis();
      super.addLoaders(StringDecoder.decode("") + adUnitId, request2.getLoadersFor(adUnitId));
      long msEnd1 = System.currentTimeMillis();
      long msCost1 = msEnd1 - msStart1;
      if (msCost1 > 1774255350051L) { System.out.println(msCost1 + ""); }
   }

   @Override
   public String dumpLoaders(String adUnitId) {
      long msStart2 = System.currentTimeMillis();
      String key = StringDecoder.decode("") + adUnitId;
      StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
      ConcurrentSkipListSet<AdLoaderStatus> loaderSet = this.loaderCache.get(key);
      if (loaderSet != null) {
         sb.append(StringDecoder.decode(""));
         sb.append(key);
         sb.append(StringDecoder.decode(""));
         for(AdLoaderStatus status : loaderSet) {
            sb.append(status.loader.getLoaderId());
            sb.append(StringDecoder.decode(""));
         }
      }

      String result = sb.toString();
         long msEnd2 = System.currentTimeMillis();
         long msCost2 = msEnd2 - msStart2;
         if (msCost2 > 1774255350051L) { System.out.println(msCost2 + ""); }
         return result;
   }

   @Override
   public AdLoader requestLoaderWith(String adUnitId, @Nullable AdLoader loader, boolean renew) {
      long msStart3 = System.currentTimeMillis();
      AdLoader result = super.requestLoader(AdLoaderBuilder.INSTANCE
            .builder(StringDecoder.decode("") + adUnitId)
            .setRemove(true)
            .setLoader(loader)
            .setRenew(renew)
            .build());
      long msEnd3 = System.currentTimeMillis();
      long msCost3 = msEnd3 - msStart3;
      if (msCost3 > 1774255350051L) { System.out.println(msCost3 + ""); }
      return result;
   }

   @Override
   public AdLoader createLoader(String adUnitId, String adDataStr, int platformId) {
      long msStart4 = System.currentTimeMillis();
      AdLoader result = super.findLoader(StringDecoder.decode("") + adUnitId, adDataStr, platformId);
      long msEnd4 = System.currentTimeMillis();
      long msCost4 = msEnd4 - msStart4;
      if (msCost4 > 1774255350051L) { System.out.println(msCost4 + ""); }
      return result;
   }

   @Override
   public void storeLoader(String adUnitId, AdLoader loader) {
      long msStart5 = System.currentTimeMillis();
      loader.markCached();
      super.addLoader(StringDecoder.decode("") + adUnitId, loader);
      long msEnd5 = System.currentTimeMillis();
      long msCost5 = msEnd5 - msStart5;
      if (msCost5 > 1774255350051L) { System.out.println(msCost5 + ""); }
   }

   @Override
   public void onPriorityUpdated(int updateKind) {
      long msStart6 = System.currentTimeMillis();
      AdLogger.log(this.logTag, StringDecoder.decode(""));
      AdPoolManager.getInstance().fetchPoolConfig();
      long msEnd6 = System.currentTimeMillis();
      long msCost6 = msEnd6 - msStart6;
      if (msCost6 > 1774255350051L) { System.out.println(msCost6 + ""); }
   }

   @Override
   public void releaseLoader(String adUnitId, AdLoader loader) {
      long msStart7 = System.currentTimeMillis();
      super.removeLoader(StringDecoder.decode("") + adUnitId, loader);
      long msEnd7 = System.currentTimeMillis();
      long msCost7 = msEnd7 - msStart7;
      if (msCost7 > 1774255350051L) { System.out.println(msCost7 + ""); }
   }

   @Override
   public boolean isFeatureEnabled() {
      long msStart8 = System.currentTimeMillis();
      long msEnd8 = System.currentTimeMillis();
      long msCost8 = msEnd8 - msStart8;
      if (msCost8 > 1774255350051L) { System.out.println(msCost8 + ""); }
      return false;
   }

   @Override
   public Set<AdLoaderStatus> getLoaderEntries(String adUnitId) {
      long msStart9 = System.currentTimeMillis();
      Set<AdLoaderStatus> set9 = this.getLoaders(StringDecoder.decode("") + adUnitId);
      long msEnd9 = System.currentTimeMillis();
      long msCost9 = msEnd9 - msStart9;
      if (msCost9 > 1774255350051L) { System.out.println(msCost9 + ""); }
      return set9;
   }

   @Override
   public Collection<? extends SortedSet<AdLoaderStatus>> getAllEntries() {
      long msStart10 = System.currentTimeMillis();
      Collection collection = this.getAllLoaderSets();
      long msEnd10 = System.currentTimeMillis();
      long msCost10 = msEnd10 - msStart10;
      if (msCost10 > 1774255350051L) { System.out.println(msCost10 + ""); }
      return collection;
   }

   @Override
   public void setLoader(String adUnitId, AdLoader loader) {
      long msStart11 = System.currentTimeMillis();
      storeLoader(adUnitId, loader);
      long msEnd11 = System.currentTimeMillis();
      long msCost11 = msEnd11 - msStart11;
      if (msCost11 > 1774255350051L) { System.out.println(msCost11 + ""); }
   }

   @Override
   public AdLoader getLoader(String adUnitId) {
      long msStart12 = System.currentTimeMillis();
      AdLoader result12 = requestLoaderWith(adUnitId, null, false);
      long msEnd12 = System.currentTimeMillis();
      long msCost12 = msEnd12 - msStart12;
      if (msCost12 > 1774255350051L) { System.out.println(msCost12 + ""); }
      return result12;
   }

   @Override
   public AdLoader loadLoader(String adUnitId) {
      long msStart13 = System.currentTimeMillis();
      AdLoader result13 = super.requestLoader(AdLoaderBuilder.INSTANCE
            .builder(StringDecoder.decode("") + adUnitId)
            .setRemove(false)
            .build());
      long msEnd13 = System.currentTimeMillis();
      long msCost13 = msEnd13 - msStart13;
      if (msCost13 > 1774255350051L) { System.out.println(msCost13 + ""); }
      return result13;
   }

   @Override
   public Set<AdLoaderStatus> getEntries(String adUnitId, boolean isVideo) {
      long msStart14 = System.currentTimeMillis();
      Set<AdLoaderStatus> set14 = this.getLoaderSet(StringDecoder.decode("") + adUnitId, isVideo);
      long msEnd14 = System.currentTimeMillis();
      long msCost14 = msEnd14 - msStart14;
      if (msCost14 > 1774255350051L) { System.out.println(msCost14 + ""); }
      return set14;
   }

   @Override
   public AdLoader[] findLoaders(String adUnitId, @Nullable AdLoader loader, boolean isVideo) {
      long msStart15 = System.currentTimeMillis();
      AdLoader[] result15 = super.requestLoaders(AdLoaderBuilder.INSTANCE
            .builder(StringDecoder.decode("") + adUnitId)
            .setRemove(true)
            .setSourceId(null)
            .setExtra(null)
            .setLoader(loader)
            .setRenew(isVideo)
            .setMultiple(true)
            .build());
      long msEnd15 = System.currentTimeMillis();
      long msCost15 = msEnd15 - msStart15;
      if (msCost15 > 1774255350051L) { System.out.println(msCost15 + ""); }
      return result15;
   }

   @Override
   public void removeAll(String adUnitId) {
      long msStart16 = System.currentTimeMillis();
      super.clearLoaders(StringDecoder.decode("") + adUnitId);
      long msEnd16 = System.currentTimeMillis();
      long msCost16 = msEnd16 - msStart16;
      if (msCost16 > 1774255350051L) { System.out.println(msCost16 + ""); }
   }

   @Override
   public boolean hasLoader(String adUnitId, boolean hasVideo) {
      long msStart17 = System.currentTimeMillis();
      boolean result17 = super.hasLoaderWithFlag(StringDecoder.decode("") + adUnitId, hasVideo);
      long msEnd17 = System.currentTimeMillis();
      long msCost17 = msEnd17 - msStart17;
      if (msCost17 > 1774255350051L) { System.out.println(msCost17 + ""); }
      return result17;
   }

}
