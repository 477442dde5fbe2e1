package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CacheSyncHelper {
    public static final String mmkvId = StringDecoder.decode("");
    private static final String listKey = StringDecoder.decode("");
    public static final String cacheKey = StringDecoder.decode("");
    public static final String updateTimeKey = StringDecoder.decode("");
    private static final String keysKey = StringDecoder.decode("");
    private static final Map<String, SoftReference<Object>> cache = new ConcurrentHashMap<>();

    // Removes the entries whose keys are no longer listed, together with their cached files.
    private static void removeMissingKeys(MMKV mmkv, String oldKeys, String newKeys) throws Exception{long startTime = System.currentTimeMillis();
        if(TextUtils.isEmpty(oldKeys)){long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};return;}
        String[] oldArr = oldKeys.split(StringDecoder.decode(""));
        String[] newArr = newKeys.split(StringDecoder.decode(""));
        for(String k:oldArr){
            boolean found=false;
            for(String n:newArr){
                if(k.equals(n)){found=true;break;}
            }
            if(!found){
                mmkv.remove(k);
                AdStrategyManager2 manager = AdStrategyManager2.getInstance();
                manager.deleteFile(manager.getCachedFile(k));
            }
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};}

    public static boolean hasCachedData(){long startTime = System.currentTimeMillis();
        String jsonString = null;
        try {jsonString = MmkvProvider.open(mmkvId).decodeString(cacheKey, null);
            boolean hasData = !TextUtils.isEmpty(jsonString);long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");}; return hasData ;
        } catch (Exception e) {
            ErrorEvent error = new ErrorEvent();
            error.message = jsonString;
            error.tag = StringDecoder.decode("");
            DataReporter.reportError(error);long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};return false;
        }
    }

    @WorkerThread
    private static void saveItem(MMKV mkv, Volume.Chapter chapter){long startTime = System.currentTimeMillis();

        String chapterJson = JSON.toJSONString(chapter);
        mkv.encode(chapter.getSubtitle(), chapterJson);long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};}

    public static void putCache(Volume v){long startTime = System.currentTimeMillis();
        if(v==null||v.getPrimary()==null||v.getPrimary().isEmpty()){long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};return;}
        cache.put(cacheKey, new SoftReference<Object>(v));
        TaskExecutor3.postToWorker(() -> {long taskStart = System.currentTimeMillis();
            persistAll(v);long taskElapsed = System.currentTimeMillis() - taskStart;if (taskElapsed>1774255350055L){System.out.println(taskElapsed+"");};});long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};}

    public static void saveItemAsync(Volume.Chapter secondary){long startTime = System.currentTimeMillis();
        TaskExecutor3.postToWorker(() -> {long taskStart = System.currentTimeMillis();
            saveItem(MmkvProvider.open(mmkvId), secondary);long taskElapsed = System.currentTimeMillis() - taskStart;if (taskElapsed>1774255350055L){System.out.println(taskElapsed+"");};});

        AdLogger.log(StringDecoder.decode(""),
                StringDecoder.decode("") + secondary.getSubtitle() + StringDecoder.decode("") + secondary.getSections().size());long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};}

    public static Volume getCache(){long startTime = System.currentTimeMillis();
        SoftReference<Object> sreference = cache.get(cacheKey);
        Object cachedValue = sreference != null ? sreference.get() : null;

        if (cachedValue instanceof Volume) {
            Volume volume = (Volume) cachedValue;long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");}; return volume;
        }
        Volume volume = loadFromDisk();
        if (volume != null) {
            cache.put(cacheKey, new SoftReference<Object>(volume));
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");}; return volume;
    }

    @WorkerThread
    private static void persistAll(Volume v){long startTime = System.currentTimeMillis();
        if(v==null){long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};return;}
        MMKV m = MmkvProvider.open(mmkvId);
        m.remove(listKey);
        StringBuilder builder = new StringBuilder();
        List<Volume.Chapter> list = new ArrayList<>();
        if(v.getSecondary()!=null) {
            list.addAll(v.getSecondary());
        }
        if (v.getPrimary() != null) {
            list.addAll(v.getPrimary());
        }
        try {
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).getSubtitle());
                if(i!=list.size()-1) {
                    builder.append(StringDecoder.decode(""));
                }
            }
            String keyStr = builder.toString();
            String oldKeys = m.decodeString(keysKey);
            m.encode(keysKey,keyStr);
            m.encode(updateTimeKey, System.currentTimeMillis());
            removeMissingKeys(m,oldKeys,keyStr);
            AdLogger.log(StringDecoder.decode(""),StringDecoder.decode("")+keyStr);
        } catch (Exception e) {
            e.printStackTrace();
             AdLogger.logError(StringDecoder.decode(""),StringDecoder.decode("") + e);
        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};}

    // On a parse failure the chapters read so far are still returned.
    private static Volume loadFromDisk() {long startTime = System.currentTimeMillis();
        MMKV m = MmkvProvider.open(mmkvId);
        long t1 = System.currentTimeMillis();
        Volume volume = null;
        try {
            String keyStr = m.decodeString(keysKey);
            String[] keyList =  null;
            if(!TextUtils.isEmpty(keyStr)) {
                keyList = keyStr.split(StringDecoder.decode(""));
            }
            if(keyList==null||keyList.length==0) {
                return null;
            }
            volume = new Volume();
            List<Volume.Chapter> list = new ArrayList<>();
            volume.setPrimary(list);
            for (String key : keyList) {
                String chapterJson = m.decodeString(key);
                if (!TextUtils.isEmpty(chapterJson)) {
                    list.add(JSON.parseObject(chapterJson, Volume.Chapter.class));
                }
            }
        } catch (Exception e) {
            ErrorEvent error = new ErrorEvent();
            error.message = e.getMessage();
            error.tag = StringDecoder.decode("");
            DataReporter.reportError(error);
        } finally {long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};
        }
        return volume;
    }

    public static void updateItem(Volume.Chapter chapter){long startTime = System.currentTimeMillis();
        Volume v = getCache();
        Set<Volume.Chapter> set = new HashSet<>();
        if(v!=null){
            if(v.getSecondary()!=null){
                set.addAll(v.getSecondary());
            }
             if(v.getPrimary()!=null){
                set.addAll(v.getPrimary());
            }
        }
        if(set.size()>0){
            for(Volume.Chapter c:set){
                if(chapter.getSubtitle().equals(c.getSubtitle())){
                     c.setSections(chapter.getSections());
                    final Volume.Chapter action = c;
                    TaskExecutor3.postToWorker(()->{long taskStart = System.currentTimeMillis();
                        saveItem(MmkvProvider.open(mmkvId),action);long taskElapsed = System.currentTimeMillis() - taskStart;if (taskElapsed>1774255350055L){System.out.println(taskElapsed+"");};});
                         AdLogger.log(StringDecoder.decode(""),StringDecoder.decode("")+c.getSubtitle()+StringDecoder.decode("") + chapter.getSections().size());
                }
            }
        }long elapsed = System.currentTimeMillis() - startTime;if (elapsed>1774255350055L){System.out.println(elapsed+"");};}

}
