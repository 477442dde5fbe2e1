package unnamed

import com.dalritro.pipi.wallpaper.pet.PetBean

/**
 * 宠物列表相关回调接口
 */
interface PetListCallback : BaseView {
    fun onPetsLoaded(pets: java.util.ArrayList<PetBean>)
}
