package unnamed;

public interface LookupKeys {
    String PRIMARY_KEY = StringDecoder.decode("");
    String SECONDARY_KEY = StringDecoder.decode("");

    interface ExtraKeys {
        String KEY = StringDecoder.decode("");
    }

    interface CipherKeys {
        String KEY_01 = StringDecoder.decode("");
        String KEY_02 = StringDecoder.decode("");
        String KEY_03 = StringDecoder.decode("");
        String KEY_04 = StringDecoder.decode("");
        String KEY_05 = StringDecoder.decode("");
        String KEY_06 = StringDecoder.decode("");
        String KEY_07 = StringDecoder.decode("");
        String KEY_08 = StringDecoder.decode("");
        String KEY_09 = StringDecoder.decode("");
        String KEY_10 = StringDecoder.decode("");
        String KEY_11 = StringDecoder.decode("");
        String KEY_12 = StringDecoder.decode("");
        String KEY_13 = StringDecoder.decode("");
        String KEY_14 = StringDecoder.decode("");
        String KEY_15 = StringDecoder.decode("");
        String KEY_16 = StringDecoder.decode("");
        String KEY_17 = StringDecoder.decode("");
        String KEY_18 = StringDecoder.decode("");
        String KEY_19 = StringDecoder.decode("");
        String KEY_20 = StringDecoder.decode("");
        String KEY_21 = StringDecoder.decode("");
        String KEY_22 = StringDecoder.decode("");
        String KEY_23 = StringDecoder.decode("");
        String KEY_24 = StringDecoder.decode("");
        String KEY_25 = StringDecoder.decode("");
        String KEY_26 = StringDecoder.decode("");
        String KEY_27 = StringDecoder.decode("");
    }
}
