package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    @NonNull
    public static Handler newHandler(@NonNull String name) {
        long start = System.currentTimeMillis();
        Handler handler = createHandler(name, null);
        long end = System.currentTimeMillis();
        long costMs = end - start;

        if (costMs > 1774255349803L) {
            System.out.println(costMs + "");
        }
        return handler;
    }

    @Nullable
    public static JSONObject buildReportJson(List<Stat> stats, long sendTimestamp) {
        long start = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        JSONArray eventsArray = new JSONArray();
        try {
            long currentSessionTimeStamp = SessionTimeStore.getTime();
            String currentSessionKey = SessionManager.getSessionId();
            for (Stat stat : stats) {
                JSONObject eventJson = new JSONObject();


                eventJson.put(StringDecoder.decode(""), stat.eventName);
                eventJson.put(StringDecoder.decode(""), stat.sessionId);


                JSONObject dataObject;
                if (TextUtils.isEmpty(stat.content)) {
                    dataObject = new JSONObject();
                } else {
                    dataObject = new JSONObject(stat.content);
                }
                dataObject.put(StringDecoder.decode(""), currentSessionKey);
                dataObject.put(StringDecoder.decode(""), sendTimestamp);
                dataObject.put(StringDecoder.decode(""), stat.sessionId);
                eventJson.put(StringDecoder.decode(""), dataObject);


                long offset = currentSessionTimeStamp - stat.statCacheTime;
                eventJson.put(StringDecoder.decode(""), offset);

                eventsArray.put(eventJson);
            }
            jsonObject.put(StringDecoder.decode(""), eventsArray);
        } catch (JSONException e) {
            logError(StringDecoder.decode("") + e);

        }


        if (jsonObject.has(StringDecoder.decode(""))) {
            long end = System.currentTimeMillis();
            long costMs = end - start;

            if (costMs > 1774255349803L) {
                System.out.println(costMs + "");
            }
            return jsonObject;
        } else {
            long end = System.currentTimeMillis();
            long costMs = end - start;

            if (costMs > 1774255349803L) {
                System.out.println(costMs + "");
            }
            return null;
        }
    }

    public static void logError(String error) {
        long start = System.currentTimeMillis();





        long end = System.currentTimeMillis();
        long costMs = end - start;

        if (costMs > 1774255349803L) {
            System.out.println(costMs + "");
        }
    }

    /**
     *
     * @param event       事件类型
     * @param jsonContent 具体内容（如果无内容可以为空）
     * @return 返回创建的stat
     */
    @NonNull
    public static Stat createStat(String event, JSONObject jsonContent) {
        long start = System.currentTimeMillis();

        Stat stat = new Stat();
        stat.sessionId = SessionManager.getSessionId();
        stat.eventName = event;
        stat.content = jsonContent == null ? "" : jsonContent.toString();
        stat.statCacheTime = SessionTimeStore.getTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        long end = System.currentTimeMillis();
        long costMs = end - start;


        if (costMs > 1774255349803L) {
            System.out.println(costMs + "");
        }
        return stat;
    }

    /**
     * 创建 Handler
     */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long start = System.currentTimeMillis();




        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);



        long end = System.currentTimeMillis();
        long costMs = end - start;


        if (costMs > 1774255349803L) {
            System.out.println(costMs + "");
        }
        return handler;
    }


    @Nullable
    public static List<String> parseStringList(JSONObject json) {
        long start = System.currentTimeMillis();
        if (json == null) {

            long end = System.currentTimeMillis();
            long costMs = end - start;

            if (costMs > 1774255349803L) {
                System.out.println(costMs + "");
            }
            return null;
        }
        JSONArray array = json.optJSONArray(StringDecoder.decode(""));
        if (array == null || array.length() == 0) {


            long end = System.currentTimeMillis();
            long costMs = end - start;

            if (costMs > 1774255349803L) {
                System.out.println(costMs + "");
            }
            return null;
        }
        List<String> result = new ArrayList<>(array.length());
        for (int index = 0; index < array.length(); index++) {
            JSONObject item = array.optJSONObject(index);
            String listItem = item.optString(StringDecoder.decode(""));
            result.add(listItem);
        }



        long end = System.currentTimeMillis();
        long costMs = end - start;

        if (costMs > 1774255349803L) {
            System.out.println(costMs + "");
        }
        return result;
    }
}
