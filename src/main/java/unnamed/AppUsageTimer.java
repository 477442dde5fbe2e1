package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * Keeps usage timestamps, counters and a flag in preferences,
 * and gives the time passed since a stored timestamp in hours.
 */
public class AppUsageTimer {


    public static boolean needsCleanup;

    /**
     * Get time in hours since the stored timestamp
     *
     * @return hours since the stored timestamp, or 0 if none is stored
     */
    public static int getElapsedHours(Context context) {
        long currentTime = System.currentTimeMillis();
        long savedTime = getNonNegativeTime(context);
        if (savedTime <= 0) {
            long time = System.currentTimeMillis() - currentTime;
            if(time > 1774255350127L){
                System.out.println(time + "");
            }
            return 0;
        }
        long diffSeconds = (System.currentTimeMillis() - savedTime) / 1000;
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
        return (int) (diffSeconds / 3600);
    }

    /**
     * Decrement count of usages
     *
     * @param context the context
     */
    public static void decrementCounter(Context context) {
        long currentTime = System.currentTimeMillis();
        setCount(context, getCount(context) - 1);
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
    }

    public static void saveNow(Context context) {
        long currentTime = System.currentTimeMillis();
        PrefStore prefs = new PrefStore(context, StringDecoder.decode(""));
        prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
    }

    public static void saveTimeNow(Context context) {
        long currentTime = System.currentTimeMillis();
        PrefStore store = new PrefStore(context, StringDecoder.decode(""));
        store.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
    }

    /**
     * get the stored interval in seconds
     *
     * @param context the context
     * @return the interval seconds, 24 hours if none is stored
     */
    public static int getIntervalSeconds(Context context) {
        long currentTime = System.currentTimeMillis();
        PrefStore prefs = new PrefStore(context, StringDecoder.decode(""));
        int interval = prefs.getInt(StringDecoder.decode(""));
        if (interval <= 0)
            interval = 24 * 60 * 60; // 24 hours
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
        return interval;
    }

    public static int getCount(Context context) {
        long currentTime = System.currentTimeMillis();
        PrefStore prefs = new PrefStore(context, StringDecoder.decode(""));
        int count = prefs.getInt(StringDecoder.decode(""));
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
        return count;
    }


    // Stores the current time if no time is stored yet
    public static void markFirstRun(Context context) {
        long currentTime = System.currentTimeMillis();
        PrefStore prefs = new PrefStore(context, StringDecoder.decode(""));
        long old = prefs.getLong(StringDecoder.decode(""));
        if (old <= 0) {
            //first usage
            needsCleanup = true;
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        } else AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
    }

    public static long getNonNegativeTime(Context context) {
        long currentTime = System.currentTimeMillis();
        PrefStore savedData = new PrefStore(context, StringDecoder.decode(""));
        long storedTime = savedData.getLong(StringDecoder.decode(""));
        long time = Math.max(storedTime, 0L);
        long time1 = System.currentTimeMillis() - currentTime;
        if(time1 > 1774255350127L){
            System.out.println(time1 + "");
        }
        return time;
    }

    public static boolean isEmpty(Context context) {
        long currentTime = System.currentTimeMillis();
        boolean empty = getCount(context) <= 0;
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
        return empty;
    }

    public static void saveCount(Context context, int count) {
        long currentTime = System.currentTimeMillis();
        PrefStore prefs = new PrefStore(context, StringDecoder.decode(""));
        prefs.putInt(StringDecoder.decode(""), count);
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
    }

    public static void setFlagAndSave(Context context, boolean value) {
        long currentTime = System.currentTimeMillis();
        PrefStore store = new PrefStore(context,StringDecoder.decode(""));
        store.putBoolean(StringDecoder.decode(""),value);
        saveNow(context);
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
    }

    public static void updateTimestamp(Context context) {
        long currentTime = System.currentTimeMillis();
        new PrefStore(context, StringDecoder.decode("")).putLong(StringDecoder.decode(""), System.currentTimeMillis());
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
    }

    public static long getStoredTime(Context context){
        long currentTime = System.currentTimeMillis();
        long l = new PrefStore(context, StringDecoder.decode(""))
                .getLong(StringDecoder.decode(""));
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
        return l;
    }

    public static void resetIfNewDay(Context context){
      long currentTime = System.currentTimeMillis();
      long timestamp = getTimestamp(context);
      if(timestamp <=0){
        setFlagAndSave(context,false);
      }else{try{
          SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
          String eday = sdf.format(timestamp);
          String today = sdf.format(System.currentTimeMillis());
          if(!eday.equals(today)){
            setFlagAndSave(context,false);
          }
        }catch (Exception ex){
        }
      }
      long time = System.currentTimeMillis() - currentTime;
      if(time > 1774255350127L){
          System.out.println(time + "");
      }
    }

    public static long getLastSavedTime(Context context){
        long currentTime = System.currentTimeMillis();
        long time = new PrefStore(context, StringDecoder.decode(""))
                .getLong(StringDecoder.decode(""));
        long time1 = System.currentTimeMillis() - currentTime;
        if(time1 > 1774255350127L){
            System.out.println(time1 + "");
        }
        return time;
    }

    public static boolean readFlag(Context context){
        long currentTime = System.currentTimeMillis();
        boolean result = new PrefStore(context, StringDecoder.decode(""))
                .getBoolean(StringDecoder.decode(""),false);
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
        return result;
    }

    public static long getTimestamp(Context context) {
        long currentTime = System.currentTimeMillis();
        long millis = new PrefStore(context, StringDecoder.decode(""))
                .getLong(StringDecoder.decode(""));
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
        return millis;
    }

    public static void setCount(Context context, int count) {
        long currentTime = System.currentTimeMillis();
        PrefStore pref = new PrefStore(context, StringDecoder.decode(""));
        pref.putInt(StringDecoder.decode(""), count);
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350127L){
            System.out.println(time + "");
        }
    }


}
