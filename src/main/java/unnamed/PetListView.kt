package unnamed

import com.dalritro.pipi.wallpaper.pet.PetBean

/** The user's own pets screen. */
interface PetListView : BaseView {
    fun showPetList(petList: ArrayList<PetBean>)
}
