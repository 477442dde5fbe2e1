// Stand-in for the ad SDK's text decoder: hands back what it is given, as StringDecoder does.
package unnamed;

public class TextDecoder {
    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
