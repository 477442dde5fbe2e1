package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager2 {


    private final static String storageDir = null;
    private final static String folderName = StringDecoder.decode("");
    private final Context context;

    private static AdStrategyManager2 instance ;

    private AdStrategyManager2(Context context) {
        this.context = context;
    }

    public static AdStrategyManager2 getInstance(){
        if (instance == null){
            instance = new AdStrategyManager2(AppCore.getApplication());
        }
        return instance;
    }

    private ArrayList<Volume.Section> findTasks(Volume volume, String chapterName){
        if (volume == null){
            return null;
        }
        if (volume.getPrimary() != null && volume.getPrimary().size() > 0) {
            for (Volume.Chapter chapter : volume.getPrimary()){
                if (chapterName.equals(chapter.getSubtitle())){
                    return chapter.getSections();
                }
            }
        }
        if (volume.getSecondary() != null && volume.getSecondary().size() > 0) {
            for (Volume.Chapter chapter : volume.getSecondary()){
                if (chapterName.equals(chapter.getSubtitle())){
                    return chapter.getSections();
                }
            }
        }
        return null;
  }

    private AdLoader2 loader;


    public void setLoader(AdLoader2 loader) {
        this.loader = loader;
    }

    private void fetchMissing(List<Volume.Chapter> chapters,List<Volume.Chapter> passChapters){
        if (passChapters.size() == 0) return;

        CountDownLatch latch = new CountDownLatch(passChapters.size());
        long startTime = System.currentTimeMillis();
        for (Volume.Chapter chapter : passChapters){
            String subtitle = chapter.getTitle();

            String title = chapter.getSubtitle();
            chapters.add(chapter);
            if (chapter.getSections() != null && chapter.getSections().size() > 0){
                latch.countDown();
            }else{
                this.loader.fetchStrategy(title,subtitle, new BidCallback() {

                    @Override
                    public void onFail(String msg) {
                        latch.countDown();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleLoaded(((String)o));
                    }

                    public void handleLoaded(String data) {
                        latch.countDown();
                        saveStrategy(title,subtitle);
                    }
                });
            }

        }
        // waits for all pending loads on a background thread and logs the result
        ThreadUtils.runInBackground(()->{
            try {
                boolean success = latch.await(30, TimeUnit.SECONDS);
                long totalTime = System.currentTimeMillis() - startTime;


                AdLogger.logDebug( StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + (success ? StringDecoder.decode("") : StringDecoder.decode(""))
                        + StringDecoder.decode("")
                        + latch.getCount() + StringDecoder.decode("")
                        + totalTime + StringDecoder.decode(""));
            } catch (InterruptedException e) {
            }

        });
    }



    // 加载广告策略信息
    @WorkerThread
    public void parseAndLoad(
            JSONArray array,
            AdLoadCallback<List<Volume.Chapter>> loadCallback) {

        if (array == null ||array.length() == 0){
            if (loadCallback != null) {

                loadCallback.onResult(null);
            }
            return;
        }
        List<Volume.Chapter> passChapters = new ArrayList<>();
        List<Volume.Chapter> chapters = new ArrayList<>();

        Volume volume = AdConfigCache.getCurrentAdData();

        for (int i = 0; i < array.length(); i++){
            JSONObject o = array.optJSONObject(i);
            Volume.Chapter chapter = JSON.parseObject(o.toString(),Volume.Chapter.class);
            ArrayList<Volume.Section> tasks = findTasks(volume,chapter.getSubtitle());
            if (tasks != null && tasks.size() > 0){
                chapter.setSections(tasks);
                chapters.add(chapter);

            }else{
                if (tasks == null){
                    AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("")+ chapter.getSubtitle() + StringDecoder.decode(""));

                }else{
                    AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("")+ chapter.getSubtitle() + StringDecoder.decode(""));
                }
                passChapters.add(chapter);
                chapters.add(chapter);
            }
        }
        loadCallback.onResult(chapters);
        if (passChapters.size() > 0){
            fetchMissing(chapters, passChapters);
        }

    }


    @Nullable
    public AdAutoStrategy readStrategy(String ruleId) throws Exception {
        File file = cacheFile(ruleId);
        if (file.exists() && file.canRead()){
            return parseStrategy(file);
        }
        return null;
    }




    /**
     * 保存信息
     */
    public void recordItem(Volume.Chapter item){
        AdConfigCache.saveShowCountsData(item);
    }

    //保存策略信息
    public void saveStrategy(String filename,String subtitle){
        AdAutoStrategy strategy = null;
        try {
            strategy = this.readStrategy(filename);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strategy != null
                && strategy.getAdAutoStrategyTablesList() != null
                && strategy.getAdAutoStrategyTablesList().size() > 0){
            Volume.Chapter chapter =  AdAutoStrategyMapper.convertStrategy(strategy);
            chapter.setTitle(subtitle);
            // 回写缓存数据
            AdConfigCache.saveAdCounts(chapter);

        }else{
            AdLogger.logError(StringDecoder.decode(""),
                    StringDecoder.decode("") + filename );
            loader.handleMissingStrategy(filename,subtitle);
        }

    }

    public File getCachedFile(String filename){
        File file = cacheFile(filename);
        if (file.exists() && file.canRead()){
            return file;
        }
        return null;
    }

    //获取策略信息
    @Nullable
    public AdAutoStrategy parseStrategy(File file) throws Exception {
        InputStream inputStream = new FileInputStream(file);
        AdAutoStrategy strategy = AdAutoStrategy.parseFrom(inputStream);
        return strategy;
    }


    public File cacheFile(String fileName){
        File storageDir = FileUtils2.getStorageDir(this.context, AdStrategyManager2.storageDir);
        File parent = new File(storageDir, AdStrategyManager2.folderName);
        if (!parent.exists()) parent.mkdirs();
        return new File(parent, fileName);
    }

    public boolean deleteFile(File file){
        if (file == null || !file.exists()){
            return false;
        }
        try {
            return file.delete();
        }catch (Exception e){

            AdLogger.logError(null, StringDecoder.decode("")+ file.getAbsoluteFile());
        }
        return false;
    }

    @WorkerThread
    public void loadAll(
            ArrayList<Volume.Chapter> list,
            AdLoadCallback<List<Volume.Chapter>> loadCallback) {

        if (list == null ||list.size() == 0){
            if (loadCallback != null) {

                loadCallback.onResult(new ArrayList<>());
            }
            return;
        }
        List<Volume.Chapter> passChapters = new ArrayList<>();
        List<Volume.Chapter> chapters = new ArrayList<>();

        Volume volume = AdConfigCache.getCurrentAdData();

        for (int i = 0; i <list.size(); i++){
            Volume.Chapter chapter = list.get(i);
            ArrayList<Volume.Section> tasks = findTasks(volume,chapter.getSubtitle());
            if (tasks != null && tasks.size() > 0){
                chapter.setSections(tasks);
                chapters.add(chapter);

            }else{
                if (tasks == null){
                    AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("")+ chapter.getSubtitle() + StringDecoder.decode(""));

                }else{
                    AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("")+ chapter.getSubtitle() + StringDecoder.decode(""));
                }
                passChapters.add(chapter);
                chapters.add(chapter);
            }
        }
        loadCallback.onResult(chapters);
        if (passChapters.size() > 0){
            fetchMissing(chapters, passChapters);
        }
    }

}
