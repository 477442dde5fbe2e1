package unnamed;

public class SdkInfo {

    public RequestFilter createDefault() {
        long startTime = System.currentTimeMillis();
        FilteringInterceptor filteringInterceptor = new FilteringInterceptor(null);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1774255349809L) {
            System.out.println(totalTime + "ms)");
        }
        return filteringInterceptor;
    }
}
