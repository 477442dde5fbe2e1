// Stand-in for the ad SDK's service locator: hands out the SDK's services by type; the payment and pay-app services refuse, the others are the stand-ins beside it.
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Application application;

    public static synchronized void init(Application app) {
        application = app;
        services.put(InnerBuyService.class, new InnerBuyService(app));
    }

    public static <T> T get(Class<T> type) {
        return getService(type);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null && !type.isInterface() && type != InnerBuyService.class) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
            services.put(type, service);
        }
        if (service == null && type == PaymentService.class) {
            service = (PaymentService) (app, payData, callback) -> callback.onFailure(-1, "no payment channel");
        }
        if (service == null && type == AuthService.class) {
            service = new AuthService() {
                @Override
                public void authorize(android.app.Activity activity, String authorizeData, String productCode, PayCallback2 callback) {
                    callback.onFailure(-1, "no pay app");
                }

                @Override
                public void storeToken(Application app, String token) {
                }
            };
        }
        if (service != null) {
            services.put(type, service);
        }
        return (T) service;
    }
}
