package unnamed;

public interface AdEventCallback {
    void onLoadSuccess(AdLoadResult result);

    void onLoadFailure(AdLoadError error);
}
