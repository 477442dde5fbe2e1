package unnamed;

public class CodecDispatcher {
    public static final int MAX_COUNT = 10;
    public static final int BUFFER_SIZE = 8;
    public static final boolean VERBOSE = false;
    public static final int DEPTH_LIMIT = 5;
    public static final String typeKey = StringDecoder.decode("");

    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1774255350114L) {
            System.out.println(total + "");
        }
    }
    private static final CodecStrategy firstCodec = new FirstCodec();
    private static final CodecStrategy secondCodec = new SecondCodec();
    private static final CodecStrategy thirdCodec = new ThirdCodec();

    public static Object dispatch(String typeValue, Object object) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(typeValue)) {
            Object result = firstCodec.handle(object);
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1774255350114L) {
                System.out.println(total + "");
            }
            return result;
        } else if (StringDecoder.decode("").equals(typeValue)) {
            Object result = secondCodec.handle(object);
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1774255350114L) {
                System.out.println(total + "");
            }
            return result;
        } else if (StringDecoder.decode("").equals(typeValue)) {
            Object result = thirdCodec.handle(object);
            long endTime = System.currentTimeMillis();
            long total = endTime - startTime;
            if (total > 1774255350114L) {
                System.out.println(total + "");
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long total = endTime - startTime;
        if (total > 1774255350114L) {
            System.out.println(total + "");
        }
        return null;
    }
}
