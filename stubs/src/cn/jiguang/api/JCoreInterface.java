// Stand-in for the JCore SDK under JPush (cn.jiguang.api): collection switches, kept locally.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    private static boolean lbsEnabled = true;

    public static void setImLBSEnable(Context context, boolean enable) {
        lbsEnabled = enable;
    }
}
