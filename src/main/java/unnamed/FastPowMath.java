package unnamed;

/**
 * 快速近似计算 a 的 b 次幂
 */
public class FastPowMath {

    private final static float INV_MANTISSA_SCALE = 1.f / (0x7FFFFF + 1);// 2^-23
    private final static float SCALE = 1 << 23;// 2^23

    static public final float fastPow(float a, float b) {
        // 把a的IEEE754位模式当作整数缩放，得到log2(a)的粗略值
        float x = Float.floatToRawIntBits(a) * INV_MANTISSA_SCALE - 127.0f;
        float xFrac = x - (x >= 0.0f ? (int) x : (int) x - 1);// 取小数部分
        // 修正log2(a)后乘以b
        float y = b * (x + (xFrac - xFrac * xFrac) * 0.346607f);
        float yFrac = y - (y >= 0.0f ? (int) y : (int) y - 1);// 取小数部分
        // 按2^y重新组装浮点数的位模式
        return Float.intBitsToFloat((int) ((y + 127.0f - (yFrac - yFrac * yFrac) * 0.33971f) * SCALE));
    }
}
