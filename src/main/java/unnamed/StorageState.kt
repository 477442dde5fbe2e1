package unnamed

import android.content.Context
import com.blankj.utilcode.util.SDCardUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag

//#region: declaration:class#StorageState
data class StorageState(
    @get:JvmName("storageIndexValue") var storageIndex: Int = 0,
    @get:JvmName("pageCountValue") var pageCount: Int = 0,
    var isDebug: Boolean = false,
    @get:JvmName("isRunningValue") var isRunning: Boolean = false,
    @get:JvmName("isLockedValue") var isLocked: Boolean = false,
    var sdCardSize: SpaceInfo = SpaceInfo(),
    var memoryInfo: SpaceInfo = SpaceInfo()
) {
    @get:JvmName("sdCardSizeValueProp")
    val sdCardSizeValue: SpaceInfo get() = sdCardSize
    @get:JvmName("memoryInfoValueProp")
    val memoryInfoValue: SpaceInfo get() = memoryInfo
    fun getSdCardSizeValue() = sdCardSize
    fun getMemoryInfoValue() = memoryInfo
    @get:JvmName("isVerboseValue")
    val isVerbose: Boolean get() = isDebug

    // The readings under the getter names the widgets call
    fun getStorageIndex() = storageIndex
    fun getPageCount() = pageCount
    fun isRunning() = isRunning
    fun isLocked() = isLocked
    fun isVerbose() = isDebug

    data class SpaceInfo constructor(
        @get:JvmName("totalValue") val total: Long = 0,
        val available: Long = 0
    ) {
        // The amounts in bytes and the used share in percent, under the names the widgets read
        @get:JvmName("usedValue") val used: Long get() = total - available
        val usedBytes get() = used
        val usedSize get() = used
        val totalBytes get() = total
        val totalSize get() = total
        val percent get() = getUsedPercentInt()
        val progress get() = getUsedPercent()
        fun getTotal() = total
        fun getUsed() = used
        fun totalSize() = total
        fun availableSize() = available

        fun getUsedPercent(): Float = 100f - (available * 100f / total)
        fun getUsedPercentInt(): Int = getUsedPercent().toInt()
        fun getAvailablePercent(): Float = (available * 100f / total)
        fun getAvailablePercentInt(): Int = getAvailablePercent().toInt()
    }

    fun setRunningLogged(enabled: Boolean) {
        isRunning = enabled
        Tag.logWithTag(
            StringDecoder.decode("") + enabled,
            StringDecoder.decode("")
        )
    }

    fun setDebugLogged(enabled: Boolean) {
        isDebug = enabled
        Tag.logWithTag(
            StringDecoder.decode("") + enabled,
            StringDecoder.decode("")
        )
    }

    fun setPageCountLogged(count: Int) {
        pageCount = count
        Tag.logWithTag(
            StringDecoder.decode("") + count,
            StringDecoder.decode("")
        )
    }

    fun setLockedLogged(enabled: Boolean) {
        isLocked = enabled
        Tag.logWithTag(
            StringDecoder.decode("") + enabled,
            StringDecoder.decode("")
        )
    }

    fun refreshStorage(index: Int) {
        storageIndex = index

        val sdCards = SDCardUtils.getSDCardInfo()
        var total: Long = 0
        var available: Long = 0
        sdCards.forEach { sdInfo ->
            total += sdInfo.totalSize
            available += sdInfo.availableSize
        }

        // Fall back to fixed sizes when no card reports a usable total
        if (sdCards.isEmpty() || total == 0L) {
            total = 100
            available = 50
        }

        sdCardSize = SpaceInfo(total = total, available = available)
        val applicationContext: Context = MainApplication.instance.applicationContext
        memoryInfo = SpaceInfo(
            total = MemoryInfo.getTotalRamMemory(applicationContext),
            available = MemoryInfo.getAvailableRamMemory(applicationContext)
        )

        Tag.logWithTag(
            StringDecoder.decode("") + "$index" +
                    StringDecoder.decode("") + "$sdCardSize" +
                    StringDecoder.decode("") + "$memoryInfo",
            StringDecoder.decode("")
        )
    }

}
//#endregion
