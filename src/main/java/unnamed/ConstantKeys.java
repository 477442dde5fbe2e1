package unnamed;

/**
 * 常量keys
 *
 */
public class ConstantKeys {
    // ========== 数值常量 ==========
    public static final int INT_NEG_500 = -500;
    public static final int INT_701 = 701;
    public static final int INT_503 = 503;
    public static final int INT_507 = 507;
    public static final int INT_506 = 506;
    public static final int INT_515 = 515;

    // ========== 加密字符串常量（需运行时解密） ==========
    public static final String STRING_KEY_01 = StringDecoder.decode("");

    public static final String STRING_KEY_02 = StringDecoder.decode("");

    public static final String STRING_KEY_03 = StringDecoder.decode("");

    public static final String STRING_KEY_04 = StringDecoder.decode("");

    public static final String STRING_KEY_05 = StringDecoder.decode("");

    public static final String STRING_KEY_06 = StringDecoder.decode("");

    public static final String STRING_KEY_07 = StringDecoder.decode("");

    public static final String STRING_KEY_08 = StringDecoder.decode("");

    public static final String STRING_KEY_09 = StringDecoder.decode("");

    public static final String STRING_KEY_10 = StringDecoder.decode("");

    public static final String STRING_KEY_11 = StringDecoder.decode("");

    public static final String STRING_KEY_12 = StringDecoder.decode("");

    public static final String STRING_KEY_13 = StringDecoder.decode("");

    public static final String STRING_KEY_14 = StringDecoder.decode("");

    public static final String STRING_KEY_15 = StringDecoder.decode("");

    public static final String STRING_KEY_16 = StringDecoder.decode("");

    public static final String STRING_KEY_17 = StringDecoder.decode("");

    public static final String STRING_KEY_18 = StringDecoder.decode("");

    public static final String STRING_KEY_19 = StringDecoder.decode("");

    public static final String STRING_KEY_20 = StringDecoder.decode("");

    public static final String STRING_KEY_21 = StringDecoder.decode("");

    public static final String STRING_KEY_22 = StringDecoder.decode("");

    public static final String STRING_KEY_23 = StringDecoder.decode("");

}
