/*
 * Wraps a deferred open-detail request as a no-argument function that passes the stored activity,
 * bean, scene and mode to the helper.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.BaseBean

class DelegateOpenDetailAction(private val activity: Activity,
                               private val bean: BaseBean,
                               private val sceneType: SetSuccessScene,
                               private val mode: String) : () -> Unit {
    override fun invoke() {
        // The activity must be a FragmentActivity, or the cast throws.
        WallPaperModuleHelper.delegateOpenDetail(activity as FragmentActivity, bean, sceneType, mode)
    }
}
