package unnamed

/**
 * Remembers which one-time theme guides the user has seen: each guide says when it is shown, and its
 * screen asks before showing it again.
 */
object AnalyticsTracker {
    private val KEY_THEME_LIST = "theme_list_hint_shown"
    private val KEY_CUSTOMIZE_ICON = "customize_icon_guide_shown"
    private val KEY_THEME_DETAILS = "theme_details_hint_shown"

    @JvmStatic fun shouldShowHint() = !AppPreferences.preferences.getBoolean(KEY_THEME_LIST, false)
    @JvmStatic fun isTrackingEnabled() = !AppPreferences.preferences.getBoolean(KEY_CUSTOMIZE_ICON, false)

    @JvmStatic fun trackThemeListDialogShown() = AppPreferences.preferences.put(KEY_THEME_LIST, true)
    @JvmStatic fun trackDialogShown() = AppPreferences.preferences.put(KEY_CUSTOMIZE_ICON, true)
    @JvmStatic fun trackThemeDetailsDialogShown() = AppPreferences.preferences.put(KEY_THEME_DETAILS, true)
}
