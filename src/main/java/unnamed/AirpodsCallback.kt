package unnamed

/** What WidgetDataManager reports to the AirPods pop-up screen. */
interface AirpodsCallback {
    fun onLoadSuccess(airpodsList: ArrayList<AirpodsWidgetItem>)
    fun onLoadFailed(position: Int)
    /** The unlock gate passed: ask for the permissions the pop-up needs, then set it. */
    fun showPermissionDialog(position: Int)

    fun onListLoaded(list: ArrayList<AirpodsWidgetItem>) = onLoadSuccess(list)
    fun onUnlock(flag: Int) = showPermissionDialog(flag)
}

typealias OneKeyPlatform = AirpodsCallback
