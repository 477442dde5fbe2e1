/*
 * Static helpers for WebViews: splicing arguments into JavaScript text, evaluating scripts,
 * opening URLs outside the app, applying common settings, and posting JSON or events. WebViews
 * passed to configureWebView or registerWebView go into a shared list of weak references.
 * setBlockNetworkImages later walks that list, and both methods guard it with the class lock.
 * Every method measures its own run time and prints it only above a fixed threshold. Marker,
 * prefix and key strings all come from StringDecoder.decode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * WebView 相关的一些工具方法
 */
public class WebViewUtils {
    /**
     * Created lazily on first registration. Entries are weak, so listed WebViews can still be
     * garbage collected; cleared entries are pruned whenever the list is scanned.
     */
    private static ArrayList<WeakReference<WebView>> webViews = null;

    /**
     * Splices one argument into the script just after the first character of the decoded marker.
     * The script is returned unchanged when it is null or blank, when the argument is null, or
     * when the marker is absent.
     */
    public static String insertArgument(String jscript, Object argument) {

        long beginTimeMills = System.currentTimeMillis();
        if (jscript != null && !TextUtils.isEmpty(jscript.trim()) && argument != null) {
            int start = jscript.indexOf(StringDecoder.decode(""));
            if (start != -1) {
                // String arguments are wrapped between two decoded strings; any other type goes in
                // through its toString form.
                if (argument instanceof String) argument = StringDecoder.decode("") + argument + StringDecoder.decode("");
                // With the marker at index 10, the result is characters 0..10, then the argument,
                // then everything from index 11 on.
                jscript = jscript.substring(0, start + 1) + argument + jscript.substring(start + 1, jscript.length());
            }
        }
        long endTimeMills = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds this constant; every method below
        // repeats the same check.
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
        return jscript;
    }

    /**
     * Null or blank scripts are skipped. Any exception from the DWebView call is printed and
     * swallowed, so callers never see it.
     */
    public static void evaluateScript(DWebView webView, String script) {

        long beginTimeMills = System.currentTimeMillis();
        if (webView != null && script != null) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
    }

    /**
     * Reports the script's truth value through the callback, which may be null. The callback
     * receives false for an empty script. It receives true on SDK below 19 or when an exception is
     * thrown before evaluation.
     */
    public static void evaluateBooleanScript(WebView webView, String script, final ValueCallback<Boolean> callback) {

        long beginTimeMills = System.currentTimeMillis();
        if (TextUtils.isEmpty(script)) {
            if (callback != null) callback.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Both decoded patterns are treated as regular expressions by replaceAll, and
                // every match is removed before the script goes into the template.
                script = script.replaceAll(StringDecoder.decode(""), "").replaceAll(StringDecoder.decode(""), "");
                // The template takes the cleaned script twice. The lambda runs later, when
                // evaluation finishes, so the callback is not called before this method returns.
                webView.evaluateJavascript(String.format(StringDecoder.decode(""), script, script),
                        result -> {
                            long resultTimeMills = System.currentTimeMillis();

                            // True only if the returned result string equals the decoded value
                            // exactly; any other result, including null, gives false.
                            if (callback != null)
                                callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(""), result));
                            long resultEndTimeMills = System.currentTimeMillis();
                            if (resultEndTimeMills - resultTimeMills > 1774255350134L) {
                                System.out.println((resultEndTimeMills - resultTimeMills) + "ms)");
                            }
                        });
            } catch (Exception e) {
                // A null webView throws here as well, so that case also reports true.
                if (callback != null) callback.onReceiveValue(true);
            }
        } else {
            if (callback != null) callback.onReceiveValue(true);
        }
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
    }

    /**
     * Returns false for URLs starting with either decoded prefix, without opening anything.
     * Internal URLs return true without launching anything. Any other URL is handed to an external
     * activity; the result is true even if that launch fails.
     */
    public static boolean openExternalUrl(Context context, String url) {
        long beginTimeMills = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return false;
        }
        if (isInternalUrl(url)) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return true;
        }
        // The Intent's action comes from a decoded string; failures such as a missing handler
        // activity are ignored.
        try {
            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
        }
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, WebView webView, boolean isDebug) {

        long beginTimeMills = System.currentTimeMillis();
        if (webView == null || context == null) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return;
        }
        // The application context is used so that the data directory below is not tied to the
        // caller's activity.
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 19) {
            // This flag is process-wide: it affects every WebView in the app, not just this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 指定WebView是否启动概览模式
        settings.setSupportZoom(true); // 设置支持放大缩小
        settings.setBuiltInZoomControls(true); // 指定是否支持内置缩放控件
        settings.setDisplayZoomControls(false); // 设置是否显示内置缩放控件
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false); // 设置Web页面是否可以打开多个窗口
        settings.setDatabaseEnabled(true); // 指定是否启用数据库，默认情况下是禁用数据库存储
        // getDir creates the private directory if it does not exist; its path becomes the WebView
        // database path.
        String appCacheDir = applicationContext.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(appCacheDir);
        settings.setGeolocationEnabled(true); // 是否启用地理位置
        // A fixed text zoom of 100 keeps page text at its own size instead of following the system
        // font scale.
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Registration lets later setBlockNetworkImages calls reach this WebView.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 5.0以上按兼容模式处理HTTPS与HTTP混用
        }
        // Has an effect only on SDK below 17.
        WebViewUtils.removeJsBridges(webView);
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
    }

    /**
     * Wraps jsonObject under the third decoded key, next to two decoded keys set to 0, and POSTs
     * the wrapper's text as the request body. getBytes uses the platform default charset. A null
     * jsonObject leaves its key out, because JSONObject.put removes a key when given null.
     */
    public static void postJsonData(WebView webView, String url, JSONObject jsonObject) {

        long beginTimeMills = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), 0);
            json.put(StringDecoder.decode(""), 0);
            json.put(StringDecoder.decode(""), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.postUrl(url, json.toString().getBytes());
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
    }

    /**
     * Posts an event.
     */
    public static void postEvent(int code, String jsonObject) {

        long beginTimeMills = System.currentTimeMillis();
        // A null payload posts no event. Otherwise the code and string go in a WebEvent on the
        // default EventBus, which hands it to the subscribers registered for that type.
        if (jsonObject == null) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return;
        }
        WebEvent event = new WebEvent(code, jsonObject);
        EventBus.getDefault().post(event);
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
    }

    /**
     * Adds the WebView to the weak registry at most once, compared by identity; a null argument is
     * ignored.
     */
    public static void registerWebView(WebView webView) {
        long beginTimeMills = System.currentTimeMillis();
        if (webView == null) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return;
        }
        // Uses the same class lock as setBlockNetworkImages, so the list is never iterated and
        // changed at the same time.
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Dead entries are collected first and removed after the loop; removing them inside
            // the for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> destroyCollection = new ArrayList<>();
            for (WeakReference<WebView> weakObject : webViews) {
                if (weakObject == null) {
                    destroyCollection.add(weakObject);
                    continue;
                }
                WebView obj = weakObject.get();
                if (obj == null) {
                    destroyCollection.add(weakObject);
                    continue;
                }
                // Already registered: this returns before removeAll, so dead entries found on this
                // pass stay until a later scan.
                if (obj == webView) {
                    long endTimeMills = System.currentTimeMillis();
                    if (endTimeMills - beginTimeMills > 1774255350134L) {
                        System.out.println((endTimeMills - beginTimeMills) + "ms)");
                    }
                    return;
                }
            }
            webViews.removeAll(destroyCollection);
            webViews.add(new WeakReference<>(webView));
        }
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
    }

    /**
     * A URL counts as internal when it is null or starts with any of four decoded prefixes.
     */
    private static boolean isInternalUrl(String url) {

        long beginTimeMills = System.currentTimeMillis();
        if (url == null) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            long endTimeMills = System.currentTimeMillis();
            if (endTimeMills - beginTimeMills > 1774255350134L) {
                System.out.println((endTimeMills - beginTimeMills) + "ms)");
            }
            return true;
        }
        boolean result = url.startsWith(StringDecoder.decode(""));
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
        return result;
    }

    /**
     * Like insertArgument, but it splices several arguments at the marker. Null arguments are
     * skipped, and a decoded separator goes between the ones that are appended.
     */
    public static String formatArguments(String jscript, Object... argument) {

        long beginTimeMills = System.currentTimeMillis();
        if (jscript != null && !TextUtils.isEmpty(jscript.trim()) && argument != null) {
            // A call with no varargs passes an empty array, not null, so the script comes back
            // with nothing inserted.
            int start = jscript.indexOf(StringDecoder.decode(""));
            if (start != -1) {
                StringBuffer array = new StringBuffer();
                array.append(jscript.substring(0, start + 1));
                int i = 0;
                for (Object o : argument) {
                    if (o != null) {
                        if (o instanceof String)
                            o = StringDecoder.decode("") + o + StringDecoder.decode("");
                        // i counts appended arguments, not positions. For ("a", null, 5), the
                        // wrapped "a" goes in first, the null is skipped, and then the separator
                        // and 5 follow.
                        if (i == 0)
                            array.append(o);
                        else {
                            array.append(StringDecoder.decode(""));
                            array.append(o);
                        }
                        i++;
                    }
                }
                // The text from just after the marker's first character is appended last, so if
                // every argument is null the result equals the input.
                array.append(jscript.substring(start + 1, jscript.length()));
                jscript = array.toString();
            }
        }
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
        return jscript;
    }

    /**
     * Sets image blocking on every live registered WebView and prunes cleared entries. Nothing
     * happens if no WebView has been registered yet.
     */
    public static void setBlockNetworkImages(boolean blockNetworkImage) {

        long beginTimeMills = System.currentTimeMillis();
        synchronized (WebViewUtils.class) {
            if (webViews != null) {
                ArrayList<WeakReference<WebView>> destroyCollection = new ArrayList<>();
                for (WeakReference<WebView> weakObject : webViews) {
                    if (weakObject == null) {
                        destroyCollection.add(weakObject);
                        continue;
                    }
                    WebView obj = weakObject.get();
                    if (obj == null) {
                        destroyCollection.add(weakObject);
                        continue;
                    }
                    WebSettings settings = obj.getSettings();
                    if (settings != null) {
                        settings.setBlockNetworkImage(blockNetworkImage);
                    }
                }
                // Pruning happens after the loop for the same iteration reason as in
                // registerWebView.
                webViews.removeAll(destroyCollection);
            }
        }
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
    }

    /**
     * Detaches the WebView from its parent, removes its children, then destroys it. It is not
     * removed from the weak registry; that entry drops out once the WebView is collected and a
     * later scan prunes it.
     */
    public static void destroyWebView(WebView webView) {

        long beginTimeMills = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                // The parent is cast to ViewGroup, so a parent of any other type throws
                // ClassCastException here.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            // The WebView must not be used after destroy.
            webView.destroy();
        }
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
    }

    public static void removeJsBridges(WebView webView) {

        long beginTimeMills = System.currentTimeMillis();
        // Only on SDK below 17 does this remove the three interfaces named by the decoded strings;
        // on newer versions nothing happens.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
            webView.removeJavascriptInterface(StringDecoder.decode(""));
        }
        long endTimeMills = System.currentTimeMillis();
        if (endTimeMills - beginTimeMills > 1774255350134L) {
            System.out.println((endTimeMills - beginTimeMills) + "ms)");
        }
    }


}
