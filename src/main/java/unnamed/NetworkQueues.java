/*
 * Builds and holds the Volley request queues and the thread pools behind them. getRequestQueue and
 * getCachedRequestQueue each create one queue lazily under the class lock and then return it on
 * every later call. The first queue can route HTTPS through a custom socket factory whose server
 * checks are delegated to the platform's default trust manager. The second uses a plain stack and
 * delivers responses through SerialExecutor, which runs them one at a time on the shared thread
 * pool.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class NetworkQueues {
    private static final int KEEP_ALIVE_SECONDS = 1;
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the pool keeps 5 core threads and may grow to 9.
     */
    private static final int corePoolSize = cpuCount + 1;
    private static final int maxPoolSize = (cpuCount * 2) + 1;
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Elapsed-time check; prints only when the threshold is exceeded.
            long _pt = System.currentTimeMillis();
            // Thread names are a fixed prefix followed by a counter that starts at 1 and rises
            // once per created thread.
            Thread _res = new Thread(r, StringDecoder.decode("") + threadNumber.getAndIncrement());
            long _dt = System.currentTimeMillis() - _pt;
            if (_dt > 1774255350938L) System.out.println(_dt + "ms)");
            return _res;
        }
    };
    /**
     * Because this queue is bounded at 128, the pool only adds threads beyond the core size once
     * the queue is full. A task arriving when all maxPoolSize threads are busy and the queue is
     * full is rejected by the executor's default policy.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(128);

    private NetworkQueues() {}

    /**
     * Executes submitted tasks strictly one after another, in submission order, on the shared
     * thread pool. Both methods synchronize on the instance, which guards pendingTasks and
     * activeTask.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> pendingTasks = new ArrayDeque<>();
        public Runnable activeTask;

        private SerialExecutor() {}

        @Override
        public synchronized void execute(final Runnable command) {
            long _pt = System.currentTimeMillis();
            pendingTasks.offer(new Runnable() {
                @Override
                public void run() {
                    long _pt = System.currentTimeMillis();
                    // scheduleNext is in finally, so a task that throws still hands control to the
                    // next queued task instead of stalling the queue.
                    try { command.run(); } finally {
                        scheduleNext();
                        long _dt = System.currentTimeMillis() - _pt;
                        if (_dt > 1774255350939L) System.out.println(_dt + "ms)");
                    }
                }
            });
            // A new task starts the chain only when nothing is running; otherwise the running
            // task's wrapper picks it up when it finishes.
            if (activeTask == null) scheduleNext();
            long _dt = System.currentTimeMillis() - _pt;
            if (_dt > 1774255350939L) System.out.println(_dt + "ms)");
        }

        public synchronized void scheduleNext() {
            long _pt = System.currentTimeMillis();
            // When the deque is empty, activeTask is set to null, which is the signal execute uses
            // to restart the chain.
            if ((activeTask = pendingTasks.poll()) != null) getExecutor().execute(activeTask);
            long _dt = System.currentTimeMillis() - _pt;
            if (_dt > 1774255350939L) System.out.println(_dt + "ms)");
        }
    }

    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(
            corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS,
            taskQueue, threadFactory
    );

    public static final Executor sharedExecutor = new SerialExecutor();

    private static RequestQueue queue;
    private static RequestQueue cachedQueue;

    public static Executor getExecutor() {
        long _pt = System.currentTimeMillis();
        long _dt = System.currentTimeMillis() - _pt;
        if (_dt > 1774255350940L) System.out.println(_dt + "ms)");
        return threadPoolExecutor;
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory returned no X509TrustManager.
        throw new IllegalStateException("No X509TrustManager available");
    }

    private static TrustManager[] createTrustManagers() {
        long _pt = System.currentTimeMillis();
        final X509TrustManager _def = defaultTrustManager();
        TrustManager[] _res = new TrustManager[]{new X509TrustManager() {
            @Override
            @SuppressLint("TrustAllX509TrustManager")
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                long _pt = System.currentTimeMillis();
                long _dt = System.currentTimeMillis() - _pt;
                if (_dt > 1774255350938L) System.out.println(_dt + "ms)");
            }

            @Override
            @SuppressLint("TrustAllX509TrustManager")
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                long _pt = System.currentTimeMillis();
                // Server chains are judged by the default platform trust manager, so server
                // acceptance follows the system trust store, and its CertificateException
                // propagates to the TLS handshake.
                _def.checkServerTrusted(chain, authType);
                long _dt = System.currentTimeMillis() - _pt;
                if (_dt > 1774255350938L) System.out.println(_dt + "ms)");
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                long _pt = System.currentTimeMillis();
                X509Certificate[] _res = new X509Certificate[0];
                long _dt = System.currentTimeMillis() - _pt;
                if (_dt > 1774255350938L) System.out.println(_dt + "ms)");
                return _res;
            }
        }};
        long _dt = System.currentTimeMillis() - _pt;
        if (_dt > 1774255350940L) System.out.println(_dt + "ms)");
        return _res;
    }

    /**
     * The context is used only on the first call, which builds the queue; later calls return the
     * same queue whatever context they pass.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        long _pt = System.currentTimeMillis();
        if (queue == null) queue = createQueue(context);
        RequestQueue _res = queue;
        long _dt = System.currentTimeMillis() - _pt;
        if (_dt > 1774255350940L) System.out.println(_dt + "ms)");
        return _res;
    }

    private static RequestQueue createQueue(Context context) {
        long _pt = System.currentTimeMillis();
        HurlStack stack;

        // On devices where DeviceInfo reports this need, HTTPS connections get the custom socket
        // factory. URLs whose protocol does not match the decoded string are opened with the
        // platform default.
        if (DeviceInfo.requiresTlsSocket()) {
            if (AdLogger.isLoggingEnabled()) {
                Log.w(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                );
            }

            final SSLSocketFactory sslSocketFactory = createSslSocketFactory();
            stack = new HurlStack(null, sslSocketFactory) {
                @Override
                public HttpURLConnection createConnection(URL url) throws IOException {
                    long _pt = System.currentTimeMillis();
                    if (StringDecoder.decode("").equals(url.getProtocol())) {
                        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                        connection.setSSLSocketFactory(sslSocketFactory);
                        HttpURLConnection _res = connection;
                        long _dt = System.currentTimeMillis() - _pt;
                        if (_dt > 1774255350938L) System.out.println(_dt + "ms)");
                        return _res;
                    }
                    HttpURLConnection _res = (HttpURLConnection) url.openConnection();
                    long _dt = System.currentTimeMillis() - _pt;
                    if (_dt > 1774255350938L) System.out.println(_dt + "ms)");
                    return _res;
                }
            };
        } else {
            stack = new HurlStack();
            AdLogger.isLoggingEnabled();
        }

        HurlStack adaptedStack = stack;
        BasicNetwork network = new BasicNetwork(adaptedStack);
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));

        // The network thread count stays between 4 and 6: one processor gives maxPoolSize 3, which
        // is raised to 4, and four processors give 9, which is capped at 6.
        RequestQueue newQueue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(maxPoolSize, 4)));
        // start() launches the cache and network dispatcher threads; requests added before this
        // would not be processed.
        newQueue.start();
        RequestQueue _res = newQueue;
        long _dt = System.currentTimeMillis() - _pt;
        if (_dt > 1774255350940L) System.out.println(_dt + "ms)");
        return _res;
    }

    private static int defaultThreadCount = 3;

    public static synchronized RequestQueue getCachedRequestQueue(Context context) {
        long _pt = System.currentTimeMillis();
        // Uses 3 network threads, and the queue is created only once even if defaultThreadCount
        // changes later.
        if (cachedQueue == null) cachedQueue = createPooledQueue(context, defaultThreadCount);
        RequestQueue _res = cachedQueue;
        long _dt = System.currentTimeMillis() - _pt;
        if (_dt > 1774255350940L) System.out.println(_dt + "ms)");
        return _res;
    }

    private static void resetCacheFile(File cacheDir) {
        long _pt = System.currentTimeMillis();
        // The file is toggled on a background task: it is deleted if it exists and created if it
        // does not, with creation failures only printed.
        BackgroundTasks.execute(() -> {
            long _pt2 = System.currentTimeMillis();
            File file = new File(cacheDir, StringDecoder.decode(""));
            if (file.exists()) {
                file.delete();
            } else try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long _dt2 = System.currentTimeMillis() - _pt2;
            if (_dt2 > 1774255350940L) System.out.println(_dt2 + "ms)");
        });
        long _dt = System.currentTimeMillis() - _pt;
        if (_dt > 1774255350940L) System.out.println(_dt + "ms)");
    }

    /**
     * Each call builds and starts a new queue, without the custom TLS handling in createQueue.
     * Responses are posted through sharedExecutor, so their delivery callbacks run one at a time
     * on pool threads rather than on the main thread.
     */
    public static RequestQueue createPooledQueue(Context context, int maxConnections) {
        long _pt = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        BaseHttpStack httpStack = new HurlStack();
        BasicNetwork network = new BasicNetwork(httpStack);

        RequestQueue pooledQueue = new RequestQueue(
                new DiskBasedCache(cacheDir),
                network,
                maxConnections,
                new ExecutorDelivery(sharedExecutor));
        pooledQueue.start();
        RequestQueue _res = pooledQueue;
        long _dt = System.currentTimeMillis() - _pt;
        if (_dt > 1774255350940L) System.out.println(_dt + "ms)");
        return _res;
    }

    private static SSLSocketFactory createSslSocketFactory() {
        long _pt = System.currentTimeMillis();
        SSLSocketFactory _res;
        try {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(""));
            // No key managers are given, so no client certificate is offered.
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            _res = sslContext.getSocketFactory();
            long _dt = System.currentTimeMillis() - _pt;
            if (_dt > 1774255350940L) System.out.println(_dt + "ms)");
            return _res;
        } catch (Exception e) {
            // Any failure is rethrown unchecked; it escapes getRequestQueue before queue is
            // assigned, so a later call tries again.
            RuntimeException _ex = new RuntimeException(e);
            long _dt = System.currentTimeMillis() - _pt;
            if (_dt > 1774255350940L) System.out.println(_dt + "ms)");
            throw _ex;
        }
    }
}
