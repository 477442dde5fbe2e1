/*
 * Holds one selectable location as plain strings and turns it into a LocationBean, parsing the
 * coordinate strings into numbers and passing a caller-given source through unchanged.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.NumberParser
import unnamed.StringDecoder

@Keep
data class LocationSelectBean(
    val code: String = "",
    val nameCn: String = "",
    val districtCn: String = "",
    val provCn: String = "",
    val lng: String = "",
    val lat: String = "",
    val searchCn: String = "",
) {

    /**
     * Coordinates that NumberParser cannot parse, including the empty defaults, become 0.0; the
     * names shift one level, so districtCn fills city and nameCn fills district.
     */
    fun toLocationBean(source: Int): LocationBean {
        return LocationBean(
            latitude = NumberParser.toDoubleOrNull(lat) ?: 0.0,
            longitude = NumberParser.toDoubleOrNull(lng) ?: 0.0,
            province = provCn,
            city = districtCn,
            district = nameCn,
            source = source
        )
    }

    /**
     * Joins decoded labels with every field in declaration order and closes with a parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode("YV1TUENfV11mU1tIUURzUldWG1ZZU0gP") + code +
                StringDecoder.decode("ARJeUFpTe10I") + nameCn +
                StringDecoder.decode("ARJUWERCSlpWQnRDDw==") + districtCn +
                StringDecoder.decode("ARJAQ1hAe10I") + provCn +
                StringDecoder.decode("ARJcX1AL") + lng +
                StringDecoder.decode("ARJcUEML") + lat +
                StringDecoder.decode("ARJDVFZEW1t2WAo=") + searchCn +
                ")"
    }

}
