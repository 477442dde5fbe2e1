package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.EventHelper
import unnamed.Executable2
import unnamed.PayCallback

/**
 * The single-purchase dialog (SinglePayConfirmDialog is the dialog): execute() runs its steps in
 * order, loading the product, binding the listeners and showing the pay channel and price.
 */
interface SinglePayDialog : Executable2 {
    enum class Scene { WALLPAPER, THEME }

    companion object {
        operator fun invoke(activity: Activity, scene: Scene, helper: EventHelper, callback: PayCallback<Int, Int>) =
            SinglePayConfirmDialog(activity, scene, helper, callback)
    }

    /** Told when the single purchase was paid. */
    interface PayListener {
        fun onPaid()
    }

    fun loadProduct()
    fun setListeners()
    fun updatePayView()

    override fun onStart() = loadProduct()
    override fun onResume() = setListeners()
    override fun onPause() = updatePayView()
}
