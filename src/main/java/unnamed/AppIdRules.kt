/*
 * Checks the configured app id, read from AppConfig on every call and not cached, against two
 * fixed string lists: a broad list and a three-entry VIP list whose entries also appear in the
 * broad one.
 */
package unnamed

object AppIdRules {

    private val idList = mutableListOf(
        "1010158",
        "1010176",
        "1010177",
        "1010178",
        "1010179",
        "1010181",
        "1010182",
        "1010183",
        "1010184",
        "1010185",
        "1010186",
        "1010187",
        "1010188",
        "1010189",
        "1010190",
        "1010191",
        "1010192",
        "1010193",
        "1010194",
        "1010195",
        "1010196",
        "1010197",
        "1010198"
    )
    private val vipIdList = mutableListOf("1010190", "1010196", "1010198")


    /**
     * 当前 AppId 是否在 vipIdList 中
     */
    fun isVip(): Boolean {
        // Exact string comparison, so an id with extra spaces or other formatting counts as not
        // listed.
        return vipIdList.contains(getCurrentId())
    }


    /**
     * 当前 AppId 是否在 idList 中
     */
    fun isInIdList(): Boolean {
        return idList.contains(getCurrentId())
    }

    /**
     * 获取当前AppId
     */
    fun getCurrentId(): String {
        return AppConfig.getAppId()
    }

}
