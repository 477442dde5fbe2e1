package unnamed

import com.valmenix.mmbz.R

object IconResolver {
    fun getSkyIcon(code: String): Int = when (code) {
        StringDecoder.decode("") -> R.mipmap.gkpn9o
        StringDecoder.decode("") -> R.mipmap.gkpnj7
        StringDecoder.decode("") -> R.mipmap.gkpni7
        StringDecoder.decode("") -> R.mipmap.gkpn75
        StringDecoder.decode("") -> R.mipmap.gkpn6q
        StringDecoder.decode("") -> R.mipmap.gkpnpn
        StringDecoder.decode("") -> R.mipmap.gkpn3y
        StringDecoder.decode("") -> R.mipmap.gkpnwi
        StringDecoder.decode("") -> R.mipmap.gkpnng
        StringDecoder.decode("") -> R.mipmap.gkpnkf
        StringDecoder.decode("") -> R.mipmap.gkpnz7
        StringDecoder.decode("") -> R.mipmap.gkpnh7
        StringDecoder.decode("") -> R.mipmap.gkpnek
        StringDecoder.decode("") -> R.mipmap.gkpn_4
        else -> R.mipmap.gkpn9o
    }

    fun getSkyIconNight(code: String): Int = when (code) {
        StringDecoder.decode("") -> R.mipmap.gkz7dm
        StringDecoder.decode("") -> R.mipmap.gkpn4r
        StringDecoder.decode("") -> R.mipmap.gkpn4r
        StringDecoder.decode("") -> R.mipmap.gkpnq8
        StringDecoder.decode("") -> R.mipmap.gkpn88
        StringDecoder.decode("") -> R.mipmap.gkz70v
        StringDecoder.decode("") -> R.mipmap.gkz7ty
        StringDecoder.decode("") -> R.mipmap.gkpnss
        StringDecoder.decode("") -> R.mipmap.gkpn5f
        StringDecoder.decode("") -> R.mipmap.gkz7ty
        StringDecoder.decode("") -> R.mipmap.gkz72v
        StringDecoder.decode("") -> R.mipmap.gkpno8
        StringDecoder.decode("") -> R.mipmap.gkz7af
        StringDecoder.decode("") -> R.mipmap.gkz7af
        StringDecoder.decode("") -> R.mipmap.gkz7ty
        StringDecoder.decode("") -> R.mipmap.gkpnrr
        StringDecoder.decode("") -> R.mipmap.gkz7mf
        StringDecoder.decode("") -> R.mipmap.gkpnyf
        StringDecoder.decode("") -> R.mipmap.gkpng8
        StringDecoder.decode("") -> R.mipmap.gkpnxx
        else -> R.mipmap.gkz7af
    }

    fun getSkyLabel(code: String, fallback: String): String = when (code) {
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        else -> fallback
    }

    fun getSkyIconAlt(code: String): Int = when (code) {
        StringDecoder.decode("") -> R.mipmap.ilcc
        StringDecoder.decode("") -> R.mipmap.ilcc
        StringDecoder.decode("") -> R.mipmap.ilng
        StringDecoder.decode("") -> R.mipmap.ilh7
        StringDecoder.decode("") -> R.mipmap.ilj7
        StringDecoder.decode("") -> R.mipmap.ilkf
        StringDecoder.decode("") -> R.mipmap.il9o
        StringDecoder.decode("") -> R.mipmap.ilng
        StringDecoder.decode("") -> R.mipmap.ilpn
        StringDecoder.decode("") -> R.mipmap.ilpn
        StringDecoder.decode("") -> R.mipmap.ilek
        StringDecoder.decode("") -> R.mipmap.il6q
        StringDecoder.decode("") -> R.mipmap.ili7
        StringDecoder.decode("") -> R.mipmap.il3y
        StringDecoder.decode("") -> R.mipmap.ilwi
        StringDecoder.decode("") -> R.mipmap.ilng
        StringDecoder.decode("") -> R.mipmap.il_4
        StringDecoder.decode("") -> R.mipmap.ilbg
        StringDecoder.decode("") -> R.mipmap.il1h
        StringDecoder.decode("") -> R.mipmap.ilz7
        else -> R.mipmap.ilcc
    }
}
