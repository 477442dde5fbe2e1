package com.dalritro.pipi.wallpaper.base.bean

/**
 * Pages the app reports events from; id travels in intents, des and info in reports.
 */
enum class PageTag(val id: Int) {
    UNKNOWN(-1), LAUNCH(0), MAIN(1), MINE(2), SEARCH(3), SUBJECT(4), DAY_RECOMMEND(5),
    STATIC_DETAIL(6), DYNAMIC_DETAIL(7), VIDEO_COMMUNITY(8), TRANSPARENT(9), TEXT_LOCK_LIST_VIEW(10),
    LOCK_SETTING_PARAMETER(11), AUTHOR_VIEW(12), KEYWORDS_VIEW(13), TOUCH_WALLPAPER_LIST(14),
    TOUCH_WALLPAPER_DETAIL(15), SUPER_WIDGET(16), MAKE_FOR_MINE(17), GUEST(18), CHARGE_ANIM(19);

    /** An extra mark an opener sets on the page (the video community's text-lock entry sets 1). */
    var ext: Int = 0

    val des: String get() = name.lowercase()
    val info: String get() = des
}
