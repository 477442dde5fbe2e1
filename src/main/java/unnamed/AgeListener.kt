package unnamed

/** Told the age the user picked (null when the dialog closed without one). */
interface AgeListener {
    fun onResult(ageDesc: String?) = onAgeSelected(ageDesc)
    fun onAgeSelected(ageDesc: String?) {}
}
