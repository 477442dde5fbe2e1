/*
 * Fetches the home feature list with a POST request, parses it into HomeFeatureBean objects, and
 * passes a non-empty result to the fragment's setHeadFeatures through withMain.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Context
import com.drake.net.Post
import com.brimelor.wallpaper.networkv2.SerializationConverter
import com.dalritro.pipi.wallpaper.home.bean.HomeFeatureBean
import kotlinx.coroutines.coroutineScope
import unnamed.ResponseInterceptor
import unnamed._d
import unnamed.withMain

/**
 * 处理头部数据
 */

internal suspend fun WallpaperListFragment.loadAdapterHeader(context: Context) {
    coroutineScope {
        // The request URL comes from calling _d on this constant.
        val url = "RFxeXkFXTFYYQVZBXkBQR1NKHkZTRVtbU1QYV0haGl9ZSVdIHl5VV10="._d()
        // await suspends until the response is parsed, and an exception it throws leaves
        // coroutineScope and reaches the caller.
        val features = Post<List<HomeFeatureBean>>(url) {
            setConverter(SerializationConverter())
            setInterceptor(ResponseInterceptor())
        }.await()
        // An empty list returns early, so the existing header stays as it is.
        if (features.isEmpty()) {
            return@coroutineScope
        }
        withMain {
            setHeadFeatures(context, features)
        }
    }
}
