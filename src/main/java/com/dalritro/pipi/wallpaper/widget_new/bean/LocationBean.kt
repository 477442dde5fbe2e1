package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * 地理位置
 *
 * @param longitude Double 经度
 * @param latitude Double 纬度
 * @param province String 省
 * @param city String 市
 * @param district String 区
 */
@Keep
data class LocationBean(
    val latitude: Double,
    val longitude: Double,
    val country: String = StringDecoder.decode("yYqd1KyL"),
    val province: String,
    val city: String,
    val district: String,
    /**
     * 数据来源
     */
    val source: Int = 0
) {

    /**
     * 获取 城市 + 区，两者相同时只返回城市
     * @return String
     */
    fun cityAndDistrict(): String {
        return if (city == district) {
            city
        } else {
            "$city $district"
        }
    }

    // 只按经纬度判断是否相同
    override fun equals(other: Any?): Boolean {
        // Anything that is not a LocationBean, including null, is unequal.
        val bean = other as? LocationBean ?: return false
        // Equality ignores names and source, so two beans at the same coordinates are equal even
        // with different text.
        return bean.latitude == latitude && bean.longitude == longitude
    }

    override fun hashCode(): Int {
        // The hash uses only the same two fields as equals, keeping equal beans in the same hash
        // bucket.
        return 31 * latitude.hashCode() + longitude.hashCode()
    }

    companion object {
        fun defaultLocation() = createDefault()

        fun createDefault(): LocationBean {
            // Positional arguments are latitude then longitude: Chengdu, the default city.
            return LocationBean(
                30.572269,
                104.066541,
                province = StringDecoder.decode("yKmr1ICr36+0"),
                city = StringDecoder.decode("y7qg2LSL3Yu3"),
                district = StringDecoder.decode("y7qg2LSL3Yu3")
            )
        }
    }

}
