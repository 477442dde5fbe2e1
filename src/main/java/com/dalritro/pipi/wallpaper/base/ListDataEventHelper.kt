package com.dalritro.pipi.wallpaper.base

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ListDataProvider
import unnamed.getRecyclerView

/**
 *
 * 统计可见区域列表数据埋点
 */
class ListDataEventHelper {
    var provider: ListDataProvider? = null

    var callback: (EventBean) -> Unit = {}

    var reportedIds = ArrayList<String>()

    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems()
            }
        }
    }

    fun attach(provider: ListDataProvider, callback: (EventBean) -> Unit) {
        this.provider = provider
        this.callback = callback
        this.provider?.getRecyclerView()?.addOnScrollListener(scrollListener)

    }

    fun bind(provider: ListDataProvider, callback: (EventBean) -> Unit) = attach(provider, callback)

    fun detach() {
        provider?.getRecyclerView()?.removeOnScrollListener(scrollListener)
    }

    fun reportVisibleItems() {
        try {
            val layoutManager = provider?.getRecyclerView()?.layoutManager
            if(layoutManager is LinearLayoutManager){
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                for (index in firstVisibleItemPosition..lastVisibleItemPosition){
                    val id = provider?.getBeanId(index) ?: ""
                    if (!reportedIds.contains(id) && !TextUtils.isEmpty(id)){
                        reportedIds.add(id)
                        callback.invoke(EventBean(id))
                    }
                }
            }
        } catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun clearReportedIds(){
        reportedIds.clear()
    }

    fun clear() = clearReportedIds()

    /** Counts the items of a fresh list again: the visible ones are reported at once. */
    fun reset() {
        clearReportedIds()
        reportVisibleItems()
    }

    @Keep
    data class EventBean(
        var beanId:String
    )
}
