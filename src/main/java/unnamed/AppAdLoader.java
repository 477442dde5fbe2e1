package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求装饰器：
 * 保证同一时间只有一个底层请求执行，其间到来的请求回调排队，待结果返回后统一通知。
 */
public class AppAdLoader extends AdRequestConfig {
	private final AdRequestDelegate delegate;
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final List<AdRequestConfig.InitCallback> pendingCallbacks = new ArrayList<AdRequestConfig.InitCallback>();
    public AppAdLoader(AdRequestDelegate delegate) {
        this.delegate = delegate;
    }

    private void dispatchResult(AdRequestConfig.InitCallback callback, boolean success, String msg) {
        if (success) {
            notifySuccess();
        } else {
            notifyFailure();
        }
        running.set(false);
        if (callback != null) {
            callback.onResult(success, msg);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (AdRequestConfig.InitCallback pending : pendingCallbacks) {
                    if (pending != null) {
                        pending.onResult(success, msg);
                    }
                }
                pendingCallbacks.clear();
            }
        }
        AdLogger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + getKey()
                + StringDecoder.decode(""));
    }

    @Deprecated
    @Override
    public void attachContext(Context context, AdSlotConfig config) {
    }

    @Override
    public void attachActivity(Activity activity) {
        delegate.attachActivity(activity);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getKey() {
        return delegate.getKey();
    }

    @Override
    public void requestLoad(Context context, AdSlotConfig config, AdRequestConfig.InitCallback callback) {
        AdLogger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + getKey());
        synchronized (pendingCallbacks) {
            if (!running.compareAndSet(false, true)) {
                pendingCallbacks.add(callback);
                AdLogger.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + getKey()
                        + StringDecoder.decode(""));
                return;
            }
        }
        delegate.load(context, config, (success, msg) -> dispatchResult(callback, success, msg));
    }
}
