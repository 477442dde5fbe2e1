package unnamed

import kotlin.ReplaceWith
import kotlin.SinceKotlin

object PunctuationChars {
    const val ONE_HALF: Char = '½'
    const val DOUBLE_LOW_QUOTE: Char = '„'
    const val LEFT_DOUBLE_QUOTE: Char = '“'
    const val DAGGER: Char = '†'
    const val EURO_SIGN: Char = '€'
    const val GREATER_THAN: Char = '>'
    const val SINGLE_LOW_QUOTE: Char = '‚'
    const val RIGHT_SINGLE_QUOTE: Char = '’'
    const val AMPERSAND: Char = '&'
    const val MULTIPLICATION_SIGN: Char = '×'
    const val LEFT_GUILLEMET: Char = '«'
    const val DEGREE_SIGN: Char = '°'
    const val POUND_SIGN: Char = '£'
    const val COPYRIGHT_SIGN: Char = '©'
    const val PRIME: Char = '′'
    const val DOLLAR_SIGN: Char = '$'
    const val ELLIPSIS: Char = '…'
    const val LESS_OR_EQUAL: Char = '≤'
    const val TRADEMARK_SIGN: Char = '™'
    const val PILCROW_SIGN: Char = '¶'
    const val EN_DASH: Char = '–'
    const val CENT_SIGN: Char = '¢'
    const val EM_DASH: Char = '—'
    const val NO_BREAK_SPACE: Char = '\u00A0'
    const val RIGHT_DOUBLE_QUOTE: Char = '”'
    const val ALMOST_EQUAL: Char = '≈'
    const val DOUBLE_QUOTE: Char = '"'
    const val BULLET: Char = '•'
    const val LEFT_SINGLE_QUOTE: Char = '‘'
    const val PLUS_MINUS: Char = '±'
    const val DOUBLE_PRIME: Char = '″'
    const val DOUBLE_DAGGER: Char = '‡'
    const val REGISTERED_SIGN: Char = '®'
    const val GREATER_OR_EQUAL: Char = '≥'
    const val RIGHT_GUILLEMET: Char = '»'
    const val LESS_THAN: Char = '<'
    const val NOT_EQUAL: Char = '≠'
    const val MIDDLE_DOT: Char = '·'
    const val RIGHT_GUILLEMET_2: Char = '»'
    const val LEFT_GUILLEMET_2: Char = '«'
    const val SECTION_SIGN: Char = '§'

    /**
     * 注解占位，无实际功能。
     */
    @SinceKotlin("1.6")
    @JvmStatic
    fun markerSince16() {}

    @Deprecated(
        message = "This constant has a typo in the name. Use rightGuillemet instead.",
        replaceWith = ReplaceWith("Typography.rightGuillemet")
    )
    @JvmStatic
    fun rightGuillemetTypo() {}

    /**
     * 注解占位，无实际功能。
     */
    @SinceKotlin("1.6")
    @JvmStatic
    fun markerSince16Dollar() {}

    @Deprecated(
        message = "This constant has a typo in the name. Use leftGuillemet instead.",
        replaceWith = ReplaceWith("Typography.leftGuillemet")
    )
    @JvmStatic
    fun leftGuillemetTypo() {}
}
