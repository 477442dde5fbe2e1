package unnamed

import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import com.dalritro.pipi.wallpaper.pet.PetBean

/** Makes sure a pet's walking animations are in its folder (PetOverlayManager.getPetDir) before it is shown. */
class PetBeanLoader(private val bean: PetBean, private val callback: PayCallback<PetBean, PetBean>) {
    fun load() {
        val ready = PetAnimLottie.values().all { PetOverlayManager.getAnimFile(bean, it).isFile }
        if (ready) callback.onSuccess(bean) else callback.onFailure(bean)
    }

    fun start() = load()
}
