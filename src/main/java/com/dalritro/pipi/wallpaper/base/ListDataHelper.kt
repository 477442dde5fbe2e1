package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/**
 * Places banner ads in a paged list: the fixed slot (BannerAdFixedPosProvider) once, then one
 * every BannerAdN21PosProvider items. Positions count on across pages until reset/clear.
 */
class ListDataHelper {

    enum class ListAdType { NULL, BANNER_FIXED_AD, BANNER_N21_AD }

    private var position = 0

    fun reset() {
        position = 0
    }

    fun clear() = reset()

    /** The ad kind due at a list position. */
    fun adTypeAt(index: Int): ListAdType {
        val fixed = BannerAdFixedPosProvider()
        val every = BannerAdN21PosProvider()
        return when {
            fixed >= 0 && index == fixed -> ListAdType.BANNER_FIXED_AD
            every > 0 && index > fixed && (index - fixed) % every == 0 -> ListAdType.BANNER_N21_AD
            else -> ListAdType.NULL
        }
    }

    /** Hands each item the ad kind of its position and returns the items. */
    fun <T> processList(list: List<T>, mark: (T, ListAdType) -> Unit): ArrayList<T> {
        list.forEach { mark(it, adTypeAt(position++)) }
        return ArrayList(list)
    }

    fun <T> insertAds(list: List<T>, mark: (T, ListAdType) -> Unit) = processList(list, mark)
    fun <T> wrap(list: List<T>, mark: (T, ListAdType) -> Unit) = processList(list, mark)
    fun <T> wrapList(list: List<T>, mark: (T, ListAdType) -> Unit) = processList(list, mark)
    fun <T> wrapAds(list: List<T>, mark: (T, ListAdType) -> Unit) = processList(list, mark)
    fun <T> buildList(list: List<T>, mark: (T, ListAdType) -> Unit) = processList(list, mark)
    fun <T> buildListData(list: List<T>, mark: (T, ListAdType) -> Unit) = processList(list, mark)
    fun <T> createListData(list: List<T>, mark: (T, ListAdType) -> Unit) = processList(list, mark)

    /** Returns the items with an ad item, made by create, before each position an ad is due at. */
    fun <T> withAds(list: List<T>, create: (ListAdType) -> T): ArrayList<T> {
        val result = ArrayList<T>()
        list.forEach {
            val type = adTypeAt(position++)
            if (type != ListAdType.NULL) result.add(create(type))
            result.add(it)
        }
        return result
    }

    /** Marks a bean as the cover of the ad due at its position. */
    fun handleAdItem(bean: Any?, adType: ListAdType) {
        (bean as? BaseBean)?.coverAdType = adType
    }

    fun handleAd(bean: Any?, adType: ListAdType) = handleAdItem(bean, adType)
    fun handleItemClick(bean: Any?, adType: ListAdType) = handleAdItem(bean, adType)
    fun handleGravityItem(bean: Any?, adType: ListAdType) = handleAdItem(bean, adType)
    fun bindItem(bean: Any?, adType: ListAdType) = handleAdItem(bean, adType)
    fun bindAd(bean: Any?, adType: ListAdType) = handleAdItem(bean, adType)
    fun addAdItem(bean: Any?, adType: ListAdType) = handleAdItem(bean, adType)
    fun createAdItem(bean: Any?, adType: ListAdType) = handleAdItem(bean, adType)
}
