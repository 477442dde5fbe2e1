package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.blankj.utilcode.util.GsonUtils

@Entity
data class WidgetConfigEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var code: String = "",
    var name: String = "",
    var category: String = "",
    var config: String = "",
    var vipStatus: Int = StatusCodes.TWO,
    var status: Int = StatusCodes.ZERO
) : ExecInfo {
    object StatusCodes {
        const val ZERO = 0
        const val ONE = 1
        const val TWO = 2
    }

    object EntityStrings {
        @JvmField
        val Key1 = StringDecoder.decode("")
        @JvmField
        val Key2 = StringDecoder.decode("")
        @JvmField
        val Key3 = StringDecoder.decode("")
        @JvmField
        val Key4 = StringDecoder.decode("")
        @JvmField
        val Key5 = StringDecoder.decode("")
        @JvmField
        val Key6 = StringDecoder.decode("")
        @JvmField
        val Key7 = StringDecoder.decode("")
    }

    fun hasConfig() = config != StringDecoder.decode("")

    fun getWidgetCode() = code

    fun <T> parseConfig(c: Class<T>): T? = try {
        GsonUtils.fromJson(config, c)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun <T> setConfigFromObject(configObj: T) {
        config = GsonUtils.toJson(configObj)
    }

    override fun getExecId(): String = code
    override fun getExecVipFeatures(): Int = vipStatus
}
typealias WidgetConfig2 = WidgetConfigEntity
typealias EditWidgetInfo = WidgetConfigEntity
