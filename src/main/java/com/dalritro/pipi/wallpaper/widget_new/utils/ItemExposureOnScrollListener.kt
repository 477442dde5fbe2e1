/*
 * Reports items of a RecyclerView laid out by a LinearLayoutManager, each once, when they are
 * fully on screen. On every scroll, or 16 ms after scheduleRefresh, refreshExposure walks the
 * visible position range. It keeps positions below getExposureLimit that are completely visible
 * and asks the subclass through checkItemExposure whether to report and under which key. Keys
 * already in exposedItems are skipped until resetExposure clears the set.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ItemExposureOnScrollListener<T> : RecyclerView.OnScrollListener() {

    /**
     * Deduplication is by key equality, not position, so two positions returning equal keys are
     * reported once.
     */
    private val exposedItems = hashSetOf<T>()

    /* 检查项目是否需要上报 */
    abstract fun checkItemExposure(position: Int): Pair<Boolean, T?>

    /* 执行上报 */
    abstract fun onItemExposed(position: Int, t: T)

    /* 上报位置限制 */
    abstract fun getExposureLimit(): Int

    /* 遍历检查回调 */
    open fun onItemChecked(position: Int) {
        // do nothing
    }

    /*重置上报状态*/
    fun resetExposure() {
        exposedItems.clear()
    }

    private fun isItemVisible(position: Int, recyclerView: RecyclerView, linearLayoutManager: LinearLayoutManager): Boolean {
        // A position with no laid-out view counts as not visible.
        val view = linearLayoutManager.findViewByPosition(position) ?: return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        val height = rect.bottom - rect.top
        // Clipped items fail: a 200 px row showing only 150 px is not counted.
        if (height < view.height) return false
        return true
    }

    private fun refreshExposure(recyclerView: RecyclerView) {
        // With any other layout manager the whole check does nothing.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        val lastVisibleItem = manager.findLastVisibleItemPosition()

        (firstVisibleItem..lastVisibleItem).asSequence()
            .filter { it < getExposureLimit() }
            .filter { isItemVisible(it, recyclerView, manager) }
            .forEach {
                val (isNeedReport, reportValue) = checkItemExposure(it)
                // Called for every checked position, even when nothing gets reported.
                onItemChecked(it)
                if (isNeedReport && reportValue != null && !exposedItems.contains(reportValue)) {
                    onItemExposed(it, reportValue)
                    exposedItems.add(reportValue)
                }
            }
    }

    /*滑动监听*/
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        refreshExposure(recyclerView)
    }

    /* 延迟16毫秒后刷新上报状态 */
    fun scheduleRefresh(recyclerView: RecyclerView) {
        // Runs the check once from the view's message queue, independent of scroll events.
        recyclerView.postDelayed({ refreshExposure(recyclerView) }, 16L)
    }
}
