// Stand-in for the ad SDK's "account unusable" page: nothing to show without the SDK's pages.
package com.yao.guang.pack.activity;

import android.content.Context;

public class AppUnusableNoticeActivity {
    public static void start(Context context) {
    }
}
