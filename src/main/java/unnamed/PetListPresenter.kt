package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.pet.PetBean
import org.json.JSONObject

/**
 * Loads pets from the server for the pet screens: a page of all pets (PetListCallback.onPetsLoaded)
 * or the user's own pets (PetListView.showPetList; a failure shows the no-network state).
 */
class PetListPresenter {
    private var view: BaseView? = null

    fun attachView(view: BaseView) = apply { this.view = view }

    fun attach(view: BaseView) = attachView(view)

    private fun pets(json: JSONObject?): ArrayList<PetBean> =
        json?.let { GsonUtils.fromJson<ArrayList<PetBean>>(it.optString(StringDecoder.decode("")), GsonUtils.getListType(PetBean::class.java)) }
            ?: ArrayList()

    fun loadPetList(page: Int, pageSize: Int) {
        val body = JSONObject().put("page", page).put("pageSize", pageSize)
        WallpaperStatReporter().requestPetList(body, object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                (view as? PetListCallback)?.onPetsLoaded(pets(json))
            }

            override fun onFailure2(json: JSONObject?) {
                view?.onRequestFailed()
            }
        })
    }

    fun loadPets(page: Int, pageSize: Int) = loadPetList(page, pageSize)

    fun loadPetList() {
        WallpaperStatReporter().requestMyPets(JSONObject(), object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                (view as? PetListView)?.showPetList(pets(json))
            }

            override fun onFailure2(json: JSONObject?) {
                view?.showNoNet(0)
            }
        })
    }

    companion object {
        /** Called back after PetOverlayManager has handed the pet to the service; adds it only if it isn't there yet. */
        @JvmStatic
        fun addPetToService(petBean: PetBean) {
            if (!PetOverlayManager.containsPet(petBean)) PetOverlayManager.addPetToService(petBean)
        }
    }
}
