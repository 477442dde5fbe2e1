package unnamed

import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import com.dalritro.pipi.wallpaper.pet.PetBean

/** Fetches a pet's walking animations into its folder and reports the pet, or the failure. */
class PetBeanLoader(private val bean: PetBean, private val callback: PayCallback<PetBean, PetBean>) {
    fun load() {
        val urls = bean.animUrls ?: arrayListOf()
        val files = PetAnimLottie.values().mapIndexed { i, anim ->
            urls.getOrNull(i) to PetOverlayManager.getAnimFile(bean, anim).absolutePath
        }
        FileFetcher.fetch(files) { ok -> if (ok) callback.onSuccess(bean) else callback.onFailure(bean) }
    }

    fun start() = load()
}
