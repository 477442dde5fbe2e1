// Stand-in for Aliyun OSS's Android SDK (not served): the client's clock (no server skew known here).
package com.alibaba.sdk.android.oss.common.utils;

public class DateUtil {
    public static long getFixedSkewedTimeMillis() {
        return System.currentTimeMillis();
    }
}
