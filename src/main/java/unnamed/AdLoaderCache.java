package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdLoaderCache {
    
  public String logTag = StringDecoder.decode("");
  
  public boolean paused = false;
  
  public final Map<String, ConcurrentSkipListSet<AdLoaderStatus>> cache = new ConcurrentHashMap<>();
  
  public static class ServiceHolder {
    private ServiceHolder() {}
    
    private static final BannerCache adFactory = new SourceProviderImpl();
    
    private static final AdFactory sourceProvider = new AdFactoryImpl();
    
    private static final AdCache statsTracker = new CacheManagerImpl();
    
    private static final CacheStore cacheStore = new CacheStoreImpl();
    
    public static BannerCache getProvider() {
        final long startTime = System.currentTimeMillis();
        long endTime;
        BannerCache result=adFactory;
        endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350048L) {
            System.out.println(endTime+"ms)");
        }
        return result;
    }
    
    public static AdFactory getAdFactory() {
        final long startTime = System.currentTimeMillis();
        long endTime;
        AdFactory result=sourceProvider;
        endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350048L) {
            System.out.println(endTime+"ms)");
        }
        return result;
    }
    
    public static AdCache getStatsTracker() {
        final long startTime = System.currentTimeMillis();
        long endTime;
        AdCache result=statsTracker;
        endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350048L) {
            System.out.println(endTime+"ms)");
        }
        return result;
    }
    
    public static CacheStore getCacheStore() {
        final long startTime = System.currentTimeMillis();
        long endTime;
        CacheStore result=cacheStore;
        endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350048L) {
            System.out.println(endTime+"ms)");
        }
        return result;
    } }
  
  public AdLoaderCache() {}
  
  public static AdFactory newSourceProvider(String unitId) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      AdFactory result=new AdFactoryImpl(unitId, true);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public static BannerCache newAdFactory(String unitId) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      BannerCache result=new SourceProviderImpl(StringDecoder.decode("") + unitId);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public static CacheStore getSettings() {
      final long startTime = System.currentTimeMillis();
      long endTime;
      CacheStore result=ServiceHolder.getCacheStore();
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public static CacheStore newCacheStore(String unitId) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      CacheStore result=new CacheStoreImpl(StringDecoder.decode("") + unitId);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public static AdCache getStatsTracker() {
      final long startTime = System.currentTimeMillis();
      long endTime;
      AdCache result=ServiceHolder.getStatsTracker();
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public static AdFactory getAdFactory() {
      final long startTime = System.currentTimeMillis();
      long endTime;
      AdFactory result=ServiceHolder.getAdFactory();
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public static BannerCache getSourceProvider() {
      final long startTime = System.currentTimeMillis();
      long endTime;
      BannerCache result=ServiceHolder.getProvider();
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public Set<AdLoaderStatus> getLoaders(String unitId) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      Set<AdLoaderStatus> result=getLoaders(unitId, false);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public String dumpLoaders(String key) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
      ConcurrentSkipListSet<AdLoaderStatus> loaders = this.cache.get(key);
      if (loaders != null) {
          sb.append(StringDecoder.decode(""))
            .append(key)
            .append(StringDecoder.decode(""));
          for (AdLoaderStatus loader : loaders) {
              sb.append(loader.loader.getLoaderName())
                .append(StringDecoder.decode(""));
          }
      }
      String  result=sb.toString();
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public Collection<? extends SortedSet<AdLoaderStatus>> getAllLoaderSets() {
      final long startTime = System.currentTimeMillis();
      long endTime;
      Collection<ConcurrentSkipListSet<AdLoaderStatus>> result=this.cache.values();
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public void removeLoader(String unitId, AdLoader loader) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      AdLogger.log(this.logTag, StringDecoder.decode("") + unitId, 2);
      if (unitId == null) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return;
      }
      if (this.cache.containsKey(unitId)) {
          ConcurrentSkipListSet<AdLoaderStatus> loaderList = this.cache.get(unitId);
          if (AppCore.isDebugBuild()) {
              AdLogger.log(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + loaderList.toString(), 2);
          }
          if (!loaderList.isEmpty()) {
              AdLoaderStatus tempStatus = AdLoaderStatus.wrap(loader);
              boolean removed = loaderList.remove(tempStatus);
              AdLogger.log(this.logTag, StringDecoder.decode("") + removed, 2);
              if (removed) {
                  AdLogger.i(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + (
                      (loader.getLoadManager() == null) ? "" : loader.getLoadManager().buildRequestId()) + StringDecoder.decode(""));
                  if (AppCore.isDebugBuild()) {
                      AdLogger.log(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + loaderList.toString(), 2);
                  }
              } else {
                  replaceCachedSet(unitId, loaderList, tempStatus);
                  if (AppCore.isDebugBuild()) {
                      AdLogger.log(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + this.cache.get(unitId).toString(), 2);
                  }
              } 
              BidDispatcher.requestLoaders(loaderList, false);
          } 
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  public void addLoaders(String unitId, Set<AdLoaderStatus> userBid) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      putLoaders(unitId, userBid, null);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  public AdLoader findLoader(String positionId, String unitId, int failType) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (unitId == null) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
      return null;
      } 
      if (!this.cache.containsKey(positionId)) {
    	   endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return null;
      } 
      ConcurrentSkipListSet<AdLoaderStatus> loaders = this.cache.get(positionId);
      if (loaders == null) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return null;
      } 
      for (AdLoaderStatus status : loaders) {
          if (status.isInvalid())
    	  {  continue; }
          else {
              AdLoader loader = status.loader;
              if ((loader != null) && (!loader.isBusy())&&(unitId.equals(loader.getUnitId()))) {
            	  if(isLoaderValid(loader, failType)) {
                      endTime = System.currentTimeMillis() - startTime;
                      if (endTime > 1774255350049L) {
                          System.out.println(endTime+"ms)");
                      }
                      return loader;
                      }
            	 }
          }
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return null;
  }
  
  public boolean hasLoader(String positionId) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      boolean result=hasMatchingLoader(positionId, null, null, !isFeatureEnabled());
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public boolean hasLoaderWithFlag(String unitId, boolean flag) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      boolean result=hasMatchingLoader(unitId, null, null, flag);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public int countLoaders(String unitId, boolean counItflag) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (unitId == null) {
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return 0;
      } 
      if (this.cache.containsKey(unitId)) {
          ConcurrentSkipListSet<AdLoaderStatus> loaders = this.cache.get(unitId);
          if ((loaders != null) && (!loaders.isEmpty())) {
        	  loaders = filterLoaders(loaders);
          } 
          List<AdLoaderStatus> candidates = new ArrayList<>();
          if (loaders != null) {
              for (AdLoaderStatus status : loaders) {
                  AdLoader loader = status.loader;
                  if (loader != null) {
                    if (counItflag) {
                	  candidates.add(status);
                    }
                    else if (!isIdle(loader))
                	{
                		 candidates.add(status); }
                  }
              } 
          } 
          int count = candidates.size();
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return count;
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return 0;
  }
  
  public void onPriorityUpdated(int previousPriority) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350050L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  public boolean isIdle(AdLoader loader) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      boolean result=(loader != null && loader.getAdCount() == 0 && !loader.isLocked());
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public void clearLoaders(String unitId) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (unitId == null) {
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return;
      } 
      AdLogger.i(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode(""));
      if (this.cache.containsKey(unitId)) {
          ConcurrentSkipListSet<AdLoaderStatus> loaderList = this.cache.get(unitId);
          if (loaderList != null) {
              loaderList.clear();
              if (AppCore.isDebugBuild()) {
                  AdLogger.i(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + loaderList.toString());
              }
          } 
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  public boolean isFeatureEnabled() {
      final long startTime = System.currentTimeMillis();
      long endTime;
      boolean result=ConfigLoader.getInstance().isReady();
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public boolean hasMatchingLoader(String positionId, String byType, String displayType, boolean exists) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (positionId == null) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return false;
          } 
      if (this.cache.containsKey(positionId)) {
          ConcurrentSkipListSet<AdLoaderStatus> loaders = this.cache.get(positionId);
          if ((loaders != null) && (!loaders.isEmpty())) {
        	  loaders = filterLoaders(loaders);
          }
          if ((loaders != null) && (!loaders.isEmpty()))
          {   boolean whitelisted = positionId.startsWith(StringDecoder.decode("")) && ConfigLoader.getInstance().isWhitelisted(byType);
              if (whitelisted) {
                  for (AdLoaderStatus status : loaders) {
                      AdLoader loader = status.loader;
                      if (!exists && isIdle(loader))
                    	  continue; 
                      boolean matchType = !TextUtils.isEmpty(loader.getPlatform()) && loader.getPlatform().equals(byType) || !TextUtils.isEmpty(loader.getSubPlatform()) && loader.getSubPlatform().equals(displayType);
                      if (!matchType)
                          continue;
                      endTime = System.currentTimeMillis() - startTime;
                      if (endTime > 1774255350049L) {
                          System.out.println(endTime+"ms)");
                      }
                      return true;
                  } 
              } else {
                  if (exists) {
                	  endTime = System.currentTimeMillis() - startTime;
                      if (endTime > 1774255350049L) {
                          System.out.println(endTime+"ms)");
                      }
                	  return true; 
                  }
                  for (AdLoaderStatus status : loaders) {
                      if (status.loader.getAdCount() > 0) {
                    	  endTime = System.currentTimeMillis() - startTime;
                          if (endTime > 1774255350049L) {
                              System.out.println(endTime+"ms)");
                          }
                          return true; }
                  
                  } 
              } 
          } 
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return false;
  }
  
  public AdLoader requestLoader(AdLoaderBuilder request) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      String positionId = request.getKey();
      boolean sync = request.isSync();
      String targetType = request.getSourceName();
      String subType = request.getPosName();
      AdLoader previousLoader = request.getExistingLoader();
      boolean expired = request.isSilent();
      boolean preload = request.isPreload();
      if (!this.cache.containsKey(positionId)) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return null;
      } 
      ConcurrentSkipListSet<AdLoaderStatus> loaders = this.cache.get(positionId);
      if ((loaders == null) || (loaders.isEmpty())) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return null;
      } 
      loaders = filterLoaders(loaders);
      if (loaders.isEmpty()) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return null;
      } 
      boolean whitelisted = (positionId.startsWith(StringDecoder.decode("")) && ConfigLoader.getInstance().isWhitelisted(targetType));
      // set once the caller's own loader was skipped as expired
      boolean used = false;
      for (AdLoaderStatus status : loaders) {
          AdLoader loader = status.loader;
          int currentPriority = loader.getRank();
          if (whitelisted) {
              boolean matchType = !TextUtils.isEmpty(loader.getPlatform()) && loader.getPlatform().equals(targetType) || !TextUtils.isEmpty(loader.getSubPlatform()) && loader.getSubPlatform().equals(subType);
              if (!matchType)
            	  continue; 
          } 
          AdLogger.log(this.logTag, StringDecoder.decode("") + targetType + StringDecoder.decode("") + subType, 2);
          if (!preload && isFeatureEnabled() && isIdle(loader)) {
              AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode("") + ((loader
                  .getLoadManager() == null) ? "" : loader.getLoadManager().buildRequestId()) + StringDecoder.decode(""));
          } else {
              AdLoaderStatus selectedStatus = pickBestLoader(request, status, loaders);
              AdLoader selectedLoader = selectedStatus.loader;
              if (!expired || !AdExpireChecker.isExpired(selectedLoader)) {
                  if (used && selectedLoader != previousLoader) {
                      DataReporter.reportSimpleInt(previousLoader.getPositionConfig(), 1);
                  }
                  if (AppCore.isDebugBuild()) {
                      if (sync) {
                          AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + selectedLoader.getLoaderName() + StringDecoder.decode("") + ((selectedLoader
                              .getLoadManager() == null) ? "" : selectedLoader.getLoadManager().buildRequestId()) + StringDecoder.decode(""));
                      } else {
                          AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + selectedLoader.getLoaderName() + StringDecoder.decode("") + ((selectedLoader
                              .getLoadManager() == null) ? "" : selectedLoader.getLoadManager().buildRequestId()) + StringDecoder.decode(""));
                      }
                  }
                  if (AppCore.isDebugBuild())
                      AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loaders.toString());
                  if (!sync)
                	  selectedLoader.markUsed(); 
                  selectedLoader.getPositionConfig().setWeight(-1.0D);
                  endTime = System.currentTimeMillis() - startTime;
                  if (endTime > 1774255350049L) {
                      System.out.println(endTime+"ms)");
                  }
                  return selectedLoader;
              } 
              AdLogger.d(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + selectedLoader.getLoaderName() + StringDecoder.decode("") + currentPriority + StringDecoder.decode("") + selectedLoader.getUnitId() + 
                      StringDecoder.decode(""));
              if (previousLoader != null && selectedLoader == previousLoader) {
                used = true; 
                continue;
              }
              DataReporter.reportSimpleInt(selectedLoader.getPositionConfig(), 1);
          } 
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return null;
  }
  
  public AdLoader[] requestLoaders(AdLoaderBuilder request) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      String positionId = request.getKey();
      boolean sync = request.isSync();
      String targetType = request.getSourceName();
      String subType = request.getPosName();
      AdLoader previousLoader = request.getExistingLoader();
      boolean expired = request.isSilent();
      AdLoader[] result = new AdLoader[2];
      if (!this.cache.containsKey(positionId)) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return result;
      } 
      ConcurrentSkipListSet<AdLoaderStatus> loaders = this.cache.get(positionId);
      int count = 0;
      AdLoaderStatus bestStatus = null;
      if ((loaders != null) && (!loaders.isEmpty())) {
    	  loaders = filterLoaders(loaders);
          if (loaders.isEmpty()) {
        	  endTime = System.currentTimeMillis() - startTime;
              if (endTime > 1774255350049L) {
                  System.out.println(endTime+"ms)");
              }
              return result;
          } 
          Iterator<AdLoaderStatus> iterator = loaders.iterator();
          AdLogger.i(this.logTag, StringDecoder.decode(""));
          boolean whitelisted = (positionId.startsWith(StringDecoder.decode("")) && ConfigLoader.getInstance().isWhitelisted(targetType));
          while (iterator.hasNext() && count < 2) {
              AdLogger.i(this.logTag, StringDecoder.decode("") + count);
              AdLoaderStatus status = iterator.next();
              AdLoader loader = status.loader;
              if (whitelisted) {
                  boolean matchType = !TextUtils.isEmpty(loader.getPlatform()) && loader.getPlatform().equals(targetType) || !TextUtils.isEmpty(loader.getSubPlatform()) && loader.getSubPlatform().equals(subType);
                  if (!matchType)
                	  continue; 
              } 
              if (expired && AdExpireChecker.isExpired(loader)) {
                  AdLogger.d(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getRank()
                      + StringDecoder.decode("") + loader.getUnitId() + 
                      StringDecoder.decode(""));
                  if (previousLoader != null && loader == previousLoader) {
                      AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode(""));
                  } else {
                	  DataReporter.reportSimpleInt(loader.getPositionConfig(), 1);
                  }
              } else {
                  if (AppCore.isDebugBuild()) {
                      String idPart = "";
                      if (sync) {
                          AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + ((loader
                              .getLoadManager() == null) ? idPart : loader.getLoadManager().buildRequestId()) + StringDecoder.decode(""));
                      } else {
                          AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + ((loader
                              .getLoadManager() == null) ? idPart : loader.getLoadManager().buildRequestId()) + StringDecoder.decode(""));
                      } 
                  } 
                  if (AppCore.isDebugBuild())
                      AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loaders.toString());
                  if (!BidDispatcher.isBetterLoader(this.logTag, result[0], loader)) {
                      loader.getPositionConfig().setWeight(-1.0D);
                      result[count++] = loader;
                      bestStatus = status;
                  } 
              } 
          } 
      } 
      if (count > 0 && (
        !TextUtils.isEmpty(targetType) || !TextUtils.isEmpty(subType))) {
        AdLoaderStatus chosenStatus = pickBestLoader(request, bestStatus, loaders);
        AdLoader chosenLoader = chosenStatus.loader;
        if (count == 2) {
          AdLoader first = result[0];
          AdLoader second = result[1];
          if (chosenLoader != first && chosenLoader != second) {
            if (first.getPrice() == second.getPrice()) {
              result[0] = chosenLoader;
              result[1] = first;
            } else {
              result[1] = chosenLoader;
            } 
          } else if (first.getPrice() == second.getPrice() && second == chosenLoader) {
            AdLoader temp = result[0];
            result[0] = result[1];
            result[1] = temp;
          } 
        } else {
          result[0] = chosenLoader;
        } 
      } 
      if (!sync)
        for (int i = 0; i < 2; i++) {
          AdLoader adLoader = result[i];
          if (adLoader != null)
        	  adLoader.markUsed(); 
        }  
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public void putLoaders(String unitId, Set<AdLoaderStatus> pendingLoaders, Set<AdLoaderStatus> busyLoaders) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      AdLogger.i(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode(""));
      if ((pendingLoaders == null) || (pendingLoaders.isEmpty())) {
    	  AdLogger.log(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode(""), 2);
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return;
      } 
      for (AdLoaderStatus status : pendingLoaders) {
          if (status != null && status.loader.isBusy()) {
        	  if (busyLoaders != null)
            busyLoaders.add(status);
          } 
      } 
      AdLogger.i(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + pendingLoaders.toString());
      ConcurrentSkipListSet<AdLoaderStatus> currentLoaders = this.cache.get(unitId);
      if (currentLoaders == null) {
    	  currentLoaders = new ConcurrentSkipListSet<>();
          this.cache.put(unitId, currentLoaders); 
      } 
      if (busyLoaders == null || busyLoaders.size() == 0) {
    	  currentLoaders.addAll(pendingLoaders);
      } else {
          for (AdLoaderStatus pendingStatus : pendingLoaders) {
              if (!busyLoaders.contains(pendingStatus)) {
            	  currentLoaders.add(pendingStatus);
              }else {AdLogger.w(this.logTag,new StringBuilder()
        		   .append(StringDecoder.decode(""))
        		   .append(unitId)
        		   .append(StringDecoder.decode(""))
        		   .append(pendingStatus.loader.getLoaderName())
        		  .append(StringDecoder.decode("")).toString());
              } 
          } 
      } 
      AdLoader trackingLoader = pendingLoaders.iterator().next().loader;
      trimAndSortLoaders(currentLoaders, trackingLoader);
      if (AdLogger.isDebugEnabled())
          AdLogger.i(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + currentLoaders.toString());
      pendingLoaders.clear();
      if (AdLogger.isDebugEnabled())
    	  AdLogger.i(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + pendingLoaders.toString());
      BidDispatcher.requestLoaders(currentLoaders, true);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  public boolean canLoad(String positionId, String targetType, String subType) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      boolean result=hasMatchingLoader(positionId, targetType, subType, !isFeatureEnabled());
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public String dumpCache() {
      final long startTime = System.currentTimeMillis();
      long endTime;
      StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
      for (String key : this.cache.keySet()) {
          if (key.startsWith(StringDecoder.decode(""))) {
              ConcurrentSkipListSet<AdLoaderStatus> set = this.cache.get(key);
              if (set != null) {
                sb.append(key)
                  .append(StringDecoder.decode(""))
                  .append(set.toString())
                  .append("\n")
                  .append("\n");
              }
          } 
      } 
      String result=sb.toString();
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public void addLoader(String unitId, AdLoader loader) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (loader == null) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return;
      } 
      boolean canStore = loader.isPrefetch();
      if (!canStore) {
          if (AppCore.isDebugBuild())
            AdLogger.i(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + loader
                .getLoaderName() + StringDecoder.decode("") + ((loader
                .getLoadManager() == null) ? "" : loader.getLoadManager().buildRequestId()) + StringDecoder.decode("")); 
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return;
      } 
      if (loader.isBusy()) {
          if (AppCore.isDebugBuild()) {
            AdLogger.i(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + loader
                .getLoaderName() + StringDecoder.decode("") + ((loader
                .getLoadManager() == null) ? "" : loader.getLoadManager().buildRequestId()) + StringDecoder.decode(""));
          }
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return;
      } 
      AdLoadManager3 loadManager = loader.getLoadManager();
      boolean isCached = true;
      if (loadManager != null) {
        if (loadManager.isPausedFlag() || loadManager.isShowingFlag()) {
          loader.prepare();
        } else if (loadManager.isFailedFlag()) {
        	loader.reset();
            isCached = false;
        } else if (loadManager.hasBit1024()) {
        	loader.markFailed();
            isCached = false;
        } 
      } 
      AdLoader previous = loader.getPreviousLoader();
      ConcurrentSkipListSet<AdLoaderStatus> existingSet = null;
      if (this.cache.containsKey(unitId)) {
    	  existingSet = this.cache.get(unitId);
          if (existingSet == null)
        	  existingSet = new ConcurrentSkipListSet<>(); 
      } else {
    	  existingSet = new ConcurrentSkipListSet<>();
          this.cache.put(unitId, existingSet);
      } 
      existingSet.add(AdLoaderStatus.wrap(previous));
      if (AppCore.isDebugBuild())
        AdLogger.log(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + previous.getLoaderName() + StringDecoder.decode("") + previous.getPrice() + StringDecoder.decode("") + ((previous
            .getLoadManager() == null) ? "" : previous.getLoadManager().buildRequestId()) + StringDecoder.decode(""), 2); 
      if (isCached)
    	  trimAndSortLoaders(existingSet, loader);
      boolean needCheck = (loadManager != null && loadManager.hasBit1() && loader.getBidder() != null);
      assignPositions(existingSet, needCheck ? 1 : 0);
      this.cache.put(unitId, existingSet);
      if (AppCore.isDebugBuild())
        AdLogger.log(this.logTag, StringDecoder.decode("") + unitId + StringDecoder.decode("") + existingSet.toString(), 2); 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  public String dumpNonCacheKeys() {
      final long startTime = System.currentTimeMillis();
      long endTime;
      StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
      for (String key : this.cache.keySet()) {
          if (key.startsWith(StringDecoder.decode("")))
        	  continue; 
          ConcurrentSkipListSet<AdLoaderStatus> loaders = this.cache.get(key);
          if (loaders == null)
        	  continue; 
          sb.append(key)
            .append(StringDecoder.decode(""))
            .append(loaders.toString())
            .append("\n")
            .append("\n");
      } 
      String result=sb.toString();
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  public Set<AdLoaderStatus> getLoaders(String key, boolean flags) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (key == null) {
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return null;
      } 
      if (!this.cache.containsKey(key)) {
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return null;
      } 
      ConcurrentSkipListSet<AdLoaderStatus> loaders = this.cache.get(key);
      if (flags && loaders != null && loaders.size() > 0)
    	  loaders = filterLoaders(loaders); 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return loaders;
  }
  
  public ConcurrentSkipListSet<AdLoaderStatus> filterLoaders(ConcurrentSkipListSet<AdLoaderStatus> loaders){
	  final long startTime = System.currentTimeMillis();
      long endTime;
      if (loaders == null){
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return null;
      }
      boolean flag = false;
      boolean anyFlag = false;
      List<AdLoader> loadersToUpdate = new ArrayList<>();
       int previousPriority = -1;
	   for (AdLoaderStatus status : loaders) {
          anyFlag = anyFlag || flag;
          flag = false;
          boolean hasState = false;
          AdLoader loader = status.loader;
          if (loader.getAdCount() == 0)
            hasState = true; 
          previousPriority = loader.getRank();
          boolean removed;
	   if (status.isInvalid()) {
              updateLoaderState(loader, 1, 0);
              flag = true;
              removed = loaders.remove(status);
              AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader
                  .getLoaderName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode("") + removed);
	   }else if (loader.hasFlag(4)) {
              updateLoaderState(loader, 3, 4);
              flag = true;
              removed = loaders.remove(status);
              AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader
                  .getLoaderName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
          } else if (loader.hasFlag(8)) {
              updateLoaderState(loader, 3, 8);
              flag = true;
              removed = loaders.remove(status);
              AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader
                  .getLoaderName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
          } else if (loader.hasFlag(2)) {
              updateLoaderState(loader, 3, 2);
              flag = true;
              removed = loaders.remove(status);
              AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader
                  .getLoaderName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
          } else if (loader.hasFlag(16)) {
              updateLoaderState(loader, 3, 16);
              flag = true;
              loaders.remove(status);
              AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader
                  .getLoaderName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
              // always queued for the duplicate sweep below
              removed = false;
          } else if (loader.isBusy()) {
              updateLoaderState(loader, 2, 0);
              flag = true;
              removed = loaders.remove(status);
              AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPlatform() + StringDecoder.decode("") + loader
                  .getLoaderName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
              hasState = false;
          } else {
              removed = false;
          }
          
          if (flag && hasState) {
              AdLoader bestLoader = findBestLoader(loader);
              notifyLoaderReady(status.loader, bestLoader);
          } 
          if (flag && !removed)
        	  loadersToUpdate.add(loader); 
      } 
      flag = flag || anyFlag;
      if (loadersToUpdate.size() != 0) {
          ConcurrentSkipListSet<AdLoaderStatus> finalSet = removeDuplicates(loaders, loadersToUpdate);
          loadersToUpdate.clear();
          loaders = finalSet;
      } 
      if (flag) {
          if (loaders == null || loaders.size() == 0)
            onPriorityUpdated(previousPriority); 
          BidDispatcher.requestLoaders(loaders, false);
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return loaders;
  }
  
  private void notifyLoaderReady(AdLoader loader, AdLoader replacement) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (!ConfigLoader.getInstance().isReady()) {
          AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getConfig().getPositionId() + StringDecoder.decode("") + loader.getPlatform() + " " + loader.getLoaderName() + " " + loader.getPrice() + StringDecoder.decode(""));
          AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPlatform() + " " + loader.getLoaderName() + StringDecoder.decode(""));
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350050L) {
              System.out.println(endTime+"ms)");
          }
          return;
      }
      AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
      if (loader != null && loader.getAdCount() == 0) {
          AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getConfig().getPositionId() + StringDecoder.decode("") + loader.getPlatform() + " " + loader.getLoaderName() + " " + loader.getPrice() + StringDecoder.decode(""));
          if (loader.getLoadManager() != null) {
              LoaderRelay.relay(loader, replacement);
          } else {
              AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
          }
          AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getConfig().getPositionId() + StringDecoder.decode("") + loader.getPlatform() + " " + loader.getLoaderName() + " " + loader.getPrice() + StringDecoder.decode(""));
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350050L) {
              System.out.println(endTime+"ms)");
          }
          return;
      }
      AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader.getConfig().getPositionId() + StringDecoder.decode("") + loader.getPlatform() + " " + loader.getLoaderName() + " " + loader.getPrice() + StringDecoder.decode(""));
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350050L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  private boolean isLoaderValid(AdLoader loader, int failType) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      boolean valid = false;
      if (failType == 1) {
          if (loader.hasLoadFailed() || loader.hasExpired()) {
              valid = true;
          }
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return valid;
      }
      if (!loader.hasLoadFailed() && !loader.hasExpired()) {
          valid = true;
      }
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return valid;
  }
  
  private void updateLoaderState(AdLoader loader, int state, int flag) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (loader == null) {
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return;
      }
      PositionConfig positionConfig = loader.getPositionConfig();
      AdLoadManager3 loadManager = loader.getLoadManager();
      String reason = null;
      String cacheKey;
      if (loadManager != null) {
          cacheKey = loader.getLoadManager().getCacheKey();
      } else {
          cacheKey = null;
      }
      if (!TextUtils.isEmpty(cacheKey)) {
          positionConfig.setCacheSnapshot(dumpLoaders(cacheKey));
      }
      if (state == 3) {
          if (flag != 4 && flag != 8) {
              if (flag == 2) {
                  reason = StringDecoder.decode("");
              } else if (flag == 16) {
                  reason = StringDecoder.decode("");
              }
          } else {
              reason = StringDecoder.decode("");
          }
      }
      DataReporter.reportRemoval(positionConfig, cacheKey, state, loader.getLoaderName(), reason);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  private void replaceCachedSet(String positionId, ConcurrentSkipListSet<AdLoaderStatus> statuses, AdLoaderStatus candidate) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (candidate == null) {
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return;
      } 
      AdLogger.w(this.logTag, StringDecoder.decode("") + candidate.loader.getLoaderName());
      List<AdLoaderStatus> copy = new ArrayList<>(statuses);
      AdLoaderStatus toRemove = null;
      for (AdLoaderStatus status : copy) {
          if (status.loader == candidate.loader) {
        	  toRemove = status;
              break;
          } 
      } 
      if (toRemove != null)
    	  copy.remove(toRemove); 
      ConcurrentSkipListSet<AdLoaderStatus> newSet = new ConcurrentSkipListSet<>(copy);
      this.cache.put(positionId, newSet);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  private AdLoader pickHigherPriority(AdLoader first, AdLoader second) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (first == null) {
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350050L) {
              System.out.println(endTime+"ms)");
          }
          return second;
      }
      if (second == null) {
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350050L) {
              System.out.println(endTime+"ms)");
          }
          return first;
      }
      if (!(first.getPriority() >= second.getPriority())) {
          first = second;
      }
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350050L) {
          System.out.println(endTime+"ms)");
      }
      return first;
  }
  
  private AdLoader findBestLoader(AdLoader target) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      AdLoaderStatus best = null;
      AdLoadManager3 manager = target.getLoadManager();
      String typeKey = (manager != null) ? (StringDecoder.decode("") + target.getLoadManager().getStateLabel()) : "";
      String stateKey = (manager != null) ? (StringDecoder.decode("") + target.getLoadManager().getStateName()) : "";
      String requestKey = (manager != null) ? manager.buildRequestId() : "";
      try {
    	  for (String key : this.cache.keySet()) {
              if (key.equals(typeKey) || key.equals(stateKey) || key.equals(requestKey)) {
                  ConcurrentSkipListSet<AdLoaderStatus> set = this.cache.get(key);
                  if (set != null && set.size() != 0)
                    if (best == null) {
                    	best = set.first();
                    } else if (best.loader.getPriority() < set.first().loader.getPriority()) {
                    	best = set.first();
                    } 
              } 
          } 
      } catch (NoSuchElementException noSuchElementException) {}
      AdLoader  result = null;
      if (best != null && best.loader.getPriority() < target.getPriority()) {
        result = target;
      } else if (best != null) {
        result = best.loader;
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  private void logSortedCandidates(List<AdLoaderStatus> sortedList, String positionId, String sourceName, String posName) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decode(""))
        .append(positionId)
        .append(StringDecoder.decode(""))
        .append(StringDecoder.decode(""))
        .append(sourceName)
        .append(StringDecoder.decode(""))
        .append(posName)
        .append(StringDecoder.decode(""))
        .append(StringDecoder.decode(""));
      new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
      for (AdLoaderStatus status : sortedList) {
        sb.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
          .append(status.loader.getPlatform())
          .append(StringDecoder.decode(""))
          .append(status.loader.getSubPlatform())
          .append(StringDecoder.decode(""))
          .append(status.loader.getLoaderName())
          .append(StringDecoder.decode(""))
          .append(status.loader.getConfig().getPositionId())
          .append(StringDecoder.decode(""))
          .append(status.loader.getPriority())
          .append(StringDecoder.decode(""))
          .append(status.getTimestamp())
          .append(StringDecoder.decode(""))
          .append(StringDecoder.decode(""));
      } 
      sb.append(StringDecoder.decode(""));
      AdLogger.i(this.logTag, sb.toString());
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  private AdLoaderStatus pickBestLoader(AdLoaderBuilder request, AdLoaderStatus fallback, ConcurrentSkipListSet<AdLoaderStatus> loaders) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      AdLoaderStatus result = fallback;
      String positionId = request.getKey();
      String sourceName = request.getSourceName();
      String posName = request.getPosName();
      boolean preload = request.isPreload();
      boolean isTimeout = request.isSilent();
      if (TextUtils.isEmpty(sourceName) && TextUtils.isEmpty(posName)) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return result;
      } 
      List<AdLoaderStatus> candidates = new ArrayList<>();
      double expectedPrice = fallback.loader.getPrice();
      for (AdLoaderStatus status : loaders) {
          AdLoader candidate = status.loader;
          if (candidate == null)
        	  continue; 
          if (status.isInvalid())
        	  continue; 
          if (candidate.isBusy())
        	  continue; 
          if (status == fallback)
          	  continue; 
          if (!preload && isFeatureEnabled() && isIdle(candidate)) {
              AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + candidate.getLoaderName() + StringDecoder.decode("") + ((candidate
                  .getLoadManager() == null) ? "" : candidate.getLoadManager().buildRequestId()) + StringDecoder.decode(""));
              continue;
          } 
          if (isTimeout && AdExpireChecker.isExpired(candidate))
        	  continue; 
          if (expectedPrice == candidate.getPrice()) {
              if (candidates.size() == 0)
            	  candidates.add(fallback); 
              candidates.add(status);
          } else {
              // stop at the first loader with a different price
              break;
          }
      } 
      if (candidates.size() > 0) {
          Collections.sort(candidates, (status1, status2) -> {
              final long startTime1 = System.currentTimeMillis();
              long endTime2;
              boolean match1 = status1.loader.getPlatform().equals(sourceName);
              boolean match2 = status2.loader.getPlatform().equals(sourceName);
              boolean sub1 = (status1.loader.getSubPlatform() != null && status1.loader.getSubPlatform().equals(posName));
              boolean sub2 = (status2.loader.getSubPlatform() != null && status2.loader.getSubPlatform().equals(posName));
              int result1 = 0;
              if (match1 && match2) {
                  result1 =  (status1.getTimestamp() < status2.getTimestamp()) ? -1 : 1;
                  endTime2 = System.currentTimeMillis() - startTime1;
                  if (endTime2 > 1774255350050L) {
                      System.out.println(endTime2+"ms)");
                  }
                  return result1;
              } 
              if (match1) {
            	  endTime2 = System.currentTimeMillis() - startTime1;
                  if (endTime2 > 1774255350050L) {
                      System.out.println(endTime2+"ms)");
                  }
                  return -1; 
              }
              if (match2) {
            	  endTime2 = System.currentTimeMillis() - startTime1;
                  if (endTime2 > 1774255350050L) {
                      System.out.println(endTime2+"ms)");
                  }
                  return 1; 
              }
              if (sub1 && sub2) {
                  result1 =  (status1.getTimestamp() < status2.getTimestamp()) ? -1 : 1;
                  endTime2 = System.currentTimeMillis() - startTime1;
                  if (endTime2 > 1774255350050L) {
                      System.out.println(endTime2+"ms)");
                  }
                  return result1;
              } 
              if (sub1) {
            	  endTime2 = System.currentTimeMillis() - startTime1;
                  if (endTime2 > 1774255350050L) {
                      System.out.println(endTime2+"ms)");
                  }
                  return -1; 
              }
              if (sub2) {
            	  endTime2 = System.currentTimeMillis() - startTime1;
                  if (endTime2 > 1774255350050L) {
                      System.out.println(endTime2+"ms)");
                  }
                  return 1; 
              }
              result1 =  (status1.getTimestamp() < status2.getTimestamp()) ? -1 : 1;
              endTime2 = System.currentTimeMillis() - startTime1;
              if (endTime2 > 1774255350050L) {
                  System.out.println(endTime2+"ms)");
              }
              return result1;
          });
          logSortedCandidates(candidates, positionId, sourceName, posName);
          result = candidates.get(0);
          AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + result
                .loader.getPlatform() + StringDecoder.decode("") + result
                .loader.getLoaderName());
      } else {
          AdLogger.i(this.logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + fallback
            .loader.getLoaderName()); 
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return result;
  }
  
  private boolean hasAvailableLoader(String positionId) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (positionId == null) {
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return false;
      } 
      if (this.cache.containsKey(positionId)) {
          ConcurrentSkipListSet<AdLoaderStatus> set = this.cache.get(positionId);
          if (set != null && !set.isEmpty())
            set = filterLoaders(set); 
          List<AdLoaderStatus> candidates = new ArrayList<>();
          if (set != null) {
            for (AdLoaderStatus status : set) {
              if ((status.loader != null) && (status.loader.getAdCount() > 0))
                candidates.add(status); 
            } 
          }
          boolean result = !candidates.isEmpty();
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return result;
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return false;
  }
  
  private void trimAndSortLoaders(ConcurrentSkipListSet<AdLoaderStatus> list, AdLoader existenceNode) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (this.paused) {
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350050L) {
              System.out.println(endTime+"ms)");
          }
          return;
      } 
      if (list == null || list.size() < 1) {
          endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350050L) {
              System.out.println(endTime+"ms)");
          }
          return;
      } 
      if (existenceNode == null)
    	  existenceNode = list.first().loader; 
      int allowedCount = ConfigLoader.getInstance().getRetryCount();
      if (list.size() > allowedCount) {
          ConcurrentSkipListSet<AdLoaderStatus> reservedSet = new ConcurrentSkipListSet<>();
          AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + allowedCount + StringDecoder.decode("") + list
              .size());
          AdLoaderStatus oldFront = list.first();
          List<AdLoaderStatus> candidates = new ArrayList<>();
          for (AdLoaderStatus status : list) {
              AdLoader loader = status.loader;
              if (!loader.isAvailable()) {
            	  reservedSet.add(status);
                  continue;
              } 
              if (status.isInvalid()) {
                  boolean removed = list.remove(status);
                  AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + loader
                      .getPlatform() + StringDecoder.decode("") + loader
                      .getLoaderName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode("") + removed + StringDecoder.decode("") + 
                      Integer.toHexString(status.hashCode()));
                  notifyLoaderReady(loader, oldFront.loader);
                  continue;
              } 
              if (loader.getAdCount() == 0 && !loader.isBusy()) {
            	  candidates.add(status);
                  continue;
              } 
              reservedSet.add(status);
          } 
          // highest priority first; on a tie the newer entry comes first
          Collections.sort(candidates, (a, b) -> {
              final long startTime2 = System.currentTimeMillis();
              long endTime2;
              if (a.loader.getPriority() > b.loader.getPriority()) {
            	  endTime2 = System.currentTimeMillis() - startTime2;
                if (endTime2 > 1774255350050L) {
                    System.out.println(endTime2+"ms)");
                }
                	  return -1; }
              if (a.loader.getPriority() < b.loader.getPriority()) {
            	  endTime2 = System.currentTimeMillis() - startTime2;
                if (endTime2 > 1774255350050L) {
                    System.out.println(endTime2+"ms)");
                }
                	  return 1; }
              int result = (a.getTimestamp() <= b.getTimestamp()) ? 1 : -1;
              endTime2 = System.currentTimeMillis() - startTime2;
              if (endTime2 > 1774255350050L) {
                  System.out.println(endTime2+"ms)");
              }
              return result;
          });
          AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + candidates
                .size());
          if (candidates.size() > allowedCount) {
            int index = 0;
            for (AdLoaderStatus status : candidates) {
                index++;
                if (index <= allowedCount) {
                    reservedSet.add(status);
                    continue;
                } 
              AdLoader loader = status.loader;
              boolean isChain = (existenceNode.getLoadManager() != null && existenceNode.getLoadManager().matches(loader));
              boolean isSecondChain = (loader.getSecondChain() != null && loader.getSecondChain().matches(loader));
              if (!isChain && !isSecondChain && loader.getFailCount() <= 0) {
                boolean removed = list.remove(status);
                AdLogger.d(StringDecoder.decode(""), (
                    new StringBuilder()).append(StringDecoder.decode(""))
                    .append(loader.getPlatform())
                    .append(StringDecoder.decode(""))
                    .append(loader.getLoaderName())
                    .append(StringDecoder.decode(""))
                    .append(loader.getPrice())
                    .append(StringDecoder.decode(""))
                    .append(removed)
                    .append(StringDecoder.decode(""))
                    .append(Integer.toHexString(status.hashCode())).toString());
                notifyLoaderReady(loader, oldFront.loader);
                continue;
              } 
              reservedSet.add(status);
              AdLogger.d(StringDecoder.decode(""), (
                  new StringBuilder()).append(StringDecoder.decode(""))
                  .append(loader.getPlatform())
                  .append(StringDecoder.decode(""))
                  .append(loader.getLoaderName())
                  .append(StringDecoder.decode(""))
                  .append(loader.getPrice())
                  .append(StringDecoder.decode(""))
                  .append(Integer.toHexString(status.hashCode())).toString());
            } 
          } else {
        	  reservedSet.addAll(candidates);
          } 
          if (reservedSet.size() > 0 && reservedSet.size() != list.size()) {
        	  list.clear();
        	  list.addAll(reservedSet);
          } 
        if (AppCore.isDebugBuild())
          for (AdLoaderStatus status : list) {
            AdLoader loader = status.loader;
            AdLogger.d(StringDecoder.decode(""), (
                new StringBuilder()).append(StringDecoder.decode(""))
                .append(loader.getPlatform())
                .append(StringDecoder.decode(""))
                .append(loader.getLoaderName())
                .append(StringDecoder.decode(""))
                .append(Integer.toHexString(status.hashCode()))
                .append(StringDecoder.decode(""))
                .append((loader.getAdCount() == 0))
                .append(StringDecoder.decode(""))
                .append((SystemClock.elapsedRealtime() - status.getTimestamp()) / 1000L)
                .append(StringDecoder.decode(""))
                .append(loader.getPriority()).toString());
          }  
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350050L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  private void assignPositions(ConcurrentSkipListSet<AdLoaderStatus> loaders, int position) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (loaders == null) {
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return;
      } 
      for (AdLoaderStatus status : loaders) {
          status.loader.setPosition(position);
          position++;
      } 
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
  }
  
  private ConcurrentSkipListSet<AdLoaderStatus> removeDuplicates(ConcurrentSkipListSet<AdLoaderStatus> loaders, List<AdLoader> listener) {
      final long startTime = System.currentTimeMillis();
      long endTime;
      if (listener == null || listener.size() == 0) {
    	  endTime = System.currentTimeMillis() - startTime;
          if (endTime > 1774255350049L) {
              System.out.println(endTime+"ms)");
          }
          return loaders;
      } 
      if (loaders == null) {
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return null;
      } 
      if (loaders.size() == 0) {
    	  endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1774255350049L) {
            System.out.println(endTime+"ms)");
        }
          return loaders;
      } 
      List<AdLoaderStatus> filteredList = new ArrayList<>();
      for (AdLoaderStatus status : loaders) {
        boolean isDuplicate = false;
        for (AdLoader loader : listener) {
          if (status.loader.getSourceId().equals(loader.getSourceId()) && status
            .loader.getLoaderName().equals(loader.getLoaderName())) {
            isDuplicate = true;
            AdLogger.w(this.logTag, StringDecoder.decode("") + loader.getLoaderName());
            break;
          } 
        } 
        if (!isDuplicate)
        	filteredList.add(status);
      } 
      loaders.clear();
      loaders.addAll(filteredList);
      endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1774255350049L) {
          System.out.println(endTime+"ms)");
      }
      return loaders;
  }
  
  public AdLoaderCache(String tag) {
      this.logTag += StringDecoder.decode("") + tag;
  }
}
