/*
 * Runs a bound service whose binder keeps a synchronized list of floating pet views and one lazily
 * created dialog. Callers fill the list with setPets, then show or hide every view with startAll
 * and stopAll. addPet loads a bean through a loader, and only on success adds a new view to the
 * window, appends it, saves the list and posts events. removePet takes matching views off the
 * window and out of the list, then saves and posts a change event. Each onBind creates a fresh
 * binder and replaces the stored one.
 */
package com.dalritro.pipi.wallpaper.pet

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.util.Collections
import unnamed.PayCallback
import unnamed.PetAddedEvent
import unnamed.PetBeanLoader
import unnamed.PetChangedEvent
import unnamed.PetOverlayManager
import unnamed.StringDecoder

class PetService : Service() {

    /**
     * This holds the binder from the latest onBind; onDestroy releases only this one.
     */
    private var binder: PetBinder? = null

    override fun onBind(intent: Intent): IBinder? {
        binder = PetBinder()
        return binder
    }

    inner class PetBinder : Binder() {

        private val winManager: WindowManager by lazy {
            getSystemService(StringDecoder.decode("WlteVVhB")) as WindowManager
        }

        var dialog: PetDialog? = null

        private val petViews: MutableList<PetView4Float> =
            Collections.synchronizedList(arrayListOf<PetView4Float>())

        /**
         * Adds every pet view to the window.
         */
        fun startAll() {
            petViews.forEach { it.addToWindow() }
        }

        fun stopAll() {
            petViews.forEach { it.removeFromWindow() }
        }

        /**
         * The live list itself is returned, so callers see later additions and removals.
         */
        fun getPetViewList(): List<PetView4Float> = petViews

        /**
         * The views are only built here; none is put on the window until startAll or addToWindow
         * runs.
         */
        fun setPets(list: ArrayList<PetBean>) {
            petViews.clear()
            list.forEach {
                val petView4Float: PetView4Float = PetView4Float(this@PetService, it)
                petViews.add(petView4Float)
            }
        }

        fun removePet(bean: PetBean) {
            // Every view with a matching id leaves the window and is dropped
            // from the list.
            val f = petViews.filter { it.pet.id == bean.id }
            if (f.isNotEmpty()) {
                f.forEach { it.removeFromWindow() }
                petViews.removeAll(f)
            }
            //重新保存
            PetOverlayManager.savePets(petViews)
            // This is posted after saving, even when no view matched the id.
            EventBus.getDefault().post(PetChangedEvent())
        }

        fun hideDialog() {
            dialog?.dismiss()
        }

        fun addPet(bean: PetBean) {
            startAll()

            // On error only a toast appears, and the list and saved pets stay unchanged.
            val streamLoader = PetBeanLoader(bean, object : PayCallback<PetBean, PetBean> {
                override fun onSuccess(loaded: PetBean) {
                    // addToWindow returns the view itself, so it can be stored directly in the
                    // list.
                    val petview = PetView4Float(this@PetService, bean).addToWindow()

                    petViews.add(petview)
                    PetOverlayManager.savePets(petViews)
                    // PetAddedEvent is posted before the general PetChangedEvent.
                    EventBus.getDefault().post(PetAddedEvent())
                    EventBus.getDefault().post(PetChangedEvent())
                }

                override fun onError(bean: PetBean) {
                    ToastUtils.showShort(
                        StringDecoder.decode("yJyQ1r6f0Iax0I2914yz0o6A")
                    )
                }
            })
            streamLoader.start()
        }

        fun showDialog(bean: PetBean) {
            // The dialog is created on the first call and reused afterwards.
            if (dialog == null) dialog = PetDialog(this@PetService)
            dialog?.showPet(bean)
        }

        fun release() {

        }

        fun replacePet(oldBean: PetBean, newBean: PetBean) {
            //先停止
            removePet(oldBean)
            startAll()
            addPet(newBean)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the service was never bound, binder is null and nothing runs.
        binder?.release()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }


}
