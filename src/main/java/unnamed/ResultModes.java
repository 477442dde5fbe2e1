/*
 * Holds two plain int mode constants, 1 and 2.
 */
package unnamed;

public class ResultModes {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
}
