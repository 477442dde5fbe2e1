// Stand-in for the ad SDK's logout tip page: nothing to show without the SDK's pages.
package com.yao.guang.pack.activity;

import android.content.Context;

public class LogoutTipActivity {
    public static void show(Context context) {
    }

    public static void start(Context context) {
    }
}
