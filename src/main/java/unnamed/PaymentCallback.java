package unnamed;

/** Result of PaymentService.startPayment: success, or failure with the channel's code and message. */
public interface PaymentCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
