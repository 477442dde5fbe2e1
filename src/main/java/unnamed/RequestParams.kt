package unnamed

import org.json.JSONObject

/** A request's JSON body made from name-value pairs. */
fun RequestParams(vararg pairs: Pair<String, Any?>): JSONObject = JSONObject(mapOf(*pairs))

/** A paged list request's JSON body: the category, page index and size pairs. */
fun PageParams(vararg pairs: Pair<String, Any?>): JSONObject = RequestParams(*pairs)
