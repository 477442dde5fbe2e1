// Stand-in for the ad SDK's text codec: hands back what it is given, as StringDecoder does.
package unnamed;

public class TextCodec {
    public static String decode(String text) {
        return StringDecoder.decode(text);
    }

    public static String encode(String text) {
        return text;
    }
}
