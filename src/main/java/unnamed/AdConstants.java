package unnamed;

public class AdConstants {
    public static final int CONSTANT_1 = 1;
    public static final int CONSTANT_6 = 6;
    public static final int CONSTANT_4 = 4;
    public static final int CONSTANT_8 = 8;
    public static final int CONSTANT_13 = 13;
    public static final int CONSTANT_10 = 10;
    public static final int CONSTANT_12 = 12;
    public static final int CONSTANT_3 = 3;
    public static final int CONSTANT_9 = 9;
    public static final int CONSTANT_7 = 7;
    public static final int CONSTANT_2 = 2;
    public static final int CONSTANT_5 = 5;
    public static final int CONSTANT_11 = 11;
}
