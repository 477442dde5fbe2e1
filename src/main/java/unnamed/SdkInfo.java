package unnamed;

public class SdkInfo {

    public RequestFilter createDefault() {
        return new FilteringInterceptor(null);
    }
}
