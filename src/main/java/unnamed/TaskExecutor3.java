package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程执行帮助类
 */
public class TaskExecutor3 {

    private static Handler mainHandler;

    private static synchronized void initMainHandler() {
        long curTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (System.currentTimeMillis() - curTime > 1774255350965L) {
            System.out.println(System.currentTimeMillis() - curTime + "");
        }
    }

    private static HandlerThread handlerThread;

    private static Handler backgroundHandler;

    private static void initBackgroundHandler() {
        long curTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (TaskExecutor3.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread(StringDecoder.decode(""));
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        if (System.currentTimeMillis() - curTime > 1774255350965L) {
            System.out.println(System.currentTimeMillis() - curTime + "");
        }
    }


    public static void postToUiThread(Runnable r) {
        long curTime = System.currentTimeMillis();
        runOnUiThread(r, true);
        if (System.currentTimeMillis() - curTime > 1774255350965L) {
            System.out.println(System.currentTimeMillis() - curTime + "");
        }
    }

    public static void runOnUiThread(Runnable r, boolean q) {
        long curTime = System.currentTimeMillis();
        if (r == null) {
            if (System.currentTimeMillis() - curTime > 1774255350965L) {
                System.out.println(System.currentTimeMillis() - curTime + "");
            }
            return;
        }
        if (mainHandler == null) {
            synchronized (TaskExecutor3.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        //在当前线程中执行
        if (Looper.myLooper() == Looper.getMainLooper() && !q) {
            r.run();
        } else {
            //放在消息队列中
            mainHandler.post(r);
        }
        if (System.currentTimeMillis() - curTime > 1774255350965L) {
            System.out.println(System.currentTimeMillis() - curTime + "");
        }
    }

    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        long curTime = System.currentTimeMillis();
        if (runnable == null) {
            if (System.currentTimeMillis() - curTime > 1774255350965L) {
                System.out.println(System.currentTimeMillis() - curTime + "");
            }
            return;
        }
        initBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delay);
        if (System.currentTimeMillis() - curTime > 1774255350965L) {
            System.out.println(System.currentTimeMillis() - curTime + "");
        }
    }

    public static void postToMainDelayed(Runnable runnable, long delay) {
        long curTime = System.currentTimeMillis();
        if (runnable == null) {
            if (System.currentTimeMillis() - curTime > 1774255350965L) {
                System.out.println(System.currentTimeMillis() - curTime + "");
            }
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delay);
        if (System.currentTimeMillis() - curTime > 1774255350965L) {
            System.out.println(System.currentTimeMillis() - curTime + "");
        }
    }

    public static void removeFromMain(Runnable runnable) {
        long curTime = System.currentTimeMillis();
        if (runnable == null || mainHandler == null) {
            if (System.currentTimeMillis() - curTime > 1774255350965L) {
                System.out.println(System.currentTimeMillis() - curTime + "");
            }
            return;
        }
        mainHandler.removeCallbacks(runnable);
        if (System.currentTimeMillis() - curTime > 1774255350965L) {
            System.out.println(System.currentTimeMillis() - curTime + "");
        }
    }


    public static void removeFromBackground(Runnable runnable) {
        long curTime = System.currentTimeMillis();
        if (runnable == null || backgroundHandler == null) {
            if (System.currentTimeMillis() - curTime > 1774255350965L) {
                System.out.println(System.currentTimeMillis() - curTime + "");
            }
            return;
        }
        backgroundHandler.removeCallbacks(runnable);
        if (System.currentTimeMillis() - curTime > 1774255350965L) {
            System.out.println(System.currentTimeMillis() - curTime + "");
        }
    }

    public static void postToWorker(Runnable runnable) {
        long curTime = System.currentTimeMillis();
        if (runnable == null) {
            if (System.currentTimeMillis() - curTime > 1774255350965L) {
                System.out.println(System.currentTimeMillis() - curTime + "");
            }
            return;
        }
        TaskExecutor.execute(runnable);
        if (System.currentTimeMillis() - curTime > 1774255350965L) {
            System.out.println(System.currentTimeMillis() - curTime + "");
        }
    }

}
