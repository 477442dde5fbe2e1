/*
 * On success it finishes every activity that ActivityUtils tracks and then starts the launcher
 * screen from the given activity; onResult does nothing.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import unnamed.ResultCallback3

class FinishAndLaunchCallback(private val activity: Activity) :  ResultCallback3 {
    override fun onResult(result: Int) {
    }

    override fun onSuccess() {
        ActivityUtils.finishAllActivities()
        activity.startActivity(Intent(activity, MyLauncherActivity::class.java))
    }
}
