package unnamed

/** Told what the desk page's H5 asked for: the VIP page, or the feedback (profile) page. */
interface DeskListener {
    fun onGrantVipView() = onDetailClick()
    fun onAddUserFeedBack() = onProfileClick()
    fun onDetailClick()
    fun onProfileClick()
}
