// Stand-in for the ad SDK's developer-standards dialog: a plain AlertDialog with the text.
package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showContent(String content) {
        new AlertDialog.Builder(activity).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }
}
