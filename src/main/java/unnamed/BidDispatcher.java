package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class BidDispatcher {
    private static final String TAG;
    private static final AtomicInteger primaryQuota;
    private static final AtomicInteger secondaryQuota;
    private static AtomicInteger pendingCount = null;

    public static final int STATUS_LOADING = 0;
    public static final int STATUS_DONE = 0;
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_UNSET = -1;

    static {
        String encoded = "YFdEVFhEcFZZRlJf";
        TAG = StringDecoder.decode(encoded);
        
        primaryQuota = new AtomicInteger(0);
        secondaryQuota = new AtomicInteger(0);
        
        String debugDomain = "VFVDVVxpdVZBU1hfelVdR1NK";
        LogConfig.setLevel(StringDecoder.decode(debugDomain), 2);
    }


    public static void requestLoaders(Set<AdLoaderStatus> statusSet, boolean usePrimaryQuota) {
        long startTs = System.currentTimeMillis();
        if (statusSet == null || statusSet.size() < 1) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1774255350037L) System.out.println(dur + "ms)");
            return;
        }
        if (AppCore.isDebugBuild()) {
            AdLogger.log(TAG, StringDecoder.decode("") + statusSet.toString());
        }
        if (isQuotaUnset() || isQuotaExhausted()) {
            if (AppCore.isDebugBuild()) {
                AdLogger.log(TAG, StringDecoder.decode("") + primaryQuota.get() + StringDecoder.decode("") + secondaryQuota.get());
            }
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1774255350037L) System.out.println(dur + "ms)");
            return;
        }
        
        AtomicInteger targetQuota = usePrimaryQuota ? primaryQuota : secondaryQuota;
        int currentQuota = targetQuota.get();
        
        if (AppCore.isDebugBuild()) {
            String typeStr = usePrimaryQuota ? StringDecoder.decode("") : StringDecoder.decode("");
            String logMsg = StringDecoder.decode("") + currentQuota + StringDecoder.decode("") + typeStr;
            AdLogger.log(TAG, logMsg);
        }
        
        if (currentQuota < 1) {
            if (AppCore.isDebugBuild()) {
                String typeStr = usePrimaryQuota ? StringDecoder.decode("") : StringDecoder.decode("");
                String logMsg = StringDecoder.decode("") + currentQuota + StringDecoder.decode("") + typeStr;
                AdLogger.log(TAG, logMsg);
            }
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1774255350037L) System.out.println(dur + "ms)");
            return;
        }
        // Start valid loaders in order until the quota is used up
        int startIndex = 0;
        Iterator iterator = statusSet.iterator();
        while (iterator.hasNext()) {
            AdLoaderStatus adLoaderStatus = (AdLoaderStatus) iterator.next();
            if (adLoaderStatus != null && !adLoaderStatus.isInvalid()) {
                AdLoader adLoader = adLoaderStatus.adLoader;
                
                if (adLoader == null || adLoader.isDestroyed()) {
                    if (AppCore.isDebugBuild()) {
                        String idx = String.valueOf(startIndex);
                        String msg = StringDecoder.decode("") + idx + StringDecoder.decode("");
                        AdLogger.log(TAG, msg);
                    }
                    continue;
                }
                
                if (AppCore.isDebugBuild()) {
                    logLoader(StringDecoder.decode(""), adLoader, adLoader.getRequestId());
                }
                
                startLoader(adLoader, startIndex);
                startIndex++;
                
                if (startIndex >= currentQuota) {
                    if (AppCore.isDebugBuild()) {
                        String msg = StringDecoder.decode("");
                        AdLogger.log(TAG, msg);
                    }
                    break;
                }
            } else {
                if (AppCore.isDebugBuild()) {
                    String idx = String.valueOf(startIndex);
                    String status = adLoaderStatus != null ? adLoaderStatus.toString() : StringDecoder.decode("");
                    AdLogger.log(TAG, StringDecoder.decode("") + idx + StringDecoder.decode("") + status);
                }
            }
        }
        if (AppCore.isDebugBuild()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
        }
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
    }

    public static boolean hasPendingLoaders() {
        long startTs = System.currentTimeMillis();
        AtomicInteger pending = pendingCount;
        boolean result = pending != null && pending.get() > 0;
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
        return result;
    }

    public static boolean isQuotaExhausted() {
        long startTs = System.currentTimeMillis();
        boolean result = (primaryQuota.get() == 0 && secondaryQuota.get() == 0);
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
        return result;
    }

    public static boolean isSecondPhase() {
        long startTs = System.currentTimeMillis();
        AtomicInteger pending = pendingCount;
        boolean result = (pending != null && pending.get() == 2);
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
        return result;
    }

    private static void tryFallbackLoaders(AdLoaderManager3 manager, AdLoader loader) {
        long startTs = System.currentTimeMillis();
        if (manager == null) {
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1774255350037L) System.out.println(dur + "ms)");
            return;
        }
        if (loader.isPriceLocked()) {
            String tag = StringDecoder.decode("");
            String msg = StringDecoder.decode("");
            AdLogger.log(tag, msg);
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1774255350037L) System.out.println(dur + "ms)");
            return;
        }
        String posId = manager.getPositionId();
        String sceneCode = manager.getSceneCode();

        String localTag = StringDecoder.decode("");
        logLoader(localTag, loader, sceneCode);

        AdLoader[] extArr = AdLoaderSelector.fetchLoaders(posId, manager, null, true, true);
        AdLoader bestLoader = null;
        if (extArr != null && extArr[0] != null) {
            String extTag = StringDecoder.decode("");
            logLoader(extTag, extArr[0], sceneCode);
            String backupTag = StringDecoder.decode("");
            logLoader(backupTag, extArr[1], sceneCode);
            if (extArr[0].getEcpm() > loader.getEcpm()) {
                String logTag = StringDecoder.decode("");
                String logMsg = StringDecoder.decode("");
                AdLogger.log(logTag, logMsg);
                long dur = System.currentTimeMillis() - startTs;
                if (dur > 1774255350037L) System.out.println(dur + "ms)");
                return;
            }
            boolean switchCheck = false;
            if (extArr[0].equals(loader)) {
                switchCheck = true;
            } else if (isBetterLoader(StringDecoder.decode(""), loader, extArr[0])) {
                switchCheck = true;
            }
            bestLoader = switchCheck ? extArr[1] : extArr[0];
            String altTag = StringDecoder.decode("");
            logLoader(altTag, extArr[1], sceneCode);
        }
        if (manager.getOrCreateStrategy() instanceof AdFactory) {
            AdFactory factory = (AdFactory) manager.getOrCreateStrategy();
            AdLoader[] factoryArr = factory.createLoaders(manager.getPositionKey(), null, true);
            if (factoryArr != null && factoryArr[0] != null) {
                String factoryTag = StringDecoder.decode("");
                logLoader(factoryTag, factoryArr[0], sceneCode);
                String factoryBackupTag = StringDecoder.decode("");
                logLoader(factoryBackupTag, factoryArr[1], sceneCode);
                if (factoryArr[0].getEcpm() > loader.getEcpm()) {
                    String logTag = StringDecoder.decode("");
                    String logMsg = StringDecoder.decode("");
                    AdLogger.log(logTag, logMsg);
                    long dur = System.currentTimeMillis() - startTs;
                    if (dur > 1774255350037L) System.out.println(dur + "ms)");
                    return;
                } else if (!factoryArr[0].equals(loader)) {
                    if (bestLoader == null || bestLoader.getEcpm() < factoryArr[0].getEcpm()) {
                        boolean switchCheck = false;
                        if (isBetterLoader(StringDecoder.decode(""), loader, factoryArr[0])) {
                            switchCheck = true;
                        }
                        bestLoader = switchCheck ? factoryArr[1] : factoryArr[0];
                    }
                } else if (factoryArr[1] != null && (bestLoader == null || bestLoader.getEcpm() < factoryArr[1].getEcpm())) {
                    bestLoader = factoryArr[1];
                }
            }
        }
        String finalTag = StringDecoder.decode("");
        logLoader(finalTag, bestLoader, sceneCode);
        if (bestLoader == null) {
            String logTag = StringDecoder.decode("");
            String baseMsg = StringDecoder.decode("");
            AdLogger.log(logTag, baseMsg + loader.getEcpm());
            loader.setBidEcpm(loader.getEcpm());
        } else {
            // Bid one unit above the best competitor, capped at this loader's own ecpm
            double bestPrice = bestLoader.getBasePrice();
            BigDecimal bestObj = BigDecimal.valueOf(bestPrice);
            BigDecimal addition = bestObj.add(BigDecimal.valueOf(1.0D));
            double finalPrice = Math.min(loader.getEcpm(), addition.doubleValue());
            String logTag = StringDecoder.decode("");
            String logMsg = StringDecoder.decode("");
            AdLogger.log(logTag, logMsg + finalPrice);
            loader.setBidEcpm(finalPrice);
        }
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
    }

    public static void setPendingCount(int rawCount) {
        long startTs = System.currentTimeMillis();
        if (pendingCount==null){
            pendingCount = new AtomicInteger(rawCount);
        }
        pendingCount.set(rawCount);
        if (AppCore.isDebugBuild()) {
            String countStr = String.valueOf(rawCount);
            String logMsg = StringDecoder.decode("") + countStr;
            AdLogger.log(TAG, logMsg);
        }
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
    }

    public static void onLoaderAvailable(AdLoaderManager3 manager, AdLoader loader) {
        long startTs = System.currentTimeMillis();
        if (loader != null) {
            if (loader.getSourceInfo() != null) {
                String targetType = StringDecoder.decode("");
                String currentType = loader.getSourceInfo().getSourceType();
                if (targetType.equals(currentType)) {
                    if (manager != null) {
                        if (manager.hasBit1()) {
                            if (!loader.isPriceAdjustable()) {
                                String posId = StringDecoder.decode("");
                                String emptyTag = "";
                                logLoader(posId, loader, emptyTag);
                            } else {
                                tryFallbackLoaders(manager, loader);
                            }
                        } else if (AppCore.isDebugBuild()) {
                            String logTag = StringDecoder.decode("");
                            String baseMsg = StringDecoder.decode("");
                            String bitStr = String.valueOf(manager.hasBit1());
                            AdLogger.log(logTag, baseMsg + bitStr);
                        }
                    }
                    if (!isQuotaUnset() && !isQuotaExhausted()) {
                        startLoader(loader, STATUS_UNSET);
                    } else {
                        long dur = System.currentTimeMillis() - startTs;
                        if (dur > 1774255350037L) System.out.println(dur + "ms)");
                        return;
                    }
                }
            }
        }
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
    }

    private static void logLoader(String prefix, AdLoader loader, String code) {
        long startTs = System.currentTimeMillis();
        if (loader == null) {
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1774255350037L) System.out.println(dur + "ms)");
            return;
        }
        if (AppCore.isDebugBuild()) {
            String tag = StringDecoder.decode("");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("")).append(prefix);
            sb.append(StringDecoder.decode(""));
            String type = loader.getSourceInfo() != null ? loader.getSourceInfo().getSourceType() : StringDecoder.decode("");
            sb.append(type);
            sb.append(StringDecoder.decode("")).append(loader.getEcpm());
            sb.append(StringDecoder.decode("")).append(loader.getLoadState());
            sb.append(StringDecoder.decode("")).append(loader.getSourceId());
            sb.append(StringDecoder.decode("")).append(loader.getPlacementId());
            sb.append(StringDecoder.decode("")).append(loader.getPriority());
            sb.append(StringDecoder.decode("")).append(loader.getLevel());
            sb.append(StringDecoder.decode("")).append(loader.getRequestId());
            sb.append(StringDecoder.decode("")).append(code);
            AdLogger.log(tag, sb.toString());
        }
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
    }

    public static boolean isBetterLoader(String tag, AdLoader loader1, AdLoader loader2) {
        long startTs = System.currentTimeMillis();
        if (hasPendingLoaders() && loader1 != null) {
            if (loader1.getSourceInfo() != null) {
                String expectedType = StringDecoder.decode("");
                String actualType = loader1.getSourceInfo().getSourceType();
                if (expectedType.equals(actualType) && !loader1.isPriceLocked()) {
                    if (loader2 != null && loader2.getSourceInfo() != null) {
                        String secondType = loader2.getSourceInfo().getSourceType();
                        if (StringDecoder.decode("").equals(secondType) && !loader2.isPriceLocked()) {
                            if (AppCore.isDebugBuild()) {
                                String msg = StringDecoder.decode("");
                                AdLogger.log(tag, msg);
                            }
                            long dur = System.currentTimeMillis() - startTs;
                            if (dur > 1774255350037L) System.out.println(dur + "ms)");
                            return true;
                        }
                        if (AppCore.isDebugBuild()) {
                            String msg = StringDecoder.decode("");
                            AdLogger.log(tag, msg + secondType);
                        }
                    }
                }
            }
        }
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
        return false;
    }

    public static void startLoader(AdLoader loader, int idx) {
        long startTs = System.currentTimeMillis();
        boolean checkFailed = false;
        if (loader == null || loader.isDestroyed() || loader.getSourceInfo() == null) {
            checkFailed = true;
        }
        if (checkFailed) {
            if (AppCore.isDebugBuild()) {
                String tag = TAG;
                String status = String.valueOf(idx);
                String msg = StringDecoder.decode("") + status + StringDecoder.decode("");
                AdLogger.log(tag, msg);
            }
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1774255350038L) System.out.println(dur + "ms)");
            return;
        }
        String expectedType = StringDecoder.decode("");
        String actualType = loader.getSourceInfo().getSourceType();
        if (expectedType.equals(actualType)) {
            if (AppCore.isDebugBuild()) {
                String status = String.valueOf(idx);
                String msg = StringDecoder.decode("") + status + StringDecoder.decode("");
                AdLogger.log(TAG, msg);
            }
            loader.load();
            long dur = System.currentTimeMillis() - startTs;
            if (dur > 1774255350038L) System.out.println(dur + "ms)");
            return;
        }
        if (AppCore.isDebugBuild()) {
            String status = String.valueOf(idx);
            String type = loader.getSourceInfo().getSourceType();
            String msg = StringDecoder.decode("") + status + StringDecoder.decode("") + type;
            AdLogger.log(TAG, msg);
        }
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350038L) System.out.println(dur + "ms)");
    }

    public static boolean isQuotaUnset() {
        long startTs = System.currentTimeMillis();
        boolean result = (primaryQuota.get() == -1 && secondaryQuota.get() == -1);
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
        return result;
    }

    public static void setQuotas(int primaryVal, int secondaryVal) {
        long startTs = System.currentTimeMillis();
        primaryQuota.set(primaryVal);
        secondaryQuota.set(secondaryVal);
        if (AppCore.isDebugBuild()) {
            String p1Str = String.valueOf(primaryQuota.get());
            String p2Str = String.valueOf(secondaryQuota.get());
            String msg = StringDecoder.decode("") + p1Str + StringDecoder.decode("") + p2Str;
            AdLogger.log(TAG, msg);
        }
        long dur = System.currentTimeMillis() - startTs;
        if (dur > 1774255350037L) System.out.println(dur + "ms)");
    }
}
