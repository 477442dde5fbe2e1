package unnamed

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmStatic

object TodayStepStore {
    private val spFileName = StringDecoder.decode("")
    private val stepRecordKey = StringDecoder.decode("")
    private val separator = StringDecoder.decode("")

    @get:JvmName("todayStepValue")
    val todayStep: Int get() = getTodayStep()

    @JvmStatic
    fun getTodayStep(): Int {
        val todayPattern = StringDecoder.decode("")
        val fmt = SimpleDateFormat(todayPattern, Locale.getDefault())

        val spUtils = SPUtils.getInstance(spFileName)
        val saveData = spUtils.getString(stepRecordKey) ?: return 0

        val parts = saveData.split(separator)
        if (parts.size < 2) return 0
        val saveDate = parts.first()
        val saveValue = parts[1]

        // 判断保存的日期是否是今天
        if (TimeUtils.isToday(saveDate, fmt)) {
            val intValue = saveValue.toIntOrNull()
            return intValue ?: 0
        }
        return 0
    }

    @JvmStatic
    fun saveStep(date: String, step: Int) {
        // 这个步数不会保存到后台，只在本地
        val spUtils = SPUtils.getInstance(spFileName)
        val sb = "$date$separator$step"
        spUtils.put(stepRecordKey, sb)
    }

}
