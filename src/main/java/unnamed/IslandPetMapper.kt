package unnamed

import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum

/** The desktop pet a widget of the server's pet list stands for (its widget code is the pet's name). */
object IslandPetMapper {
    fun fromWidgetCode(code: String): IslandPetEnum = IslandPetEnum.values().firstOrNull { it.name == code } ?: IslandPetEnum.Null
}
