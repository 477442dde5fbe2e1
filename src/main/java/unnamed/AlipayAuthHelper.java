package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthHelper extends BaseProvider implements PayProvider {
    private static final String logTag = StringDecoder.decode("");
    private AlipayApi alipayApi;
    private long lastAuthTime;

    private void onRequestError(final AuthCallback authCallback, VolleyError volleyError) {
        final long startTime = System.currentTimeMillis();
        reportFailure(StringDecoder.decode(""), authCallback);
        final long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1774255349185L) {
            System.out.println(spendTime + "ms)");
        }
    }

    private void processResponse(String data, final String str2) {
        final long s = System.currentTimeMillis();
        if (!TextUtils.isEmpty(data)) {
            try {
                if (!StringDecoder.decode("").equals(new JSONObject(data).getJSONObject(StringDecoder.decode("")).getString(StringDecoder.decode("")))) {
                    alipayApi.submitPayResult(data, str2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final long e2 = System.currentTimeMillis() - s;
        if (e2 > 1774255349185L) {
            System.out.println(e2 + "ms)");
        }
    }

    private void startAuthFlow(final Activity activity, final boolean isFullScreenJump, final AuthCallback authCallback) {
        final long s = System.currentTimeMillis();
        // Ignore a repeated attempt within one second of the previous one
        if (0 != lastAuthTime && System.currentTimeMillis() - lastAuthTime < 1000) {
            AdLogger.log(logTag, StringDecoder.decode(""));
            final long s2 = System.currentTimeMillis() - s;
            if (s2 > 1774255349185L) {
                System.out.println(s2 + "ms)");
            }
        } else {
            lastAuthTime = System.currentTimeMillis();
            alipayApi.requestAuthInfo(new Response.Listener<JSONObject>() {
                public void onResponse(JSONObject jSONObject) {
                    AlipayAuthHelper.this.handleAuthPayload(isFullScreenJump, activity, authCallback, jSONObject);
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(final VolleyError volleyError) {
                    AlipayAuthHelper.this.onRequestError(authCallback, volleyError);
                }
            });
            final long s3 = System.currentTimeMillis() - s;
            if (s3 > 1774255349185L) {
                System.out.println(s3 + "ms)");
            }
        }
    }

    private void fetchAuthInfo(final String str, final String str2, final AuthCallback authCallback) {
        final long s = System.currentTimeMillis();
        alipayApi.requestUserInfo(str, str2, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jSONObject) {
                AlipayAuthHelper.this.onUserInfoReceived(authCallback, jSONObject);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                AlipayAuthHelper.this.onNetworkError(authCallback, volleyError);
            }
        });
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    public static void reportEventFor(final AlipayAuthHelper alipayAuthHelper, final int num, final String str, final String str2, final String str3) {
        final long s = System.currentTimeMillis();
        alipayAuthHelper.reportEvent(num, str, str2, str3);
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    private void reportEvent(int i, String str, String str2, String str3) {
        final long s = System.currentTimeMillis();
        final JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(""), str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(""), str3);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        AppCore.trackEvent(StringDecoder.decode(""), jSONObject);
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    private void onUserInfoReceived(final AuthCallback authCallback, JSONObject jSONObject) {
        final long s = System.currentTimeMillis();
        if (jSONObject != null) {
            requestAuth(jSONObject.optString(StringDecoder.decode("")), jSONObject.optString(StringDecoder.decode("")), authCallback);
        } else {
            final String decode = StringDecoder.decode("");
            authCallback.onAuthFailed(decode);
            reportEvent(3, decode, null, null);
        }
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    public static void fetchAuthInfoFor(final AlipayAuthHelper alipayAuthHelper, final String str, final String str2, final AuthCallback authCallback) {
        final long s = System.currentTimeMillis();
        alipayAuthHelper.requestAuth(str, str2, authCallback);
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    private void requestAuth(final String str, final String str2, final AuthCallback authCallback) {
        final long s = System.currentTimeMillis();
        reportEvent(2, StringDecoder.decode(""), str2, str);
        alipayApi.loginWithAlipay(str, str2, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jSONObject) {
                AlipayAuthHelper.this.onAuthInfoReceived(str2, authCallback, str, jSONObject);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                AlipayAuthHelper.this.onLoginError(authCallback, str2, str, volleyError);
            }
        });
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    private void sendAuthEvent(boolean z, String str, String str2, String str3) {
        final long s = System.currentTimeMillis();
        final JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), z);
            jSONObject.put(StringDecoder.decode(""), str);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(""), str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(""), str3);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        AppCore.trackEvent(StringDecoder.decode(""), jSONObject);
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    private void onLoginError(AuthCallback authCallback, String str, String str2, final VolleyError volleyError) {
        final long s = System.currentTimeMillis();
        final String decode = StringDecoder.decode("") + volleyError.toString();
        AdLogger.log(logTag, decode);
        authCallback.onAuthFailed(decode);
        sendAuthEvent(false, decode, str, str2);
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    private void onNetworkError(AuthCallback authCallback, VolleyError volleyError) {
        final long s = System.currentTimeMillis();
        final String decode = StringDecoder.decode("");
        authCallback.onAuthFailed(decode);
        reportEvent(3, decode, null, null);
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    private void handleAuthPayload(final boolean isFullScreenJump, final Activity activity, final AuthCallback authCallback, final JSONObject jSONObject) {
        final long s = System.currentTimeMillis();
        try {
            if (jSONObject == null || !jSONObject.has(StringDecoder.decode(""))) {
                reportFailure(StringDecoder.decode(""), authCallback);
            } else {
                String authInfo = PayloadDecoder.decode(jSONObject.getString(StringDecoder.decode("")));
                if (!authInfo.contains(StringDecoder.decode(""))) {
                    authInfo = ((isFullScreenJump ? authInfo + StringDecoder.decode("") : authInfo + StringDecoder.decode("")));
                }
                launchAuthAsync(activity, authInfo, jSONObject.optString(StringDecoder.decode("")), authCallback);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            reportFailure(StringDecoder.decode(""), authCallback);
        }
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    private void reportFailure(final String str, final AuthCallback authCallback) {
        final long s = System.currentTimeMillis();
        authCallback.onAuthFailed(str);
        reportEvent(3, str, null, null);
        final long s2 = System.currentTimeMillis() - s;
        if (s2 > 1774255349185L) {
            System.out.println(s2 + "ms)");
        }
    }

    private void runPayTask(final Activity activity, final String str, final PayCallback2 payCallback2, final String str2) {
        final long s = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(""));
            final Map<String, String> payResult = new PayTask(activity).payV2(str, true);
            MainHandler.post(new Runnable() {
                @Override
                public void run() {
                    final long s = System.currentTimeMillis();
                    if (payResult != null) {
                        final String resultStatus = payResult.get(StringDecoder.decode(""));
                        final String message = payResult.get(StringDecoder.decode(""));
                        if (StringDecoder.decode("").equals(resultStatus) != false) {
                            payCallback2.onPaySuccess();
                        }
                        else {
                            try {
                                payCallback2.onPayFailed(Integer.parseInt(resultStatus), message);
                            }
                            catch (final Exception ex3) {
                                payCallback2.onPayFailed(500, StringDecoder.decode(""));
                            }
                            try {
                                AlipayAuthHelper.this.processResponse(payResult.get(StringDecoder.decode("")), str2);
                            }
                            catch (final Exception ex4) {}
                        }
                    }
                    else {
                        payCallback2.onPayFailed(502, StringDecoder.decode(""));
                    }
                    final long s2 = System.currentTimeMillis() - s;
                    if (s2 > 1774255349184L) {
                        System.out.println(s2 + "ms)");
                    }
                }
            });
        }
        catch (final ClassNotFoundException ex) {
            payCallback2.onPayFailed(501, StringDecoder.decode(""));
        }
        final long n = System.currentTimeMillis() - s;
        if (n > 1774255349185L) {
            System.out.println(n + "ms)");
        }
    }
    
    private void runAuthTask(final Activity activity, final String s, final AuthCallback authCallback, final String s2) {
        final long n = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(""));
            if (AppHelper.canResolveDefaultView(activity.getApplicationContext())) {
                this.reportEvent(1, StringDecoder.decode(""), null, null);
            }
            else {
                this.reportEvent(1, StringDecoder.decode(""), null, null);
            }
            final Map<String, String> authV2 = new AuthTask(activity).authV2(s, true);
            MainHandler.post(new Runnable() {
                @Override
                public void run() {
                    final long start = System.currentTimeMillis();
                    final AuthResultParser authResultParser = new AuthResultParser(authV2, true);
                    final String resultStatus = authResultParser.getResultStatus();
                    AdLogger.log(logTag, StringDecoder.decode("") + resultStatus);
                    if (StringDecoder.decode("").equals(resultStatus) != false) {
                        final String openId = authResultParser.getOpenId();
                        final String userId = authResultParser.getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            fetchAuthInfoFor(AlipayAuthHelper.this, openId, userId, authCallback);
                        }
                        else {
                            fetchUserInfoFor(AlipayAuthHelper.this, s2, authResultParser.getAuthCode(), authCallback);
                        }
                    }
                    else {
                        final String format = String.format(StringDecoder.decode(""), resultStatus, authResultParser.getMemo());
                        authCallback.onAuthFailed(StringDecoder.decode("") + resultStatus);
                        reportEventFor(AlipayAuthHelper.this, 3, format, null, null);
                    }
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1774255349184L) {
                        System.out.println(elapsed + "ms)");
                    }
                }
            });
        }
        catch (final ClassNotFoundException ex) {
            MainHandler.post(new Runnable() {
                @Override
                public void run() {
                    final long s = System.currentTimeMillis();
                    final String decode = StringDecoder.decode("");
                    authCallback.onAuthFailed(decode);
                    reportEventFor(AlipayAuthHelper.this, 3, decode, null, null);
                    final long s2 = System.currentTimeMillis() - s;
                    if (s2 > 1774255349185L) {
                        System.out.println(s2 + "ms)");
                    }
                }
            });
        }
        final long n2 = System.currentTimeMillis() - n;
        if (n2 > 1774255349185L) {
            System.out.println(n2 + "ms)");
        }
    }
    
    public static void fetchUserInfoFor(final AlipayAuthHelper alipayAuthHelper, final String s, final String s2, final AuthCallback authCallback) {
        final long n = System.currentTimeMillis();
        alipayAuthHelper.fetchAuthInfo(s, s2, authCallback);
        final long n2 = System.currentTimeMillis() - n;
        if (n2 > 1774255349185L) {
            System.out.println(n2 + "ms)");
        }
    }
    
    private void launchAuthAsync(final Activity activity, final String s, final String s2, final AuthCallback authCallback) {
        final long n = System.currentTimeMillis();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AlipayAuthHelper.this.runAuthTask(activity, s, authCallback, s2);
            }
        });
        final long n2 = System.currentTimeMillis() - n;
        if (n2 > 1774255349185L) {
            System.out.println(n2 + "ms)");
        }
    }
    
    private void onAuthInfoReceived(final String s, final AuthCallback authCallback, final String s2, final JSONObject jsonObject) {
        final long n = System.currentTimeMillis();
        ServiceLocator.get(UserService.class).saveAliUserId(s);
        final AuthResult authResult = new AuthResult();
        authResult.setAliUserId(s);
        authCallback.onAuthSuccess(authResult);
        final String decode = StringDecoder.decode("");
        AdLogger.log(AlipayAuthHelper.logTag, decode);
        this.sendAuthEvent(true, decode, s, s2);
        final long n2 = System.currentTimeMillis() - n;
        if (n2 > 1774255349185L) {
            System.out.println(n2 + "ms)");
        }
    }
    
    public static void processResponseFor(final AlipayAuthHelper alipayAuthHelper, final String s, final String s2) {
        final long n = System.currentTimeMillis();
        alipayAuthHelper.processResponse(s, s2);
        final long n2 = System.currentTimeMillis() - n;
        if (n2 > 1774255349185L) {
            System.out.println(n2 + "ms)");
        }
    }
    
    @Override
    public void initialize(final Application application) {
        final long n = System.currentTimeMillis();
        super.initialize(application);
        this.alipayApi = new AlipayApi(this.appContext);
        final long n2 = System.currentTimeMillis() - n;
        if (n2 > 1774255349185L) {
            System.out.println(n2 + "ms)");
        }
    }
    
    @Override
    public void openUrl(final Context context, final String s) {
        final long n = System.currentTimeMillis();
        final Uri data = Uri.parse(s);
        final Intent intent = new Intent(StringDecoder.decode(""), data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        final long n2 = System.currentTimeMillis() - n;
        if (n2 > 1774255349185L) {
            System.out.println(n2 + "ms)");
        }
    }
    
    @Override
    public void login(final Activity activity, final boolean b, final AuthCallback authCallback) {
        final long n = System.currentTimeMillis();
        final UserService userService = ServiceLocator.get(UserService.class);
        if (userService.isAlipayBound()) {
            this.sendAuthEvent(true, StringDecoder.decode(""), userService.getUserInfo().getAliUserId(), null);
            final AuthResult authResult = new AuthResult();
            authResult.setAliUserId(userService.getUserInfo().getAliUserId());
            authCallback.onAuthSuccess(authResult);
            final long n2 = System.currentTimeMillis() - n;
            if (n2 > 1774255349185L) {
                System.out.println(n2 + "ms)");
            }
            return;
        }
        this.startAuthFlow(activity, b, authCallback);
        final long n3 = System.currentTimeMillis() - n;
        if (n3 > 1774255349185L) {
            System.out.println(n3 + "ms)");
        }
    }
    
    @Override
    public void pay(final Activity activity, final String s, final String s2, final PayCallback2 payCallback2) {
        final long n = System.currentTimeMillis();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AlipayAuthHelper.this.runPayTask(activity, s, payCallback2, s2);
            }
        });
        final long n2 = System.currentTimeMillis() - n;
        if (n2 > 1774255349185L) {
            System.out.println(n2 + "ms)");
        }
    }
}
