package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdDownloadListener implements TTAppDownloadListener {

    public AdDownloadListener(AdLoader adLoader) {

    }

    @Override
    public void onIdle() {
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1774255357537L) {
            System.out.println(duration + "ms)");
        }

    }
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1774255357537L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1774255357537L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1774255357537L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1774255357537L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long startTs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1774255357537L) {
            System.out.println(duration + "ms)");
        }
    }

}
