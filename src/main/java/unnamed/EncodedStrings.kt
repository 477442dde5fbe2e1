package unnamed

/** The hidden strings under the name some widget binders use: StringDecoder. */
typealias EncodedStrings = StringDecoder
