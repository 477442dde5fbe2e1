package unnamed

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import org.json.JSONArray
import org.json.JSONObject

class WallpaperParams(val bean: GravityBean) {

    fun toJson(): JSONObject {

        val obj = JSONObject()

        try {

            obj.put(StringDecoder.decode(""), bean.id)
            obj.put(StringDecoder.decode(""), false)
            obj.put(StringDecoder.decode(""), false)
            obj.put(StringDecoder.decode(""), 9)
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""))
            obj.put(StringDecoder.decode(""), 1)
            obj.put(StringDecoder.decode(""), 1653649935574L)
            obj.put(StringDecoder.decode(""), bean.depth >= 3)
            obj.put(StringDecoder.decode(""), bean.depth >= 2)
            obj.put(StringDecoder.decode(""), false)
            obj.put(StringDecoder.decode(""), false)
            obj.put(StringDecoder.decode(""), StringBuilder()
                .append(bean.id)
                .append(StringDecoder.decode("")).toString())
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""))
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""))
            obj.put(StringDecoder.decode(""), false)
            obj.put(StringDecoder.decode(""), 0)

            // Flag the first three image groups that carry a mask
            if (bean.sourceType == 1) {
                for ((index, item) in bean.imageGroup!!.withIndex()) {
                    if (index == 0 && !TextUtils.isEmpty(item.maskUrl)) {
                        obj.put(StringDecoder.decode(""), true)
                    } else if (index == 1 && !TextUtils.isEmpty(item.maskUrl)) {
                        obj.put(StringDecoder.decode(""), true)
                    } else if (index == 2 && !item.maskUrl.isNullOrEmpty()) {
                        obj.put(StringDecoder.decode(""), true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return obj
    }

    fun toDetailJson(): JSONObject {

        val obj = JSONObject()

        try {

            obj.put(StringDecoder.decode(""), StringDecoder.decode(""))
            obj.put(StringDecoder.decode(""), bean.depth)
            obj.put(StringDecoder.decode(""), "")
            obj.put(StringDecoder.decode(""), "")
            obj.put(StringDecoder.decode(""), "")
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""))
            obj.put(StringDecoder.decode(""), bean.fm)
            obj.put(StringDecoder.decode(""), bean.mb)
            obj.put(StringDecoder.decode(""), bean.sourceType == 1)
            obj.put(StringDecoder.decode(""), true)
            obj.put(StringDecoder.decode(""), "")
            obj.put(StringDecoder.decode(""), 1)

            if (bean.sourceType == 1) {
                obj.put(StringDecoder.decode(""), JSONArray(bean.xlist.toString()))
            } else {
                obj.put(StringDecoder.decode(""), JSONArray(fallbackArrayText()))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return obj
    }

    private fun fallbackArrayText(): String {
        return StringDecoder.decode("")
    }

}
