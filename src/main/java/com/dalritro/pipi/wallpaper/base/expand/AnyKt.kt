/*
 * Shared Kotlin helpers: one lazily built Gson instance backs fromJson2 and toJsonString, while
 * parseArrayList and parseObject pass a string field of a JSONObject to GsonUtils; the rest read
 * pixel sizes and wire one click listener to a constraint Group.
 */
package com.dalritro.pipi.wallpaper.base.expand

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import unnamed.StringDecoder

/**
 * Gson is built on first use, and lazy's default synchronized mode gives every caller the same
 * instance.
 */
private val gsonLazy = lazy { Gson() }
fun getGson() = gsonLazy.value

fun Context.dimensionPixelSize2(id: Int): Int =
    resources.getDimensionPixelSize(id)
fun Context.getDimensionPixelSize2(id: Int): Int = dimensionPixelSize2(id)
@JvmName("dimensionPixelSize2Of")
fun getDimensionPixelSize2(context: Context, id: Int): Int = context.dimensionPixelSize2(id)


inline fun <reified T> parseArrayList(json: JSONObject): ArrayList<T> {
    return GsonUtils.fromJson<ArrayList<T>>(json.optString(StringDecoder.decode("SVNEUA==")), GsonUtils.getListType(T::class.java))
}

inline fun <reified T> parseObject(json: JSONObject): T {
    return GsonUtils.fromJson<T>(json.optString(StringDecoder.decode("SVNEUA==")), T::class.java)
}

inline fun <reified T> fromJson2(json: String): T {
    // The anonymous TypeToken subclass keeps the full reified type, so List<Foo> parses into Foo
    // elements and not generic maps.
    val genType = object : TypeToken<T>() {}.type
    return getGson().fromJson(json, genType)
}

fun Any.toJsonString(): String = getGson().toJson(this)


fun Group.setGroupClickListener(l: View.OnClickListener) {
    referencedIds.forEach {
        rootView.findViewById<View>(it).setOnClickListener(l)
    }
}
