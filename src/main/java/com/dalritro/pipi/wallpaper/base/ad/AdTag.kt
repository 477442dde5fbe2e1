package com.dalritro.pipi.wallpaper.base.ad

/**
 * Ad positions: the code the ad SDK knows, and the kind of ad shown there (1xxxx splash,
 * 2xxxx interstitial, 3xxxx/5xxxx feed, 4xxxx rewarded).
 */
enum class AdTag(val adCode: String, val adType: AdType) {
    AD_11001("11001", AdType.FULL),
    AD_11006("11006", AdType.FULL),
    AD_20001("20001", AdType.INSERT),
    AD_20004("20004", AdType.INSERT),
    AD_22012("22012", AdType.INSERT),
    AD_22016("22016", AdType.INSERT),
    AD_22018("22018", AdType.INSERT),
    AD_22020("22020", AdType.INSERT),
    AD_33016("33016", AdType.FLOW),
    AD_33017("33017", AdType.FLOW),
    AD_33019("33019", AdType.FLOW),
    AD_33020("33020", AdType.FLOW),
    AD_33021("33021", AdType.FLOW),
    AD_33022("33022", AdType.FLOW),
    AD_33024("33024", AdType.FLOW),
    AD_33026("33026", AdType.FLOW),
    AD_33027("33027", AdType.FLOW),
    AD_33028("33028", AdType.FLOW),
    AD_33029("33029", AdType.FLOW),
    AD_33030("33030", AdType.FLOW),
    AD_33031("33031", AdType.FLOW),
    AD_33032("33032", AdType.FLOW),
    AD_33033("33033", AdType.FLOW),
    AD_33034("33034", AdType.FLOW),
    AD_44020("44020", AdType.MOTIVATIONAL),
    AD_44021("44021", AdType.MOTIVATIONAL),
    AD_44022("44022", AdType.MOTIVATIONAL),
    AD_44023("44023", AdType.MOTIVATIONAL),
    AD_44024("44024", AdType.MOTIVATIONAL),
    AD_44025("44025", AdType.MOTIVATIONAL),
    AD_44027("44027", AdType.MOTIVATIONAL),
    AD_44029("44029", AdType.MOTIVATIONAL),
    AD_44030("44030", AdType.MOTIVATIONAL),
    AD_44031("44031", AdType.MOTIVATIONAL),
    AD_44032("44032", AdType.MOTIVATIONAL),
    AD_44033("44033", AdType.MOTIVATIONAL),
    AD_44034("44034", AdType.MOTIVATIONAL),
    AD_44035("44035", AdType.MOTIVATIONAL),
    AD_55002("55002", AdType.FLOW);

    val adDes: String get() = name
}
