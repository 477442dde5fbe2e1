package unnamed

/** A request's JSON body, field by field in the order given. */
class RequestParams(vararg pairs: Pair<String, Any?>) : LinkedHashMap<String, Any?>() {
    init {
        pairs.forEach { (k, v) -> put(k, v) }
    }
}
