package unnamed

/** Told the gender the user picked (null when the dialog closed without one). */
interface GenderListener {
    fun onResult(genderDesc: String?) = onGenderSelected(genderDesc)
    fun onGenderSelected(genderDesc: String?) {}
}
