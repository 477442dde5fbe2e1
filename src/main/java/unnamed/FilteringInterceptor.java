package unnamed;

import java.util.List;

import org.json.JSONObject;

public class FilteringInterceptor implements RequestFilter {

    private final RequestFilter delegate;

    public FilteringInterceptor(RequestFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldIntercept(String url, JSONObject requestBody) {
        long time = System.currentTimeMillis();
        AdSwitchConfig config = ServiceLocator.get(AdSwitchConfig.class);
        List<String> whitelist = config.getWhitelist();
        int adParam = requestBody.optInt(StringDecoder.decode(""));
        boolean hasSpecial = (adParam == 0) && !requestBody.optBoolean(StringDecoder.decode(""));
        boolean inWhitelist = whitelist != null && whitelist.size() > 0 && whitelist.contains(url);
        boolean specialApi = inWhitelist && (requestBody.optInt(StringDecoder.decode("")) != 200);
        boolean contains1 = StringDecoder.decode("").equals(url);
        boolean contains2 = StringDecoder.decode("").equals(url);
        boolean contains3 = StringDecoder.decode("").equals(url);

        // The three known URLs each need their own condition; any other whitelisted URL is intercepted directly.
        if (contains2 || contains3 || contains1) {
            if ((contains2 && hasSpecial) || (contains3 && specialApi) || (contains1 && inWhitelist)) {

                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1774255349809L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }

        } else if (inWhitelist) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1774255349809L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        boolean delegateResult = delegate != null && delegate.shouldIntercept(url, requestBody);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1774255349809L) {
            System.out.println(elapsed + "");
        }
        return delegateResult;
    }
}
