package com.valmenix.mmbz.nature.home

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.HomeItemBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import org.json.JSONObject
import unnamed.NetRequest
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MMHomeVM : ViewModel() {

    val tabTypes: List<Int> = listOf(0, 1, 3)

    // Resumes with the first theme tab, or null when the request fails or returns none.
    private suspend fun fetchThemeTab(): ThemeTabBean? =
        suspendCoroutine { continuation ->
            val json = JSONObject()
            json.put(StringDecoder.decode(""), StringDecoder.decode(""))
            WallpaperStatReporter().requestThemeTabs(json, object : NetRequest.NetRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    val list = response?.optString(StringDecoder.decode(""))?.let {
                        GsonUtils.fromJson<ArrayList<ThemeTabBean>>(
                            it,
                            GsonUtils.getListType(ThemeTabBean::class.java)
                        )
                    }
                    continuation.resume(list?.firstOrNull())
                }

                override fun onFailure2(response: JSONObject?) {
                    continuation.resume(null)
                }
            })
        }

    // Resumes with the first category, or null when the request fails or returns none.
    private suspend fun fetchCategory(): CategoryBean? =
        suspendCoroutine { continuation ->
            WallpaperStatReporter().requestCategories(0, object : NetRequest.NetRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    val list = response?.optString(StringDecoder.decode(""))?.let {
                        GsonUtils.fromJson<ArrayList<CategoryBean>>(
                            it,
                            GsonUtils.getListType(CategoryBean::class.java)
                        )
                    }
                    continuation.resume(list?.firstOrNull())
                }

                override fun onFailure2(response: JSONObject?) {
                    continuation.resume(null)
                }
            })
        }

    suspend fun fetchThemeList(): ArrayList<ThemeBean> {
        val granted = fetchThemeTab() ?: return ArrayList()
        val json = JSONObject()
        json.put(StringDecoder.decode(""), 1)
        json.put(StringDecoder.decode(""), 10)
        json.put(StringDecoder.decode(""), StringDecoder.decode(""))
        json.put(StringDecoder.decode(""), granted.code)

        return suspendCoroutine { continuation ->
            WallpaperStatReporter().requestThemeList(json, object : NetRequest.NetRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    val list = response?.optString(StringDecoder.decode(""))?.let {
                        GsonUtils.fromJson<ArrayList<ThemeBean>>(
                            it,
                            GsonUtils.getListType(ThemeBean::class.java)
                        )
                    } ?: ArrayList()
                    continuation.resume(list)
                }

                override fun onFailure2(response: JSONObject?) {
                    continuation.resume(ArrayList())
                }
            })
        }
    }

    suspend fun fetchDynWpList(): ArrayList<HomeItemBean> {
        val category = fetchCategory() ?: return ArrayList()
        val json = JSONObject()
        json.put(StringDecoder.decode(""), category.id)
        json.put(StringDecoder.decode(""), 1)
        json.put(StringDecoder.decode(""), 10)
        json.put(StringDecoder.decode(""), 0)

        return suspendCoroutine { continuation ->
            WallpaperStatReporter().requestDynWpList(json, object : NetRequest.NetRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    val list = response?.optString(StringDecoder.decode(""))?.let {
                        GsonUtils.fromJson<ArrayList<HomeItemBean>>(
                            it,
                            GsonUtils.getListType(HomeItemBean::class.java)
                        )
                    } ?: ArrayList()
                    continuation.resume(list)
                }

                override fun onFailure2(response: JSONObject?) {
                    continuation.resume(ArrayList())
                }
            })
        }
    }

    suspend fun fetchGravityList(): ArrayList<GravityBean> {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), 1)
        json.put(StringDecoder.decode(""), 10)

        return suspendCoroutine { continuation ->
            WallpaperStatReporter().requestGravityList(json, object : NetRequest.NetRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    val list = response?.optString(StringDecoder.decode(""))?.let {
                        GsonUtils.fromJson<ArrayList<GravityBean>>(
                            it,
                            GsonUtils.getListType(GravityBean::class.java)
                        )
                    } ?: ArrayList()
                    continuation.resume(list)
                }

                override fun onFailure2(response: JSONObject?) {
                    continuation.resume(ArrayList())
                }
            })
        }
    }

    fun getTabIcon(type: Int): Int {
        return when (type) {
            0 -> R.mipmap.gk_4ui
            1 -> R.mipmap.gk_42v
            3 -> R.mipmap.gk_4mf
            else -> 0
        }
    }

}
