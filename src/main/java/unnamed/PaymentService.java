package unnamed;

import android.app.Application;

/** The pay channel that pays an order the pay server created (payData: the signed order). */
public interface PaymentService {
    void startPayment(Application application, String payData, PaymentCallback callback);
}
