package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.pet.AddPet4DoubleDialog
import com.dalritro.pipi.wallpaper.pet.AddPet4SingleDialog
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetService
import com.dalritro.pipi.wallpaper.pet.PetView4Float
import java.io.File
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

object PetOverlayManager {

    var appContextRef: WeakReference<Context>? = null
    var binderRef: WeakReference<PetService.PetBinder>? = null
    val petListKey = StringDecoder.decode("")

    var suspended = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Tag.logMessage(StringDecoder.decode(""))
            binderRef = WeakReference(service as? PetService.PetBinder ?: return)
            restorePets()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.logMessage(StringDecoder.decode(""))
        }
    }

    fun init(app: Application) {
        appContextRef = WeakReference(app)
        bindPetService(app)
    }

    private fun bindPetService(app: Application) {
        app.bindService(Intent(app, PetService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    val dimens = PetLayoutDimens()

    class PetLayoutDimens {
        val iconSize: Int = ConvertUtils.dp2px(80f)
        val navBarHeight: Int = BarUtils.getNavBarHeight()
        val panelWidth: Int = ConvertUtils.dp2px(130f)
        val panelHeight: Int = ConvertUtils.dp2px(130f)
        val spacing: Int = ConvertUtils.dp2px(50f)

        fun getTopInset() = spacing
        fun getBottomInset() = navBarHeight
        fun getBottomOffset() = iconSize
    }

    fun addPetWithPermission(
        context: Context,
        petBean: PetBean,
        callback: ResultCallback4<Int>? = null
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                addPetInternal(context, petBean, callback)
            } else {
                PopupBuilder.Builder(context)
                    .withPopup(
                        RequestFloatPermissionDialog(context, object : RequestFloatPermissionDialog.Callback2 {
                            override fun onConfirm() {
                                AdActivityTracker.markPendingAdShow()
                                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                    override fun onGranted() {
                                        EventTracker2.trackEvent(
                                            StringDecoder.decode(""),
                                            EventTracker2.buildTrackParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                                        )
                                        addPetInternal(context, petBean, callback)
                                    }

                                    override fun onDenied() {
                                        ToastUtils.showShort(StringDecoder.decode(""))
                                    }
                                })
                            }
                        }, 0)
                    ).show()
            }
        } else {
            addPetInternal(context, petBean, callback)
        }
    }

    private fun addPetInternal(context: Context, petBean: PetBean, callback: ResultCallback4<Int>? = null) {
        if (containsPet(petBean)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        val views = getPetViews()
        // With one or two pets already shown, a dialog decides how the new pet is added
        when (views.size) {
            0 -> {
                addPetToService(petBean)
                callback?.call(1)
            }
            1 -> {
                PopupBuilder.Builder(context).withPopup(AddPet4SingleDialog(context, petBean, callback)).show()
            }
            2 -> {
                PopupBuilder.Builder(context).withPopup(AddPet4DoubleDialog(context, petBean, callback)).show()
            }
            else -> {
            }
        }
    }

    private fun currentBinder(): PetService.PetBinder? {
        return when {
            binderRef != null -> binderRef!!.get()
            else -> null
        }
    }

    fun removePetFromService(petBean: PetBean) {
        currentBinder()?.removePet(petBean)
    }

    fun addPetToService(petBean: PetBean) {
        suspended = true
        currentBinder()?.addPet(petBean)
    }

    fun replacePet(oldPet: PetBean, newPet: PetBean) {
        suspended = true
        currentBinder()?.replacePet(oldPet, newPet)
    }

    fun containsPet(petBean: PetBean): Boolean {
        return getPetViews().any { it.pet.id == petBean.id }
    }

    // Empty while the pet service is not bound
    fun getPetViews(): List<PetView4Float> = currentBinder()?.getPetViewList() ?: ArrayList()


    fun suspendPets() {
        suspended = false
        currentBinder()?.stopAll()
    }

    fun resumePets() {
        suspended = true
        currentBinder()?.startAll()
    }

    fun showPets() = resumePets()

    fun hidePets() = suspendPets()

    fun isSuspended() = suspended

    fun isPetEnabled() = suspended

    fun addPet(context: Context, petBean: PetBean, callback: ResultCallback4<Int>? = null) =
        addPetWithPermission(context, petBean, callback)

    fun getInsets() = dimens

    fun getPetFolder(petBean: PetBean) = getPetDir(petBean)

    fun getLottieFile(lottie: PetAnimLottie) = getAnimFileName(lottie)

    fun getPetDir(petBean: PetBean): String {
        return (MainApplication.getInstance()?.applicationContext
            ?.externalCacheDir?.absolutePath + File.separator + StringDecoder.decode("")
                + File.separator + petBean.id + StringDecoder.decode("")
                + File.separator)
    }

    fun getAnimFile(pet: PetBean, animLottie: PetAnimLottie): File {
        return File(getPetDir(pet) + getAnimFileName(animLottie))
    }

    fun getAnimFileName(lottie: PetAnimLottie): String {
        return when (lottie) {
            PetAnimLottie.DOWN_ANIM -> StringDecoder.decode("")
            PetAnimLottie.UP_ANIM -> StringDecoder.decode("")
            PetAnimLottie.LEFT_ANIM -> StringDecoder.decode("")
            PetAnimLottie.RIGHT_ANIM -> StringDecoder.decode("")
        }
    }

    fun savePets(petViews: List<PetView4Float>) {
        if (petViews.size <= 0) {
            SPUtils.getInstance().put(petListKey, "")
            return
        }
        val petList = ArrayList<PetBean>()
        petViews.forEach { petList.add(it.pet) }
        val petListString = GsonUtils.toJson(petList)
        SPUtils.getInstance().put(petListKey, petListString)
    }

    fun restorePets() {
        try {
            val petListString = SPUtils.getInstance().getString(petListKey)
            if (TextUtils.isEmpty(petListString)) {
                return
            }
            val petList = GsonUtils.fromJson<ArrayList<PetBean>>(petListString, GsonUtils.getListType(PetBean::class.java))
            if (petList != null && petList.size > 0) {
                currentBinder()?.setPets(petList)
                EventBus.getDefault().postSticky(PetEvent())
            }
        } catch (e: Exception) {
        }
    }
}
