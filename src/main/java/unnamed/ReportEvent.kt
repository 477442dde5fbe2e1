package unnamed

/** One report of a use (wallpaper set, pet added...): the item, the device, the channel and extras. */
class ReportEvent(var execId: String, var deviceId: String, var channel: String) {
    var categoryId: String? = null
    var channelId: String? = null
    var firstDayFlag: String? = null
    var sex: String? = null
    var version: String? = null
    @JvmField var subCategory: String? = null
    @JvmField var source: String? = null

    fun setCategory(category: String?) {
        categoryId = category
    }

    fun setSubCategory(value: String?) {
        subCategory = value
    }

    fun setSource(value: String?) {
        source = value
    }
}
