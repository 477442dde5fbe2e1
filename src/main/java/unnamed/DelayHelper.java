package unnamed;

/**
 * Description: <延时辅助类><br>
 */
public class DelayHelper {

    public void delay(final long delayMillis, DelayCallback callback) {
        if(delayMillis <= 0L)
            return;
        long startTime = System.currentTimeMillis();
        try {
            Thread.sleep(delayMillis);
            if(callback != null)
                callback.onDelayFinished(delayMillis, startTime, System.currentTimeMillis(), false);
        } catch (Exception exception) {
            if(callback != null)
                callback.onDelayFinished(delayMillis, startTime, System.currentTimeMillis(), true);
        }
    }

    public void delayInBackground(final long delayMillis, final DelayCallback callback) {
        if(delayMillis <= 0L)
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                delay(delayMillis, callback);
            }
        }).start();
    }


    public interface DelayCallback {

        void onDelayFinished(long delayMillis, long delayStart, long delayEnd, boolean isInterrupted);
    }

}
